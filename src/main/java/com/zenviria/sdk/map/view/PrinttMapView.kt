/*
 * Wraps a map view in a FrameLayout that loads a custom style with a pin image, draws printer
 * locations as clickable pins and forwards host lifecycle events to the inner map. The host must
 * call onCreate first. It starts the asynchronous map load, and onMapReady then fills style and
 * symbolManager, sets mapIsReady and invokes the ready callback. Only after that callback is it
 * safe to call addMapData, the camera methods or enableLocationComponent. Start, resume, pause and
 * stop are forwarded through registerLifecycle, while low memory, destroy and state saving must be
 * called by the host directly.
 */
package com.zenviria.sdk.map.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.Pair
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.gson.JsonPrimitive
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.LocationComponentOptions
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.plugins.annotation.OnSymbolClickListener
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.Property.ICON_ANCHOR_BOTTOM
import com.zenviria.sdk.map.R
import com.zenviria.sdk.map.state.PrinterLocationData
import kotlinx.android.synthetic.main.map_view.view.*

@SuppressLint("MissingPermission")
class PrinttMapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), OnMapReadyCallback, LifecycleObserver {
    private val STYLE_URI = "mapbox://styles/example-user/ck584p05e1fhu1dmyne8ze4pe"

    // Replaced in onCreate and invoked once the style has loaded, after symbolManager exists.
    private var onMapReadyListener: () -> Unit = {}

    // Holds the listener registered by the previous addMapData call so it can be removed before a
    // new one is added.
    private var symbolClickListener = OnSymbolClickListener { }
    private lateinit var map: MapboxMap
    private lateinit var style: Style
    // Set in onCreate and read in onMapReady, so onCreate must run before the map becomes ready.
    private lateinit var pinDrawableData: PinDrawableData
    private lateinit var symbolManager: SymbolManager

    var mapIsReady: Boolean = false

    init {
        View.inflate(context, R.layout.map_view, this)
    }

    // Stores the pin data and ready callback before getMapAsync, because onMapReady reads both.
    fun onCreate(
        savedInstanceState: Bundle?, pinDrawableData: PinDrawableData, mapReadyListener: () -> Unit
    ) {
        this.onMapReadyListener = mapReadyListener
        this.pinDrawableData = pinDrawableData

        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this)
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        this.map = mapboxMap
        map.setStyle(Style.Builder()
            .fromUri(STYLE_URI)
            .withDrawableImages(
                Pair(PIN_IMAGE_ID, context.getDrawable(pinDrawableData.pinDrawable))
            )
        ) { style ->
            this.style = style
            symbolManager = createSymbolManager()
            enableLocationComponent()
            // Set only after style and symbolManager are assigned, so code that checks this flag
            // can use both lateinit fields.
            mapIsReady = true
            onMapReadyListener.invoke()
        }
    }

    private fun createSymbolManager(): SymbolManager {
        return SymbolManager(mapView, map, this.style).apply {
            iconAllowOverlap = true
            iconRotationAlignment = Property.ICON_ROTATION_ALIGNMENT_VIEWPORT
        }
    }

    // Does nothing unless the map is ready and location permission is granted, so a host can call
    // it again after the user grants permission.
    fun enableLocationComponent() {
        if (mapIsReady && PermissionsManager.areLocationPermissionsGranted(context)) {
            val locationComponentOptions = LocationComponentOptions.builder(context).build()
            val activationOptions = LocationComponentActivationOptions.builder(context, style)
                .locationComponentOptions(locationComponentOptions).build()
            map.locationComponent.apply {
                activateLocationComponent(activationOptions)
                isLocationComponentEnabled = true
            }
        }
    }

    // Called with only a LatLng, Kotlin resolves to the one-argument overload below (zoom 11.0),
    // so these defaults apply only when zoom or duration is passed, e.g. moveCamera(p, zoom =
    // 15.0) animates over 800 ms.
    fun moveCamera(latLng: LatLng, zoom: Double = 13.0, duration: Int = 800) {
        val position = CameraPosition.Builder().target(latLng).zoom(zoom).build()
        map.animateCamera(CameraUpdateFactory.newCameraPosition(position), duration)
    }

    fun moveCameraToPin(latLng: LatLng) {
        moveCamera(latLng, zoom = 14.0, duration = 500)
    }

    fun moveCamera(latLng: LatLng) {
        moveCamera(latLng, zoom = 11.0, duration = 800)
    }

    // Replaces every pin with the given locations, and symbolManager must already exist, so this
    // call has to come after the map-ready callback.
    fun addMapData(
        printerLocations: Collection<PrinterLocationData>,
        clickListener: (printerId: Long) -> Unit
    ) {
        symbolManager.let {
            it.deleteAll()
            // Removing the old listener first keeps one click to one callback, with no calls from
            // lists that were already replaced.
            it.removeClickListener(symbolClickListener)
            val symbols = createSymbols(printerLocations)
            it.create(symbols)
            symbolClickListener = OnSymbolClickListener { symbol ->
                val id = (symbol.data as JsonPrimitive).asLong
                clickListener.invoke(id)
            }.also { listener -> it.addClickListener(listener) }
        }
    }

    // Each pin uses the image registered in onMapReady, is drawn at 0.8 of its size with its
    // bottom edge on the coordinate, and carries the location id as its data.
    private fun createSymbols(locations: Collection<PrinterLocationData>): List<SymbolOptions> =
        locations.map { data ->
            SymbolOptions().withLatLng(data.latLng)
                .withIconImage(PIN_IMAGE_ID)
                .withIconSize(0.8f)
                .withData(JsonPrimitive(data.id))
                .withIconAnchor(ICON_ANCHOR_BOTTOM)
        }

    fun getCameraPosition(): CameraPosition = map.cameraPosition

    fun setCameraPosition(
        cameraPosition: CameraPosition
    ) {
        map.cameraPosition = cameraPosition
    }

    /**
     * Observes the given lifecycle so its events are forwarded to the map view.
     */
    fun registerLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public fun onStart() {
        mapView.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public fun onResume() {
        mapView.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public fun onPause() {
        mapView.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public fun onStop() {
        mapView.onStop()
    }

    // Not tied to a lifecycle event, so the host has to call this one directly, like onDestroyView
    // and onSaveInstanceState.
    public fun onLowMemory() {
        mapView.onLowMemory()
    }

    public fun onDestroyView() {
        // symbolManager exists only after the style has loaded, so the view may be destroyed
        // before the map was ever ready.
        if (::symbolManager.isInitialized) {
            symbolManager.onDestroy()
        }
        mapView.onDestroy()
    }

    public fun onSaveInstanceState(outState: Bundle) {
        mapView.onSaveInstanceState(outState)
    }

    companion object {
        const val PIN_IMAGE_ID = "pin"
        const val CLICKED_PIN_IMAGE_ID = "clicked_pin"
    }

    data class PinDrawableData(val pinDrawable: Int, val clickedPinDrawable: Int)
}
