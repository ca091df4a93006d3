/*
 * Base for Flutter method-channel handlers that keep the host activity and channel and require a
 * destroy step.
 */
package com.dallaren.android.ef.flutter.plugin

import android.app.Activity
import io.flutter.plugin.common.MethodChannel

abstract class BasePlugin(
    val activity: Activity,
    val channel: MethodChannel
) : MethodChannel.MethodCallHandler {

    abstract fun destroy()
}
