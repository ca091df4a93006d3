package com.dallaren.android.uploader.video

interface UploadCallback {
    /**
     * @param vid 视频唯一标志
     * @param coverUri 封面uri
     */
    fun onSuccess(vid: String, coverUri: String)

    fun onProgress(progress: Long)

    fun onError(code: Int, message: String)
}
