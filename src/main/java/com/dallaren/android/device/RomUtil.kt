/*
 * Identifies the device brand, ROM family, primary CPU ABI and SIM country from Build fields,
 * system properties and TelephonyManager. ROM detection runs only once: isRomOf checks getprop
 * keys in a fixed order, stores the first match in romName, and every later check compares against
 * that cached value. System properties are read by starting a getprop process and taking the first
 * line of its output.
 */
package com.dallaren.android.device

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.log.LogDelegator
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

class RomUtil {
	companion object {
		/**
		 * Shared by all ROM checks and null until isRomOf first runs.
		 */
		private var romName: String? = null
		private var displayName: String? = null

		val isHuawei: Boolean
			get() {
				return try {
					// Brand is checked first, then manufacturer, by a lowercase substring match;
					// any exception gives false.
					if (Build.BRAND.isNotEmpty() && Build.BRAND.lowercase(Locale.getDefault()).contains("huawei")) {
						true
					} else
						Build.MANUFACTURER.isNotEmpty() && Build.MANUFACTURER.lowercase(Locale.getDefault()).contains("huawei")
				} catch (t: Throwable) {
					false
				}
			}
		val isOnePlus6: Boolean
			get() = Build.PRODUCT == "OnePlus6"

		val isEmui: Boolean
			get() = isRomOf("EMUI")

		val isMiui: Boolean
			get() = isRomOf("MIUI")

		val isVivo: Boolean
			get() = isRomOf("VIVO")

		val isOppo: Boolean
			get() = isRomOf("OPPO")

		/** ROMs that report the notch through the platform's display cutout (Android P and later). */
		val isCutoutRom: Boolean
			get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

		/** Detects the ROM once from system properties and caches it, then compares it with [rom]. */
		fun isRomOf(rom: String?): Boolean {
			if (romName != null) {
				return romName == rom
			}
			// The first non-empty property wins, so a device that reports both the MIUI and EMUI
			// keys is classed as MIUI.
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
				// With no known property, a Build.DISPLAY containing FLYME gives FLYME; otherwise
				// the uppercased manufacturer becomes the name, so a manufacturer of acme gives
				// ACME.
				displayName = Build.DISPLAY
				if (displayName!!.uppercase(Locale.getDefault()).contains("FLYME")) {
					romName = "FLYME"
				} else {
					displayName = "unknown"
					romName = Build.MANUFACTURER.uppercase(Locale.getDefault())
				}
			}
			return romName == rom
		}

		fun getSystemProperty(propName: String?): String? {
			var input: BufferedReader? = null
			return try {
				// Returns the first line of getprop output, or null when starting the process or
				// reading from it throws an IOException.
				val p = Runtime.getRuntime().exec("getprop $propName")
				input = BufferedReader(InputStreamReader(p.inputStream), 1024)
				val line = input.readLine()
				input.close()
				p.destroy()
				line
			} catch (ex: IOException) {
				LogDelegator.e("MayaDeviceUtil", ex, "Unable to read prop $propName")
				null
			} finally {
				try {
					input?.close()
				} catch (e: IOException) {
					e.printStackTrace()
				}
			}
		}

		val isX86: Boolean
			get() {
				// Only the first, primary ABI is checked, matching x86 or x86_64 without regard to
				// case.
				val abi = Build.SUPPORTED_ABIS[0]
				Log.d("exkid", "abi=$abi")
				return "x86".equals(
					abi,
					ignoreCase = true
				) || "x86_64".equals(abi, ignoreCase = true)
			}

		val carrierRegion: String
			get() {
					return try {
						// The context comes from AppConfigDelegate, and any failure, including a
						// missing service, gives an empty string.
						val tm =
							AppConfigDelegate.getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
						tm.simCountryIso.uppercase(Locale.getDefault())
					} catch (e: Throwable) {
						e.printStackTrace()
						""
					}

			}
	}
}
