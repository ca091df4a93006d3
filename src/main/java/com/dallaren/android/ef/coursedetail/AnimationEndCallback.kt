/*
 * Runs when the matching animation finishes: it empties the activity's interaction container and
 * then passes the activity to LiveGameRoomActivity.handleClassStatus, so the class-status handling
 * follows the animation.
 */
package com.dallaren.android.ef.coursedetail

import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class AnimationEndCallback(private val runner: MatchAnimationRunner) : () -> Unit {
    override fun invoke() {
        // Robust hot-patch hook: a loaded patch may take over this method
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1666).isSupported){
            return;
        }
        val container =
            runner.activity.findViewById<FrameLayout>(R.id.flInteractionContainer)
        // The container is emptied before handleClassStatus runs, so that handler starts with no
        // leftover animation views in it.
        container.removeAllViews()
        LiveGameRoomActivity.handleClassStatus(runner.activity)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
