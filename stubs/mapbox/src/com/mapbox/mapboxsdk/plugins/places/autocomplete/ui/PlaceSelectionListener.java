/*
 * Stand-in for the Mapbox places plugin (com.mapbox.mapboxsdk:mapbox-android-plugin-places, not served):
 * place search is a hosted geocoding service, so the search screen finds only a query typed as
 * coordinates ("latitude, longitude"), handed on as a CarmenFeature; backing out of it reports a cancel.
 */
package com.mapbox.mapboxsdk.plugins.places.autocomplete.ui;

import com.mapbox.api.geocoding.v5.models.CarmenFeature;

public interface PlaceSelectionListener {
    void onPlaceSelected(CarmenFeature carmenFeature);

    void onCancel();
}
