package com.bytedance.minddance.android.common.rom

import android.os.Build

/**
 * How a maker's ROM reports the status bar height on notched screens, by manufacturer.
 */
object RomUtils {

    private fun maker(): String = (Build.MANUFACTURER ?: "").lowercase()

    /** Huawei and Honor report the notch size through their own API. */
    @JvmStatic
    fun isHuaweiRom(): Boolean = maker() == "huawei" || maker() == "honor"

    /** Vivo's notch has a fixed height of 80 px. */
    @JvmStatic
    fun hasFixedNotchHeight(): Boolean = maker() == "vivo"

    /** Xiaomi's status bar already covers the notch. */
    @JvmStatic
    fun usesSystemStatusBarHeight(): Boolean = maker() == "xiaomi"

    /** Oppo keeps the default status bar height. */
    @JvmStatic
    fun usesDefaultStatusBarHeight(): Boolean = maker() == "oppo"

    /** Samsung changes the status bar height at run time, so it is read again each time. */
    @JvmStatic
    fun isStatusBarHeightDynamic(): Boolean = maker() == "samsung"
}
