/*
 * When run, starts the matching animation on view and registers an AnimationEndCallback bound to
 * this runner. That callback later reads the runner's public activity to clear the interaction
 * container and handle class status.
 */
package com.dallaren.android.ef.coursedetail

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.animation.LivingMatchingAnimationView

class MatchAnimationRunner(val activity: LiveGameRoomActivity, val view: LivingMatchingAnimationView) : Runnable {
    override fun run() {
        // Robust hot-patch hook: a loaded patch may take over this method
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1665).isSupported){
            return;
        }
        view.playAnimation(AnimationEndCallback(this))
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
