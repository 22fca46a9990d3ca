/*
 * Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk, v9 era, with its annotation and
 * places plugins): the renderer needs native libraries built for Android devices only, and parts of it
 * are not served. This is a plain view: it places the pins on a Web Mercator projection of the camera
 * and draws them as dots; no map tiles are fetched or drawn.
 */
package com.mapbox.mapboxsdk.camera;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate(cameraPosition);
    }
}
