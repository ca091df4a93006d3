/*
 * A zero-argument callback that does nothing when invoked.
 */
package com.dallaren.android.ef.song.musicplayer

import com.meituan.robust.ChangeQuickRedirect

object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
