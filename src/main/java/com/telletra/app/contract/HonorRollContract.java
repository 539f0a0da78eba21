/*
 * Declares the view and presenter pair for honor roll data, fetched by subject id and type id and
 * returned to the view as a bean or a failure.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;
import com.telletra.app.bean.response.HonorRollBean;

public interface HonorRollContract {
    interface View extends BaseView{

        void accessSuccess(HonorRollBean honorRollBean);


        void accessFailed();
    }

    interface Presenter extends BasePresenter<View> {

        void getHonorRollDataMethod(int subjectId, int typeId);


    }
}
