/*
 * Error side of the lyric request built in SongHelper.fetchLyric: logs the throwable under the
 * SongHelper tag, then calls the callback with false and an empty Lyric, so the caller gets an
 * answer on failure too.
 */
package com.dallaren.android.ef.song

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.safety.AutoDisposable
import com.dallaren.android.song.lyric.Lyric

import io.reactivex.functions.Consumer

internal class LyricErrorConsumer(
    private val onLyricFetched: (Boolean, Lyric) -> Unit,
    private val autoDisposable: AutoDisposable
) : Consumer<Throwable> {

    @Throws(Exception::class)
    override fun accept(e: Throwable) {
        // If the proxy reports the call handled, nothing is logged and the callback is not called.
        if (PatchProxy.proxy(arrayOf(e), this, changeQuickRedirect, false, 8289).isSupported) {
            return
        }
        LogDelegator.e("SongHelper", e, "fetchLyric error")
        onLyricFetched.invoke(false, Lyric(""))
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
