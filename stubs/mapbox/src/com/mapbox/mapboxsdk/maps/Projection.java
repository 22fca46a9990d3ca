/*
 * Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk, v9 era, with its annotation and
 * places plugins): the renderer needs native libraries built for Android devices only, and parts of it
 * are not served. This is a plain view: it places the pins on a Web Mercator projection of the camera
 * and draws them as dots; no map tiles are fetched or drawn.
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.geometry.LatLng;

/** Web Mercator between the map's camera and the view's pixels (512 dp world at zoom 0). */
public class Projection {
    private static final double TILE_SIZE_DP = 512;
    private final MapView mapView;
    private final MapboxMap map;

    Projection(MapView mapView, MapboxMap map) {
        this.mapView = mapView;
        this.map = map;
    }

    private double worldSize() {
        return TILE_SIZE_DP * mapView.getResources().getDisplayMetrics().density * Math.pow(2, map.getCameraPosition().zoom);
    }

    private static double x(double lng, double world) {
        return (lng + 180) / 360 * world;
    }

    private static double y(double lat, double world) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, lat))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
    }

    public PointF toScreenLocation(LatLng latLng) {
        double world = worldSize();
        LatLng centre = map.getCameraPosition().target;
        double dx = x(latLng.getLongitude(), world) - x(centre.getLongitude(), world);
        double dy = y(latLng.getLatitude(), world) - y(centre.getLatitude(), world);
        return new PointF((float) (mapView.getWidth() / 2.0 + dx), (float) (mapView.getHeight() / 2.0 + dy));
    }

    public LatLng fromScreenLocation(PointF point) {
        double world = worldSize();
        LatLng centre = map.getCameraPosition().target;
        double px = x(centre.getLongitude(), world) + point.x - mapView.getWidth() / 2.0;
        double py = y(centre.getLatitude(), world) + point.y - mapView.getHeight() / 2.0;
        double lng = px / world * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * py / world))));
        return new LatLng(lat, lng);
    }
}
