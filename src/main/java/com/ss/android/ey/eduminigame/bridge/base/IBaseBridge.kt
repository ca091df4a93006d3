/*
 * Open base for bridge classes; its Context parameter is not stored as a property.
 */
package com.ss.android.ey.eduminigame.bridge.base

import android.content.Context
import androidx.annotation.Keep

@Keep
open class IBaseBridge(context: Context)
