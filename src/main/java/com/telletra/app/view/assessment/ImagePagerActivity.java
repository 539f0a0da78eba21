/*
 * Shows one image from the "url" intent extra full screen, with zoom through PhotoViewAttacher and
 * a progress bar while it downloads. A tap on the image or anywhere outside it closes the screen.
 * initView must run before initData, because the load listener uses the image view, the progress
 * bar and the attacher that initView creates. If the download fails, a toast gives a message based
 * on the failure type.
 */
package com.telletra.app.view.assessment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.telletra.app.R;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePagerActivity extends AppCompatActivity {

    private PhotoViewAttacher mAttacher;

    private ImageView mImageView;

    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);

        initView();
        initData();
    }

    /**
     * Starts an asynchronous load into mImageView. The listener callbacks drive the progress bar,
     * and update() on completion makes the attacher use the new image's size.
     */
    private void initData() {
        // 获取传递过来的网络路径
        String url = getIntent().getStringExtra("url");
        ImageLoader.getInstance().displayImage(url, mImageView, new SimpleImageLoadingListener() {
            // 网络图片加载开始的时候，调用的方法
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                // 网络加载图片开始的时候，显示ProgressBar
                progressBar.setVisibility(View.VISIBLE);
            }

            // 网络图片加载失败的时候，调用的方法
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                String message = null;
                // Maps each failure type of the image loader to a message for the user. The toast
                // and the hiding of the progress bar happen after the switch.
                switch (failReason.getType()){
                    case IO_ERROR:
                        message="下载错误";
                        break;
                    case DECODING_ERROR:
                        message="图片无法显示";
                        break;
                    case NETWORK_DENIED:
                        message="网络有问题，无法下载";
                        break;
                    case OUT_OF_MEMORY:
                        message="图片太大无法显示";
                        break;
                    case UNKNOWN:
                        message="未知的错误";
                        break;
                }
                Toast.makeText(ImagePagerActivity.this, message, Toast.LENGTH_SHORT).show();

                // 网络图片加载失败的时候，应该隐藏ProgressBar
                progressBar.setVisibility(View.GONE);
            }

            // 网络图片加载成功的时候，调用的方法
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // 网络图片加载完成的时候，隐藏ProgressBar
                progressBar.setVisibility(View.GONE);
                // 通知图片更新
                mAttacher.update();
            }
        });
    }

    /**
     * Looks up the views and wraps the image view in an attacher for zoom and tap handling. A tap
     * calls finish() whether or not it lands on the image.
     */
    private void initView() {
        mImageView = (ImageView) findViewById(R.id.image);

        // 把ImageView对象传递到photoViewAttacher中
        mAttacher = new PhotoViewAttacher(mImageView);
        // 设置点击任何位置关闭页面的监听
        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            // 点击图片的事件监听
            @Override
            public void onPhotoTap(View view, float x, float y) {
                //关闭页面
                finish();
            }
            // 点击没有图片的位置
            @Override
            public void onOutsidePhotoTap() {
                //关闭页面
                finish();
            }
        });

        // 获取到ProgressBar的对象
        progressBar = (ProgressBar) findViewById(R.id.loading);
    }
}
