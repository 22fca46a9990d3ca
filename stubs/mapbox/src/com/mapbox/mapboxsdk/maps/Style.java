/*
 * Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk, v9 era, with its annotation and
 * places plugins): the renderer needs native libraries built for Android devices only, and parts of it
 * are not served. This is a plain view: it places the pins on a Web Mercator projection of the camera
 * and draws them as dots; no map tiles are fetched or drawn.
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.drawable.Drawable;
import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

/** A map style: its URI and the images the style's layers name. */
public class Style {
    private final String uri;
    private final Map<String, Drawable> images;

    Style(Builder builder) {
        uri = builder.uri;
        images = new HashMap<>(builder.images);
    }

    public String getUri() {
        return uri;
    }

    /**
     * Gives the Drawable as passed in; the SDK's getImage returns a Bitmap.
     */
    public Drawable getImage(String id) {
        return images.get(id);
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    public static class Builder {
        private String uri;
        private final Map<String, Drawable> images = new HashMap<>();

        public Builder fromUri(String uri) {
            this.uri = uri;
            return this;
        }

        @SafeVarargs
        public final Builder withDrawableImages(Pair<String, Drawable>... values) {
            for (Pair<String, Drawable> value : values) {
                images.put(value.first, value.second);
            }
            return this;
        }
    }
}
