/*
 * Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk, v9 era, with its annotation and
 * places plugins): the renderer needs native libraries built for Android devices only, and parts of it
 * are not served. This is a plain view: it places the pins on a Web Mercator projection of the camera
 * and draws them as dots; no map tiles are fetched or drawn.
 */
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class CameraPosition {
    public final LatLng target;
    /**
     * Only target and zoom are kept; the SDK's CameraPosition also carries bearing and tilt.
     */
    public final double zoom;

    CameraPosition(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CameraPosition)) return false;
        CameraPosition other = (CameraPosition) o;
        return Double.compare(zoom, other.zoom) == 0 && (target == null ? other.target == null : target.equals(other.target));
    }

    @Override
    public int hashCode() {
        return 31 * (target == null ? 0 : target.hashCode()) + Double.hashCode(zoom);
    }

    @Override
    public String toString() {
        return "Target: " + target + ", Zoom:" + zoom;
    }

    public static final class Builder {
        private LatLng target;
        private double zoom;

        public Builder() {
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(double zoom) {
            this.zoom = zoom;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom);
        }
    }
}
