/*
 * Contract in which the presenter loads user data and passes it to the nested View as a
 * UserDataViewModel.
 */
package com.zenviria.sdk.common.presenters;

import com.zenviria.sdk.common.presenters.base.BasePresenter;
import com.zenviria.sdk.common.presenters.base.BaseView;

public interface DashboardPresenter extends BasePresenter {
    void getUserData();

    interface View extends BaseView {
        void delieverUserData(UserDataViewModel userDataViewModel);
    }
}
