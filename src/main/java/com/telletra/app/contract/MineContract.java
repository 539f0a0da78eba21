/*
 * Declares an empty view and presenter pair; neither adds any method to its base type.
 */
package com.telletra.app.contract;

import com.telletra.app.base.BasePresenter;
import com.telletra.app.base.BaseView;

public interface MineContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
