/*
 * An IntentService whose handler is empty, so every intent sent to it is dropped without any
 * effect.
 */
package com.ss.android.edu.classroom.signaling.frontier

import android.annotation.SuppressLint
import android.app.IntentService
import android.content.Intent

/**
 *desc: 长链send_msg的结果Service。我们暂且不关注这个结果
 */
@SuppressLint("Registered")
class FrontierSendCallbackService : IntentService(
    "FrontierSendCallbackService"
) {

    override fun onHandleIntent(intent: Intent?) {
    }
}
