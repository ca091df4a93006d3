/*
 * Sends analytics events to AppLog, and optionally to ApmAgent, after refreshing a custom header
 * bundle that describes the user's payment and login state. Every event entry point first calls
 * buildCommonParams. On the first call it builds the header and hands it to AppLog. After that it
 * edits the same bundle in place and hands it to AppLog again only when the payment status or
 * login state has changed. The header bundle is shared state held by the singleton across all
 * calls.
 */
package com.dallaren.android.ef.monitor.tracker

import android.os.Bundle
import android.text.TextUtils
import com.bytedance.apm.ApmAgent
import com.dallaren.android.account.AppAccountManager
import com.dallaren.android.ef.store.FirstActiveState
import com.dallaren.android.ef.store.StoreHolder
import com.dallaren.android.json.ModelJsonConverter
import com.dallaren.android.log.ExLog
import com.dallaren.android.tracker.ITracker
import com.ss.android.common.applog.AppLog
import org.json.JSONObject

object TrackerImpl : ITracker {
    private const val TAG = "ExAppLogUtils"
    /**
     * Null until the first event is sent. After that, the same Bundle instance is edited in place
     * and never replaced.
     */
    private var headerBundle: Bundle? = null

    @JvmStatic
    fun getInst(): TrackerImpl = this

    override fun onEventV3(eventKey: String, params: JSONObject, enableMonitor: Boolean) {
        // The header is refreshed before dispatch, so a login or payment change made just before
        // this call is reflected first.
        buildCommonParams()
        ExLog.i(TAG, "$eventKey : ${params.toString(2)}")
        com.ss.android.common.b.AppLogNewUtils.e(eventKey, params)
        // The same params object goes to ApmAgent with no extra data.
        if (enableMonitor) monitorStatusAndEvent(eventKey, params)
    }

    override fun onEventV3(event: String, model: Any, enableMonitor: Boolean) {
        // Converts the model to JSON and reuses the JSONObject path, including the header refresh.
        onEventV3(event, ModelJsonConverter.toJsonObject(model), enableMonitor)
    }

    override fun onEventV3Bundle(eventKey: String, bundle: Bundle) {
        buildCommonParams()
        // Bundle events never reach ApmAgent.
        com.ss.android.common.b.AppLogNewUtils.onEventV3Bundle(eventKey, bundle)
        ExLog.i(TAG, "$eventKey : $bundle")
    }

    /**
     * Keeps the AppLog custom header in sync with the user's payment and login state.
     */
    private fun buildCommonParams() {
        var forceSet = false
        var paymentStatus:String = ""
        var payStatus:Int=0
        // With no user info, payStatus stays 0 and paymentStatus stays empty. The header then gets
        // user_type "0" and no payment_status.
        StoreHolder.getUserInfo()?.let {
            payStatus = it.payStatus
            // Any other value, such as 3, leaves paymentStatus empty. An existing payment_status
            // entry is then kept as it is.
            when(it.payStatus){
                1->paymentStatus="free"
                2->paymentStatus="pay_double_week_trial"
                4->paymentStatus="pay_year_major"
            }
        }

        val headerBundle: Bundle? = this.headerBundle
        // First call: builds the full header once and always pushes it.
        if (headerBundle == null) {
            this.headerBundle = Bundle()
            if(!TextUtils.isEmpty(paymentStatus))
                this.headerBundle!!.putString("payment_status", paymentStatus)

            this.headerBundle!!.putString("user_type", payStatus.toString())
            this.headerBundle!!.putString("device_variety", "android")
            this.headerBundle!!.putInt("is_log", getLogState())
            this.headerBundle!!.putString("login_type", getLoginType())
            this.headerBundle!!.putString("event_position", "app")
            this.headerBundle!!.putString(
                "active_type",
                if (FirstActiveState.isFirstActive()) "first_active" else "no_first_active"
            )
            AppLog.setCustomerHeader(this.headerBundle)
        } else {
            // user_type is rewritten on every call, but a change to it alone does not cause
            // setCustomerHeader to be called again.
            headerBundle.putString("user_type", payStatus.toString())
            if(!TextUtils.isEmpty(paymentStatus)&&paymentStatus!=headerBundle?.getString("payment_status")) {
                headerBundle?.putString("payment_status", paymentStatus)
                forceSet = true
            }
            // Logging in turns is_log from 1 to 2. login_type is then rewritten along with it, so
            // the two keys stay consistent.
            if (getLogState() != this.headerBundle?.getInt("is_log")) {
                this.headerBundle?.putInt("is_log", getLogState())
                this.headerBundle!!.putString("login_type", getLoginType())
                forceSet = true
            }
            if (forceSet){
                // active_type is recomputed only when the header is about to be pushed again.
                this.headerBundle!!.putString(
                    "active_type",
                    if (FirstActiveState.isFirstActive()) "first_active" else "no_first_active"
                )
                AppLog.setCustomerHeader(this.headerBundle)
            }
        }
    }

    /**
     * Returns 2 when logged in and 1 otherwise. This is the value stored under is_log and compared
     * on each refresh.
     */
    private fun getLogState(): Int {
        return if (AppAccountManager.isLogin()) {
            2
        } else {
            1
        }
    }

    private fun getLoginType(): String {
        return if (AppAccountManager.isLogin()) {
            "logining"
        } else {
            "no_login"
        }
    }

    private fun monitorStatusAndEvent(event: String, params: JSONObject = JSONObject()) {
        ApmAgent.monitorEvent(event, params, null, null)
    }
}
