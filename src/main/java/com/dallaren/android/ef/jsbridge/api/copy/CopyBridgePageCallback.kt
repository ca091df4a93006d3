package com.dallaren.android.ef.jsbridge.api.copy

/**
 * Page-side receiver for a stroke exercise result, returning a Boolean outcome.
 */
interface CopyBridgePageCallback {
    fun onStrokeResult(
        errorCount: Int,
        strokesNumber: Int,
        picture: String,
        exerciseTime: Int,
        exerciseTimeReal: Int
    ): Boolean

    fun getPageName(): String
}
