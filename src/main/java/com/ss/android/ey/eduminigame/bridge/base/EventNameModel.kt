/*
 * Holds a module name and method name pair, either of which may be null.
 */
package com.ss.android.ey.eduminigame.bridge.base

data class EventNameModel(
    val moduleName: String?,
    val methodName: String?
)
