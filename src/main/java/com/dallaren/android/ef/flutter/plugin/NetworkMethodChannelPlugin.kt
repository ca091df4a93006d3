/*
 * Serves a single Flutter call on its own channel by returning the app's base URL from
 * HostApiDelegator.efUrl, and reports any other method as not implemented. create registers the
 * plugin as the channel's handler and destroy clears it.
 */
package com.dallaren.android.ef.flutter.plugin

import android.app.Activity
import com.selrirex.android.network.api.HostApiDelegator
import com.dallaren.android.log.LogDelegator
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.view.FlutterView

class NetworkMethodChannelPlugin private constructor(
    activity: Activity,
    channel: MethodChannel
) : BasePlugin(activity, channel) {
    private val TAG = "NetworkMethodChannelPlugin"

    companion object {
        fun create(
            activity: Activity,
            view: FlutterView?
        ): NetworkMethodChannelPlugin {
            // The name must match the Flutter side's channel and is separate from the common
            // plugin's channel.
            val channel = MethodChannel(view, "ef_network_plugin")
            val plugin = NetworkMethodChannelPlugin(activity, channel)
            channel.setMethodCallHandler(plugin)
            return plugin
        }
    }
    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        LogDelegator.d(TAG, "onMethodCall(), method:${methodCall.method}, arguments:${methodCall.arguments?.toString()}")
        when (methodCall.method) {
            "baseUrl" -> {
                // The value is read on every call, so Flutter gets the current host each time.
                result.success(HostApiDelegator.efUrl)
            }
            else -> result.notImplemented()
        }
    }

    override fun destroy() {
        channel.setMethodCallHandler(null)
    }
}
