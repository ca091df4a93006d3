/*
 * Requests a videoarch upload signature through EfApi and passes the response's data to a
 * callback, or passes null when the request fails. The namespace sent is 2 by default and 1 when
 * isNewNamespace is false. The request is subscribed on the IO scheduler and no observeOn is
 * applied, so the callback runs on whatever thread the Rx stream emits on.
 */
package com.dallaren.android.ef.uploader

import android.annotation.SuppressLint
import com.bytedance.ef.ef_api_urls_v1_get_videoarch_sign.proto.Pb_EfApiUrlsV1GetVideoarchSign.UrlsV1GetVideoarchSign
import com.bytedance.ef.ef_api_urls_v1_get_videoarch_sign.proto.Pb_EfApiUrlsV1GetVideoarchSign.UrlsV1GetVideoarchSignRequest
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.log.LogDelegator
import io.reactivex.schedulers.Schedulers

object ImageSignHelper {
    /**
     * The Disposable returned by subscribe is dropped, so the request cannot be cancelled from
     * here.
     */
    @SuppressLint("CheckResult")
    fun fetchSignature(
        isNewNamespace: Boolean = true,
        callback: (data: UrlsV1GetVideoarchSign?) -> Unit
    ) {
        EfApi.getVideoarchSign(
            UrlsV1GetVideoarchSignRequest().apply {
                if (isNewNamespace) {
                    namespace = 2
                } else {
                    namespace = 1
                }
            }
        )
            .subscribeOn(Schedulers.io())
            .subscribe({
                LogDelegator.d(
                    "ImageUploadHttpHelper",
                    "获取签名成功：" + it?.data
                )
                callback.invoke(it.data)
            }, {
                LogDelegator.d(
                    "ImageUploadHttpHelper",
                    "获取签名失败：" + it?.message
                )
                callback.invoke(null)
            })
    }
}
