/*
 * Starts server uploads. Recorded audio files go through a new UploadHandler on each call. Videos
 * go through a single held VideoUploader that each call replaces. Image batches are passed on to
 * ImageUploader. Each config object reads the BOE setting and the access key in its getters, so
 * the values are read when the uploader asks for them, not when the call is made.
 */
package com.dallaren.android.ef.uploader

import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.uploader.audio.UploadCallback as AudioUploadCallback
import com.dallaren.android.uploader.audio.UploadHandler
import com.dallaren.android.uploader.config.ServerUploadConfig
import com.dallaren.android.uploader.config.VideoUploadConfig
import com.dallaren.android.uploader.video.UploadCallback as VideoUploadCallback
import com.dallaren.android.uploader.video.VideoUploader

object UploadUtil {
    private var uploader: VideoUploader? = null
    fun uploadRecordFile(
        token: String,
        accessKey: String,
        filePath: String,
        callback: AudioUploadCallback
    ) {
        // A new handler is made on each call and no reference is kept, so earlier audio uploads
        // are not cancelled and stopUpload cannot reach them.
        val uploadHandler = UploadHandler(callback)
        LogDelegator.d("UploadUtil", "uploadRecordFile  $filePath")
        LogDelegator.d("UploadUtil", "start uploadFile ak $accessKey")
        uploadHandler.startUpload(object : ServerUploadConfig {
            override val fileUploadDomain: String get() {
                // The file domain and the video domain return the same host, staging or production
                // depending on the BOE flag.
                return if (AppConfigDelegate.isUseBoe()) "staging-upload.example" else "upload.example"
            }

            override val videoUploadDomain: String get() {
                return if (AppConfigDelegate.isUseBoe()) "staging-upload.example" else "upload.example"
            }

            override val isBoe: Boolean get() {
                return AppConfigDelegate.isUseBoe()
            }

            override val userKey: String get() {
                return accessKey
            }
        }, token, filePath)
    }

    /**
     * 启动视频上传，传递视频文件 path；之前的上传会先被取消
     */
    fun uploadFile(
        token: String,
        accessKey: String,
        filePath: String,
        callback: VideoUploadCallback
    ) {
        uploader?.cancel()
        uploader = VideoUploader(callback)
        // The arguments here go in the order config, path, token, unlike the audio handler's order
        // of config, token, path.
        uploader?.upload(object : VideoUploadConfig {
            override val appId: String get() {
                return if (AppConfigDelegate.isUseBoe()) "staging-upload.example" else "upload.example"
            }

            override val isBoe: Boolean get() {
                return AppConfigDelegate.isUseBoe()
            }

            override val userKey: String get() {
                return accessKey
            }

            override val region: String get() {
                return "video"
            }
        }, filePath, token)
    }

    /**
     * This cancels only the video uploader; audio uploads and image uploads keep running.
     */
    fun stopUpload() {
        uploader?.cancel()
        uploader = null
    }

    @JvmName("uploadImages")
    fun uploadImages(
        uploadToken: String,
        filePath: Array<String>,
        callback: (List<ImageInfo>, Boolean) -> Unit
    ) = ImageUploader.upload(uploadToken, filePath, callback)

}
