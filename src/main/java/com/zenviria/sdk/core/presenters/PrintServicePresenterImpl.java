/*
 * Fetches the available print service types through PrintServiceTypeInteractor, caches the last
 * list received, and lets callers look up one entry by ServiceType in that cache. getServices must
 * run, and its result must arrive, before getServiceType can return anything but null. setView
 * must run before that result arrives, because onNext calls the stored view.
 */
package com.zenviria.sdk.core.presenters;

import com.zenviria.sdk.common.data.network.exception.NetworkConnectionException;
import com.zenviria.sdk.common.domain.interactors.base.DefaultSubscriber;
import com.zenviria.sdk.common.domain.models.ServiceType;
import com.zenviria.sdk.common.domain.models.ServiceTypeDomain;
import com.zenviria.sdk.common.domain.models.ServiceTypeRequestDomain;
import com.zenviria.sdk.common.presenters.PrintServicePresenter;
import com.zenviria.sdk.common.presenters.base.AbstractPresenter;
import com.zenviria.sdk.common.presenters.base.BaseView;
import com.zenviria.sdk.core.domain.interactors.PrintServiceTypeInteractor;

import java.util.List;

public final class PrintServicePresenterImpl extends AbstractPresenter
        implements PrintServicePresenter {

    private final PrintServiceTypeInteractor printServiceTypeInteractor;

    public PrintServicePresenterImpl(PrintServiceTypeInteractor printServiceTypeInteractor) {
        this.printServiceTypeInteractor = printServiceTypeInteractor;
    }

    private PrintServicePresenter.View view;

    private List<ServiceTypeDomain> serviceTypes;

    @Override
    public void getServices(ServiceTypeRequestDomain service) {
        printServiceTypeInteractor.init(service).execute(new DefaultSubscriber<List<ServiceTypeDomain>>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                // Only a failure whose cause is a NetworkConnectionException produces a message;
                // the error's own type is not checked, and every other error is left to
                // DefaultSubscriber.
                if (error != null && (error.getCause() instanceof NetworkConnectionException)) {
                    showMessage("Check internet connection");
                }
            }

            @Override
            public void onNext(List<ServiceTypeDomain> aServiceTypes) {
                super.onNext(aServiceTypes);
                // Each delivery replaces the cache, so lookups see only the latest list.
                serviceTypes = aServiceTypes;
                view.serviceTypesReceived(aServiceTypes);
            }
        });
    }

    @Override
    public void setView(BaseView view) {
        super.setView(view);
        this.view = (PrintServicePresenter.View) view;
    }

    /**
     * Scans the cache in order, comparing with ==, and returns the first match; it returns null
     * when nothing is cached yet or no entry matches.
     */
    @Override
    public ServiceTypeDomain getServiceType(ServiceType serviceType) {
        if (serviceTypes != null)
            for (ServiceTypeDomain serviceTypeDomain : serviceTypes) {
                if (serviceTypeDomain.getServiceType() == serviceType)
                    return serviceTypeDomain;
            }
        return null;
    }


    @Override
    public void destroy() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void resume() {

    }
}
