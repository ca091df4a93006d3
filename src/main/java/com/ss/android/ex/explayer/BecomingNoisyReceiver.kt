package com.ss.android.ex.explayer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import d.q.b.g.a.b_2

class BecomingNoisyReceiver : BroadcastReceiver() {

    /**
     * Assign before registering, or onReceive throws.
     */
    lateinit var manager: b_2

    override fun onReceive(context: Context, intent: Intent) {
        // Pauses on any intent; its action is not checked.
        manager.pause()
    }
}
