/*
 * Map abstraction the host implements. It creates the map view, follows the activity lifecycle,
 * moves the camera, tracks location, places markers, geocodes in both directions and draws a
 * searched route overlay. Results of geocoding, location tracking and route search come back
 * through the nested listener interfaces, not through return values.
 */
package com.tt.xs.option.map;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.StringRes;

public interface IMap {

    View createMapView(Activity activity);

    void onActivityCreated(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void moveCameraToLatlng(TMALatLng latLng);

    void moveCameraWithZoomLevel(int level);

    void setOnLocationChangedListener(OnLocateChangeListener listener);

    /**
     * Location updates are reported to the listener from setOnLocationChangedListener, as a
     * Location plus a source string. stopLocation ends them.
     */
    void startLocation();

    void stopLocation();

    void showLocateBluePoint(Location location);

    void addMarker(TMALatLng latLng, @StringRes int resId);

    void removeRouteOverlay();

    boolean isRouteOverlayShowing();

    /**
     * 查询地址信息
     */
    void queryAddressNameByLatlng(TMALatLng latLng, RegeocodeSearchedListener searchedListener);

    /**
     * Forward counterpart of queryAddressNameByLatlng: it takes a city name and reports a
     * TMALatLng with a success flag.
     */
    void queryLatlngByAddressName(String cityName, GeocoderSearchedListener searchedListener);

    /**
     * Completion is signalled without any data. The resulting overlay is what
     * isRouteOverlayShowing reports and removeRouteOverlay clears.
     */
    void searchRouteAndShowOverlay(TMALatLng startLng, TMALatLng endLng, SearchRouteCompleteListener listener);

    void onResume();

    void onPause();

    void onDestroy();

    /**
     * 结果回调
     */
    interface GeocoderSearchedListener {
        /**
         * latLng arrives together with isSucceed, so check the flag before using it.
         */
        void onGeocoderSearchedListener(boolean isSucceed, TMALatLng latLng);
    }

    interface RegeocodeSearchedListener {
        void onRegeocodeSearchedListener(boolean isSuccess, String address, String addressFormatted);
    }

    interface OnLocateChangeListener {
        void onLocationChanged(Location location, String source);
    }

    interface SearchRouteCompleteListener {
        void onSearchRouteComplete();
    }
}
