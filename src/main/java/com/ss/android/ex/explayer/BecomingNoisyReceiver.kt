/*
 * Pauses the assigned PlayerManager on every broadcast it receives, whatever the intent's action.
 */
package com.ss.android.ex.explayer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import d.q.b.g.a.PlayerManager

class BecomingNoisyReceiver : BroadcastReceiver() {

    /**
     * Assign before registering, or onReceive throws.
     */
    lateinit var manager: PlayerManager

    override fun onReceive(context: Context, intent: Intent) {
        manager.pause()
    }
}
