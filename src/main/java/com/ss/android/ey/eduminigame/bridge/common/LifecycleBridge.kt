/*
 * Handles the back and pause calls for the hosting screen. Each acts only when the call's context
 * is an Activity, and each answers onSuccess in every case.
 */
package com.ss.android.ey.eduminigame.bridge.common

import android.app.Activity
import com.ss.android.ey.eduminigame.annotion.GameBridge
import com.ss.android.ey.eduminigame.annotion.GameBridgeMethod
import com.ss.android.ey.eduminigame.bridge.base.BridgeInvokerContext

/**
 * 生命周期处理
 */
@GameBridge
class LifecycleBridge {
    @GameBridgeMethod(method = "back")
    fun back(invokerContext: BridgeInvokerContext){
        // context is a val, so the is check smart-casts it to Activity.
        if(invokerContext.context is Activity){
            invokerContext.context.finish()
        }
        invokerContext.callback!!.onSuccess()
    }

    @GameBridgeMethod(method = "pause")
    fun pause(invokerContext: BridgeInvokerContext){
        if(invokerContext.context is Activity){
            // The whole argument object is stored as text in the intent extra data_pause_game
            // before onBackPressed runs.
            invokerContext.context.intent.putExtra("data_pause_game", invokerContext.data!!.toString())
            invokerContext.context.onBackPressed()
        }
        invokerContext.callback!!.onSuccess()
    }
}
