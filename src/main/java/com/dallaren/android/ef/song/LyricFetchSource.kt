/*
 * Source of the lyric Observable: on subscription it makes a blocking GET to the given url, emits
 * the response body as text once and completes. A null or unsuccessful response becomes an error
 * instead. SongHelper.fetchLyric subscribes it on the io scheduler, which keeps the blocking call
 * off the main thread.
 */
package com.dallaren.android.ef.song

import com.selrirex.android.network.api.TTNetHandlerDel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class LyricFetchSource(private val url: String) : ObservableOnSubscribe<String> {
    @Throws(Exception::class)
    override fun subscribe(it: ObservableEmitter<String>) {
        // If the proxy reports the call handled, no request is made and the emitter receives
        // nothing.
        if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8290).isSupported) {
            return
        }
        val response = TTNetHandlerDel.get(url, false, 20480, null)
        if (response != null && response.isSuccessful) {
            it.onNext(response.body().toString())
            it.onComplete()
        } else {
            it.onError(RuntimeException("network error"))
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
