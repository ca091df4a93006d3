/*
 * Serves as the Lottie failure listener for rhythm animations: every load error becomes a fixed
 * debug message under the view's tag, without the throwable's details.
 */
package com.dallaren.android.ef.question.fill

import com.airbnb.lottie.LottieListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.log.LogDelegator

object LottieFailureLogger : LottieListener<Throwable> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun onResult(result: Throwable) {
        logDownloadFailure(result)
    }

    fun logDownloadFailure(e: Throwable) {
        if (PatchProxy.proxy(arrayOf<Any?>(e), this, changeQuickRedirect, false, 6890).isSupported) return
        LogDelegator.d("ImageFillingMainImageView", "lottie download failed")
    }
}
