/*
 * Contract for changing a password: the presenter takes the old and new passwords and reports
 * success or failure to the nested View.
 */
package com.zenviria.sdk.common.presenters;

import com.zenviria.sdk.common.presenters.base.BasePresenter;
import com.zenviria.sdk.common.presenters.base.BaseView;

public interface ChangePasswordPresenter extends BasePresenter {
    void changePassword(String oldPass, String newPass);

    interface View extends BaseView {
        void changePasswordSuccessful();

        void changePasswordFailed();
    }

}
