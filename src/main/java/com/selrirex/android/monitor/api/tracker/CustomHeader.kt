/*
 * Mutable holder of login status, pay label and level values.
 */
package com.selrirex.android.monitor.api.tracker

data class CustomHeader(
    var loginStatus: Int = 0,
    var payLabel: Int = 0,
    var level: String? = ""
) {
    companion object CustomHeaderCompanion
}
