/*
 * Stops the current SoundPlayer sound, then plays the mind map end audio with
 * LingLongEndAudioCallback attached.
 */
package com.dallaren.android.ef.question.mindmap

import com.dallaren.android.ef.question.R
import com.dallaren.android.ui.sound.SoundPlayer

internal class LingLongEndAudioRunnable(
    val group: MindMapViewGroup
) : Runnable {
    override fun run() {
        // Stopping first keeps the end audio from overlapping an earlier sound.
        SoundPlayer.instance
            .stop()
        SoundPlayer.instance
            .playRawResourceWithCallback(
                R.raw.ef_question_audio_mindmap_linglong_end,
                false,
                LingLongEndAudioCallback(
                    this
                ))
    }
}
