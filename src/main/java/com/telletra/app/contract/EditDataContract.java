/*
 * Uploads an avatar: uploadAvatar takes an image File, and the view receives an EditDataBean on
 * success or a bare failure call.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.EditDataBean;

import java.io.File;

public interface EditDataContract {

    interface View extends BaseView{

        //成功分发编辑数据
        void accessSuccess(EditDataBean editDataBean);

        //失败分发编辑数据
        void accessFailed();
    }

    interface Presenter extends BasePresenter<EditDataContract.View>{

        /**
         * 上传头像
         *
         * @param imageFile 头像图片
         */
        void uploadAvatar(File imageFile);
    }

}
