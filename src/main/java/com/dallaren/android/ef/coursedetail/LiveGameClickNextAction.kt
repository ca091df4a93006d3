/*
 * Handles the live game's next click: it logs the click through LiveCourseDetailTrackImpl, then
 * finishes the activity reached through parent.outer with skipClassResult set to true.
 */
package com.dallaren.android.ef.coursedetail

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.monitor.LiveCourseDetailTrackImpl

class LiveGameClickNextAction(private val parent: LiveGameClickNextStep) : () -> Unit {
    override fun invoke() {
        // Robust hot-patch hook: a loaded patch may take over this method
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1694).isSupported){
            return;
        }
        LiveCourseDetailTrackImpl.clickLiveGameNext()
        parent.outer.activity.finishWithResult(
            skipClassResult = true
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
