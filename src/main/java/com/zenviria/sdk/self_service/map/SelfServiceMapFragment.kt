/*
 * Adapts the shared map screen to self-service printing by supplying the search title, a
 * scan-to-unlock action button, the self-service pin and a 214 dp peek height for printer info.
 * When printing is not available at a location, it shows a bottom dialog that offers another
 * location or a scan. It forwards a successful barcode scan result to SelfServiceMapViewModel,
 * which launched the scanner.
 */
package com.zenviria.sdk.self_service.map

import android.app.Activity
import android.content.Intent

import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedSelfServiceViewModel
import com.zenviria.sdk.map.MapFragment
import com.zenviria.sdk.map.state.ActionButtonViewData
import com.zenviria.sdk.map.state.ButtonViewData
import com.zenviria.sdk.map.state.PrinttNotAvailable
import com.zenviria.sdk.map.view.PrinttMapView
import com.zenviria.sdk.self_service.R
import com.zenviria.sdk.self_service.di.inject

internal class SelfServiceMapFragment : MapFragment<SelfServiceMapViewModel, SharedSelfServiceViewModel>() {

    override val sharedViewModelNavId: Int = R.id.self_service_graph
    override val searchInfoTitle: Int = R.string.map_info_self_service
    override val actionButtonViewData: ActionButtonViewData =
        ActionButtonViewData(
            text = R.string.scan_to_unlock_printer,
            drawableStart = R.drawable.ic_scan_to_unlock
        )
    override val pinDrawableData: PrinttMapView.PinDrawableData =
        PrinttMapView.PinDrawableData(R.drawable.ic_pin_self_service, 0)
    override val printerInfoPeekHeightDp: Float = 214f

    override fun inject() = inject(this)

    override fun onPrintNotAvailable() {
        // Both actions are PrinttNotAvailable values; ScanToUnlock captures requireActivity(),
        // which throws if the fragment is no longer attached to an activity.
        initBottomDialogView(
            title = R.string.printt_is_not_available_here_yet,
            topButtonViewData = ButtonViewData(
                text = R.string.enter_another_location,
                action = PrinttNotAvailable.AnotherLocation
            ),
            bottomButtonViewData = ButtonViewData(
                text = R.string.or_scan_to_unlock_printer,
                action = PrinttNotAvailable.ScanToUnlock(requireActivity())
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for the barcode request reaches the view model; a cancelled scan leaves
        // the screen as it is.
        if (requestCode == SelfServiceMapViewModel.BARCODE_READER_ACTIVITY_REQUEST && resultCode == Activity.RESULT_OK)
            viewModel.onBarcodeResult(data)
    }
}
