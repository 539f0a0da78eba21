/*
 * Uploads a chosen image file as the user's avatar and reports the result to the attached view.
 * Unlike the form requests elsewhere in this package, the body is multipart: the file becomes a
 * JPEG-typed part and the signed JSON is passed as a second argument. The call runs on an io
 * thread, and the EditDataBean or the error comes back on the main thread, reaching the view only
 * while one is attached.
 */
package com.telletra.app.presenter;

import android.content.Context;

import com.telletra.app.bean.response.EditDataBean;
import com.telletra.app.contract.EditDataContract;
import com.telletra.app.http.HttpApi;
import com.telletra.app.http.RequestUtils;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 编辑资料: uploads a new avatar picture to owns/updatedata.
 */
public class EditDataPreseneter implements EditDataContract.Presenter {

    private HttpApi mHttpApi;
    private Context mContext;
    private EditDataContract.View mView;

    @Inject
    public EditDataPreseneter(HttpApi httpApi, Context context) {
        this.mHttpApi = httpApi;
        this.mContext = context;
    }

    @Override
    public void attachView(EditDataContract.View view) {
        this.mView = view;
    }

    /**
     * Replies that arrive after this are dropped.
     */
    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * Sends the picture as the multipart part HttpApi names (imageName, temp_photo.jpg) and the
     * request JSON as the query parameter message.
     */
    @Override
    public void uploadAvatar(File imageFile) {
        // Only a sign built from the stored phone goes into the JSON; the picture itself travels
        // in the body.
        String json = RequestUtils.getUploadAvatarJsonResult(AppUtil.getSign(SpUtils.getPhone() + ""));
        // OkHttp reads the file when the request is written, on the io thread, not at this line.
        // imageFile must therefore still exist until the upload finishes. The part is labelled
        // image/jpeg whatever the file's real format.
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpeg"), imageFile);
        mHttpApi.uploadAvatar(imageBody, json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EditDataBean>() {
                    @Override
                    public void accept(EditDataBean bean) throws Exception {
                        if (mView != null) {
                            mView.accessSuccess(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure, including a file that is gone by upload time, reaches the
                        // view as accessFailed with no cause.
                        if (mView != null) {
                            mView.accessFailed();
                        }
                    }
                });
    }
}
