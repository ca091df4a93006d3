/*
 * Works on both sides of a request. As a retrofit interceptor it appends common parameters to each
 * URL and adds environment headers taken from AppNetConst; as an RPC reply listener it uses reply
 * bodies to refresh the server clock. An exception while rewriting is logged and the call proceeds
 * anyway. The RPC before and after hooks return true and the failure hook does nothing.
 */
package com.selrirex.android.network.ttnet

import com.bytedance.frameworks.baselib.network.http.CommonParams
import com.bytedance.retrofit2.Response
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.RequestOptions
import com.bytedance.rpc.transport.TransportCall
import com.bytedance.rpc.transport.TransportReply
import com.bytedance.rpc.transport.ReplyListener
import com.google.gson.annotations.SerializedName
import com.dallaren.android.json.GsonUtils
import com.dallaren.android.json.toJSONString
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.timing.ServerClock
import java.lang.reflect.Method

class GlobalRpcInterceptor : com.bytedance.retrofit2.d.Interceptor, com.bytedance.rpc.a.RpcInterceptor, ReplyListener {
    /**
     * Only the ts field is read from a reply body; Gson ignores every other field.
     */
    data class TimeStampResult(@SerializedName("ts") val ts: Long)

    override fun intercept(chain: com.bytedance.retrofit2.d.Interceptor.Chain): Response<*> {
        var request = chain.request()
        try {
            val url = CommonParams.appendCommonParams(request.url, request.isAddCommonParams(), request.commonParamsMethod())
            // The headers are copied into a new list, so the original request stays unchanged
            // unless the rebuild succeeds.
            val headers = ArrayList(request.getHeaders())
            // PPE wins over BOE here, in the same order as getCommonExtraHeaders in AppNetConst.
            if (AppNetConst.isUsingPPE) {
                headers.add(com.bytedance.retrofit2.b.Header("X-Use-Ppe", "1"))
                headers.add(com.bytedance.retrofit2.b.Header("X-Tt-Env", AppNetConst.ppeHeader))
            } else if (AppNetConst.isUsingBoe) {
                headers.add(com.bytedance.retrofit2.b.Header("X-Tt-Env", AppNetConst.boeHeader))
            }
            request = request.newBuilder().headers(headers).url(url).build()
        } catch (e: Throwable) {
            LogDelegator.e(TAG, e, "intercept error: ${e.message}")
        }
        /**
         * If anything above threw, request still refers to the original and is sent unchanged.
         */
        return chain.proceed(request)
    }

    override fun onReply(response: TransportReply, call: TransportCall) {
        // Replies without data are skipped entirely, so timestamps are only handled when a body
        // exists.
        response.data ?: return
        convertHeaders(response.headers)
        recordTimestamp(response)
    }

    private fun convertHeaders(headerMap: Map<String, String>?):
            MutableList<com.bytedance.retrofit2.b.Header> {
        val result = mutableListOf<com.bytedance.retrofit2.b.Header>()
        headerMap?.forEach { (key, value) ->
            result.add(com.bytedance.retrofit2.b.Header(key, value))
        }
        return result
    }

    private fun recordTimestamp(response: TransportReply) {
        // A String body is parsed as is; any other object is first serialized back to JSON.
        response.data?.let { data ->
            val json = when (data) {
                is String -> data
                else -> data.toJSONString()
            }
            // Double-checked: the stale test is repeated under the ServerClock lock, so concurrent
            // replies do not all parse and update the clock.
            if (ServerClock.isServerTimeStale()) {
                synchronized(ServerClock) {
                    if (ServerClock.isServerTimeStale()) {
                        // Empty JSON or a parse error yields a null ts, and that null is still
                        // passed to updateServerTime.
                        val ts = if (!json.isNullOrEmpty()) {
                            try {
                                GsonUtils.getGson().fromJson(json, TimeStampResult::class.java)
                            } catch (e: Exception) {
                                null
                            }
                        } else {
                            null
                        }?.ts
                        ServerClock.updateServerTime(ts)
                    }
                }
            }
        }
    }

    override fun onCallFailed(
        klass: Class<*>?,
        method: Method?,
        e: RpcException?,
        tag: String?
    ) {

    }

    override fun afterCall(
        klass: Class<*>?,
        method: Method?,
        arg: Any?,
        threadLocal: ThreadLocal<*>?,
        extras: MutableMap<String, String>?,
        tag: String?
    ): Boolean {
        return true
    }

    override fun beforeCall(
        klass: Class<*>,
        method: Method,
        args: Array<out Any?>,
        options: RequestOptions,
        tag: String
    ): Boolean {
        return true
    }

    companion object {
        private const val TAG = "GlobalRpcInterceptor"
    }

}
