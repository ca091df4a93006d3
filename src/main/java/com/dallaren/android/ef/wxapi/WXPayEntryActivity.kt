/*
 * Receives WeChat Open SDK callbacks after a payment and hands the result code to the one pending
 * callback held in PayResultManager, then closes itself. onCreate builds the IWXAPI and passes it
 * the launching intent, and onNewIntent passes any later intent. The SDK then calls onReq or
 * onResp on this activity. onResp reads the shared PayResultManager.payResultCallback, calls it
 * and clears it, so a result reaches a registered callback once. onCreate, onNewIntent, onReq and
 * onResp first let PatchProxy handle the call and return early when it does.
 */
package com.dallaren.android.ef.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.PrekConfigure
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Set only in onCreate, so an onNewIntent arriving before that finds it null and its safe call
     * does nothing.
     */
    private var wxApi: IWXAPI? = null

    companion object{
        /**
         * Passed to every PatchProxy.proxy call in this class; a supported result means the method
         * returns without running its own body.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.dallaren.android.ef.wxapi.WXPayEntryActivity", "onCreate", true)
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 10305).isSupported){
            // The closing trace is still recorded on the patched path, so it pairs with the
            // opening trace above.
            ActivityAgent.onTrace("com.dallaren.android.ef.wxapi.WXPayEntryActivity", "onCreate", false)
            return
        }
        super.onCreate(savedInstanceState)
        wxApi = WXAPIFactory.createWXAPI(this, PrekConfigure.WECHAT_APP_ID)
        wxApi?.handleIntent(intent, this)
        ActivityAgent.onTrace("com.dallaren.android.ef.wxapi.WXPayEntryActivity", "onCreate", false)
    }

    public override fun onNewIntent(intent: Intent) {
        if (PatchProxy.proxy(arrayOf(intent), this, changeQuickRedirect, false, 10306).isSupported){
            return
        }
        super.onNewIntent(intent)
        // onNewIntent does not replace getIntent() by itself, so the new intent is stored before
        // the SDK reads it.
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        if (PatchProxy.proxy(arrayOf(req), this, changeQuickRedirect, false, 10307).isSupported){
            return
        }
    }

    override fun onResp(resp: BaseResp) {
        if (PatchProxy.proxy(arrayOf(resp), this, changeQuickRedirect, false, 10308).isSupported){
            return
        }
        // Read, invoke, then clear: a second response cannot reach the same callback, and with no
        // callback registered the code is dropped but the activity still finishes.
        val payResultCallback = PayResultManager.payResultCallback
        payResultCallback?.onPayResult(resp.errCode)
        PayResultManager.payResultCallback = null
        finish()
    }

    public override fun onResume() {
        ActivityAgent.onTrace("com.dallaren.android.ef.wxapi.WXPayEntryActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.dallaren.android.ef.wxapi.WXPayEntryActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.dallaren.android.ef.wxapi.WXPayEntryActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
