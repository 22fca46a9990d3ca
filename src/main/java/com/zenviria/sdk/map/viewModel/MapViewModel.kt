/*
 * Drives a map screen of printer locations, as an abstract view model whose subclasses supply the
 * location fetch, pickup time text, action-button behaviour and, optionally, view visibility. Once
 * location permission is granted, the first location fix starts a fetch on a background
 * dispatcher. The fetch stores the results in currentPrinterLocations, converts them to view data
 * and emits pins plus a ShowMap state, or a PrinttNotAvailable dialog when nothing came back.
 * Every user action goes through update, which first handles actions valid in any state and then
 * dispatches on whether the screen shows a bottom dialog or the active map. The last device
 * location, the loaded locations and the selected pin are kept across calls so that init can
 * redraw pins and the camera after the view is recreated.
 */
package com.zenviria.sdk.map.viewModel

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.zenviria.sdk.common.domain.models.LatLngDomain
import com.zenviria.sdk.common.domain.models.OpeningTime
import com.zenviria.sdk.common.domain.models.PrinterLocationDomain
import com.zenviria.sdk.common.utils.TAG
import com.zenviria.sdk.core.presentation.livedata.Command
import com.zenviria.sdk.core.presentation.shared_vm.BaseSharedViewModel
import com.zenviria.sdk.core.presentation.shared_vm.SharedViewModel
import com.zenviria.sdk.map.state.ActionButtonClick
import com.zenviria.sdk.map.state.BackPressed
import com.zenviria.sdk.map.state.LocationStatusState
import com.zenviria.sdk.map.state.MapAction
import com.zenviria.sdk.map.state.MapCommand
import com.zenviria.sdk.map.state.MapState
import com.zenviria.sdk.map.state.MyLocation
import com.zenviria.sdk.map.state.PinClicked
import com.zenviria.sdk.map.state.PrinterInfo
import com.zenviria.sdk.map.state.PrinterLocationData
import com.zenviria.sdk.map.state.PrinterLocationResult
import com.zenviria.sdk.map.state.PrinttNotAvailable
import com.zenviria.sdk.map.state.RequestLocation
import com.zenviria.sdk.map.state.RequestPermissionsResult
import com.zenviria.sdk.map.state.SaveCameraPosition
import com.zenviria.sdk.map.state.Search
import com.zenviria.sdk.map.state.ViewVisibility
import com.zenviria.sdk.map.state.defaultMapVisibility
import com.zenviria.sdk.map.state.isAllStatesAction
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal abstract class MapViewModel<SVM : SharedViewModel>(
    val application: Application
) : BaseSharedViewModel<SVM>() {

    /**
     * A MediatorLiveData, so that locationData can be attached as a source; LiveData only observes
     * sources while the mediator has an active observer, so location fixes arrive only while the
     * view observes mapState.
     */
    private val _mapState = MediatorLiveData<MapState>()
    val mapState: LiveData<MapState> = _mapState

    private val _mapCommand = Command<MapCommand>()
    val mapCommand: LiveData<MapCommand> = _mapCommand

    private val locationData = LocationLiveData(application)

    /**
     * Written by the SaveCameraPosition action and replayed only by init, and only when locations
     * are loaded.
     */
    private var savedCameraPosition: CameraPosition? = null
    /**
     * Keyed by location id; emptied at the start of every fetch and again on failure, so it holds
     * only the latest successful result.
     */
    var currentPrinterLocations: Map<Long, PrinterLocationDomain> = mapOf()
    private var currentLocation: LatLng? = null

    /**
     * Makes only the first fix after a permission grant trigger a fetch; later fixes just refresh
     * currentLocation.
     */
    private var isFirstLocationRequest = false

    /**
     * Set on pin click; it becomes null when the clicked id is not in currentPrinterLocations.
     */
    protected var selectedPrinterLocation: PrinterLocationDomain? = null

    private val showMapViewVisibility = defaultMapVisibility

    /**
     * Runs again on each view attach, so pins are rebuilt from cached domain data with distances
     * measured from the current currentLocation.
     */
    override fun init() {
        super.init()
        Log.d(TAG, "init::currentPrinterLocations::isEmpty: ${currentPrinterLocations.isEmpty()}")
        if (currentPrinterLocations.isNotEmpty()) {
            val locations = currentPrinterLocations.mapValues { toPrinterLocationViewData(it.value) }
            _mapCommand.value = MapCommand.AddPrinterLocations(locations)
            savedCameraPosition?.also { cameraPosition ->
                _mapCommand.value = MapCommand.RestoreCameraPosition(cameraPosition)
            }
        }
    }

    /**
     * Checks fine location only; without it the screen starts in the permission dialog state, and
     * with it the state stays null until the first fetch finishes.
     */
    override fun initializeOnce() {
        Log.d(TAG, "initializeOnce")
        val isPermissionGranted =
            ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

        if (isPermissionGranted) {
            update(RequestPermissionsResult.Granted)
        }else{
            _mapState.value = MapState.ShowBottomDialog.RequestLocationPermission
        }

    }

    /**
     * localState is captured before the any-state handling, so that handling cannot redirect which
     * state handler receives the same action. When the state is still null, as at the very first
     * Granted, only the any-state part runs.
     */
    fun update(action: MapAction) {
        Log.d(TAG, "update::start: $action")
        val localState = mapState.value
        if (isAllStatesAction(action)) {
            when (action) {
                RequestPermissionsResult.Granted -> {
                    _mapCommand.value = MapCommand.EnableLocationComponent
                    onPermissionGranted()
                }
                is Search.PlaceSelected -> {
                    _mapCommand.value = MapCommand.SearchVisibility.ShrinkSearch
                    updatePrinterLocations(action.latLng)
                }
                is SaveCameraPosition -> {
                    savedCameraPosition = action.cameraPosition
                }
                else -> {}
            }
        }
        // Actions already handled above still reach the state handler; for example
        // Search.PlaceSelected matches neither handler and falls into their else branches.
        when (localState) {
            is MapState.ShowBottomDialog -> bottomDialogUpdate(action)
            is MapState.ActiveMap -> activeMapUpdate(action)
            null -> {}
        }
        Log.d(TAG, "update::end: ${mapState.value}")
    }

    private fun activeMapUpdate(action: MapAction) {
        Log.d(TAG, "activeMapUpdate: $action")
        when (action) {
            is PinClicked -> {
                // An unknown pin id leaves the selection null, and nothing is emitted.
                selectedPrinterLocation = currentPrinterLocations[action.pinId]
                selectedPrinterLocation?.also { selectedPrinterLocation ->
                    val printerLocationData = toPrinterLocationViewData(selectedPrinterLocation)
                    printerLocationData?.also {
                        _mapState.value = MapState.ActiveMap.ShowPrinterInfo(printerLocationData)
                        _mapCommand.value = MapCommand.MoveCameraToPin(printerLocationData.latLng)
                    }
                }
            }
            is ActionButtonClick -> onActionButtonClick(action.activity)
            // A null location means no fix has arrived yet, so the view is asked to request
            // permission instead of moving the camera.
            MyLocation -> {
                val latLng = currentLocation
                _mapCommand.value = if (latLng == null) {
                    MapCommand.RequestLocationPermission
                } else {
                    MapCommand.MoveCamera(latLng)
                }
            }
            PrinterInfo.ClosePrinterInfo -> {
                _mapState.value = MapState.ActiveMap.ShowMap(getShowMapViewVisibility())
            }
            is PrinterInfo.Directions -> {
                // Builds a Google Maps URL with the printer's coordinates as the destination, so
                // the route starts from the device's own position.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?daddr=${action.latLng.latitude},${action.latLng.longitude}")
                )
                action.activity.startActivity(intent)
            }
            is PrinterInfo.Call -> {
                // ACTION_DIAL only opens the dialer with the number filled in; it places no call,
                // so no call permission is needed.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${action.contactNumber}"))
                action.activity.startActivity(intent)
            }
            is BackPressed -> {
                // While on the map, the first back press collapses the search and also returns to
                // ShowMap, which closes any open printer info.
                if (action.searchIsExpanded) {
                    _mapCommand.value = MapCommand.SearchVisibility.ShrinkSearch
                    _mapState.value = MapState.ActiveMap.ShowMap(getShowMapViewVisibility())
                } else {
                    navigateBack()
                }
            }
            Search.SearchClicked -> {
                _mapCommand.value = MapCommand.SearchVisibility.ExpandSearch
            }
            else -> {}
        }
    }

    private fun bottomDialogUpdate(action: MapAction) {
        Log.d(TAG, "bottomDialogUpdate: $action")
        when (action) {
            RequestLocation.TurnOn -> {
                _mapCommand.value = MapCommand.RequestLocationPermission
            }
            // All three choices lead the user to search for a place by hand.
            RequestLocation.Manual,
            RequestPermissionsResult.Declined,
            PrinttNotAvailable.AnotherLocation -> {
                _mapCommand.value = MapCommand.SearchVisibility.ExpandSearch
            }
            is PrinttNotAvailable.TryDelivery -> {
                // Hands control back to the calling activity with RESULT_OK and a "delivery" extra
                // set to true.
                val activity = action.activity
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("delivery", true))
                activity.finish()
            }
            is PrinttNotAvailable.ScanToUnlock -> {
                onActionButtonClick(action.activity)
            }
            is BackPressed -> {
                // In the dialog state, an expanded search is hidden rather than shrunk.
                if (action.searchIsExpanded) {
                    _mapCommand.value = MapCommand.SearchVisibility.HideSearch
                } else {
                    navigateBack()
                }
            }
            else -> {}
        }
    }

    private fun onPermissionGranted() {
        Log.d(TAG, "onPermissionGranted")
        isFirstLocationRequest = true
        // Removing first lets a repeated grant re-attach the source, since
        // MediatorLiveData.addSource throws when the same source is added again with a different
        // observer. The flag is reset just before, so a re-grant triggers a fresh fetch on the
        // next fix.
        _mapState.removeSource(locationData)
        _mapState.addSource(locationData){
            Log.d(TAG, "onPermissionGranted::locationUpdate: $it")
            // Null location updates are ignored and keep the previous currentLocation.
            it?.also {
                val currentLatLng = LatLng(it.latitude, it.longitude)
                currentLocation = currentLatLng
                if (isFirstLocationRequest) {
                    isFirstLocationRequest = false
                    updatePrinterLocations(currentLatLng)
                }
            }
        }
    }

    private fun updatePrinterLocations(latLng: LatLng){
        Log.d(TAG, "updatePrinterLocations")
        // Loading is shown at once on the calling thread; the coroutine runs on viewModelScope, so
        // the result is applied back on the main thread.
        showLoading()

        viewModelScope.launch {
            val result = getPrinterLocations(latLng)
            when (result) {
                is PrinterLocationResult.Successful -> {
                    Log.d(TAG, "updatePrinterLocations::successful")
                    // Pins are added before the state switches to ShowMap, and the camera then
                    // moves to the searched or current point, not to any pin.
                    _mapCommand.value = MapCommand.AddPrinterLocations(result.printerLocations)
                    _mapState.value = MapState.ActiveMap.ShowMap(getShowMapViewVisibility())
                    hideLoading()
                    _mapCommand.value = MapCommand.MoveCamera(latLng)
                }
                PrinterLocationResult.Failed -> {
                    Log.d(TAG, "updatePrinterLocations::failed")
                    // A failure leaves no stale pins cached, so init after recreation draws
                    // nothing.
                    currentPrinterLocations = emptyMap()
                    _mapState.value = MapState.ShowBottomDialog.PrinttNotAvailable
                    hideLoading()
                }
            }
        }
    }

    /**
     * Runs the fetch and the view-data conversion on Dispatchers.Default and returns Successful or
     * Failed. Both a null and an empty list from the subclass end up as Failed.
     */
    private suspend fun getPrinterLocations(latLng: LatLng) =
        withContext(Dispatchers.Default) {
            Log.d(TAG, "getPrinterLocations")
            currentPrinterLocations = emptyMap()
            val printerLocations = safeCall {
                getCurrentPrinterLocations(
                    LatLngDomain(
                        latLng.latitude,
                        latLng.longitude
                    )
                )
            }
            // associateBy keeps the last entry for each duplicate id, so duplicates collapse to
            // one pin.
            printerLocations?.associateBy { it.id }
                ?.takeIf { it.isNotEmpty() }
                ?.also {  currentPrinterLocations = it }

            Log.d(TAG, "getPrinterLocations::locations: $currentPrinterLocations")
            // Distances here use whatever currentLocation is at that moment; for a searched place
            // they are still measured from the device, not from the searched point.
            val printers = currentPrinterLocations.mapValues { toPrinterLocationViewData(it.value) }

            if (printers.isNotEmpty()) {
                PrinterLocationResult.Successful(latLng, printers)
            } else {
                PrinterLocationResult.Failed
            }
        }

    protected abstract fun onActionButtonClick(activity: Activity)

    /**
     * Returning null or an empty list makes the screen show the PrinttNotAvailable dialog.
     */
    abstract suspend fun getCurrentPrinterLocations(latLngDomain: LatLngDomain): List<PrinterLocationDomain>?

    protected open fun getShowMapViewVisibility(): ViewVisibility {
        return showMapViewVisibility
    }

    /**
     * Its result is passed unchanged into pickupTime, so null is allowed.
     */
    abstract fun getPickupTime(printerLocationDomain: PrinterLocationDomain): String?

    private fun toPrinterLocationViewData(
        printerLocation: PrinterLocationDomain
    ): PrinterLocationData {
        // The distance is null whenever no device fix exists yet, and then minutesWalk is null
        // too. Opening times keep their day keys, with each value turned into display text by
        // formatDate.
        val printerLocationLatLng = printerLocation.latLngDomain.let {
            LatLng(it.lat, it.lng)
        }
        val distance = calculateDistance(printerLocationLatLng)
        val pickUpFrom = getPickupTime(printerLocation)

        return PrinterLocationData(
            id = printerLocation.id,
            name = printerLocation.name,
            status = calculateLocationStatus(printerLocation),
            distance = distance,
            minutesWalk = calculateMinutesWalk(distance),
            pickupTime = pickUpFrom,
            addressLine1 = printerLocation.fullAddress.addressLine1,
            addressLine2 = printerLocation.fullAddress.addressLine2,
            city = printerLocation.fullAddress.city,
            postcode = printerLocation.fullAddress.postCode,
            contactNumber = printerLocation.fullAddress.contactNumber,
            openingTimes = printerLocation.openingTimes.mapValues { formatDate(it.value) },
            latLng = printerLocationLatLng
        )
    }

    private fun calculateLocationStatus(printerLocation: PrinterLocationDomain): LocationStatusState {
        val currentTime = Calendar.getInstance()
        // The map is keyed by Calendar.DAY_OF_WEEK, where Sunday is 1 and Saturday is 7. A day
        // with no entry is shown as closed.
        return when (val day = printerLocation.openingTimes[currentTime.get(Calendar.DAY_OF_WEEK)]) {
            is OpeningTime.NonStop -> LocationStatusState.Open("")
            is OpeningTime.DayOff -> LocationStatusState.Closed("")
            is OpeningTime.WorkingHours -> {
                // Compares full Date values, not just clock times. Example with opening 09:00 and
                // closing 17:00 on the same date as now: at 08:00 the result is Closed("09:00"),
                // at 12:00 Open("17:00") and at 18:00 Closed("").
                if (currentTime.time.before(day.openingTime.time)) {
                    val nextOpeningTime =
                        SimpleDateFormat("HH:mm").format(day.openingTime.time)
                    LocationStatusState.Closed(nextOpeningTime)
                } else {
                    if (currentTime.time.after(day.closingTime.time)) {
                        LocationStatusState.Closed("")
                    } else {
                        val nextOpeningTime =
                            SimpleDateFormat(
                                "HH:mm"
                            ).format(day.closingTime.time)
                        LocationStatusState.Open(nextOpeningTime)
                    }
                }
            }
            else -> LocationStatusState.Closed("")
        }
    }

    /**
     * distanceTo gives metres; dividing by metres per mile gives miles, which are then multiplied
     * by 1.3. Example: 1609.344 m gives 1 mile, then 1.3.
     */
    private fun calculateDistance(printerLocationLatLng: LatLng): Double? {
        return currentLocation?.let { currentLatLng ->
            currentLocation?.distanceTo(printerLocationLatLng)
                ?.div(1609.3440057765)//meters in 1 mile
                ?.times(1.3)
        }
    }

    /**
     * Returns time in minutes
     */
    private fun calculateMinutesWalk(distance: Double?): Int? {
        // Divides miles by speed and truncates toward zero. Example: 1.3 / 0.0516666 ≈ 25.16,
        // which gives 25 minutes.
        return distance?.let {
            // walking speed in miles per minute
            val milesPerMinute = 0.051666666666666666
            (it / milesPerMinute).toInt()
        }
    }

    /**
     * Produces "HH:mm - HH:mm" for working hours, "Closed" for a day off and "24h" for non-stop.
     * The pattern uses the device's default locale and time zone.
     */
    private fun formatDate(openingTime: OpeningTime): String {
        val simpleDateFormat = SimpleDateFormat("HH:mm")

        return when (openingTime) {
            is OpeningTime.WorkingHours -> {
                "${simpleDateFormat.format(openingTime.openingTime.time)} - ${simpleDateFormat.format(
                    openingTime.closingTime.time
                )}"
            }
            is OpeningTime.DayOff -> "Closed"
            is OpeningTime.NonStop -> "24h"
        }
    }

}
