/*
 * Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk, v9 era, with its annotation and
 * places plugins): the renderer needs native libraries built for Android devices only, and parts of it
 * are not served. This is a plain view: it places the pins on a Web Mercator projection of the camera
 * and draws them as dots; no map tiles are fetched or drawn.
 */
package com.mapbox.mapboxsdk.geometry;

public class LatLng {
    /** Mean radius of the earth in metres, as used for distances on the map. */
    static final double EARTH_RADIUS_M = 6378137.0;

    private double latitude;
    private double longitude;

    /**
     * Unlike the SDK, which throws IllegalArgumentException for a NaN or out-of-range latitude,
     * this stub keeps any value.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Great-circle distance to the other point, in metres (haversine). */
    public double distanceTo(LatLng other) {
        if (latitude == other.latitude && longitude == other.longitude) {
            return 0;
        }
        double lat1 = Math.toRadians(latitude);
        double lat2 = Math.toRadians(other.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(other.longitude - longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLng)) return false;
        LatLng other = (LatLng) o;
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "LatLng [latitude=" + latitude + ", longitude=" + longitude + "]";
    }
}
