package com.tt.xs.miniapp.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Stand-in for the mini-app SDK's (tt.xs) device helper: what the system info of a mini-app reads
 * from the device (display, status bar, font scale, app version, battery, Wi-Fi, system).
 */
public final class DevicesUtil {
    private DevicesUtil() {
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static float getPixelRadio(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** The font size in px a page's default 16 px text has at the user's font scale. */
    public static float getFontSize(Context context) {
        return 16 * context.getResources().getConfiguration().fontScale;
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getCurrentBattery(Context context) {
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return manager == null ? 0 : manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    /** Wi-Fi signal level 0..4 (0 without Wi-Fi or without access to it). */
    public static int getWifiSignal(Context context) {
        try {
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return manager == null || manager.getConnectionInfo() == null ? 0
                    : WifiManager.calculateSignalLevel(manager.getConnectionInfo().getRssi(), 5);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static String getSystem() {
        return Build.VERSION.RELEASE;
    }

    public static String getPlatform() {
        return "Android";
    }
}
