/*
 * Success side of the lyric request from SongHelper.fetchLyric: wraps the fetched text in a Lyric
 * and passes it to the callback with true. The text is passed on unchanged, and an empty string
 * still counts as success.
 */
package com.dallaren.android.ef.song

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.safety.AutoDisposable
import com.dallaren.android.song.lyric.Lyric

import io.reactivex.functions.Consumer

internal class LyricSuccessConsumer(
    private val onLyricFetched: (Boolean, Lyric) -> Unit,
    private val autoDisposable: AutoDisposable
) : Consumer<String> {

    @Throws(Exception::class)
    override fun accept(lyricStr: String) {
        // If the proxy reports the call handled, handleLyric is skipped and the callback is not
        // called.
        if (PatchProxy.proxy(arrayOf(lyricStr), this, changeQuickRedirect, false, 8288).isSupported) {
            return
        }
        handleLyric(lyricStr)
    }

    private fun handleLyric(lyricStr: String) {
        onLyricFetched.invoke(true, Lyric(lyricStr))
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
