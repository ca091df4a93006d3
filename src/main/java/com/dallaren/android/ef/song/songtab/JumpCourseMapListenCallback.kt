/*
 * Handles the Boolean result of a course-map request. If the map was not entered, it switches home
 * to the course tab. If it was entered, it does nothing.
 */
package com.dallaren.android.ef.song.songtab

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.home.api.IHome
import kotlin.jvm.internal.Lambda

class JumpCourseMapListenCallback internal constructor(
    private val context: Context,
    private val action: JumpCourseDialogAction
) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    /**
     * Passes entered to PatchProxy as a byte, 1 for true and 0 for false. A supported call skips
     * the fallback entirely.
     */
    override fun invoke(entered: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (entered) 1 else 0).toByte()), this, changeQuickRedirect, false, 9600).isSupported) {
            return
        }
        // Fall back to the course tab when the course map was not opened.
        if (!entered) {
            val home = com.bytedance.news.common.service.manager.a.c(IHome::class)
            if (home != null) {
                // Uses the fragment held by the action that started the request. No switch happens
                // if no IHome is returned for the lookup.
                home.switchToTab(action.fragment, "tab_course")
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
