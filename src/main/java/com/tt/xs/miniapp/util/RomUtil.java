/*
 * Detects which vendor Android ROM a device runs and builds version strings for it, by checking
 * Build brand, manufacturer and display fields and by reading system properties through a getprop
 * child process. Each isXxx check stands alone, and no result is cached, so every property read
 * starts a new process. getEUIVersion and getColorOsVersion run their own detection first and
 * return an empty string when it fails, while the other version getters concatenate their parts
 * unconditionally, joined by SEPARATOR.
 */
package com.tt.xs.miniapp.util;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

/**
 * 提供ROM相关方法，包括：
 * 360os,funtouch os,amigo,eui,sony,colorOs,flyme
 * 暂时不支持：
 * emotionui
 */
public class RomUtil {

    public static final String MIUI = "miui";
    public static final String EMUI = "emotionui";
    public static final String COLOROS = "coloros";
    private static final CharSequence FUNTOUCHOS = "funtouch";
    private static final CharSequence AMIGO = "amigo";
    private static final CharSequence SONY = "sony";
    private static final String MODEL_LETV = "ro.letv.release.version";
    private static final String EUI = "eui";
    public static final String FLYME = "flyme";


    /*解析get prop的属性值*/
    public static final String SEPARATOR = "_";
    /**
     * Property names passed to getprop by getSystemProperty; the public ones can also be read by
     * callers.
     */
    private static final String KEY_360OS = "ro.build.uiversion";
    private static final String FUNTOUCH_OS_VERSION = "ro.vivo.os.build.display.id";
    private static final String FOUTOUCH_OS_SOFTWARE_VERSION = "ro.vivo.product.version";
    public static final String RUNTIME_MIUI = "ro.miui.ui.version.name";
    public static final String RUNTIME_OPPO = "ro.build.version.opporom";

    //=================构造函数===========================
    private RomUtil() { // 私有构造
    }

    //=================360os===========================
    public static String get360OSVersion() {
        // No 360OS check is made here, so the ui-version property and Build.DISPLAY are joined
        // whatever ROM is running.
        return getSystemProperty(KEY_360OS) + SEPARATOR + Build.DISPLAY;

    }

    public static boolean is360OS() {
        // Manufacturer and brand are joined so a match in either field counts, e.g. a manufacturer
        // of "QIKU" lowercases to contain "qiku".
        String manufacturer = Build.MANUFACTURER + Build.BRAND;
        if (TextUtils.isEmpty(manufacturer)) {
            return false;
        }

        String manufacturerCase = manufacturer.toLowerCase(Locale.getDefault());
        return manufacturerCase.contains("360") || manufacturerCase.contains("qiku");

    }

    //=================Funtouch OS start===========================
    public static String getFuntouchOSVersion() {
        // Joins the vivo display id and product version properties, each read by its own getprop
        // process.
        return getSystemProperty(FUNTOUCH_OS_VERSION) + SEPARATOR + getSystemProperty
                (FOUTOUCH_OS_SOFTWARE_VERSION);
    }

    public static boolean isFunTouchOS() {
        String funtouchOS = getSystemProperty(FUNTOUCH_OS_VERSION);
        // An empty or missing display-id property yields false; otherwise it must contain
        // "funtouch" in any letter case.
        return !TextUtils.isEmpty(funtouchOS) && funtouchOS.toLowerCase(Locale.getDefault()).contains(FUNTOUCHOS);
    }
    //=================Funtouch OS end===========================


    //=================amigo===========================
    public static boolean isAmigo() {
        // Unlike most checks here, this relies only on Build.DISPLAY and reads no system property.
        return !TextUtils.isEmpty(Build.DISPLAY) && Build.DISPLAY.toLowerCase(Locale.getDefault()).contains(AMIGO);
    }

    public static String getAmigoVersion() {
        return Build.DISPLAY + SEPARATOR + getSystemProperty("ro.gn.sv.version");
    }

    //=================amigo end===========================

    //=================eui===========================
    public static String getEUIVersion() {
        if (isEUI()) {
            // Produces "eui_" followed by the LeTV release property, another underscore and
            // Build.DISPLAY.
            return EUI + SEPARATOR + getSystemProperty(MODEL_LETV) + SEPARATOR + Build.DISPLAY;
        }
        return "";
    }

    public static boolean isEUI() {
        String manufacturer = Build.BRAND + Build.MANUFACTURER;

        // && binds tighter than ||, so this is true when the LeTV release property is non-empty,
        // or otherwise when brand plus manufacturer contains "letv".
        return !TextUtils.isEmpty(getSystemProperty(MODEL_LETV))|| !TextUtils.isEmpty(manufacturer)&&
                manufacturer.toLowerCase(Locale.getDefault()).contains("letv");
    }
    //=================eui end===========================

    //=================sony===========================
    public static boolean isSony() {
        String manufacturer = Build.BRAND + Build.MANUFACTURER;

        return !TextUtils.isEmpty(manufacturer)&&manufacturer.toLowerCase(Locale.getDefault())
                .contains(SONY);
    }
    //=================sony end===========================

    //=================flyme===========================
    public static String getFlymeVersion() {
        String versionName = "";
        String systemVersion = Build.DISPLAY;
        // Returns the whole display string only when it mentions flyme; otherwise the empty
        // versionName is returned.
        if (null != systemVersion && systemVersion.toLowerCase(Locale.getDefault()).contains(FLYME)) {
            return systemVersion;
        }
        return versionName;
    }

    //=================flyme end===========================

    //=================colorOs===========================
    public static boolean isColorOS() {
        String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer)) {
            // Only the manufacturer field is checked here, not the brand.
            return manufacturer.toLowerCase(Locale.getDefault()).contains("oppo");
        }
        return false;
    }

    public static String getColorOsVersion() {
        if (isColorOS()) {
            // Produces "coloros_" followed by the opporom property, another underscore and
            // Build.DISPLAY.
            return COLOROS + SEPARATOR + getSystemProperty(RUNTIME_OPPO) + RomUtil.SEPARATOR +
                    Build.DISPLAY;
        }
        return "";
    }
    //=============colorOs end======================

    /**
     * @param prop 属性
     * @return 属性值
     */
    private static String getSystemProperty(String prop) {
        String value = "";
        BufferedReader input = null;
        // Any Throwable from starting or reading the process is swallowed, leaving value at its
        // empty default.
        try {
            // Runs the getprop shell command with the property name as its single argument.
            Process process = Runtime.getRuntime().exec("getprop " + prop);
            input = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            // Only the first output line is read; readLine returns null when the command prints
            // nothing, so callers can get null rather than "".
            value = input.readLine();
            // The child process is destroyed once its one line has been read.
            process.destroy();
        } catch (Throwable ignored) {

        } finally {
            // The reader exists only if exec succeeded, so it is closed only then.
            if (null != input) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }
}
