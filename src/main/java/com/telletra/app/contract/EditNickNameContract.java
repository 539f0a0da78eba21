/*
 * Changes the nickname: setNickNameMethod takes the new name, and the view gets a FillMessageBean
 * on success or a bare failure call.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.FillMessageBean;

public interface EditNickNameContract {

    interface View extends BaseView{

        //成功分发修改昵称
        void accessSuccess(FillMessageBean fillMessageBean);

        //失败分发修改昵称
        void accessFailed();
    }

    interface Presenter extends BasePresenter<EditNickNameContract.View>{

        /**
         * 编辑用户昵称
         *
         * @param realName 昵称
         */
        void setNickNameMethod(String realName);
    }

}
