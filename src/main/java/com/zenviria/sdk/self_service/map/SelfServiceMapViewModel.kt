/*
 * Self-service map logic that loads SelfService printer locations from MapRepository, gives no
 * pickup time and shows the bottom action button. That button opens the host app's barcode reader
 * for a result. The fragment passes the result to onBarcodeResult, which stores the selected
 * printer in the shared view model and navigates to the options screen with the scanned value.
 */
package com.zenviria.sdk.self_service.map

import android.app.Activity
import android.app.Application
import android.content.Intent

import com.google.android.gms.vision.barcode.Barcode
import com.zenviria.sdk.common.domain.models.LatLngDomain
import com.zenviria.sdk.common.domain.models.PrinterLocationDomain
import com.zenviria.sdk.common.domain.repository.LocationType
import com.zenviria.sdk.common.domain.repository.MapRepository
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedSelfServiceViewModel
import com.zenviria.sdk.map.state.ActionButtonVisibility
import com.zenviria.sdk.map.state.ViewVisibility
import com.zenviria.sdk.map.state.defaultMapVisibility
import com.zenviria.sdk.map.viewModel.MapViewModel

import javax.inject.Inject

internal class SelfServiceMapViewModel @Inject constructor(applicationContext: Application,
                                                           private val mapRepository: MapRepository
) : MapViewModel<SharedSelfServiceViewModel>(applicationContext) {

    companion object {
        const val KEY_CAPTURED_BARCODE = "key_captured_barcode"
        const val BARCODE_READER_ACTIVITY_REQUEST = 8877
    }

    /**
     * Starts from the default map visibility and changes only the bottom action button to Visible.
     */
    override fun getShowMapViewVisibility(): ViewVisibility =
        defaultMapVisibility.copy(bottomActionButtonVisibility = ActionButtonVisibility.Visible)

    override fun getPickupTime(printerLocationDomain: PrinterLocationDomain): String? {
        return null
    }

    override suspend fun getCurrentPrinterLocations(latLngDomain: LatLngDomain): List<PrinterLocationDomain>? =
        mapRepository.getPrinterLocations(latLngDomain, LocationType.SelfService)

    override fun onActionButtonClick(activity: Activity) {
        // The barcode reader lives in the host app, so it is looked up by name
        val intent = Intent(activity, Class.forName("com.zenviria.presentation.camera.BarcodeReaderActivity"))
                .apply {
                    putExtra("key_auto_focus", true)
                    putExtra("key_use_flash", false)
                }

        activity.startActivityForResult(intent, BARCODE_READER_ACTIVITY_REQUEST)
    }

    fun onBarcodeResult(data: Intent?) {
        sharedViewModel.selectedPrinterLocation = selectedPrinterLocation

        // A null Intent, an absent extra or a null rawValue each fall back to an empty string, so
        // navigation to the options screen still happens.
        val barcode = data?.getParcelableExtra<Barcode>(KEY_CAPTURED_BARCODE)
            ?.rawValue ?: ""
        navigate(SelfServiceMapFragmentDirections.actionSelfServiceMapToOptions(barcode))
    }
}
