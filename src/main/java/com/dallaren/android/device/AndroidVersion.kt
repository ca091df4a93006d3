/*
 * Reports whether the device's SDK level is at or above Lollipop, Marshmallow or Pie by comparing
 * Build.VERSION.SDK_INT with each version code.
 */
package com.dallaren.android.device

import android.os.Build

object AndroidVersion {
	@JvmStatic
	fun isAtLeastLollipop(): Boolean {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
	}

	@JvmStatic
	fun isAtLeastMarshmallow(): Boolean {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
	}

	@JvmStatic
	fun isAtLeastPie(): Boolean {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
	}
}
