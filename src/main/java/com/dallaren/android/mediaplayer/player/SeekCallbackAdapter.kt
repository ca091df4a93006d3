/*
 * Bridges the engine's seek-completion callback to a Kotlin lambda. Each completion passes its
 * isComplete flag straight to the lambda unless a Robust patch intercepts the call first.
 * VideoPlayer.seekTo creates a new adapter for every seek.
 */
package com.dallaren.android.mediaplayer.player

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.ttvideoengine.SeekCompletionListener

class SeekCallbackAdapter(private val callback: (Boolean) -> Unit) : SeekCompletionListener {
    override fun onCompletion(isComplete: Boolean) {
        if (PatchProxy.proxy(
                arrayOf(isComplete),
                this,
                changeQuickRedirect,
                false,
                11725
            ).isSupported
        ) {
            return
        }
        callback(isComplete)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
