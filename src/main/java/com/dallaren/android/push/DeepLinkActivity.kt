/*
 * A transient activity that turns an incoming intent into a route. It passes the notification
 * message type and id to reportPushClick, picks a target Uri and hands it to SmartRouter. It
 * finishes immediately, whether or not an intent was present. PushOpenHandler starts it with the
 * push link as intent data.
 */
package com.dallaren.android.push

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.bytedance.router.SmartRouter
import com.dallaren.android.log.LogDelegator

class DeepLinkActivity : Activity() {
    companion object

    private var fromNotification = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent != null) {
            fromNotification = com.ss.android.push.IntentHelper.getBooleanExtra(this.intent, "from_notification", false)
            if (fromNotification) {
                val msgType = com.ss.android.push.IntentHelper.getLongExtra(this.intent, "msg_from", -1L)
                val msgId = com.ss.android.push.IntentHelper.getLongExtra(this.intent, "msg_id", -1L)
                LogDelegator.i(
                    "Push-DeepLinkActivity",
                    "onCreate: mMsgType =${msgType} mMsgId = $msgId"
                )
                reportPushClick(msgType, msgId)
            }
            // An open_url extra takes priority, and intent data is used only when that extra is
            // absent, empty or fails to parse.
            var uri: Uri? = null
            val extra = intent.getStringExtra("open_url")
            if (!extra.isNullOrEmpty()) {
                try {
                    uri = Uri.parse(extra)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (uri == null) {
                uri = intent.data
            }
            Log.d("Push-DeepLinkActivity", "url = $uri")

            SmartRouter.buildRoute(this, uri.toString())
                .open()
        }

        finish()
    }

    private fun reportPushClick(msgForm: Long, msgId: Long) {
    }

    override fun onResume() {
        super.onResume()
    }

    fun callSuperOnStop() {
        super.onStop()
    }

    /**
     * This override calls DeepLinkWindowHelper.forcePreDraw instead of super.onStop, and
     * callSuperOnStop exposes the superclass step for code that needs to run it separately.
     */
    override fun onStop() {
        DeepLinkWindowHelper.forcePreDraw(this)

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }
}
