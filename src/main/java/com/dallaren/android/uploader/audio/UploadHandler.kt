/*
 * Uploads a file with TTVideoUploader and turns its outcome into UploadCallback calls. startUpload
 * hands the work to a background task that tears down any earlier uploader and its timeout, builds
 * and configures a fresh uploader, arms a 30-second timer on the main looper and starts the
 * upload. The listener's onNotify reports completion or failure, then resets the uploader and
 * cancels the timer. If the timer fires first, it reports "timeout" and resets the uploader
 * instead. mUploader is the only uploader state, so each handler runs one upload at a time.
 */
package com.dallaren.android.uploader.audio

import android.os.Handler
import android.os.Looper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.threadpool.PrekThreadPools
import com.dallaren.android.uploader.config.ServerUploadConfig
import com.ss.ttuploader.TTVideoInfo
import com.ss.ttuploader.TTVideoUploader
import com.ss.ttuploader.TTVideoUploaderListener
import com.ss.ttuploader.UploadEventManager

class UploadHandler(
    val callback: UploadCallback? = null
) {

    /**
     * Null between uploads; each startUpload replaces it and resetUploader clears it.
     */
    private var mUploader: TTVideoUploader? = null
    /**
     * Guards stopping, closing and clearing mUploader in resetUploader, which is called from the
     * background task, the listener and the main-thread timer.
     */
    private val lock = Any()

    /**
     * Bound to the main looper, so the timeout runnable and its failure callback run on the main
     * thread.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Returns at once; the uploader is configured and started inside the background task, with
     * authData passed to it as the authorization.
     */
    fun startUpload(config: ServerUploadConfig, authData: String, uploadFilePath: String) {
        if (!PatchProxy.proxy(
                arrayOf(config, authData, uploadFilePath),
                this,
                changeQuickRedirect,
                false,
                13790
            ).isSupported
        ) {
            LogDelegator.e("UploadHandler", "onGetAuthSuccess")
            PrekThreadPools.runOnBackground {
                // Clearing the old timer and uploader first means a second startUpload stops the
                // earlier upload instead of running two side by side.
                this.cancelTimer()
                this.resetUploader()
                mUploader = TTVideoUploader()
                mUploader?.setListener(listener)
                mUploader?.setFileUploadDomain(config.fileUploadDomain)
                mUploader?.setVideoUploadDomain(config.videoUploadDomain)
                mUploader?.setUserKey(config.userKey)
                mUploader?.setFileRetryCount(3)
                mUploader?.setSocketNum(1)
                mUploader?.setOpenBoe(config.isBoe)
                mUploader?.setAuthorization(authData)
                mUploader?.setPathName(uploadFilePath)
                // The timer is armed before start, so a quick completion or failure notice still
                // cancels it. If none arrives within 30000 ms, "timeout" is reported and the
                // uploader is torn down.
                startTimer()
                mUploader?.start()
            }
        }
    }

    /**
     * Once the field is null, a later call only takes the lock and does nothing else.
     */
    private fun resetUploader() {
        if (!PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                13792
            ).isSupported
        ) {
            synchronized(lock) {
                mUploader?.stop()
                mUploader?.close()
                mUploader = null
            }
        }
    }

    private fun startTimer() {
        if (!PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                13793
            ).isSupported
        ) {
            // The runnable stays pending until cancelTimer removes it; if it runs, the failure is
            // reported with needGetAuth false.
            mHandler.postDelayed(object : Runnable {
                override fun run() {
                    if (!PatchProxy.proxy(
                            arrayOfNulls<Any>(0),
                            this,
                            changeQuickRedirect,
                            false,
                            13800
                        ).isSupported
                    ) {
                        callback?.onUploadFailed("timeout", false)
                        resetUploader()
                    }
                }
            }, 30000)
        }
    }

    private fun cancelTimer() {
        if (!PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 13794)
                .isSupported
        ) {
            // A null token removes every pending runnable on mHandler, and the timeout is the only
            // thing it ever posts.
            mHandler.removeCallbacksAndMessages(null)
        }
    }

    private val listener: TTVideoUploaderListener = object : TTVideoUploaderListener {

        private val changeQuickRedirect: ChangeQuickRedirect? = null

        override fun onLog(what: Int, code: Int, info: String) {
            if (!PatchProxy.proxy(
                    arrayOf(what, code, info),
                    this,
                    changeQuickRedirect,
                    false,
                    13798
                ).isSupported
            ) {
                LogDelegator.i(
                    "UploadHandler", "Upload onLog: " + what + " " + code + ", " + info
                )
            }
        }

        override fun getStringFromExtern(what: Int): String {
            return ""
        }

        // Returns 1 for every check, whatever the error code or try count.
        override fun videoUploadCheckNetState(errorCode: Int, tryCount: Int): Int {
            return 1
        }

        override fun onUploadVideoStage(stage: Int, timeStamp: Long) {}
        override fun onNotify(what: Int, parameter: Long, mediaInfo: TTVideoInfo?) {
            if (!PatchProxy.proxy(
                    arrayOf(what, parameter, mediaInfo),
                    this,
                    changeQuickRedirect,
                    false,
                    13799
                ).isSupported
            ) {
                LogDelegator.i("UploadHandler", "Upload onNotify: $what")
                // what 0 counts as completion, and the video id is null if mediaInfo is; any value
                // other than 0 or 2 is only logged.
                if (`what` == 0) {
                    LogDelegator.d("UploadHandler", "TTVideoUploader.MsgIsComplete: " + mediaInfo?.mVideoId)
                    if (callback != null) {
                        callback.onUploadSuccess(mediaInfo?.mVideoId)
                    }
                    resetUploader()
                    cancelTimer()
                } else if ((`what` == 2)) {
                    // Drains all queued events from UploadEventManager and sends their string form
                    // as the error message.
                    val jsonArr = UploadEventManager.instance.popAllEvents()
                    LogDelegator.e(
                        "UploadHandler", "upload fail jsonArray: $jsonArr"
                    )
                    callback?.onUploadFailed(jsonArr.toString(), false)
                    resetUploader()
                    cancelTimer()
                }
            }
        }
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
