package com.dallaren.android.pay.wxapi

/**
 * Holds the pending WeChat pay result callback until the entry activity receives a response.
 */
object WxCallbackHolder {
    /**
     * One slot only: each set replaces any pending callback.
     */
    private var callback: WxResultCallback? = null

    fun setCallback(callback: WxResultCallback?) {
        this.callback = callback
    }

    fun getCallback(): WxResultCallback? {
        return callback
    }
}
