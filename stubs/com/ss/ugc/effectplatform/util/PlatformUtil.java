/* Stand-in for the effect platform SDK (not served): tells which platform it runs on. */
package com.ss.ugc.effectplatform.util;

public final class PlatformUtil {
    public static final PlatformUtil INSTANCE = new PlatformUtil();

    private PlatformUtil() {
    }

    public PlatformType getPlatformType() {
        String vm = System.getProperty("java.vm.name", "");
        String vendor = System.getProperty("java.vendor", "");
        boolean android = vm.contains("Dalvik") || vm.contains("ART") || vendor.contains("Android");
        try {
            Class.forName("android.os.Build");
            android = true;
        } catch (ClassNotFoundException ignored) {
            // not on Android
        }
        return android ? PlatformType.ANDROID : PlatformType.OTHER;
    }
}
