/*
 * Decides whether the device has a display notch by running one brand-specific probe chosen from
 * Build.BRAND, and caches that answer in vendorChecked and vendorHasNotch. getStatusBarHeight
 * builds on hasNotch. Without a notch it returns the plain status bar height. With one, it
 * overwrites the shared statusBarHeight through a series of ROM rules and, on Android P and later,
 * takes the larger of that and the window's cutout inset. adjustForStatusBar uses both results to
 * make a top view taller. All of this state lives in unsynchronized object fields.
 */
package com.bytedance.minddance.android.common.notch

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.UIHelper
import com.bytedance.minddance.android.common.rom.RomUtils
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.log.LogDelegator
import kotlin.math.max

object NotchScreenUtils {
    //刘海屏默认高度
    private const val DEFAULT_NOTCH_HEIGHT = 40
    //小米 force_black 设置项名称，值为 1 时不按刘海屏处理
    private const val HAS_NOTCH_SETTING_NAME = "force_black"
    //是否已经检测过厂商，华为，小米，vivo等等
    private var vendorChecked = false
    //是否为刘海屏，华为，小米，vivo等等
    private var vendorHasNotch = false
    //是否获取过顶部的高度
    private var statusBarCached = false
    //获取到顶部的高度
    private var statusBarHeight = 0
    //刘海屏的高度以像素为单位
    private val notchHeightPx = (DEFAULT_NOTCH_HEIGHT * AppContextHolder.context.resources.displayMetrics.density + 0.5f).toInt()
    //vivo isFeatureSupport 检测刘海用的特性值
    private var vivoNotchFeature = 0x00000020
    private const val cutoutFlag = 8

    /**
     * 这是刘海
     *
     * @return
     */
    fun hasNotch(): Boolean {
        // The probe runs only on the first call, and brand names are compared ignoring case. A
        // brand that matches no branch leaves vendorHasNotch false.
        if (!vendorChecked) {
            if (Build.BRAND.equals("Honor", true) || Build.BRAND.equals("huawei", true)) {
                vendorHasNotch = isHuaweiNotch()
            } else if (Build.BRAND.equals("Xiaomi", true)) {
                vendorHasNotch = isXiaomiNotch()
            } else if (Build.BRAND.equals("OPPO", true)) {
                vendorHasNotch = isOppoNotch()
            } else if (Build.BRAND.equals("vivo", true)) {
                vendorHasNotch = isVivoNotch()
            } else if (Build.BRAND.equals("samsung", true)) {
                vendorHasNotch = isSamsungCutout()
            } else if (Build.BRAND.equals("google", true)) {
                vendorHasNotch = isGoogleCutout()
            }
            // Set even when the probe failed or returned false, so a failed probe is never
            // retried.
            vendorChecked = true
        }
        // Thanks to short-circuiting, the force_black setting is read only when a notch was found,
        // and it is re-read on every such call.
        return vendorHasNotch && !isXiaomiForceBlack()
    }

    /**
     * 得到要对齐屏幕的高度值
     *
     * @return 注意这里返回的是 status bar 的高
     */
    fun getStatusBarHeight(context: Context?): Int {
        // A null context yields 0 before any probe runs.
        if (context == null) {
            return 0
        }

        if (!hasNotch()) {
            return UIHelper.getStatusBarHeight(context)
        }

        // statusBarCached becomes true only at the end of a full notch pass. On later passes this
        // refresh applies to ROMs whose height is dynamic.
        if (statusBarCached && RomUtils.isStatusBarHeightDynamic()) {
            statusBarHeight = UIHelper.getStatusBarHeight(context)
        }

        // The rules run in order, and each match overwrites the value before it. If none match,
        // the value left from the previous call (0 at first) stays. A failed size lookup gives
        // index 1 of {0, 0}, which is 0.
        if (RomUtils.isHuaweiRom()) {
            statusBarHeight = getHuaweiNotchSize(context)[1]
        }

        if (RomUtils.hasFixedNotchHeight()) {
            statusBarHeight = 80
        }

        if (RomUtils.usesSystemStatusBarHeight() || RomUtils.usesDefaultStatusBarHeight() || RomUtils.isStatusBarHeightDynamic()) {
            statusBarHeight = UIHelper.getStatusBarHeight(context)
        }

        // Example: a ROM value of 72 and a cutout top/bottom difference of 88 give 88. A
        // non-Activity context makes getActivity return null, so the insets are {0, 0} and the ROM
        // value is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            statusBarHeight = max(getCutoutInsets(getActivity(context))[1], statusBarHeight)
        }
        statusBarCached = true
        return statusBarHeight
    }

    /**
     * An Activity is returned as is, and a ContextWrapper is unwrapped. Any other context gives
     * null.
     */
    fun getActivity(context: Context): Activity? {
        if (context is Activity) {
            return context
        } else if (context is ContextWrapper) {
            return unwrapActivity(context)
        }
        return null
    }

    /**
     * Recurses down the baseContext chain until it reaches an Activity, a null base, or a base
     * that is not a wrapper. The last two give null.
     */
    private fun unwrapActivity(context: ContextWrapper): Activity? {
        var hostActivity: Activity? = null
        val baseContext = context.baseContext
        if (baseContext != null) {
            if (baseContext is Activity) {
                hostActivity = baseContext
            } else if (baseContext is ContextWrapper) {
                hostActivity = unwrapActivity(baseContext)
            }
        }
        return hostActivity
    }

    @JvmStatic
    private fun getHuaweiNotchSize(context: Context): IntArray {
        // This {0, 0} fallback is returned whenever the reflective call fails. The outer Throwable
        // catch also swallows Errors, which the inner Exception catch misses.
        val result = intArrayOf(0, 0)
        try {
            try {
                val HwNotchSizeUtil = context.classLoader
                        .loadClass("com.huawei.android.util.HwNotchSizeUtil")
                val get = HwNotchSizeUtil.getMethod("getNotchSize")
                // getNotchSize is invoked as a static method. A result that is not an IntArray
                // throws ClassCastException, which is logged inside the inner catch.
                return get.invoke(HwNotchSizeUtil) as IntArray
            } catch (e: Exception) {
                Logger.e("NotchScreenUtils", "Failed to check notch screen for Huawei phones.", e)
            }

        } catch (ignore: Throwable) {
        }

        return result
    }

    /**
     * [Android P]获取刘海屏左右、上下安全区的差值
     *
     * @param activity
     */
    @JvmStatic
    private fun getCutoutInsets(activity: Activity?): IntArray {
        // Returns {|left - right|, |top - bottom|}. For example, a top inset of 96 and a bottom
        // inset of 0 give 96 at index 1.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return intArrayOf(0, 0)
        }
        try {
            val attributes = activity.window?.attributes
            // Checks bit 1 of layoutInDisplayCutoutMode. If Logger.throwException throws here, the
            // catch below logs it and zeros are returned.
            if (attributes != null && (attributes.layoutInDisplayCutoutMode and 1) == 0) {
                Logger.throwException(Exception(
                        "You should set LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES flag before calling hasNotchInScreenInAndroidP"))
            }
            // rootWindowInsets is a platform type. If it is null, for example before the decor
            // view is attached, the NullPointerException lands in the catch and zeros are
            // returned.
            val top = activity.window.decorView.rootWindowInsets.displayCutout?.safeInsetTop
                    ?: 0
            val bottom = activity.window.decorView.rootWindowInsets.displayCutout?.safeInsetBottom
                    ?: 0
            val left = activity.window.decorView.rootWindowInsets.displayCutout?.safeInsetLeft
                    ?: 0
            val right = activity.window.decorView.rootWindowInsets.displayCutout?.safeInsetRight
                    ?: 0
            return intArrayOf(Math.abs(left - right), Math.abs(top - bottom))
        } catch (e: Throwable) {
            Logger.e("", "", e)
        }

        return intArrayOf(0, 0)

    }

    /**
     * 使一些顶部的View下移到刘海底部
     *
     * @param view
     */
    fun adjustForStatusBar(view: View, statusBarHeight: Int = 0, topMargin: Int = 0) {
        // Does nothing on devices without a notch.
        if (!hasNotch()) {
            return
        }

        val notchTop = UIHelper.getStatusBarHeight(view.context)

        val param = view.layoutParams
        // A positive statusBarHeight is added to the real status bar height: 72 + 48 = 120.
        // Otherwise the computed notch height is added to it. Null layoutParams leave the height
        // unset.
        if (statusBarHeight > 0) {
            param?.height = notchTop + statusBarHeight;
        } else {
            param?.let {
                it.height = notchTop + getStatusBarHeight(view.context);
            }
        }
        view.layoutParams = param

        // topMargin is applied as top padding, replacing the existing top padding, and only when
        // it is positive.
        if (topMargin > 0) {
            view.setPadding(view.paddingLeft, topMargin, view.paddingRight,
                    view.paddingBottom);
        }
    }


    //小米是否为刘海屏
    fun isXiaomiNotch(): Boolean {
        // Reads an integer system property reflectively through SystemProperties.getInt with a
        // default of 0. Any failure leaves ret at 0, and only the value 1 counts as a notch.
        var ret = 0
        try { // 使用反射机制获取此属性值
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
            ret = get.invoke(c, "ro.miui.notch", 0) as Int
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ret == 1
    }

    /**
     * Looks up the framework string resource config_mainBuiltInDisplayCutout. An identifier of 0
     * means the resource is missing, which leaves cust null and the result false. A non-empty
     * string means a cutout is declared.
     */
    fun isSamsungCutout(): Boolean {
        var hasDisplayCutout = false
        try {
            val res = AppConfigDelegate.application.resources
            var config_mainBuiltInDisplayCutout = res
                    .getIdentifier("config_mainBuiltInDisplayCutout", "string",
                            "android")
            var cust: String? = null
            if (config_mainBuiltInDisplayCutout > 0) cust = res
                    .getString(config_mainBuiltInDisplayCutout)
            hasDisplayCutout = !TextUtils.isEmpty(cust)
        } catch (e: Exception) {
            LogDelegator.e("NotchScreenUtils", "Can not update hasDisplayCutout. $e")
        }

        return hasDisplayCutout
    }

    /**
     * Same resource check as isSamsungCutout.
     */
    fun isGoogleCutout(): Boolean {
        var hasDisplayCutout = false
        try {
            val res = AppConfigDelegate.application.resources
            val config_mainBuiltInDisplayCutout = res
                    .getIdentifier("config_mainBuiltInDisplayCutout", "string",
                            "android")
            var cust: String? = null
            if (config_mainBuiltInDisplayCutout > 0) cust = res
                    .getString(config_mainBuiltInDisplayCutout)
            hasDisplayCutout = !TextUtils.isEmpty(cust)
        } catch (e: Exception) {
            LogDelegator.e("NotchScreenUtils", "Can not update hasDisplayCutout. $e")
        }

        return hasDisplayCutout
    }

    /**
     * Calls the static isFeatureSupport with vivoNotchFeature. Each reflection failure is logged
     * and returns false, and other Throwables fall through to return the current value.
     */
    fun isVivoNotch(): Boolean {
        var vivoNotch = false

        try {
            val classLoader = AppConfigDelegate.application.classLoader
            val FtFeature = classLoader
                    .loadClass("android.util.FtFeature")
            val get = FtFeature.getMethod("isFeatureSupport", Int::class.javaPrimitiveType!!)
            vivoNotch = get.invoke(FtFeature, vivoNotchFeature) as Boolean
        } catch (e: ClassNotFoundException) {
            LogDelegator.i("NotchScreenUtils", "Vivo isFeatureSupport NOTCH ClassNotFoundException")
            return false
        } catch (e: NoSuchMethodException) {
            LogDelegator.i("NotchScreenUtils", "Vivo isFeatureSupport NOTCH NoSuchMethodException")
            return false
        } catch (e: Exception) {
            LogDelegator.i("NotchScreenUtils", "Vivo isFeatureSupport NOTCH Exception")
            return false
        } catch (ignore: Throwable) {
        }

        return vivoNotch
    }


    /**
     * Asks the package manager for a vendor system feature. Any throwable yields false.
     */
    fun isOppoNotch(): Boolean {
        try {
            return AppConfigDelegate.application.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
        } catch (ignore: Throwable) {
        }

        return false
    }

    /**
     * Calls the static hasNotchInScreen reflectively. Failures are logged, and Errors are
     * swallowed by the outer catch. Either way the result is false.
     */
    fun isHuaweiNotch(): Boolean {
        try {
            try {
                val classLoader = AppConfigDelegate.application.classLoader
                val HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
                val get = HwNotchSizeUtil.getMethod("hasNotchInScreen")
                return get.invoke(HwNotchSizeUtil) as Boolean
            } catch (e: ClassNotFoundException) {
                LogDelegator.e("NotchScreenUtils", "Huawei hasNotchInScreen ClassNotFoundException")
            } catch (e: NoSuchMethodException) {
                LogDelegator.e("NotchScreenUtils", "Huawei hasNotchInScreen NoSuchMethodException")
            } catch (e: Exception) {
                LogDelegator.e("NotchScreenUtils", "Huawei hasNotchInScreen Exception")
            }

        } catch (ignore: Throwable) {
        }

        return false
    }

    /**
     * Applies only on that one brand. An unset setting returns false, and a set one counts only
     * when it equals 1. Settings.Global.getInt falls back to 0 for a non-numeric value.
     */
    fun isXiaomiForceBlack(): Boolean {
        if (Build.BRAND.equals("Xiaomi", true)) {
            if (Settings.Global.getString(AppConfigDelegate.application
                            .getContentResolver(), HAS_NOTCH_SETTING_NAME) != null) {
                return Settings.Global.getInt(AppConfigDelegate.application.getContentResolver(), HAS_NOTCH_SETTING_NAME, 0) == 1
            }
        }
        return false
    }
}
