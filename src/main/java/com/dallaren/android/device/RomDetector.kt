/*
 * Tells which vendor ROM the device runs. isHuawei checks Build.BRAND and Build.MANUFACTURER for
 * "huawei". isMiui and isVivo delegate to isRomType, whose first call probes a fixed series of
 * system properties through getSystemProperty, which runs the getprop command. The resulting name
 * is stored in romName, and later calls only compare against that stored name. Every method first
 * lets PatchProxy.proxy supply a result instead.
 */
package com.dallaren.android.device

import android.os.Build
import android.text.TextUtils

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object RomDetector {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Null until isRomType has detected the ROM once. Afterwards it holds one of the fixed
     * upper-case names or the upper-cased manufacturer and is not reset.
     */
    private var romName: String? = null
    private var displayInfo: String? = null

    /**
     * Null and "" both count as empty; a string of spaces does not.
     */
    private fun isEmpty(str: String?): Boolean {
        val patchRedirect = RomDetector.changeQuickRedirect
        val patchInfo = PatchProxy.proxy(arrayOf(str), this, patchRedirect, false, 253)
        return if (!patchInfo.isSupported) {
            return (str == null || str.isEmpty())
        } else patchInfo.result as Boolean
    }

    @JvmStatic
    fun isHuawei(): Boolean {
        val patchRedirect = changeQuickRedirect
        val patchInfo = PatchProxy.proxy(arrayOf<Any>(), null,
                patchRedirect, true, 254)
        if (patchInfo.isSupported) {
            return patchInfo.result as Boolean
        } else {
            try {
                // Brand is checked first, but a device whose brand lacks "huawei" still matches
                // through its manufacturer, e.g. brand "x" with manufacturer "HUAWEI".
                if (!isEmpty(android.os.Build.BRAND) && Build.BRAND.toLowerCase().contains("huawei")) {
                    return true
                }
                if (!isEmpty(Build.MANUFACTURER) && Build.MANUFACTURER.toLowerCase().contains("huawei")) {
                    return true
                }
            } catch (ignored: Throwable) {
                // Any failure while reading the build info counts as "not Huawei"
            }

            return false
        }
    }

    /**
     * True only when the stored name is exactly "MIUI", since isRomType compares case-sensitively.
     */
    @JvmStatic
    val isMiui: Boolean
        get() {
            val patchRedirect = changeQuickRedirect
            val patchInfo = PatchProxy.proxy(arrayOf<Any>(), null,
                    patchRedirect, true, 257)
            return if (patchInfo.isSupported) {
                patchInfo.result as Boolean
            } else {
                isRomType("MIUI")
            }
        }

    @JvmStatic
    val isVivo: Boolean
        get() {
            val patchRedirect = changeQuickRedirect
            val patchInfo = PatchProxy.proxy(arrayOf<Any>(), null,
                    patchRedirect, true, 258)
            return if (patchInfo.isSupported) {
                patchInfo.result as Boolean
            } else {
                isRomType("VIVO")
            }
        }

    // The ROM name is detected once from system properties and cached afterwards.
    @JvmStatic
    fun isRomType(romType: String): Boolean {
        val patchRedirect = changeQuickRedirect
        val patchInfo = PatchProxy.proxy(arrayOf(romType), null,
                patchRedirect, true, 263)
        return if (patchInfo.isSupported) {
            patchInfo.result as Boolean
        } else {
            // The comparison is exact, so callers must pass the upper-case names used below:
            // isRomType("miui") is false even on a MIUI device.
            if (romName != null) {
                return romName == romType
            } else {
                // The first property with non-empty text wins, so a device reporting both a MIUI
                // and an EMUI version is named MIUI.
                if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))) {
                    romName = "MIUI"
                } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))) {
                    romName = "EMUI"
                } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"))) {
                    romName = "OPPO"
                } else if (!TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"))) {
                    romName = "VIVO"
                } else if (!TextUtils.isEmpty(getSystemProperty("ro.smartisan.version"))) {
                    romName = "SMARTISAN"
                } else {
                    displayInfo = Build.DISPLAY.also { displayInfo = it }
                    if (displayInfo!!.toUpperCase().contains("FLYME")) {
                        romName = "FLYME"
                    } else {
                        displayInfo = "unknown"
                        // The fallback names the ROM after the manufacturer, upper-cased. For
                        // example, manufacturer "acme" stores "ACME", so isRomType("ACME") then
                        // returns true.
                        romName = Build.MANUFACTURER.toUpperCase()
                    }
                }
                return romName == romType
            }
        }
    }

    /**
     * Returns only the first line printed by getprop, or null when there is no output or an
     * IOException occurs. Callers test the result with TextUtils.isEmpty, so null and an empty
     * line both mean the property is absent.
     */
    @JvmStatic
    fun getSystemProperty(propName: String): String? {
        val patchRedirect = changeQuickRedirect
        val patchInfo = PatchProxy.proxy(arrayOf(propName), null,
                patchRedirect, true, 264)
        return if (patchInfo.isSupported) {
            patchInfo.result as String?
        } else {
            var reader: BufferedReader? = null
            try {
                val process = Runtime.getRuntime().exec("getprop $propName")
                reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
                val line = reader.readLine()
                reader.close()
                process.destroy()
                return line
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Closes the reader on every path; on success it was already closed once before
                // returning.
                if (reader != null) {
                    try {
                        reader.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

            }
            return null
        }
    }
}
