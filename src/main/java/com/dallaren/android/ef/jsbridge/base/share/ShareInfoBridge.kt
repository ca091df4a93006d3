/*
 * Answers a page's synchronous request for share info by reading the ShareConfig from the current
 * activity, when that activity is a ShareConfigProvider. The four fields are copied into a nested
 * shareInfo object. A missing activity gives an error result, while a non-provider activity or a
 * null config gives success with empty data. A supported patch replaces the whole answer.
 */
package com.dallaren.android.ef.jsbridge.base.share

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.BridgeContext
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.jsbridge.api.share.ShareBridgeApi
import com.dallaren.android.ef.jsbridge.api.share.ShareConfigProvider
import com.dallaren.android.ef.jsbridge.base.BridgeResults
import org.json.JSONObject

/*
js 调 native 的一个 bridge 定义
 */
@Suppress("PLUGIN_WARNING")
class ShareInfoBridge : ShareBridgeApi {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * This is reassigned on every call that has an activity, so it holds the cast from the most
     * recent such call.
     */
    private var shareConfigProvider: ShareConfigProvider? = null

    // 设计抽象了一个 getShareInfo 方法，采用同步方法，不需要回调了
    override fun getShareInfo(ctx: BridgeContext): BridgeResult {
        val patchProxy = PatchProxy.proxy(
            arrayOf<Any>(ctx),
            this,
            changeQuickRedirect,
            false,
            5045
        )
        return if (patchProxy.isSupported) {
            patchProxy.result as BridgeResult
        } else {
            return (if (ctx.activity == null) BridgeResults.createErrorDataResult(
                "activity is null") else run {
                // The provider is the page's host screen (the web host implements ShareConfigProvider).
                shareConfigProvider = ctx.activity as? ShareConfigProvider
                val jSONObject = JSONObject()
                return@run try {
                    (shareConfigProvider)?.let {
                        it.getShareConfig()?.let { _ ->
                            val jSONObject2 = JSONObject()
                            // getShareConfig is called again for each field. If a later call
                            // returns null, the !! throws and the catch turns it into an error
                            // result carrying that exception's message.
                            jSONObject2.put("main_title", it.getShareConfig()!!.mainTitle)
                            jSONObject2.put("sub_title", it.getShareConfig()!!.subTitle)
                            jSONObject2.put("pic_url", it.getShareConfig()!!.picUrl)
                            jSONObject2.put("share_url", it.getShareConfig()!!.shareUrl)
                            jSONObject.put("shareInfo", jSONObject2)
                        }
                    }
                    BridgeResults.createSuccessDataResult(jSONObject)
                } catch (e: Exception) {
                    e.printStackTrace()
                    BridgeResults.createErrorDataResult(
                        "get share info error " + e.message)
                }
            })
        }
    }
}
