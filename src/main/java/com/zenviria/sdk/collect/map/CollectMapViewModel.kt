/*
 * Supplies the collect-specific behaviour of the map view model. It fetches only collect-type
 * printer locations, hides the bottom action button in the initial map visibility and formats each
 * location's pickup time from its collect time. When the action button is clicked, it hands the
 * selected location to the shared collect view model, logs the choice and navigates to the options
 * screen.
 */
package com.zenviria.sdk.collect.map

import android.app.Activity
import android.app.Application
import com.zenviria.sdk.common.analytics.PrinttAnalytics
import com.zenviria.sdk.common.domain.models.LatLngDomain
import com.zenviria.sdk.common.domain.models.PrinterLocationDomain
import com.zenviria.sdk.common.domain.repository.LocationType
import com.zenviria.sdk.common.domain.repository.MapRepository
import com.zenviria.sdk.common.utils.toCollectAt
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedCollectViewModel
import com.zenviria.sdk.map.state.ActionButtonVisibility
import com.zenviria.sdk.map.state.ViewVisibility
import com.zenviria.sdk.map.state.defaultMapVisibility
import com.zenviria.sdk.map.viewModel.MapViewModel
import javax.inject.Inject

internal class CollectMapViewModel @Inject constructor(
    application: Application,
    private val mapRepository: MapRepository,
    private val printtAnalytics: PrinttAnalytics,
) : MapViewModel<SharedCollectViewModel>(application) {

    override suspend fun getCurrentPrinterLocations(latLngDomain: LatLngDomain): List<PrinterLocationDomain> =
        mapRepository.getPrinterLocations(latLngDomain, LocationType.Collect)

    /**
     * copy keeps every other default visibility field and changes only the bottom action button.
     */
    override fun getShowMapViewVisibility(): ViewVisibility =
        defaultMapVisibility.copy(bottomActionButtonVisibility = ActionButtonVisibility.Hidden)

    override fun onActionButtonClick(activity: Activity) {
        // The selection is stored in the shared view model before navigation, so it is already set
        // when the options destination opens. If nothing is selected, the stored value is null.
        sharedViewModel.selectedPrinterLocation = selectedPrinterLocation
        // The analytics call receives a null id when no location is selected.
        printtAnalytics.trackCollectSelectShop(selectedPrinterLocation?.id)
        navigate(CollectMapFragmentDirections.actionCollectMapToOptions())
    }

    override fun getPickupTime(printerLocationDomain: PrinterLocationDomain): String =
        printerLocationDomain.collectAt.toCollectAt()

}
