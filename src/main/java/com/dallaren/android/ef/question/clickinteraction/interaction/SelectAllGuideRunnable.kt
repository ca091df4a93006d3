/*
 * Plays the select-all-answers guide sound. Being a single object, the instance posted by
 * postDelayed is the same one that removeCallbacks cancels.
 */
package com.dallaren.android.ef.question.clickinteraction.interaction

import com.dallaren.android.ef.question.R
import com.dallaren.android.ui.sound.SoundPlayer

internal object SelectAllGuideRunnable : Runnable {
    override fun run() {
        SoundPlayer.playRawResource(
            R.raw.ef_question_audio_select_all_answer_guide
        )
    }
}
