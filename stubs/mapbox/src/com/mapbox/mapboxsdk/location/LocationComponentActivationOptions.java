/*
 * Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk, v9 era, with its annotation and
 * places plugins): the renderer needs native libraries built for Android devices only, and parts of it
 * are not served. This is a plain view: it places the pins on a Web Mercator projection of the camera
 * and draws them as dots; no map tiles are fetched or drawn.
 */
package com.mapbox.mapboxsdk.location;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.Style;

public final class LocationComponentActivationOptions {
    final Context context;
    final Style style;
    final LocationComponentOptions locationComponentOptions;

    private LocationComponentActivationOptions(Builder builder) {
        context = builder.context;
        style = builder.style;
        locationComponentOptions = builder.locationComponentOptions;
    }

    public static Builder builder(Context context, Style style) {
        return new Builder(context, style);
    }

    public static final class Builder {
        private final Context context;
        private final Style style;
        private LocationComponentOptions locationComponentOptions;

        Builder(Context context, Style style) {
            this.context = context;
            this.style = style;
        }

        public Builder locationComponentOptions(LocationComponentOptions options) {
            locationComponentOptions = options;
            return this;
        }

        /**
         * Unlike the SDK, build() never rejects a null or not fully loaded style.
         */
        public LocationComponentActivationOptions build() {
            return new LocationComponentActivationOptions(this);
        }
    }
}
