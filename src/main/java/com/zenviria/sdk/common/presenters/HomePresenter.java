/*
 * Contract for the home screen. The presenter signs the user out and checks whether they are
 * signed in; its View shows the outcome, the user's data, the authorization screen and the result
 * of activating a voucher.
 */
package com.zenviria.sdk.common.presenters;

import com.zenviria.sdk.common.domain.models.Voucher;
import com.zenviria.sdk.common.presenters.base.BasePresenter;
import com.zenviria.sdk.common.presenters.base.BaseView;

public interface HomePresenter extends BasePresenter {
    void signOut();

    void isUserSignedIn();

    interface View extends BaseView {
        void successfulLogout();

        void failedToLogout();

        void showAuthorization();

        void showUserData(UserDataViewModel user);

        void voucherActivated(final Voucher voucher);

        void voucherError(Throwable error);
    }
}
