package com.dallaren.android.ef.mine.api

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.e.TypedOutput
import com.dallaren.android.ef.mine.model.FeedBackResult

/**
 * The feedback service on AppNetConstDel.feedBackUrl (made by RetrofitUtils.c): postMessage sends
 * the named parts (app_name, appkey, content, multi_image, image_list) as one multipart post, and
 * the reply's message is "success" when the feedback was taken.
 */
interface MineApiService {
    fun postMessage(partMap: Map<String, TypedOutput>): Call<FeedBackResult>
}
