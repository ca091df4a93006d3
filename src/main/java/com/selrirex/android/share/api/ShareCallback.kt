/*
 * Callback that receives the outcome of a share as a ShareReturn.
 */
package com.selrirex.android.share.api

/**
 * 分享结果回调
 */
interface ShareCallback {
    fun onShareResult(shareReturn: ShareReturn)
}
