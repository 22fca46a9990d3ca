/*
 * Loads printer locations inside a latitude/longitude box, maps them to view models using the
 * user's position, and shows them filtered by the current ShowPrinters mode. The mapped list is
 * cached so filterPrinters can apply a changed mode without another request. setShowPrinters only
 * stores the mode, so callers follow it with filterPrinters to update the view. The injected
 * constructor takes a ready interactor and leaves the view and the mode unset. The other
 * constructor builds its own interactor from the JobExecutor and UIThread singletons and a
 * UserRepository.
 */
package com.zenviria.sdk.core.presenters;

import android.location.Location;

import com.zenviria.sdk.common.domain.interactors.base.DefaultSubscriber;
import com.zenviria.sdk.common.domain.models.PrinterLocationDomainOld;
import com.zenviria.sdk.common.domain.repository.UserRepository;
import com.zenviria.sdk.common.presenters.LocationsVMMapper;
import com.zenviria.sdk.common.presenters.PrinterLocationPresenter;
import com.zenviria.sdk.common.presenters.PrinterLocationVM;
import com.zenviria.sdk.common.presenters.ShowPrinters;
import com.zenviria.sdk.common.presenters.base.AbstractPresenter;
import com.zenviria.sdk.common.presenters.base.BaseView;
import com.zenviria.sdk.core.domain.exceptions.DefaultErrorBundle;
import com.zenviria.sdk.core.domain.executor.JobExecutor;
import com.zenviria.sdk.core.domain.executor.UIThread;
import com.zenviria.sdk.core.domain.interactors.GetLocationsInteractor;

import java.util.List;

import javax.inject.Inject;

public final class PrinterLocationPresenterImpl extends AbstractPresenter
        implements PrinterLocationPresenter {

    private GetLocationsInteractor getLocationsInteractor;

    private PrinterLocationPresenter.View view;

    /**
     * With this constructor showPrinters stays null until setShowPrinters runs. Switching on a
     * null enum throws NullPointerException, so the mode must be set before results arrive or
     * filterPrinters is called.
     */
    @Inject public PrinterLocationPresenterImpl(GetLocationsInteractor getLocationsInteractor) {
        this.getLocationsInteractor = getLocationsInteractor;
    }

    private List<PrinterLocationVM> printerLocationVMs;
    private ShowPrinters showPrinters;

    /**
     * Passes the view to the base class and keeps a typed copy, so this path needs no separate
     * setView call.
     */
    public PrinterLocationPresenterImpl(PrinterLocationPresenter.View view, UserRepository userRepository, ShowPrinters showPrinters) {
        super(view);
        this.view = view;
        this.showPrinters = showPrinters;
        this.getLocationsInteractor = new GetLocationsInteractor(JobExecutor.getInstance(), UIThread.getInstance(), userRepository);
    }

    @Override
    public void setView(BaseView view) {
        super.setView(view);
        this.view = (PrinterLocationPresenter.View) view;
    }

    /**
     * The bounds are reordered for init. With maxLat 52.6, minLat 52.3, maxLon 13.7 and minLon
     * 13.1, the interactor receives (52.6, 13.1, 52.3, 13.7), that is maxLat, minLon, minLat,
     * maxLon.
     */
    @Override
    public void getPrinterLocations(Double maxLat, Double minLat, Double maxLon, Double minLon, Location currentLocation) {
        // The area's top-left and bottom-right corners; currentLocation is only used to map the
        // results.
        getLocationsInteractor.init(maxLat, minLon, minLat, maxLon).execute(
                new DefaultSubscriber<List<PrinterLocationDomainOld>>(getLocationsInteractor) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(List<PrinterLocationDomainOld> printerLocationDomains) {
                        super.onNext(printerLocationDomains);
                        // Mapping uses currentLocation as it was when the request was made; the
                        // cached view models are not remapped if the position changes later.
                        printerLocationVMs = LocationsVMMapper.transformList(printerLocationDomains, currentLocation);
                        view.showPrinters(filterPrinterLocations());
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        showErrorMessage(new DefaultErrorBundle((Exception) error));
                    }
                });
    }

    @Override
    public void filterPrinters() {
        view.showPrinters(filterPrinterLocations());
    }

    /**
     * PUBLIC_ONLINE passes the cache through the online-and-public filter. ALL and any other mode
     * return the cache unchanged, and the cache is null until the first result arrives.
     */
    private List<PrinterLocationVM> filterPrinterLocations() {
        switch (showPrinters) {
            case PUBLIC_ONLINE: return PrinterLocationVM.filterOnlineAndPublicPrinters(printerLocationVMs);
            case ALL: return printerLocationVMs;
        }
        return printerLocationVMs;
    }

    @Override
    public void setShowPrinters(ShowPrinters showPrinters) {
        this.showPrinters = showPrinters;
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
