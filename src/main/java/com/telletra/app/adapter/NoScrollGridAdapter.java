/*
 * Backs a grid of up to six photos followed by one add cell: data holds the displayed paths, and
 * fileList holds the local files that saveImage hands to the OnUploadImageListener. Paths given to
 * the constructor are shown at once while a GetDataTask per path downloads the image through
 * Glide. Until its file arrives, a path stays in noFilePaths, and fileIndex maps a grid position
 * to its slot in fileList by skipping those pending images. Photos from the camera or the gallery
 * selector are compressed with Luban and appended to both lists. takePhoto compresses the file
 * that the camera launch wrote to tempFile, and pickUpPhoto reads the selector's result, so each
 * is called after its own launch returns.
 */
package com.telletra.app.adapter;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.telletra.app.R;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.FileUtils;
import com.telletra.app.util.ToastUtils;
import com.telletra.app.view.answer_question.ScrollImagePagerActivity;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import me.nereo.multi_image_selector.MultiImageSelector;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class NoScrollGridAdapter extends BaseAdapter {
    /**
     * Request codes that keep the camera capture and the gallery selector launches apart.
     */
    private static final int REQUESTCODE_TAKE = 1;
    private static final int REQUEST_IMAGE = 2;
    /**
     * Displayed image paths in grid order. The grid always has one more cell than this list, the
     * add cell at the end.
     */
    private ArrayList<String> data = new ArrayList<>();
    /**
     * Files for upload. Compressed gallery and camera photos are appended in the order their
     * compression finishes, while files downloaded for the initial paths are inserted at their
     * image's position.
     */
    private ArrayList<File> fileList = new ArrayList<>();
    private ArrayList<String> mSelectPath;  //图库回传的图片路径
    private AppCompatActivity activity;
    private RxPermissions rxPermissions;
    private NiceDialog niceDialog;
    private OnUploadImageListener onUploadImageListener;
    private NiceDialog progressDialog;
    private TextView tv_progress_dialog_tip;
    private NiceDialog deleteTipDialog;
    /**
     * Target of the camera capture. It is replaced on every camera tap, so takePhoto compresses
     * whichever capture was launched last.
     */
    private File tempFile;
    private ArrayList<String> mData;
    private ArrayList<String> noFilePaths = new ArrayList<>();  //尚无本地文件的原有图片路径（按引用比较）

    public NoScrollGridAdapter(AppCompatActivity activity, RxPermissions rxPermissions, ArrayList<String> mData) {
        this.activity = activity;
        this.rxPermissions = rxPermissions;
        // Each initial path is shown at once. Its local copy is fetched in the background and
        // inserted into fileList at the image's position when the download completes.
        if (mData != null && mData.size() >0){
            for (int i = 0; i < mData.size(); i++) {
                // Concatenating with the empty string turns a null entry into the text "null"
                // instead of storing null.
                String path = ""+mData.get(i);
                // The very same String object goes into data and noFilePaths, which the reference
                // comparisons in noFileIndex and onPostExecute depend on.
                this.data.add(path);
                noFilePaths.add(path);
                //下载原有图片，得到对应的本地缓存文件
                this.saveFileList(path);
            }
        }
    }

    @Override
    public int getCount() {
        if (data != null) {
            // The extra cell is the add button. With six images it is still shown, and tapping it
            // only shows the limit toast.
            return data.size() + 1;
        } else {
            return 1;
        }
    }

    @Override
    public Object getItem(int i) {
        // No item object is exposed through the adapter; getView reads data directly by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A fresh view is inflated on every call and the recycled view is ignored, so each cell's
        // listeners are bound anew to its current position.
        view = View.inflate(activity, R.layout.item_gridview, null);
        ImageView iv_image = view.findViewById(R.id.iv_image);
        ImageView iv_add_photo = view.findViewById(R.id.iv_add_photo);
        ImageView iv_delete_photo = view.findViewById(R.id.iv_delete_photo);

        // The cell at position data.size() is the add cell; every earlier position shows an image
        // together with its delete button.
        if (data != null && data.size() != position) {
            iv_image.setVisibility(View.VISIBLE);
            iv_add_photo.setVisibility(View.GONE);
            Glide.with(activity).load(data.get(position)).into(iv_image);
            iv_delete_photo.setVisibility(View.VISIBLE);
        } else {
            iv_image.setVisibility(View.GONE);
            iv_add_photo.setVisibility(View.VISIBLE);
            iv_delete_photo.setVisibility(View.GONE);
        }

        //点击图片查看大图
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageBrower(data, position);
            }
        });
        //添加照片
        iv_add_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Six is the limit: at exactly six images the choice dialog is not opened.
                if (data != null && data.size() == 6) {
                    ToastUtils.showToast("最多只能添加6张照片");
                } else {
                    //显示选择拍照或相册的dialog
                    niceDialog = NiceDialog.init();
                    niceDialog.setLayoutId(R.layout.layout_upload_photo)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, BaseNiceDialog baseNiceDialog) {
                                    holder.setOnClickListener(R.id.rl_pw_btn_cam, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // RxPermissions emits true only when every requested
                                            // permission is granted, so both camera and storage
                                            // access are needed.
                                            rxPermissions
                                                    .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                    .subscribe(new Consumer<Boolean>() {   //请求权限
                                                        @Override
                                                        public void accept(Boolean granted) throws Exception {
                                                            if (granted) {
                                                                // Without an available SD card nothing happens and
                                                                // the dialog stays open.
                                                                if (FileUtils.isSDCardAvailable()) {
                                                                    FileUtils.createDirs(Environment.getExternalStorageDirectory() + File.separator + "MyTempTelleTra");
                                                                    // A random UUID name keeps each capture from
                                                                    // overwriting an earlier one in the MyTempTelleTra
                                                                    // folder.
                                                                    tempFile = new File(Environment.getExternalStorageDirectory() + File.separator + "MyTempTelleTra", UUID.randomUUID().toString() + ".jpg");
                                                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                                    // 从文件中创建uri
                                                                    Uri uri = AppUtil.getUriForFile(activity, tempFile);
                                                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                                                    activity.startActivityForResult(intent, REQUESTCODE_TAKE);
                                                                    niceDialog.dismiss();
                                                                }
                                                            } else {
                                                                ToastUtils.showToast("开启权限后才能使用");
                                                            }
                                                        }
                                                    });
                                        }
                                    });
                                    holder.setOnClickListener(R.id.rl_pw_btn_photo, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //请求权限
                                            rxPermissions
                                                    .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                    .subscribe(new Consumer<Boolean>() {   //请求权限
                                                        @Override
                                                        public void accept(Boolean granted) throws Exception {
                                                            if (granted) {
                                                                MultiImageSelector selector = MultiImageSelector.create(activity);
                                                                selector.showCamera(false);    // 去掉照相机功能这里图库里面才没有拍照功能
                                                                //如果data为空，就把最多数量设置成6，否则最多数量为剩余可添加的数量
                                                                if (data == null) {
                                                                    selector.count(6);
                                                                } else {
                                                                    // The selector may pick only the remaining slots.
                                                                    // For example, with 4 images shown it allows 2,
                                                                    // which brings the total to 6.
                                                                    selector.count(6 - data.size());
                                                                }
                                                                selector.multi();
                                                                selector.start(activity, REQUEST_IMAGE);
                                                                niceDialog.dismiss();
                                                            } else {
                                                                ToastUtils.showToast("开启权限后才能使用");
                                                            }
                                                        }
                                                    });
                                        }
                                    });
                                    holder.setOnClickListener(R.id.rl_pw_btn_cancel, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            niceDialog.dismiss();
                                        }
                                    });
                                }
                            })
                            .setDimAmount(0.3f)
                            .setShowBottom(true)
                            .setAnimStyle(R.style.EnterExitAnimation)
                            .show(activity.getSupportFragmentManager());
                }
            }
        });
        //删除图片点击事件
        iv_delete_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position check skips the add cell, which has no entry in data.
                if (data != null && position < data.size()) {
                    // Decided before removal: a path still listed in noFilePaths has no file in
                    // fileList yet, so nothing is removed from fileList for it. If its download
                    // finishes later, onPostExecute finds no matching data entry and drops the
                    // file.
                    boolean hasFile = noFileIndex(data.get(position)) < 0;
                    // fileIndex must run before data.remove, because it counts the pending images
                    // that come before this position in data.
                    int fileAt = fileIndex(position);
                    data.remove(position);
                    if (hasFile && fileList != null && fileAt < fileList.size()) {
                        // Removes the matching file, if the image has one.
                        fileList.remove(fileAt);
                    }

                    // Every cell is rebound so that each one picks up its shifted position.
                    NoScrollGridAdapter.this.notifyDataSetChanged();
                }
            }
        });

        return view;
    }

    //将图片的路径转化成File文件
    public void saveFileList(String path) {
        // The download runs in the background, and its file is handled later in onPostExecute on
        // the main thread.
        new GetDataTask(path).execute();
    }

    /**
     * Linear scan by reference. It returns -1 when the path is not pending, that is, when its file
     * has already arrived or the path did not come from the constructor.
     */
    private int noFileIndex(String path) {
        for (int i = 0; i < noFilePaths.size(); i++) {
            if (noFilePaths.get(i) == path) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Subtracts one for each image before this position whose file is still pending. Example: with
     * data [A, B, C] and only A pending, fileIndex(2) = 2 - 1 = 1, so C's file sits at
     * fileList[1], right after B's at [0].
     */
    private int fileIndex(int position) {
        int index = position;
        for (int i = 0; i < position; i++) {
            if (noFileIndex(data.get(i)) >= 0) {
                index--;
            }
        }
        return index;
    }
    //后台下载图片，完成后把缓存文件加入文件集合
    private class GetDataTask extends AsyncTask<Void, Void, File> {
        private String url;

        public GetDataTask(String url) {
            this.url = url;
        }

        @Override
        protected File doInBackground(Void... params) {
            // futureTarget.get() blocks until Glide has the whole file, which is why this runs in
            // doInBackground and not on the main thread.
            FutureTarget<File> futureTarget =
                    Glide.with(activity)
                            .load(url)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            try {
                File cacheFile = futureTarget.get();
                return cacheFile;
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            // Returned when the download is interrupted or fails. onPostExecute adds nothing for
            // this null.
            return null;
        }

        @Override
        protected void onPostExecute(File file) {
            // Runs on the main thread. Files are inserted at the position of their image, whatever
            // the order the downloads finish in.
            if (file == null) {
                return;
            }
            // A URL that was never pending, as when saveFileList is called from outside, has its
            // file appended at the end.
            int pending = noFileIndex(url);
            if (pending < 0) {
                fileList.add(file);
                return;
            }
            // Cleared from pending first, so later fileIndex calls count this image as one that
            // has a file.
            noFilePaths.remove(pending);
            // When the image was deleted while it was downloading, no entry matches and the file
            // is dropped.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) == url) {
                    // Example with data [A, B], both pending: B finishes first, and fileIndex(1) =
                    // 1 - 1 = 0 gives [b]. A finishes next, and fileIndex(0) = 0 inserts it in
                    // front, giving [a, b].
                    fileList.add(fileIndex(i), file);
                    break;
                }
            }
        }
    }
    //点击查看大图
    protected void imageBrower(ArrayList<String> listdata, int position) {
        Intent intent = new Intent(activity, ScrollImagePagerActivity.class);
        // The full path list and the tapped index are passed, so the viewer opens at this image.
        intent.putExtra("image_urls", listdata);
        intent.putExtra("image_index", position);
        activity.startActivity(intent);
    }
    /**
     * 图库选择图片图片回传【需要压缩一下】
     */
    public void pickUpPhoto(Intent data) {
        // The chosen paths come from the select_result extra. A missing or empty list adds
        // nothing.
        mSelectPath = data.getStringArrayListExtra("select_result");
        if (mSelectPath != null && mSelectPath.size() > 0) {
            if (this.data == null) {
                this.data = new ArrayList<>();
            }

            // Compression starts at the first selection and then moves on one image at a time
            // through compressImg.
            compressImg(mSelectPath, 0);
        }

    }
    //将图片压缩并存入数据集合
    public void compressImg(final ArrayList<String> mSelectPath, final int index) {
        // Each onSuccess starts the next index, so images are compressed one after another and
        // appended in selection order. An onError ends the chain, and none of the later selections
        // is added.
        Luban.with(activity)
                .load(new File(mSelectPath.get(index)))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        //将压缩图片和源文件都进行保存
                        fileList.add(file);
                        // data receives the original path for display, while fileList above
                        // receives the compressed file for upload.
                        data.add(mSelectPath.get(index));
                        notifyDataSetChanged();

                        //继续压缩下一个
                        if (index+1 < mSelectPath.size()){
                            compressImg(mSelectPath,index+1);
                        }

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showToast("图片压缩异常");
                    }
                }).launch();
    }

    //调用相机拍照的照片【需要压缩一下】
    public void takePhoto() {
        // tempFile is null until the camera has been launched once, and in that case nothing
        // happens.
        if (tempFile != null) {
            Luban.with(activity)
                    .load(tempFile)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onSuccess(File file) {
                            //将压缩图片和源文件都进行保存
                            fileList.add(file);
                            // The uncompressed capture is what the grid shows; only the compressed
                            // copy is uploaded.
                            data.add(tempFile.getAbsolutePath());
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ToastUtils.showToast("图片压缩异常");
                        }
                    }).launch();

        }
    }

    //返回采集到的文件集合接口
    public void saveImage() {
        if (onUploadImageListener != null) {
            // Images whose downloads have not finished have no file in the list yet.
            onUploadImageListener.onUploadImage(fileList);
        }
    }
    public void setOnUploadImageListener(OnUploadImageListener onUploadImageListener) {
        this.onUploadImageListener = onUploadImageListener;
    }
    public interface OnUploadImageListener {
        void onUploadImage(ArrayList<File> fileList);  //要上传的图片集合
    }
}
