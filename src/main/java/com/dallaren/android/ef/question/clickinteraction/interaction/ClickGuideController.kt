/*
 * Schedules a delayed click guide: 5 seconds after scheduling, a Runnable from the caller runs and
 * then a guide sound plays. pendingTask holds at most one DelayedGuideTask. restartGuide pushes
 * the deadline back. cancelGuide removes the task and releases all sounds. Posting and removal
 * both go through DelayScheduler's main-thread methods.
 */
package com.dallaren.android.ef.question.clickinteraction.interaction

import android.view.View
import android.view.ViewGroup
import com.dallaren.android.executor.DelayScheduler
import com.dallaren.android.ef.question.R
import com.dallaren.android.ui.anim.SimpleAnimatorListener
import com.dallaren.android.ui.sound.SoundPlayer

internal class ClickGuideController(
    private val parent: ViewGroup,
    private val anchorView: View
) {

    companion object {
        private const val INTERVAL_GUIDE_MS = 5000L
    }

    /**
     * Stays set after the task fires, since only cancelGuide clears it.
     */
    private var pendingTask: DelayedGuideTask? = null

    private fun scheduleGuide(guide: Runnable) {
        // While a task is pending, a second call is ignored, so only one task is ever posted.
        if (pendingTask == null) {
            DelayedGuideTask(guide).apply {
                pendingTask = this
                DelayScheduler.postDelayedOnMain(INTERVAL_GUIDE_MS, this)
            }
        }
    }

    fun cancelGuide() {
        val task = pendingTask
        if (task != null) {
            // Sounds are released only when a task is pending; with none, cancelGuide does
            // nothing.
            SoundPlayer.instance.releaseAll()
            DelayScheduler.removeOnMain(task)
            pendingTask = null
        }
    }

    fun restartGuide(guide: Runnable) {
        val task = pendingTask
        if (task == null) {
            scheduleGuide(guide)
        } else {
            DelayScheduler.removeOnMain(task)
            DelayScheduler.postDelayedOnMain(INTERVAL_GUIDE_MS, task)
        }
    }

    inner class DelayedGuideTask(private val task: Runnable) :
        SimpleAnimatorListener(),
        Runnable {
        /**
         * The caller's guide runs first, then the guide sound starts.
         */
        override fun run() {
            task.run()
            SoundPlayer.instance.playRawResource(R.raw.ef_question_audio_click_guide, true)
        }
    }
}
