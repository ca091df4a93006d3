/*
 * Implements IPrekTracker by sending events to AppLog on the main thread, and optionally to
 * ApmAgent, after refreshing a custom header Bundle of user and login attributes. The JSONObject
 * onEventV3 is the central path; the TrackerPayload overload converts through GsonUtils and calls
 * it. headerBundle is object-wide state, built on the first event and then edited in place.
 * buildCommonParams fills it from UserInfoHolder, HomeConfig and the login state. Most methods are
 * guarded by a PatchProxy check.
 */
package com.dallaren.android.ef.impl

import android.os.Bundle
import android.text.TextUtils

import com.bytedance.apm.ApmAgent
import com.selrirex.android.account.api.AccountManagerDelegator
import com.selrirex.android.monitor.api.tracker.CustomHeader
import com.selrirex.android.monitor.api.tracker.IPrekTracker
import com.selrirex.android.monitor.api.tracker.TrackerPayload
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dallaren.android.json.GsonUtils
import com.dallaren.android.ef.baseapp.UserInfoHolder
import com.dallaren.android.ef.home.HomeConfig
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.threadpool.PrekThreadUtils
import com.ss.android.common.applog.AppLog

import org.json.JSONObject

object TrackerImpl : IPrekTracker {
    private const val TAG = "TrackerImpl"
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Null until the first event; after that the same Bundle is reused. In this object only
     * buildCommonParams writes it, and only from the main-thread block.
     */
    private var headerBundle: Bundle? = null
    @JvmStatic
    fun getInst() =  this
    override fun updateLogCommonParams(isLogin: Boolean, payLabel: Int) {
    }

    override fun onEventV3(eventKey: String, params: JSONObject, enableMonitor: Boolean) {
        // The Boolean is passed to the proxy as a Byte, 1 or 0.
        if(PatchProxy.proxy(arrayOf(eventKey, params, (if (enableMonitor) 1 else 0).toByte()), this, changeQuickRedirect, false, 4982).isSupported) {
            return
        }
        // Header refresh, logging and sending run together on the main thread in this order, so
        // the header is refreshed before AppLogNewUtils sends the event.
        PrekThreadUtils.runOnMainThread {
            // A separate patch point for the posted block itself, checked when it runs.
            if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 4991).isSupported) {
                return@runOnMainThread
            }
            buildCommonParams()
            // toString(2) pretty-prints params with two-space indentation.
            LogDelegator.i(TAG, eventKey + " : " + params.toString(2))
            com.ss.android.common.b.AppLogNewUtils.onEventV3(eventKey, params)
            if (enableMonitor) {
                monitorStatusAndEvent(eventKey, params)
            }
        }
    }

    override fun onEventV3(event: String, model: TrackerPayload, enableMonitor: Boolean) {
        if(PatchProxy.proxy(arrayOf(event, model, (if (enableMonitor) 1 else 0).toByte()), this, changeQuickRedirect, false, 4989).isSupported) {
            return
        }
        // Converts the payload to JSON, then takes the same main-thread path.
        onEventV3(event, GsonUtils.toJsonObject(model), enableMonitor)
    }

    override val customHeader: CustomHeader get() {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 4986)
        if(result.isSupported) {
            return result.result as CustomHeader
        }
        // Each read returns a new default CustomHeader, unrelated to headerBundle.
        return CustomHeader()
    }

    override val header: Bundle get() {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 4987)
        if(result.isSupported) {
            return result.result as Bundle
        }
        // Each read returns a new empty Bundle, not the headerBundle handed to AppLog.
        return Bundle()
    }

     override fun monitorStatusAndEvent(event: String, params: JSONObject) {
        if(PatchProxy.proxy(arrayOf(event, params), this, changeQuickRedirect, false, 4988).isSupported) {
            return
        }
        ApmAgent.monitorEvent(event, params, null, null)
    }

    private fun buildCommonParams() {
        if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 4983).isSupported) {
            return
        }
        // These defaults stand when UserInfoHolder.userInfo is null: an empty userTag, and 0 for
        // pay status, package type and level.
        var userTag = ""
        var payStatus = 0
        var packageType = 0
        var courseLevel = 0
        val userInfo = UserInfoHolder.userInfo
        userInfo?.let {
            payStatus = it.payStatus
            // Only pay statuses 1, 2 and 4 map to a tag. For example, 3 leaves userTag empty, so
            // payment_status is neither set nor changed, while user_type still becomes "3".
            when (payStatus) {
                2 -> userTag = "pay_double_week_trial"
                4 -> userTag = "pay_year_major"
                1 -> userTag = "free"
            }
            packageType = it.latestPackageType
            courseLevel = it.latestCourseLevel
        }
        // The first call builds the whole header and registers it with AppLog.
        if (headerBundle == null) {
            headerBundle = Bundle().apply {
                if (!TextUtils.isEmpty(userTag)) {
                    putString("payment_status", userTag)
                }
                putString("user_type", payStatus.toString())
                putString("device_variety", "android")
                putInt("is_log", logState)
                putString("login_type", loginType)
                putString("event_position", "app")
                val activeType = if (HomeConfig.hasFirstActive()) "first_active" else "no_first_active"
                putString("active_type", activeType)
                putString("package_type", packageType.toString())
                putString("level", courseLevel.toString())
            }
            AppLog.setCustomerHeader(headerBundle)
        } else {
            // These three values are rewritten on every event, but setCustomerHeader runs again
            // below only when payment_status or the login state changed.
            headerBundle!!.putString("user_type", payStatus.toString())
            headerBundle!!.putString("package_type", packageType.toString())
            headerBundle!!.putString("level", courseLevel.toString())
            var changeValue = false
            if (!TextUtils.isEmpty(userTag) && userTag != headerBundle?.getString("payment_status")
            ) {
                headerBundle?.putString("payment_status", userTag)
                changeValue = true
            }
            // logState is 2 when logged in and 1 otherwise. A change between events, such as 1 to
            // 2 after login, updates is_log and login_type together.
            val logState0 = logState
            if (headerBundle == null || logState0 != headerBundle!!.getInt("is_log")) {
                headerBundle?.putInt("is_log", logState)
                headerBundle!!.putString("login_type", loginType)
                changeValue = true
            }
            // active_type is recomputed only when one of those changes occurred.
            if (changeValue) {
                val activeType = if (HomeConfig.hasFirstActive()) "first_active" else "no_first_active"
                headerBundle!!.putString("active_type", activeType)
                AppLog.setCustomerHeader(headerBundle)
            }
        }
    }

    /**
     * Recomputed on every read from AccountManagerDelegator.isLogin().
     */
    private val logState: Int
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 4984)
            if(result.isSupported) {
                return result.result as Int
            }
            return if (AccountManagerDelegator.isLogin()) 2 else 1
        }

    /**
     * Pairs with logState: "logining" goes with 2 and "no_login" with 1.
     */
    private val loginType: String
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 4985)
            if(result.isSupported) {
                return result.result as String
            }
            return if (AccountManagerDelegator.isLogin()) "logining" else "no_login"
        }
}
