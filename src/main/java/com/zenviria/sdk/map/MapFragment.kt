/*
 * Runs an abstract map screen made of a map view with printer pins, a search bar that hosts a
 * place-autocomplete fragment, a printer-info bottom sheet, a two-button dialog sheet and an
 * action button. Clicks, sheet callbacks, permission results and lifecycle events go to the view
 * model as events through viewModel.update. The view model answers on two channels. mapState
 * carries a ViewVisibility that changeViewVisibility applies, and mapCommand sends one-off
 * commands that move the camera, add pins or ask for permission. The observers are attached only
 * after the map view finishes its onCreate callback, and viewModel.init then starts the flow.
 */
package com.zenviria.sdk.map

import android.Manifest
import android.animation.LayoutTransition
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.mapbox.api.geocoding.v5.models.CarmenFeature
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.plugins.places.autocomplete.model.PlaceOptions
import com.mapbox.mapboxsdk.plugins.places.autocomplete.ui.PlaceAutocompleteFragment
import com.mapbox.mapboxsdk.plugins.places.autocomplete.ui.PlaceSelectionListener
import com.zenviria.sdk.common.utils.TAG
import com.zenviria.sdk.common.utils.hide
import com.zenviria.sdk.common.utils.hideKeyboard
import com.zenviria.sdk.common.utils.show
import com.zenviria.sdk.core.presentation.shared_vm.SharedVMFragment
import com.zenviria.sdk.core.presentation.shared_vm.SharedViewModel
import com.zenviria.sdk.core.presentation.view.BottomDialogView
import com.zenviria.sdk.core.state.extension.observeCommand
import com.zenviria.sdk.core.state.extension.observeState
import com.zenviria.sdk.map.state.ActionButtonClick
import com.zenviria.sdk.map.state.ActionButtonViewData
import com.zenviria.sdk.map.state.ActionButtonVisibility
import com.zenviria.sdk.map.state.BackPressed
import com.zenviria.sdk.map.state.BottomDialogVisibility
import com.zenviria.sdk.map.state.ButtonViewData
import com.zenviria.sdk.map.state.MapCommand
import com.zenviria.sdk.map.state.MapState
import com.zenviria.sdk.map.state.MapVisibility
import com.zenviria.sdk.map.state.MyLocation
import com.zenviria.sdk.map.state.PinClicked
import com.zenviria.sdk.map.state.PrinterInfo
import com.zenviria.sdk.map.state.PrinterInfoVisibility
import com.zenviria.sdk.map.state.PrinterLocationData
import com.zenviria.sdk.map.state.PrinttNotAvailable
import com.zenviria.sdk.map.state.RequestLocation
import com.zenviria.sdk.map.state.RequestPermissionsResult
import com.zenviria.sdk.map.state.SaveCameraPosition
import com.zenviria.sdk.map.state.Search
import com.zenviria.sdk.map.state.SearchVisibility
import com.zenviria.sdk.map.state.ViewVisibility
import com.zenviria.sdk.map.view.PrinterInfoView
import com.zenviria.sdk.map.view.PrinttMapView
import com.zenviria.sdk.map.view.SearchView
import com.zenviria.sdk.map.viewModel.MapViewModel
import com.zenviria.sdk.utils.PermissionHelper

import java.util.Locale
import java.util.Objects

import kotlinx.android.synthetic.main.fragment_map.view.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Generic over the map view model and the shared view model it works with. The fragment keeps only
 * the autocomplete fragment, the pending hide callback and a request code, and leaves screen state
 * to the view model.
 */
internal abstract class MapFragment<VM : MapViewModel<SVM>, SVM : SharedViewModel> : SharedVMFragment<VM, SVM>() {

    /**
     * Peek height of the printer-info sheet in dp. initPrinterInfo converts it to pixels with the
     * display density, so 120f on a 2.0 density screen gives a 240 px peek.
     */
    abstract val printerInfoPeekHeightDp: Float
    /**
     * String resource id passed through getString and shown as the search view's info title.
     */
    abstract val searchInfoTitle: Int
    abstract val pinDrawableData: PrinttMapView.PinDrawableData
    abstract val actionButtonViewData: ActionButtonViewData
    /**
     * Called when the state becomes ShowBottomDialog.PrinttNotAvailable, before that state's
     * visibility is applied, so a subclass can fill the dialog first, for example through
     * initBottomDialogView.
     */
    abstract fun onPrintNotAvailable()

    /**
     * Set either by creating a new fragment or by finding the restored one under its tag. If it
     * stays null, no place-selection listener is attached.
     */
    private var autocompleteFragment: PlaceAutocompleteFragment? = null
    /**
     * Holds the hide callback from the latest bottom-button click, so a later click can remove it
     * before adding its own and at most one such callback waits on the dialog sheet.
     */
    private var bottomDialogHideCallback: BottomSheetBehavior.BottomSheetCallback? = null
    /**
     * Request code matched in onRequestPermissionsResult; results that carry any other code are
     * ignored.
     */
    private val REQUEST_LOCATION_PERMISSION = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_map, container, false)

    /**
     * Order matters here. The map is created first so that its ready callback can start observing.
     * The search fragment then goes into the search view's container before the listeners are set,
     * and the printer sheet starts hidden before any state shows it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initMap(savedInstanceState)
        addSearchFragment(savedInstanceState)
        initSearchView()
        initPrinterInfo()
        setOnClickListeners()
        initActionButton()
    }

    override fun onPause() {
        super.onPause()
        // The camera position is stored in the view model on every pause, so it can come back
        // later through a RestoreCameraPosition command.
        viewModel.update(SaveCameraPosition(requireView().printtMapView.getCameraPosition()))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Sends whether search is expanded, so the view model can choose between collapsing search
        // and leaving the screen.
        viewModel.update(BackPressed(requireView().searchView.expanded))
    }

    private fun observeState() {
        viewModel.mapState.observeState(viewLifecycleOwner) { state ->
            Log.d(TAG, "observeState: $state")
            // Each state first sets up whatever dialog or sheet content it needs, then its
            // ViewVisibility lays out all views. For printer info the layout is applied before the
            // sheet content is swapped.
            when (state) {
                is MapState.ShowBottomDialog.RequestLocationPermission -> {
                    // The top button asks to turn location on and the bottom one to enter a
                    // location manually; the Manual action is sent only after the dialog finishes
                    // hiding.
                    initBottomDialogView(
                        R.string.printt_needs_your_location_to_work_properly,
                        ButtonViewData(R.string.turn_on_location_services, RequestLocation.TurnOn),
                        ButtonViewData(R.string.enter_location_manually, RequestLocation.Manual)
                    )
                    changeViewVisibility(state.viewVisibility)
                }
                is MapState.ShowBottomDialog.PrinttNotAvailable -> {
                    onPrintNotAvailable()
                    changeViewVisibility(state.viewVisibility)
                }
                is MapState.ActiveMap.ShowMap -> {
                    changeViewVisibility(state.viewVisibility)
                }
                is MapState.ActiveMap.ShowPrinterInfo -> {
                    changeViewVisibility(state.viewVisibility)
                    showPrinterInfo(state.printerLocationData)
                }
            }
        }
    }

    /**
     * The top button sends its action at once. The bottom button sends at once only for
     * ScanToUnlock. Any other action waits until the sheet reaches STATE_HIDDEN, so the view model
     * reacts only after the dialog is gone.
     */
    protected fun initBottomDialogView(
        @StringRes title: Int,
        topButtonViewData: ButtonViewData,
        bottomButtonViewData: ButtonViewData
    ) {
        requireView().bottomDialogView.apply {
            setTitle(getString(title))
            setTopButtonText(getString(topButtonViewData.text))
            setTopButtonClickListener {
                viewModel.update(topButtonViewData.action)
            }
            setBottomButtonText(getString(bottomButtonViewData.text))
            setBottomButtonClickListener {
                if (bottomButtonViewData.action is PrinttNotAvailable.ScanToUnlock) {
                    viewModel.update(bottomButtonViewData.action)
                } else {
                    // The callback from an earlier click is replaced, and each callback removes
                    // itself once the sheet is hidden.
                    val behavior =
                        BottomSheetBehavior.from<BottomDialogView>(requireView().bottomDialogView)
                    val callback = object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            Log.d(TAG, "onStateChanged bottomDialog")
                            if (newState == STATE_HIDDEN) {
                                behavior.removeBottomSheetCallback(this)
                                // Compares by identity, so a newer callback stored by a later
                                // click stays tracked when an older one finishes.
                                if (bottomDialogHideCallback === this) bottomDialogHideCallback = null
                                viewModel.update(bottomButtonViewData.action)
                            }
                        }
                    }
                    bottomDialogHideCallback?.let { behavior.removeBottomSheetCallback(it) }
                    bottomDialogHideCallback = callback
                    behavior.addBottomSheetCallback(callback)
                    // Hiding has to be allowed before the state is set, because
                    // changeViewVisibility turns isHideable off when it shows the dialog.
                    behavior.isHideable = true
                    behavior.state = STATE_HIDDEN
                }
            }
        }
    }

    private fun observeCommand() {
        viewModel.mapCommand.observeCommand(viewLifecycleOwner) { command ->
            Log.d(TAG, "observeCommand: $command")
            // Commands are one-off actions rather than a persistent layout. They are mostly camera
            // and pin work on the map view, and SearchVisibility also switches whether this
            // fragment takes back presses.
            when (command) {
                is MapCommand.AddPrinterLocations -> {
                    // Adds every printer location as a pin. Tapping a pin sends PinClicked with
                    // whatever value the map view hands to the lambda.
                    requireView().printtMapView.addMapData(command.printerLocations.values) {
                        viewModel.update(PinClicked(it))
                    }
                }
                is MapCommand.MoveCamera -> {
                    requireView().printtMapView.moveCamera(command.latLng)
                }
                is MapCommand.MoveCameraToPin -> {
                    requireView().printtMapView.moveCameraToPin(command.latLng)
                }
                MapCommand.RequestLocationPermission -> requestLocationPermission()
                MapCommand.EnableLocationComponent -> requireView().printtMapView.enableLocationComponent()
                is MapCommand.SearchVisibility -> {
                    // This fragment takes back presses only while search is expanded, where
                    // BackPressed(true) lets the view model collapse search.
                    if (command == MapCommand.SearchVisibility.ExpandSearch) {
                        enableBackPress()
                    } else {
                        disableBackPress()
                    }
                    changeViewVisibility(command.viewVisibility)
                }
                is MapCommand.RestoreCameraPosition -> {
                    requireView().printtMapView.setCameraPosition(command.cameraPosition)
                }
            }
        }
    }

    /**
     * Applies every part of a ViewVisibility in a fixed order: dialog sheet, search, map, printer
     * sheet, then action button. Each part is set on every call, so a state describes the whole
     * layout rather than a change from the previous one.
     */
    internal fun changeViewVisibility(viewVisibility: ViewVisibility) {
        Log.d(TAG, "changeViewVisibility: $viewVisibility")
        when (viewVisibility.bottomDialogVisibility) {
            BottomDialogVisibility.Visible -> {
                expandBottomSheet(requireView().bottomDialogView)
                // After expanding, the dialog is made non-hideable so the user cannot drag it
                // away. hideBottomSheet and the bottom-button handler make it hideable again
                // before hiding it.
                BottomSheetBehavior.from<BottomDialogView>(requireView().bottomDialogView)
                    .isHideable = false
            }
            BottomDialogVisibility.Hidden -> {
                hideBottomSheet(requireView().bottomDialogView)
            }
        }
        when (viewVisibility.searchVisibility) {
            SearchVisibility.Expanded -> expandSearch()
            SearchVisibility.Shrinked -> shrinkSearch()
            SearchVisibility.Hidden -> {
                // The keyboard is closed before search is hidden. expanded is cleared so the
                // layout listener and the printer sheet callback see search as collapsed.
                activity?.let { hideKeyboard(this, it) }
                requireView().searchView.expanded = false
                requireView().searchView.hide()
            }
        }
        when (viewVisibility.mapVisibility) {
            MapVisibility.Visible -> requireView().printtMapView.show()
            MapVisibility.Hidden -> requireView().printtMapView.hide()
        }
        when (viewVisibility.printerInfoVisibility) {
            PrinterInfoVisibility.Hidden -> hideBottomSheet(requireView().printerInfoView)
            // Peek shows the printer sheet collapsed at the peek height set in initPrinterInfo.
            PrinterInfoVisibility.Peek -> collapseBottomSheet(requireView().printerInfoView)
        }
        when (viewVisibility.bottomActionButtonVisibility) {
            ActionButtonVisibility.Visible -> requireView().actionButton.show()
            ActionButtonVisibility.Hidden -> requireView().actionButton.hide()
        }
    }

    private fun initMap(savedInstanceState: Bundle?) {
        requireView().printtMapView.apply {
            // Ties the map view to this fragment's lifecycle.
            registerLifecycle(lifecycle)
            // The observers and viewModel.init run only in the map's ready callback, so no command
            // reaches the map before it can handle one.
            onCreate(savedInstanceState, pinDrawableData) {
                observeState()
                observeCommand()
                viewModel.init()
            }
        }
    }

    private fun initSearchView() {
        val transition = LayoutTransition()
        // Layout changes inside the search view animate, except for children that disappear.
        transition.disableTransitionType(LayoutTransition.DISAPPEARING)
        requireView().searchView.layoutTransition = transition

        // Waits for the first layout in which search is measured, collapsed and not GONE. It then
        // removes itself, so the printer sheet's height is computed once from the collapsed search
        // bar.
        requireView().searchView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (requireView().searchView != null
                    && requireView().searchView.measuredHeight > 0
                    && !requireView().searchView.expanded
                    && requireView().searchView.visibility != View.GONE
                ) {
                    requireView().searchView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    setPrinterInfoMaxHeight()
                }
            }
        })
        requireView().searchView.setInfoTitle(getString(searchInfoTitle))
    }

    private fun setPrinterInfoMaxHeight() {
        // The height is the screen height minus three quarters of the collapsed search bar. On a
        // 2000 px screen with a 160 px bar, 2000 - 120 gives 1880 px.
        val maxHeight: Int =
            (Resources.getSystem().displayMetrics.heightPixels - requireView().searchView.height * 0.75).toInt()
        val layoutParams =
            requireView().printerInfoView.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = maxHeight
        requireView().printerInfoView.layoutParams = layoutParams
    }

    private fun setOnClickListeners() {
        requireView().searchView.apply {
            onPlaceSearchClickListener {
                viewModel.update(Search.SearchClicked)
            }
            onGoToCurrentLocationClickListener {
                viewModel.update(MyLocation)
            }
        }
        requireView().actionButton.setOnClickListener {
            viewModel.update(ActionButtonClick(requireActivity()))
        }
    }

    private fun initActionButton() {
        with(requireView().actionButton) {
            text = getString(actionButtonViewData.text)
            // Only a start drawable is set; 0 leaves the top, end and bottom sides empty.
            setCompoundDrawablesWithIntrinsicBounds(
                actionButtonViewData.drawableStart,
                0,
                0,
                0
            )
        }
    }

    /**
     * Uses the fragment's own requestPermissions, so the result comes back to
     * onRequestPermissionsResult here with the code above.
     */
    internal fun requestLocationPermission() {
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            REQUEST_LOCATION_PERMISSION
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // Only the first result is checked, matching the single permission requested. An empty
            // array, as after a cancelled request, counts as not granted.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.update(RequestPermissionsResult.Granted)
            } else {
                // A denial with no rationale to show, as after the user chose not to be asked
                // again, opens a dialog pointing to settings. Otherwise the view model is told
                // Declined.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    PermissionHelper.settingsRedirectDialog(
                        Objects.requireNonNull(activity),
                        "You need to enable permissions to use this feature"
                    )
                } else {
                    viewModel.update(RequestPermissionsResult.Declined)
                }
            }
        }
    }

    /**
     * Runs in a coroutine tied to the view lifecycle, so the delays can stage the swap: hide the
     * sheet, replace its data and buttons, collapse it, then clear refreshing. While refreshing is
     * true, the sheet callback ignores STATE_HIDDEN, so moving from one pin to another does not
     * send ClosePrinterInfo.
     */
    private fun showPrinterInfo(printerInfo: PrinterLocationData) {
        viewLifecycleOwner.lifecycleScope.launch {
            val behavior = BottomSheetBehavior.from(requireView().printerInfoView)
            val alreadyHidden = behavior.state == STATE_HIDDEN
            // a visible sheet is hidden first before its content is replaced
            if (!alreadyHidden) {
                requireView().printerInfoView.refreshing = true
                behavior.state = STATE_HIDDEN
                // Lets the hide animation run before the content changes. A sheet that is already
                // hidden skips both waits.
                delay(100)
            }
            requireView().printerInfoView.apply {
                data = printerInfo
                onCloseButtonClick {
                    viewModel.update(PrinterInfo.ClosePrinterInfo)
                }
                onCallButtonClick {
                    // The handlers capture this printerInfo, so each new pin replaces them with
                    // its own contact number and position.
                    viewModel.update(PrinterInfo.Call(requireActivity(), printerInfo.contactNumber))
                }
                onDirectionsButtonClick {
                    viewModel.update(PrinterInfo.Directions(requireActivity(), printerInfo.latLng))
                }
            }

            if (!alreadyHidden) {
                delay(200)
            }
            behavior.state = STATE_COLLAPSED

            // Resets the background behind the sheet, whose alpha the slide callback then drives.
            requireView().scanToUnlockBackground.setBackgroundResource(R.drawable.gradient_transparent_background)

            // refreshing stays true for 500 ms after collapsing, so state changes during that
            // animation do not count as a close.
            delay(500)
            requireView().printerInfoView.refreshing = false
        }
    }

    private fun initPrinterInfo() {
        BottomSheetBehavior.from(requireView().printerInfoView).apply {
            // The dp value becomes pixels through the display density, and the behavior needs that
            // pixel value.
            peekHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                printerInfoPeekHeightDp,
                resources.displayMetrics
            ).toInt()
            state = STATE_HIDDEN
            addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(v: View, slideOffset: Float) {
                        // slide offset is reported in terms of documented
                        // pagination ratio (ie peekHeight:expandedHeight)
                        // by default this ranges from [-1,1] where values [-1,0)
                        // correspond to hidden:collapsed and [0,1] correspond to collapsed:expanded
                        requireView().scanToUnlockBackground?.background?.alpha =
                            if (slideOffset < -1) 0 else ((1 + slideOffset) * 255).toInt()

                        // The dimmed layer stays clear up to collapsed and reaches 40 percent at
                        // full expansion: an offset of 1 gives 1 * 255 * 0.4 = 102.
                        requireView().dimmedBackground?.background?.alpha =
                            if (slideOffset <= 0) 0 else (slideOffset * 255 * 0.4).toInt()
                    }

                    override fun onStateChanged(v: View, newState: Int) {
                        requireView().searchView?.apply {
                            // Search is disabled while the sheet is expanded or settling, so it
                            // cannot be used over an open sheet.
                            isEnabled =
                                newState != BottomSheetBehavior.STATE_EXPANDED && newState != BottomSheetBehavior.STATE_SETTLING
                            // A hide is reported as ClosePrinterInfo unless search is expanded or
                            // showPrinterInfo is swapping the content.
                            if (newState == STATE_HIDDEN && !expanded && !requireView().printerInfoView.refreshing) {
                                viewModel.update(PrinterInfo.ClosePrinterInfo)
                            }
                        }
                    }
                })
        }
        // The dimmed layer starts transparent, matching the hidden sheet.
        requireView().dimmedBackground.background.alpha = 0
    }

    /**
     * Makes the sheet hideable first, because BottomSheetBehavior does not accept STATE_HIDDEN on
     * a sheet that is not hideable.
     */
    private fun hideBottomSheet(v: View) {
        BottomSheetBehavior.from(v).apply {
            isHideable = true
            state = STATE_HIDDEN
        }
    }

    /**
     * Shows the view before setting the state, so the sheet is on screen when it expands;
     * collapseBottomSheet does the same.
     */
    private fun expandBottomSheet(v: View) {
        v.show()
        BottomSheetBehavior.from(v).state = STATE_EXPANDED
    }

    private fun collapseBottomSheet(v: View) {
        v.show()
        BottomSheetBehavior.from(v).state = STATE_COLLAPSED
    }

    /**
     * On a fresh start this builds a new autocomplete fragment and adds it to the search view's
     * container through the activity's fragment manager. After recreation it looks up the fragment
     * restored under the same tag. In both cases the listener is set again, so the fragment
     * reports to this instance.
     */
    private fun addSearchFragment(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            // Up to 10 results limited to the UK, shown as cards, with English text and the app's
            // colors.
            val placeOptions = PlaceOptions.builder()
                .limit(10)
                .country(Locale.UK)
                .statusbarColor(0)
                .toolbarColor(
                    ContextCompat.getColor(
                        this.context!!,
                        R.color.colorPrimary
                    )
                )
                .backgroundColor(
                    ContextCompat.getColor(
                        this.context!!,
                        R.color.background
                    )
                )
                .hint("Search location")
                .language(Locale.ENGLISH.language)
                .build(PlaceOptions.MODE_CARDS)
            autocompleteFragment = PlaceAutocompleteFragment.newInstance(
                getString(R.string.mapbox_access_token),
                placeOptions
            )

            autocompleteFragment?.apply {
                this@MapFragment.activity?.let {
                    val ft = it.supportFragmentManager.beginTransaction()
                    ft.add(
                        this@MapFragment.requireView().searchView.getPlaceSearchContainer(),
                        this,
                        "PlaceAutocompleteFragment"
                    )
                    ft.commit()
                }
            }
        } else {
            autocompleteFragment =
                activity?.supportFragmentManager?.findFragmentByTag("PlaceAutocompleteFragment") as? PlaceAutocompleteFragment
        }

        autocompleteFragment?.setOnPlaceSelectedListener(object :
            PlaceSelectionListener {
            override fun onCancel() {
                // Cancelling the search is handled the same way as a back press.
                viewModel.update(BackPressed(this@MapFragment.requireView().searchView.expanded))
            }

            override fun onPlaceSelected(carmenFeature: CarmenFeature?) {
                // A selection that has no center point sends nothing.
                carmenFeature?.center()?.let {
                    viewModel.update(
                        Search.PlaceSelected(
                            LatLng(it.latitude(), it.longitude())
                        )
                    )
                }
            }
        })
    }

    private fun expandSearch() {
        requireView().searchView.show()
        requireView().searchView.expand()
        // Expanded search fills the whole coordinator layout; shrinkSearch sets it back to wrap
        // its content.
        requireView().searchView.layoutParams =
            CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
    }

    private fun shrinkSearch() {
        activity?.let { hideKeyboard(this, it) }
        requireView().searchView.show()
        requireView().searchView.collapse()
        requireView().searchView.layoutParams =
            CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Forwarded so the map view can respond to low memory itself; view destruction and saved
        // state below are forwarded the same way.
        requireView().printtMapView.onLowMemory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireView().printtMapView.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the nullable view, because state can be saved while no view exists.
        view?.printtMapView?.onSaveInstanceState(outState)
    }
}
