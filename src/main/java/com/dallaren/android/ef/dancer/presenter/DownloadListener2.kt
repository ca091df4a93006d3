/*
 * Callbacks for a download's lifecycle: start, percent progress, success, cancel, or failure with
 * an error code and message.
 */
package com.dallaren.android.ef.dancer.presenter

interface DownloadListener2 {
    fun onDownloadSuccess()
    fun onDownloadStart()
    fun onDownloadCancel()
    fun onDownloadFailed(errorCode: Int, msg: String)
    fun onDownloadProgress(percent: Int)
}
