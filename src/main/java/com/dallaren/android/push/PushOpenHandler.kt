/*
 * Handles push taps by starting DeepLinkActivity with the body's aVS value parsed as intent data,
 * in a new task since the context need not be an activity; a null body starts nothing.
 */
package com.dallaren.android.push

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bytedance.push.PushBody
import com.bytedance.push.d.NotificationOpenHandler
import org.json.JSONObject

internal object PushOpenHandler : NotificationOpenHandler {
    override fun onNotificationOpened(context: Context, type: Int, pushBody: PushBody?): JSONObject {
        if (pushBody != null) {
            val intent = Intent(context, DeepLinkActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse(pushBody.aVS)
            context.startActivity(intent)
        }
        return JSONObject()
    }
}
