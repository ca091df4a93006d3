/*
 * Completion callback for the fill wave animation. It runs the optional end action at once, then
 * 100 ms later asks the view to switch the fill wave icon to unfilled, passing on the stored
 * playAudio flag.
 */
package com.dallaren.android.ef.question.read

import com.dallaren.android.log.LogDelegator
import com.dallaren.android.threadpool.PrekThreadUtils

/**
 * [PoetryListenReadView.doFillWaveAnim]中使用
 */
internal class FillWaveEndAction(
    private val view: PoetryListenReadView,
    private val endAction: (() -> Unit)?,
    private val playAudio: Boolean
) : () -> Unit {
    override fun invoke() {
        LogDelegator.d("PoetryListenReadView", "fillWaveView updateProgress end")
        endAction?.invoke()
        // Disable the fill wave icon shortly after the fill ends
        PrekThreadUtils.scheduleOnMain(100) {
            view.updateFillWaveIconState(
                fill = false,
                playAudio = playAudio
            )
        }
    }
}
