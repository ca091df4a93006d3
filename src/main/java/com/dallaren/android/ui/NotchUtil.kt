/*
 * Detects whether the screen has a notch and how tall it is, combining ROM-specific probes gated
 * by RomUtil checks, the RomUtil.isCutoutRom flag and the Android P display-cutout insets.
 * getNotchHeight first asks hasNotch, which runs every probe, then derives a height from the ROM
 * branches and the cutout insets on its first run. Each probe caches its answer in a companion
 * pair of a checked flag and a value, so later calls return the first answer without probing
 * again. The Android P probe also keeps its answer in the notch_info shared preferences across
 * process restarts. Every method first defers to PatchProxy and returns a patch's result when that
 * result reports support.
 */
package com.dallaren.android.ui

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.view.Window
import android.view.WindowManager
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.UIHelper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dallaren.android.device.RomUtil
import com.dallaren.android.util.AppUtils2

/**
 * All state and behaviour live in the companion object.
 */
class NotchUtil {
    companion object NotchCompanion {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Each xChecked flag marks that its probe has run, and xNotch holds the answer; every
         * probe except hasNotchInAndroidP sets its flag before probing, so a probe that bails out
         * early still caches false for good.
         */
        private var androidPChecked: Boolean = false
        private var androidPNotch: Boolean = false
        private var cutoutChecked: Boolean = false
        private var cutoutNotch: Boolean = false
        private var huaweiChecked: Boolean = false
        private var huaweiNotch: Boolean = false
        private var miuiChecked: Boolean = false
        private var miuiNotch: Boolean = false
        private var notchChecked: Boolean = false
        /**
         * Computed once under notchChecked; later calls reuse it, except that on
         * RomUtil.isCutoutRom devices the value is refreshed from the status bar height on each
         * call.
         */
        private var notchHeight: Int = 0
        private var oppoChecked: Boolean = false
        private var oppoNotch: Boolean = false
        private var vivoChecked: Boolean = false
        private var vivoNotch: Boolean = false

        /**
         * Alias for getNotchHeight.
         */
        fun getNotchSize(context: Context?): Int = getNotchHeight(context)

        public final fun getNotchHeight(context: Context?): Int {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 12764)
            if (result.isSupported) {
                return result.result as Int
            } else if (context == null) {
                return 0;
            } else {
                // A device without a notch gets 0 even if an earlier call cached a height.
                if (!hasNotch(context)) {
                    return 0;
                } else if (notchChecked) {
                    // On cutout ROMs the cached height is replaced by the current status bar
                    // height on every call.
                    if (RomUtil.isCutoutRom) {
                        notchHeight = UIHelper.getStatusBarHeight(context);
                    }

                    return notchHeight;
                } else {
                    notchChecked = true;
                    // The branches run in order and later ones overwrite earlier ones, so a device
                    // that is both isHuawei and isCutoutRom ends with the status bar height, not
                    // the value from getHuaweiNotchSize.
                    if (RomUtil.isHuawei) {
                        // Index 1 of the getHuaweiNotchSize array is used; if its reflective call
                        // fails the array is {0, 0}, giving 0.
                        notchHeight = getHuaweiNotchSize(context)[1];
                    }
                    if (RomUtil.isOppo) {
                        // isOppo devices get a fixed 80 unless a later branch overrides it.
                        notchHeight = 80;
                    }
                    if ((RomUtil.isVivo || RomUtil.isMiui) || RomUtil.isCutoutRom) {
                        notchHeight = UIHelper.getStatusBarHeight(context);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // On Android P and up the vertical cutout inset difference wins when
                        // larger, e.g. top 120 and bottom 0 give 120, which turns an earlier 80
                        // into 120; a zero pair leaves the earlier value.
                        notchHeight = Math.max(getCutoutInsets(AppUtils2.getActivity(context))[1], notchHeight);
                    }
                    return notchHeight;
                }
            }
        }

        public final fun hasNotch(context: Context?): Boolean {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 12763)
            if (result.isSupported) {
                return result.result as Boolean
            } else {
                // Boolean or does not short-circuit, so every probe runs and fills its cache even
                // after one returns true; the leading false only seeds the chain.
                return if (context != null) {
                    (((((false or hasHuaweiNotch(context)) or hasOppoNotch(context)) or hasVivoNotch()) or hasMiuiNotch()) or hasCutoutNotch(context)) or hasNotchInAndroidP(AppUtils2.getActivity(context))
                } else {
                    false
                }
            }
        }

        public final fun hasHuaweiNotch(context: Context?): Boolean {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 12765)
            if (result.isSupported) {
                return result.result as Boolean
            } else if (context == null) {
                return false
            } else if (huaweiChecked) {
                return huaweiNotch
            } else {
                huaweiChecked = true;
                // The flag is already set, so on other ROMs the cached answer stays false.
                if (!RomUtil.isHuawei) {
                    return false
                } else {
                    try {
                        try {
                            // HwNotchSizeUtil is loaded through the context's class loader and its
                            // static hasNotchInScreen is invoked; any Exception is logged and
                            // leaves huaweiNotch false, while the outer catch silently swallows
                            // any other Throwable.
                            val clazz: Class<*> = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
                            huaweiNotch = clazz.getMethod("hasNotchInScreen").invoke(clazz) as Boolean;
                        } catch (e: Exception) {
                            Logger.e("EyNotchUtil", "Failed to check notch screen for Huawei phones.", e);
                        }
                    } catch (e: Throwable) {
                    }
                    return huaweiNotch;
                }
            }
        }

        private fun getHuaweiNotchSize(context: Context): IntArray {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 12766)
            if (result.isSupported) {
                return result.result as IntArray
            } else {
                // Not cached, so each call reflects again; on success the vendor array is returned
                // directly, otherwise this two-element zero array is.
                val notchSize = IntArray(2);
                try {
                    try {
                        val clazz: Class<*> = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
                        return clazz.getMethod("getNotchSize").invoke(clazz) as IntArray;
                    } catch (e: Exception) {
                        Logger.e("EyNotchUtil", "Failed to check notch screen for Huawei phones.", e);
                    }
                } catch (e: Throwable) {
                }

                return notchSize;
            }
        }

        public final fun hasOppoNotch(context: Context?): Boolean {
            var hasFeature: Boolean = false;
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 12767)
            if (result.isSupported) {
                return result.result as Boolean
            } else if (oppoChecked) {
                return oppoNotch
            } else {
                oppoChecked = true;
                if (!RomUtil.isOppo) {
                    return false
                } else {
                    if (context != null) {
                        val packageManager: PackageManager? = context.getPackageManager();
                        if (packageManager != null) {
                            // The answer is whether the package manager declares this feature
                            // string; a null package manager leaves false.
                            hasFeature = packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
                        }
                    }

                    oppoNotch = hasFeature;
                    return oppoNotch;
                }
            }
        }

        public final fun hasVivoNotch(): Boolean {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12768)
            if (result.isSupported) {
                return result.result as Boolean
            } else if (vivoChecked) {
                return vivoNotch
            } else {
                vivoChecked = true;
                if (!RomUtil.isVivo) {
                    return false
                } else {
                    try {
                        val clazz: Class<*> = Class.forName("android.util.FtFeature");
                        // FtFeature.isFeatureSupport is called reflectively with 32; a missing
                        // class or method is logged and vivoNotch stays false.
                        vivoNotch = clazz.getDeclaredMethod("isFeatureSupport", Int::class.javaPrimitiveType!!).invoke(clazz, 32) as Boolean;
                    } catch (e: Exception) {
                        Logger.e("EyNotchUtil", "Failed to check notch screen for VIVO phones.", e);
                    }
                    return vivoNotch;
                }
            }
        }

        public final fun hasMiuiNotch(): Boolean {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12769)
            if (result.isSupported) {
                return result.result as Boolean
            } else if (miuiChecked) {
                return miuiNotch;
            } else {
                miuiChecked = true;
                if (!RomUtil.isMiui) {
                    return false;
                } else {
                    // The ro.miui.notch property is read with default 0, and only the value 1
                    // counts as a notch; 0, 2 or null all give false.
                    val notchProperty: Int? = com.ss.android.deviceregister.SystemPropertiesReader.getInstance().getInt("ro.miui.notch", 0);
                    miuiNotch = notchProperty != null && notchProperty == 1;
                    return miuiNotch;
                }
            }
        }

        public final fun hasCutoutNotch(context: Context?): Boolean {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 12770)
            if (result.isSupported) {
                return result.result as Boolean
            } else if (cutoutChecked) {
                return cutoutNotch
            } else {
                cutoutChecked = true;
                // RomUtil.isCutoutRom is read once on the first call and cached.
                cutoutNotch = RomUtil.isCutoutRom;
                return cutoutNotch
            }
        }

        public final fun hasNotchInAndroidP(activity: Activity?): Boolean {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 12771)
            if (result.isSupported) {
                return result.result as Boolean
            } else if (androidPChecked) {
                return androidPNotch
            } else if (activity == null) {
                return false
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                // Below Android P the answer is fixed at false.
                androidPChecked = true;
                return false
            } else {
                val sharedPreferences: SharedPreferences = activity.getSharedPreferences("notch_info", Context.MODE_PRIVATE);
                // A value stored by any earlier run is reused, so the window insets are read only
                // until one probe succeeds.
                if (sharedPreferences.contains("android_p")) {
                    androidPChecked = true;
                    androidPNotch = sharedPreferences.getBoolean("android_p", androidPNotch);
                } else {
                    val window: Window? = activity.getWindow();
                    val attributes: WindowManager.LayoutParams? = window?.getAttributes();
                    if (attributes != null && (attributes.layoutInDisplayCutoutMode or 1) == 0) {
                        Logger.throwException(Exception("You should set LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES flag before calling hasNotchInScreenInAndroidP"));
                        return androidPNotch
                    }

                    // Null root insets are only logged here; the dereference below then throws and
                    // is caught, leaving the check unmarked so the next call retries.
                    if (activity.getWindow().getDecorView().getRootWindowInsets() == null) {
                        Logger.e("EyNotchUtil", "RootWindowInsets is currently null.");
                    }

                    try {
                        // A null display cutout keeps the previous androidPNotch, false at first,
                        // and that value is still stored; e.g. a safe inset top of 0 stores false,
                        // and 90 stores true.
                        val safeInsetTop: Int? = activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout()?.getSafeInsetTop();
                        if (safeInsetTop != null) {
                            androidPNotch = safeInsetTop > 0;
                        }
                        // apply writes the preference asynchronously, while the in-memory flag
                        // takes effect at once.
                        sharedPreferences.edit().putBoolean("android_p", androidPNotch).apply();
                        androidPChecked = true;
                    } catch (e: Throwable) {
                        Logger.e("EyNotchUtil", "hasNotchInScreenInAndroidP", e);
                    }
                }

                return androidPNotch;
            }
        }

        // Returns the horizontal (left/right) and vertical (top/bottom) differences of the cutout safe insets
        private fun getCutoutInsets(activity: Activity?): IntArray {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 12773)
            if (result.isSupported) {
                return result.result as IntArray
            } else if (activity == null) {
                // A null activity yields zeros, which the max in getNotchHeight cannot use to
                // lower an earlier height.
                return intArrayOf(0, 0)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    try {
                        val window: Window? = activity.getWindow();
                        val attributes: WindowManager.LayoutParams? = window?.getAttributes();
                        if (attributes != null && (attributes.layoutInDisplayCutoutMode and 1) == 0) {
                            Logger.throwException(Exception("You should set LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES flag before calling hasNotchInScreenInAndroidP"));
                        }
                        // Each side defaults to 0 when there is no display cutout; e.g. top 100
                        // with other sides 0 gives {0, 100}, and equal top and bottom insets of 80
                        // give 0 vertically.
                        val top: Int = activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout()?.getSafeInsetTop() ?: 0;
                        val bottom: Int = activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout()?.getSafeInsetBottom() ?: 0;
                        val left: Int = activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout()?.getSafeInsetLeft() ?: 0;
                        val right: Int = activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout()?.getSafeInsetRight() ?: 0;
                        return intArrayOf(Math.abs(left - right), Math.abs(top - bottom));
                    } catch (e: Throwable) {
                        // Failures such as null root insets fall through to the zero pair below.
                        Logger.e("", "", e);
                    }
                }

                // Also the result below Android P.
                return intArrayOf(0, 0);
            }
        }

        /**
         * Same flag test as ImmersiveUtil.isImmersive: true when bit 1024 or bit 4 of the system
         * UI visibility is set, otherwise false.
         */
        public final fun isImmersive(activity: Activity): Boolean {
            var boolean = true;
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 12776)
            if (result.isSupported) {
                return result.result as Boolean
            } else {
                val uiOptions: Int = activity.getWindow().getDecorView().getSystemUiVisibility();
                return if ((uiOptions and 1024) != 1024 && (uiOptions and 4) != 4) {
                    false
                } else
                    boolean;
            }
        }
    }
}
