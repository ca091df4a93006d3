/*
 * Mutable platform holder, defaulting to 3, kept intact by @Keep when the code is shrunk.
 */
package com.ss.android.ex.event.api.model

import androidx.annotation.Keep

@Keep
data class EventTrackerModel(
        var platform: Int = 3
)
