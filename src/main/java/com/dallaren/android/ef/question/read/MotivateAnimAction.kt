/*
 * When invoked as a no-argument function, shows the motivation dialog with the stored point
 * figures and with isRecordDone set to false. When the dialog's callback fires, it advances the
 * poetry view to its next step and then resets the interaction container.
 */
package com.dallaren.android.ef.question.read

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MotivateAnimAction(
    private val view: PoetryListenReadView,
    private val pointBalance: Int,
    private val pointEarned: Int,
    private val isMax: Boolean,
    private val hasValidLesson: Boolean
) : () -> Unit {
    override fun invoke() {
        // If a Robust patch reports this call as supported, the patch takes its place and no
        // dialog is shown.
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7446).isSupported) {
            return
        }
        view.interactionContainer.showMotivateDialog(
            pointBalance = pointBalance,
            pointEarned = pointEarned,
            isMax = isMax,
            hasValidLesson = hasValidLesson,
            isRecordDone = false
        ) {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7447).isSupported) {
                return@showMotivateDialog
            }
            view.nextStepAfterMotivate()
            view.interactionContainer.reset()
        }
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
