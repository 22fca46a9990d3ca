/*
 * Contract for the printer map. The presenter loads printers inside a latitude and longitude box,
 * given the device location, and applies a ShowPrinters filter; its View receives
 * PrinterLocationVM lists.
 */
package com.zenviria.sdk.common.presenters;

import android.location.Location;

import com.zenviria.sdk.common.presenters.base.BasePresenter;
import com.zenviria.sdk.common.presenters.base.BaseView;

import java.util.List;

public interface PrinterLocationPresenter extends BasePresenter {
    void getPrinterLocations(Double maxLat, Double minLat, Double maxLon, Double minLon, Location location);

    void setShowPrinters(ShowPrinters filter);

    void filterPrinters();

    interface View extends BaseView {
        void showPrinters(List<PrinterLocationVM> loadedPrinters);
    }
}
