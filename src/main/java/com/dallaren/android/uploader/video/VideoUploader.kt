/*
 * Uploads one local video at a time through TTVideoUploader and reports the outcome to an
 * UploadCallback. upload checks its inputs, stops any previous uploader, wires in a
 * FileMediaDataReader and a listener, then starts. The listener turns notifications into
 * onSuccess, onError or onProgress and forwards the library's queued upload events to AppLog. Each
 * new start and each notification 0 or 2 goes through stopUploader, so at most one uploader is
 * held. cancel drops the callback before stopping, so no further results are reported.
 */
package com.dallaren.android.uploader.video

import android.text.TextUtils
import com.bytedance.common.utility.NetworkUtils
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.uploader.config.VideoUploadConfig
import com.ss.android.common.applog.AppLog
import com.ss.ttuploader.TTVideoInfo
import com.ss.ttuploader.TTVideoUploader
import com.ss.ttuploader.TTVideoUploaderListener
import com.ss.ttuploader.UploadEventManager
import org.json.JSONArray
import org.json.JSONException
import java.io.File

class VideoUploader(callback: UploadCallback? = null) {

    var callback: UploadCallback? = callback
        private set

    private var finished = false

    private var uploader: TTVideoUploader? = null

    /**
     * Input errors are reported with code -1 and return before the current uploader is touched, so
     * an upload already running continues.
     */
    fun upload(config: VideoUploadConfig, path: String, sign: String) {
        finished = true
        if (TextUtils.isEmpty(sign)) {
            callback?.onError(-1, "sign is empty")
            return
        }
        // A zero-length file is rejected the same way as a missing one.
        if (File(path).let { !it.exists() || it.length() <= 0 }) {
            callback?.onError(-1, "file not exists")
            return
        }

        stopUploader()
        val videoUploader = TTVideoUploader().also {
            it.setVideoUploadDomain(config.appId)
            it.setVideoObjectType(config.region)
            it.setFileRetryCount(1)
            it.setSliceReTryCount(2)
            it.setSocketNum(2)
            it.setSliceTimeout(40)
            it.setMaxFailTime(30)
            it.setTcpOpenTimeOutMilliSec(5000)
            it.setOpenBoe(config.isBoe)

            it.setUserKey(config.userKey)
            it.setAuthorization(sign)
            it.setPathName(path)
            it.setMediaDataReader(FileMediaDataReader(path))

            it.setListener(object : TTVideoUploaderListener {
                override fun onLog(level: Int, code: Int, message: String?) {
                    LogDelegator.d(TAG, "onLog: $level, $code, $message")
                }

                override fun onNotify(what: Int, parameter: Long, info: TTVideoInfo?) {
                    // Notification 1 forwards parameter as progress. Notifications 0 and 2 both
                    // stop the uploader before calling back, then drain the pending upload events.
                    when (what) {
                        0 -> {
                            LogDelegator.d(TAG, "Complete: ${info?.mVideoId},  ${info?.mCoverUri}")
                            val vid = info?.mVideoId
                            // Stopping before the callback means an upload started from onSuccess
                            // is not torn down afterwards.
                            stopUploader()
                            if (vid.isNullOrEmpty()) {
                                callback?.onError(-1, "vid is empty")
                            } else {
                                // vid is non-empty here, which implies info is non-null.
                                callback?.onSuccess(vid, info!!.mCoverUri)
                            }
                            popUploadEvents(false)
                        }
                        2 -> {
                            stopUploader()
                            // Falls back to -1 when info or its error code is missing.
                            callback?.onError(
                                info?.mErrcode?.toInt() ?: -1,
                                "TTVideoUploader failed msg: ${info?.mLog}"
                            )
                            popUploadEvents(true)
                        }
                        1 -> {
                            callback?.onProgress(parameter)
                        }
                    }
                }

                override fun videoUploadCheckNetState(index: Int, code: Int): Int {
                    // Returns 1 when NetworkUtils.ay is true for the app context, otherwise 0.
                    return if (NetworkUtils.ay(AppConfigDelegate.getContext())) {
                        1
                    } else {
                        0
                    }
                }

                override fun onUploadVideoStage(what: Int, parameter: Long) {
                }

                override fun getStringFromExtern(key: Int): String {
                    return ""
                }
            })
        }
        uploader = videoUploader
        videoUploader.start()
    }

    /**
     * callback is cleared first because the listener reads this property on each notification, so
     * it has nobody to report to even if it fires again.
     */
    fun cancel() {
        finished = true
        callback = null
        stopUploader()
    }

    /**
     * 视频上传相关的数据埋点
     */
    private fun popUploadEvents(debug: Boolean = false) {
        // Each event is forwarded to AppLog under the video_upload name. A null or empty result
        // records nothing, because the range 0..-1 is empty.
        val events: JSONArray? = UploadEventManager.instance.popAllEvents()
        if (debug) {
            LogDelegator.d(TAG, "popUploadEvents: $events")
        }
        if (events != null) {
            val context = AppConfigDelegate.getContext()
            val length: Int = events.length()
            for (i in 0..length.dec()) {
                try {
                    val jsonObj = events.optJSONObject(i)

                    AppLog.recordMiscLog(context, "video_upload", jsonObj)
                } catch (e: JSONException) {
                    LogDelegator.e(TAG, e, "popUploadEvents error")
                }
            }
        }
    }

    /**
     * Removes the listener before stop and close so the discarded uploader no longer calls back
     * into this object. When no uploader is held, it only resets the field to null.
     */
    private fun stopUploader() {
        uploader?.let { uploader ->
            uploader.setListener(null)
            uploader.stop()
            uploader.close()
        }
        uploader = null
    }

    companion object {
        private const val TAG = "VideoUploader"
    }

}
