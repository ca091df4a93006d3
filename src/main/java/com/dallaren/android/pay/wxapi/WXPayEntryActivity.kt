/*
 * Receives WeChat SDK responses. onCreate and onNewIntent pass the delivering intent to
 * IWXAPI.handleIntent, which calls onReq or onResp on this activity. onResp hands the error code
 * to the callback in WxCallbackHolder, clears it, then finishes.
 */
package com.dallaren.android.pay.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dallaren.android.pay.PayConfig
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    companion object

    private var wxApi: IWXAPI? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi = WXAPIFactory.createWXAPI(this, PayConfig.appId)
        wxApi?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with the newest delivery.
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    // don't call finish when onReq called
    override fun onResp(resp: BaseResp) {
        WxCallbackHolder.getCallback()?.onResult(resp.errCode)
        // Cleared after use so each stored callback gets at most one response.
        WxCallbackHolder.setCallback(null)
        finish()
    }

    /**
     * super.onStop is not called here; callSuperOnStop exposes it to outside callers.
     */
    override fun onStop() {
        WxPayWindowHelper.forcePreDraw(this)
    }

    fun callSuperOnStop() {
        super.onStop()
    }
}
