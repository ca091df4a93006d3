/*
 * Serves the fetch bridge call by sending a GET or POST request built from the call's JSON
 * arguments. The public fetch reads path, params and method, and may merge common config into
 * params. It then hands the request to the private fetch with a DanceTrackReporter that maps the
 * result onto the bridge callback. The private fetch normalises and splits the URL, then sends it
 * through RpcConfig with a FetchResponseCallback. Any URL that cannot be used ends in a local
 * failure result instead.
 */
package com.ss.android.ey.eduminigame.bridge.common

import android.content.Context
import android.webkit.URLUtil
import com.ss.android.ey.eduminigame.annotion.GameBridge
import com.ss.android.ey.eduminigame.annotion.GameBridgeMethod
import com.ss.android.ey.eduminigame.bridge.base.BridgeInvokerContext
import com.ss.android.ey.eduminigame.bridge.base.IBaseBridge
import com.ss.android.ey.eduminigame.constant.GameConstants
import com.ss.android.ey.eduminigame.init.MiniGameInitializer
import org.json.JSONObject
import java.net.URL

@GameBridge(module = "")
class CommonFetchBridge(val context: Context) : IBaseBridge(context) {
    @GameBridgeMethod(method = "fetch")
    fun fetch(invokerContext: BridgeInvokerContext) {
        // The arguments must hold path, params and method; getString throws JSONException when one
        // is missing, so the call fails before any request or callback.
        val data = invokerContext.data!!
        val path = data.getString("path")
        val paramStr = data.getString("params")
        val method = data.getString("method")

        // params is parsed from its text form, so it must be a JSON object, or the constructor
        // throws.
        val params = JSONObject(paramStr)

        // Config keys are merged unless needCommonPara is present and not 1, and a caller's own
        // key always wins. Example: params {a:1} with config {a:2,b:3} gives {a:1,b:3}.
        if ((!data.has("needCommonPara")) || data.getInt("needCommonPara") == 1) {
            GameConstants.getConfig().let { config ->
                val keys = config.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    if (!params.has(key)) {
                        params.put(key, config.opt(key))
                    }
                }
            }
        }

        if (null != path) {
            // The method match ignores case. The private fetch repeats the same test to choose
            // between getParams and postParams, so the merged params is what gets sent either way.
            val isGet = ("get" == method.toLowerCase())
            fetch(path, method, null,
                if (isGet) params else null,
                if (isGet) null else params,
                object : DanceTrackReporter() {
                    // success reflects whether the response parsed as JSON, not errNo, so a body
                    // with a nonzero err_no still reaches onSuccess.
                    override fun onResult(success: Boolean, errNo: Int, data: JSONObject) {
                        if (success) {
                            invokerContext.callback!!.onSuccess(data)
                        } else {
                            invokerContext.callback!!.onError(data)
                        }
                    }
                })
        }
    }

    private fun fetch(url: String,
                      method: String,
                      data: String?,
                      getParams: JSONObject?,
                      postParams: JSONObject?,
                      callback: DanceTrackReporter) {
        var url = url
        // Starts empty. Failures reported by FetchResponseCallback deliver it as is, while the
        // local failure path at the end adds status and response.
        val callbackRes = JSONObject()
        // A protocol-relative URL starting with // is given the https scheme.
        if (url.startsWith("//")) {
            url = "https:$url"
        }
        var useOldRpcServer = true
        // A URL that is still not http(s) is resolved against the url generator's base URL. With
        // no generator, the ?. call yields null, whose toString is the text null; that fails the
        // next check and ends in the failure result.
        if (!URLUtil.isNetworkUrl(url)) {
            useOldRpcServer = false
            url = MiniGameInitializer.getUrlGenerator()?.resolveBaseUrl(url).toString()
        }
        if (URLUtil.isNetworkUrl(url)) {
            var editedUrl = ""
            var afterEditedUrl: String? = ""

            val headers = HashMap<String, String>()
            val urlParams = HashMap<String, String>() //get 请求参数

            val isGet = ("get" == method.toLowerCase())
            try {
                // editedUrl becomes the scheme, ://, the host, :port when one is given, then a
                // slash; afterEditedUrl is the path plus ?query. URL.port is -1 without an
                // explicit port, so no colon is added. Both are set before the data parse, so an
                // exception there leaves them filled.
                val orgUrl = URL(url)
                val port = if (orgUrl.port >= 0) ":" + orgUrl.port else ""
                editedUrl = orgUrl.protocol + "://" + orgUrl.host + port + "/"
                afterEditedUrl = orgUrl.path
                if (orgUrl.query != null) {
                    afterEditedUrl += "?" + orgUrl.query
                }
                val dataJson = JSONObject(data)
                val it = dataJson.keys()
                while (it.hasNext()) {
                    val key = it.next()
                    urlParams[key] = dataJson.optString(key)
                }
            } catch (ignored: Exception) {
            }

            val tmpParams = if (isGet) getParams else postParams
            try {
                if (tmpParams != null) {
                    val it = tmpParams.keys()
                    while (it.hasNext()) {
                        val key = it.next()
                        headers[key] = tmpParams.optString(key)
                    }
                }
            } catch (ignored: Exception) {
            }

            // editedUrl stays empty when the URL constructor threw, which fails this check and
            // leads to the failure result.
            if (URLUtil.isNetworkUrl(editedUrl) && afterEditedUrl != null) {
                // a URL that was already absolute is requested as is, otherwise only its path
                if (isGet) {
                    // FetchResponseCallback receives the response, and the return below skips the
                    // local failure result.
                    com.bytedance.rpc.b.RpcConfig.get(
                        if (useOldRpcServer) url else afterEditedUrl,
                        tmpParams,
                        FetchResponseCallback(callback, callbackRes)
                    )
                } else {
                    com.bytedance.rpc.b.RpcConfig.post(
                        if (useOldRpcServer) url else afterEditedUrl,
                        tmpParams,
                        FetchResponseCallback(callback, callbackRes)
                    )
                }
                return
            }
        }

        // Reached when no usable URL came out of the steps above. It reports failure with status 0
        // and an empty response, and any exception thrown by the callback is swallowed.
        try {
            callbackRes.put("status", 0)
            callbackRes.put("response", "")
            callback.onResult(false, 0, callbackRes)
        } catch (e: Exception) {
        }
    }
}
