package com.tt.xs.option.map;

/**
 * Stand-in for the mini-app SDK's (tt.xs) map coordinate, as the host map interface (IMap) passes
 * it (the host map interface is not used here).
 */
public class TMALatLng {
}
