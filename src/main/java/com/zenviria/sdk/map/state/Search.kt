/*
 * Search map actions: the LatLng of a chosen place, or a bare click on search.
 */
package com.zenviria.sdk.map.state

import com.mapbox.mapboxsdk.geometry.LatLng

sealed class Search : MapAction() {

    data class PlaceSelected(val latLng: LatLng) : Search()

    object SearchClicked : Search()
}
