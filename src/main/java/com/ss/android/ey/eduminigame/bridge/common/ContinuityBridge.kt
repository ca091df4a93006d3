/*
 * Tracks star streaks through StarStreakTracker. requestResultNotify feeds in each result's star
 * value, and fetchContinuity returns the highest streak and then resets the tracker.
 */
package com.ss.android.ey.eduminigame.bridge.common

import com.ss.android.ey.eduminigame.annotion.GameBridge
import com.ss.android.ey.eduminigame.annotion.GameBridgeMethod
import com.ss.android.ey.eduminigame.bridge.base.BridgeInvokerContext
import com.ss.android.ey.eduminigame.util.StarStreakTracker
import org.json.JSONObject

@GameBridge
class ContinuityBridge{

    @GameBridgeMethod(method = "fetchContinuity")
    fun fetchContinuity(invokerContext: BridgeInvokerContext){
        // The maximum is read before resetState, so the value reported is the one gathered before
        // the reset.
        invokerContext.callback!!.onSuccess(JSONObject().put("continuity", StarStreakTracker.getMaxStreak()))
        StarStreakTracker.resetState()
    }

    @GameBridgeMethod(method = "requestResultNotify")
    fun requestResultNotify(invokerContext: BridgeInvokerContext){
        // No callback is made here, and a missing star key throws JSONException.
        StarStreakTracker.count(invokerContext.data!!.getInt("star"))
    }
}
