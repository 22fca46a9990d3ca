/*
 * Configures the shared map screen for click-and-collect. It supplies the collect navigation graph
 * for the shared view model, collect-specific strings, the pin drawable and the bottom-sheet peek
 * height. When printing is unavailable at a location, it builds a dialog that offers another
 * location or delivery instead.
 */
package com.zenviria.sdk.collect.map

import com.zenviria.sdk.collect.R
import com.zenviria.sdk.collect.di.inject
import com.zenviria.sdk.core.presentation.shared_vm.shared_viewmodels.SharedCollectViewModel
import com.zenviria.sdk.map.MapFragment
import com.zenviria.sdk.map.state.ActionButtonViewData
import com.zenviria.sdk.map.state.ButtonViewData
import com.zenviria.sdk.map.state.PrinttNotAvailable
import com.zenviria.sdk.map.view.PrinttMapView

internal class CollectMapFragment : MapFragment<CollectMapViewModel, SharedCollectViewModel>() {
    override fun inject() = inject(fragment = this)

    /**
     * CollectOptionsFragment uses the same graph id for its shared view model.
     */
    override val sharedViewModelNavId: Int = R.id.collect_graph

    override val searchInfoTitle: Int = R.string.map_info_collect

    override val actionButtonViewData: ActionButtonViewData = ActionButtonViewData(R.string.select_store, 0)

    override val printerInfoPeekHeightDp: Float = 264f

    override val pinDrawableData: PrinttMapView.PinDrawableData = PrinttMapView.PinDrawableData(
        pinDrawable = R.drawable.ic_pin_click_and_collect, clickedPinDrawable = 0,
    )

    /**
     * requireActivity throws when the fragment is not attached to an activity, so this dialog can
     * only be built while the fragment is attached.
     */
    override fun onPrintNotAvailable() = initBottomDialogView(
        title = R.string.printt_is_not_available_here_yet,
        topButtonViewData = ButtonViewData(R.string.enter_another_location, PrinttNotAvailable.AnotherLocation),
        bottomButtonViewData = ButtonViewData(R.string.try_delivery_instead, PrinttNotAvailable.TryDelivery(requireActivity())),
    )
}
