/*
 * Declares a Retrofit-style endpoint that fetches a game question as a raw string from the path
 * obj/{resourceKey}.
 */
package com.ss.android.ey.eduminigame.extra.api

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.Path

interface FunApiService {
    @GET("obj/{resourceKey}")
    fun getGameQuestion(@Path("resourceKey") resourceKey: String): Call<String>

    companion object
}
