/*
 * Identifies the device's vendor ROM by reading system properties through the getprop shell
 * command, and caches the result for the process. The first isRom call probes the properties in a
 * fixed order and stores the first match; later calls only compare against the cached name.
 * ExSongManager uses isEmui to decide whether to delay starting its service.
 */
package com.dallaren.android.song

import android.os.Build
import android.text.TextUtils
import com.dallaren.android.player.PlayerLogger
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object RomUtil {

    /**
     * Set by the first isRom call and never reset; the field is not synchronized, so concurrent
     * first calls may both probe.
     */
    private var romName: String? = null
    private var romDisplayVersion: String? = null

    @JvmStatic
    fun isEmui(): Boolean {
        return isRom("EMUI")
    }

    private fun isRom(rom: String): Boolean {
        if (romName != null) {
            return romName == rom
        }

        // The first non-empty property wins, so a device that reports both MIUI and EMUI
        // properties is classed as MIUI.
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
            // When no vendor property is set, a display id containing FLYME in any case, such as
            // "Flyme 8.0", selects FLYME; otherwise the uppercased manufacturer becomes the name.
            romDisplayVersion = Build.DISPLAY
            val displayId = romDisplayVersion!!.toUpperCase()
            if (displayId.contains("FLYME")) {
                romName = "FLYME"
            } else {
                romDisplayVersion = "unknown"
                romName = Build.MANUFACTURER.toUpperCase()
            }
        }
        return romName == rom
    }

    private fun getSystemProperty(name: String?): String? {
        var line: String?
        var input: BufferedReader? = null
        var p: Process? = null
        try {
            // Runs getprop as a child process and reads only the first line of its output; an
            // unset property gives an empty line or null, and isRom treats both as empty.
            p = Runtime.getRuntime().exec("getprop $name")
            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            line = input.readLine()
            input.close()
        } catch (ex: IOException) {
            PlayerLogger.error("AndroidRomUtil", "Unable to read prop $name", ex)
            return null
        } finally {
            if (input != null) {
                try {
                    input.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // The process is destroyed on every path, including after an IOException.
            p?.destroy()
        }
        return line
    }
}
