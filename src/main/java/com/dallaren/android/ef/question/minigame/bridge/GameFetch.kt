/*
 * Serves the game's "gameFetch" bridge call by turning its JSON request into a GET or POST through
 * RpcAdapter. The public fetch reads path, method and params, merges in common config values when
 * asked to, and hands everything to the private fetch. The private fetch normalizes and resolves
 * the URL and sends the request. FetchResponseCallback turns the string reply into JSON for the
 * ResultCallback, and the outcome goes back through invokerContext.callback.
 */
package com.dallaren.android.ef.question.minigame.bridge

import android.content.Context
import android.webkit.URLUtil
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.b.RpcConfig as RpcAdapter
import com.bytedance.rpc.a.RpcCallback
import com.ss.android.ey.eduminigame.annotion.GameBridge
import com.ss.android.ey.eduminigame.annotion.GameBridgeMethod
import com.ss.android.ey.eduminigame.bridge.base.BridgeInvokerContext
import com.ss.android.ey.eduminigame.bridge.base.IBaseBridge
import com.ss.android.ey.eduminigame.constant.GameConstants
import com.ss.android.ey.eduminigame.init.MiniGameInitializer
import org.json.JSONException
import org.json.JSONObject
import java.net.URL
import java.util.Locale

@GameBridge(module = "ef")
class GameFetch(val context: Context) : IBaseBridge(context) {

    @GameBridgeMethod(method = "gameFetch")
    fun fetch(invokerContext: BridgeInvokerContext) {
        /**
         *  {
         *      "path":"/xxx/xxx?a=b&b=c",
         *      "method":"GET"
         *      "params":{"time":2888, "active":false},
         *      "needCommonPara":0
         *  }
         *
         *  {
         *      "path":"/xxx/xxx",
         *      "method":"Post",
         *      "params":{"time":2888, "active":false}
         *      "needCommonPara":1
         *  }
         */
        val url = invokerContext.data.getString("path")
        // getString throws if any of these keys is missing. The params text is parsed into a new
        // JSONObject, which is the object that gets the common values merged in.
        val p = invokerContext.data.getString("params")
        val m = invokerContext.data.getString("method")
        val params = JSONObject(p)
        // A missing needCommonPara or a value of 1 triggers the merge; for example, 0 skips it.
        if (!invokerContext.data.has("needCommonPara") || invokerContext.data.getInt("needCommonPara") == 1) {
            val commonParams = GameConstants.getConfig()
            val it = commonParams.keys()
            while (it.hasNext()) {
                val key = it.next()
                // Keys the game already sent win over common config values of the same name.
                if (!params.has(key)) {
                    params.put(key, commonParams.opt(key))
                }
            }

        }
        // The check ignores case, so "GET" and "get" both count; any other method, such as "Post",
        // sends params as the body.
        val isGet = "get" == m.toLowerCase(Locale.getDefault())
        // Exactly one of the query and body arguments is non-null.
        this.fetch(url, m, if (isGet) params else null, if (isGet) null else params,
            object : ResultCallback {
                override fun onResult(success: Boolean, errNo: Int, response: JSONObject?) {
                    if (success) {
                        // Success here means the reply parsed as JSON, so response is non-null
                        // even when err_no reports an error.
                        invokerContext.callback.onSuccess(response!!)
                    } else {
                        // On RPC failure this is the still-empty callbackRes object. The status
                        // and response keys appear only on the unresolvable-URL path below.
                        invokerContext.callback.onError(response)
                    }
                }
            })
    }

    private fun fetch(
        url: String, method: String, params: JSONObject?, body: JSONObject?,
        callback: ResultCallback,
    ) {
        val callbackRes = JSONObject()
        var url = url
        if (url.startsWith("//")) {
            url = "https:$url"
        }
        // true when the caller already passed a full network URL
        var useGlobalUrl = true
        // A relative path is resolved through the URL generator. With no generator, the null
        // result becomes the string "null", which fails the next check and ends in the failure
        // result.
        if (!URLUtil.isNetworkUrl(url)) {
            useGlobalUrl = false
            url = MiniGameInitializer.getUrlGenerator()?.resolveBaseUrl(url).toString()
        }
        if (URLUtil.isNetworkUrl(url)) {
            var entity: JSONObject?
            var path = ""
            var baseUrl = ""
            val rpcReqMap = HashMap<String, String>()
            val urlMap = HashMap<String, String>()
            val isGet = "get" == method.toLowerCase(Locale.getDefault())
            try {
                val u = URL(url)
                baseUrl = (u.protocol + "://" + u.host
                        + (if (u.port >= 0) ":" + u.port else "") + "/")
                path = u.path
                if (u.query != null) {
                    path += "?" + u.query
                }
                entity = JSONObject()
                val urlParams = entity
                val it = urlParams.keys()
                while (it.hasNext()) {
                    val key = it.next()
                    urlMap[key] = urlParams.optString(key)
                }
            } catch (e: Exception) {
            }
            // Because the caller nulls the unused side, entity is the merged params object for
            // either method.
            entity = if (isGet) params else body
            try {
                val it = entity!!.keys()
                while (it.hasNext()) {
                    val key = it.next()
                    rpcReqMap[key] = entity.optString(key)
                }
            } catch (e: Exception) {
            }
            // A URL that URL() rejected leaves baseUrl and path empty, so it falls through to the
            // failure result.
            if (URLUtil.isNetworkUrl(baseUrl) && path.length > 0) {
                // Call Rpc Adapter
                val callbackRpc: RpcCallback<String> = FetchResponseCallback(callback, callbackRes)
                if (isGet) {
                    // A URL given in full by the caller is sent unchanged; a resolved relative one
                    // is sent as path plus query only.
                    RpcAdapter.get(if (useGlobalUrl) url else path, entity, callbackRpc)
                } else {
                    RpcAdapter.post(if (useGlobalUrl) url else path, entity, callbackRpc)
                }
                return
            }
        }
        // Reached only when no request was sent; the game receives status 0 and an empty response.
        try {
            callbackRes.put("status", 0)
            callbackRes.put("response", "")
            callback.onResult(false, 0, callbackRes)
        } catch (e: Exception) {
        }
    }

    /**
     * Adapts RpcCallback<String> to ResultCallback, with callbackRes as the fallback payload for
     * every failed outcome.
     */
    class FetchResponseCallback(
        private val callback: ResultCallback,
        private val callbackRes: JSONObject
    ) :
        RpcCallback<String> {
        override fun onSuccess(result: String?) {
            if (result != null) {
                try {
                    val response = JSONObject(result)
                    // A missing err_no is reported as -1.
                    callback.onResult(true, response.optInt("err_no", -1), response)
                    return
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // A null or non-JSON reply is reported as a failure.
            callback.onResult(false, 0, callbackRes)
        }

        override fun onFailure(e: RpcException?) {
            try {
                callback.onResult(false, 0, callbackRes)
            } catch (e1: JSONException) {
                e1.printStackTrace()
            }
        }
    }
}
