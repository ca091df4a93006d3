/*
 * Implements the share API entry point. With no target platform it shows a SharePanel. Otherwise
 * it hands the data straight to ShareDispatcher, which reports the result. The same choice runs
 * directly on the main looper's thread. From any other thread it runs in a task posted through
 * PrekThreadPools.postDelayed.
 */
package com.dallaren.android.ef.share

import android.os.Looper
import com.selrirex.android.share.api.ChannelListener
import com.selrirex.android.share.api.IShareApi
import com.selrirex.android.share.api.ShareCallback
import com.selrirex.android.share.api.ShareData
import com.dallaren.android.ef.share.widget.SharePanel
import com.dallaren.android.threadpool.PrekThreadPools

class EfShareImpl: IShareApi {
    private val TAG = "ShareImpl"

    override fun share(shareDataParam: ShareData, shareListener: ShareCallback?, panelListener: ChannelListener?) {
        if (isMainThread()) {
            if (shareDataParam.sharePlatform.isNullOrEmpty()) {
                SharePanel(shareDataParam).show(shareListener, panelListener)
            } else {
                ShareDispatcher.share(shareDataParam, shareListener)
            }
        } else {
            PrekThreadPools.postDelayed {
                if (shareDataParam.sharePlatform.isNullOrEmpty()) {
                    SharePanel(shareDataParam).show(shareListener, panelListener)
                } else {
                    ShareDispatcher.share(shareDataParam, shareListener)
                }
            }
        }
    }

    /**
     * True only when the current thread is the main looper's thread.
     */
    private fun isMainThread(): Boolean {
        val mainLooper: Looper = Looper.getMainLooper()
        return mainLooper.thread == Thread.currentThread()
    }

}
