/*
 * Contract for print options. The presenter loads user data and address details, saves an address
 * and asks for a new price. Unlike most of the contracts here, its View does not extend BaseView,
 * so it has no progress, toast or dialog methods.
 */
package com.zenviria.sdk.common.presenters;

import com.zenviria.sdk.common.domain.models.PrintPriceDomain;
import com.zenviria.sdk.common.domain.models.PrintPriceRequestDomain;
import com.zenviria.sdk.common.domain.models.UserAddressRequestDomain;
import com.zenviria.sdk.common.domain.models.UserDataDomain;
import com.zenviria.sdk.common.presenters.base.BasePresenter;

public interface PrintOptionsPresenter extends BasePresenter {
    void getUserData();

    void setUserAddressDetails(UserAddressRequestDomain address);

    void getUserAddressDetails();

    void getNewPrice(PrintPriceRequestDomain requestDomain);

    interface View {

        void showUserAddress(UserAddressViewModel userAddressViewModel);

        void updatePrintingPrice(PrintPriceDomain printPriceDomain);

        void showCalculatingPrice();

        void updateUserAddress(UserAddressUpdateVM addressUpdateVM);

        void setUserData(UserDataDomain userDataDomain);
    }
}
