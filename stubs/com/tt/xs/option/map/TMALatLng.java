package com.tt.xs.option.map;

/**
 * Stand-in for the mini-app SDK's (tt.xs) map coordinate, as the host map interface (IMap) passes
 * it: a latitude and longitude in degrees.
 */
public class TMALatLng {
    public final double latitude;
    public final double longitude;

    public TMALatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
