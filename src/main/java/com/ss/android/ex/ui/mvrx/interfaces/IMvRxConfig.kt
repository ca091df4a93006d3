package com.ss.android.ex.ui.mvrx.interfaces

import android.content.Context

/**
 * What the MvRx UI layer needs from the host: the application context and the debug flag.
 */
interface IMvRxConfig {
    val context: Context

    val isDebug: Boolean
}
