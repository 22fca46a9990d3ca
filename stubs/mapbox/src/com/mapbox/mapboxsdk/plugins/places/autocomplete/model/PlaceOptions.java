/*
 * Stand-in for the Mapbox places plugin (com.mapbox.mapboxsdk:mapbox-android-plugin-places, not served):
 * place search is a hosted geocoding service, so the search screen finds only a query typed as
 * coordinates ("latitude, longitude"), handed on as a CarmenFeature; backing out of it reports a cancel.
 */
package com.mapbox.mapboxsdk.plugins.places.autocomplete.model;

import java.util.Locale;

public final class PlaceOptions {
    public static final int MODE_FULLSCREEN = 1;
    public static final int MODE_CARDS = 2;

    private final Builder builder;
    private final int viewMode;

    private PlaceOptions(Builder builder, int viewMode) {
        this.builder = builder;
        this.viewMode = viewMode;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int viewMode() {
        return viewMode;
    }

    public Integer limit() {
        return builder.limit;
    }

    public String country() {
        return builder.country;
    }

    public int toolbarColor() {
        return builder.toolbarColor;
    }

    public int backgroundColor() {
        return builder.backgroundColor;
    }

    public int statusbarColor() {
        return builder.statusbarColor;
    }

    public String hint() {
        return builder.hint;
    }

    public String language() {
        return builder.language;
    }

    public static final class Builder {
        private Integer limit;
        private String country;
        private int statusbarColor;
        private int toolbarColor;
        private int backgroundColor;
        private String hint;
        private String language;

        public Builder limit(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder country(Locale country) {
            this.country = country.getCountry();
            return this;
        }

        public Builder statusbarColor(int color) {
            statusbarColor = color;
            return this;
        }

        public Builder toolbarColor(int color) {
            toolbarColor = color;
            return this;
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder hint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public PlaceOptions build(int viewMode) {
            return new PlaceOptions(this, viewMode);
        }
    }
}
