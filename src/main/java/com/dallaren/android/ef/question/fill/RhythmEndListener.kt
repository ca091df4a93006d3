/*
 * Adapts a no-argument callback to ImageFillingMainImageView.RhythmAnimationListener, invoking it
 * on each onEnd unless the PatchProxy call reports the call as supported.
 */
package com.dallaren.android.ef.question.fill

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RhythmEndListener(val callback: () -> Unit, private val flag: Boolean): ImageFillingMainImageView.RhythmAnimationListener {

    override fun onEnd() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6812).isSupported) {
            return
        }
        callback.invoke()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
