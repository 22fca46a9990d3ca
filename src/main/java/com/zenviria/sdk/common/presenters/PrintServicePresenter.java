/*
 * Contract for service types. getServices returns nothing, and its list reaches the View through
 * serviceTypesReceived, while getServiceType returns one type directly. The View does not extend
 * BaseView.
 */
package com.zenviria.sdk.common.presenters;

import com.zenviria.sdk.common.domain.models.ServiceType;
import com.zenviria.sdk.common.domain.models.ServiceTypeDomain;
import com.zenviria.sdk.common.domain.models.ServiceTypeRequestDomain;
import com.zenviria.sdk.common.presenters.base.BasePresenter;

import java.util.List;

public interface PrintServicePresenter extends BasePresenter {
    void getServices(ServiceTypeRequestDomain request);

    ServiceTypeDomain getServiceType(ServiceType type);

    interface View {
        void serviceTypesReceived(List<ServiceTypeDomain> serviceTypeDomains);
    }
}
