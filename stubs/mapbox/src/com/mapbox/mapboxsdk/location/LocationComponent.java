/*
 * Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk, v9 era, with its annotation and
 * places plugins): the renderer needs native libraries built for Android devices only, and parts of it
 * are not served. This is a plain view: it places the pins on a Web Mercator projection of the camera
 * and draws them as dots; no map tiles are fetched or drawn.
 */
package com.mapbox.mapboxsdk.location;

/** The user's-location puck; it must be activated before it is enabled. */
public final class LocationComponent {
    private LocationComponentActivationOptions activationOptions;
    private boolean enabled;

    public void activateLocationComponent(LocationComponentActivationOptions options) {
        activationOptions = options;
    }

    public boolean isLocationComponentActivated() {
        return activationOptions != null;
    }

    public boolean isLocationComponentEnabled() {
        return enabled;
    }

    public void setLocationComponentEnabled(boolean enabled) {
        if (activationOptions == null) {
            throw new IllegalStateException("The LocationComponent has to be activated with one of the LocationComponent#activateLocationComponent overloads before any other methods are invoked.");
        }
        this.enabled = enabled;
    }
}
