/*
 * Adapts a Kotlin callback to the engine's seek completion listener, passing success through
 * unchanged.
 */
package com.dallaren.android.mediaplayer.audio

import com.ss.ttvideoengine.SeekCompletionListener

class SeekListener internal constructor(private val callback: ((success: Boolean) -> Unit)) : SeekCompletionListener {
    override fun onCompletion(success: Boolean) {
        callback.invoke(success)
    }
}
