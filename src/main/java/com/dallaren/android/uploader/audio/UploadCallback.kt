/*
 * Reports an upload's outcome: a video id, or an error plus a flag.
 */
package com.dallaren.android.uploader.audio

interface UploadCallback {
    fun onUploadSuccess(videoId: String?)

    fun onUploadFailed(errorMsg: String?, needGetAuth: Boolean)
}
