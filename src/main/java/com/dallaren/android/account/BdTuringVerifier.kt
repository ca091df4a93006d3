/*
 * Implements the account SDK's captcha hook with the BdTuring SDK. init builds a BdTuringConfig
 * from app values in AppConfigDelegate and the ids from TeaAgent, registers EventLogger and picks
 * the BOE or CN region. It then initializes the BdTuring singleton and keeps the returned instance
 * in verifier. showCaptcha relies on init having run: it refreshes the ids and the passed int on
 * the stored config and shows the verification over the current activity. The SDK callback is
 * wrapped in VerifyResultCallback, which forwards only failure or success. When the activity is a
 * ComponentActivity, a lifecycle observer dismisses the verification once the activity is
 * destroyed.
 */
package com.dallaren.android.account

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bdturing.BdTuringConfig
import com.bytedance.bdturing.BdTuring
import com.bytedance.bdturing.BdTuringCallback
import com.bytedance.bdturing.BdTuringEventLogger
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.appcontext.lifecycle.AppLifecycleMonitor
import com.ss.android.common.applog.TeaAgent
import org.json.JSONObject

/**
 * 人机校验SDK接入
 */
class BdTuringVerifier : com.ss.android.account.a.CaptchaHook {

    /**
     * Null until init runs. While it is null, showCaptcha updates no config and shows nothing,
     * though it still attaches the lifecycle observer.
     */
    private var verifier: BdTuring? = null

    override fun init(context: Context): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 91)
        if (result.isSupported) {
            return result.result as Boolean
        } else {
            // The region is BOE when AppConfigDelegate.isUseBoe is set and CN otherwise; the app
            // id is passed as a string.
            val bdTuringConfig =
                BdTuringConfig.a().cB(AppConfigDelegate.aid.toString()).cC(AppConfigDelegate.appName)
                    .cD(AppConfigDelegate.versionName).cE(AppConfigDelegate.language).cF(
                        AppConfigDelegate.channel
                    ).cH(TeaAgent.getServerDeviceId()).cG(
                        TeaAgent.getInstallId()
                    ).a(
                        EventLogger
                    ).b(
                        if (AppConfigDelegate.isUseBoe) BdTuringConfig.RegionType.REGION_BOE else BdTuringConfig.RegionType.REGION_CN
                    ).aw(context)
            // init returns true whenever it reaches this point; the instance returned by the
            // singleton's init is the one later calls use.
            verifier = BdTuring.getInstance().init(bdTuringConfig)
            return true
        }
    }

    override fun showCaptcha(i: Int, str: String?, callback: com.ss.android.account.a.CaptchaHook.Callback) {

        if (!PatchProxy.proxy(
                arrayOf<Any?>(i, str, callback),
                this,
                changeQuickRedirect,
                false,
                92
            ).isSupported
        ) {
            // The ids are read again on every call and written into the stored config, so values
            // that became available after init are used. The int argument is also written into the
            // config.
            val serverDeviceId = TeaAgent.getServerDeviceId()
            val installId = TeaAgent.getInstallId()
            val verifier = verifier
            if (verifier != null) {
                val config = verifier.getConfig()
                if (config != null) {
                    config.cA(serverDeviceId)
                    config.cz(installId)
                    config.aY(i)
                }
            }
            // The activity may be null and is passed through as it is.
            val currentActivity: Activity? = AppLifecycleMonitor.currentActivity
            val verifier2 = this.verifier
            verifier2?.showVerify(
                currentActivity,
                2,
                VerifyResultCallback(
                    callback
                )
            )

            // Only a ComponentActivity exposes a lifecycle to observe, so other activities get no
            // automatic dismissal. Each call adds one more observer.
            if (currentActivity is ComponentActivity) {
                currentActivity.lifecycle.addObserver(object : LifecycleEventObserver {

                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        // Inside the anonymous observer, changeQuickRedirect resolves to
                        // BdTuringVerifier's companion field.
                        if (PatchProxy.proxy(
                                arrayOf<Any?>(source, event),
                                this,
                                changeQuickRedirect,
                                false,
                                96
                            ).isSupported
                        ) {
                            return
                        }
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            this@BdTuringVerifier.verifier?.dismissVerify()
                        }
                    }
                })
            }
        }
    }

    override fun aAh(): Boolean {
        return false
    }

    object EventLogger : BdTuringEventLogger {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun onEvent(eventName: String?, params: JSONObject?) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(eventName, params),
                    this,
                    changeQuickRedirect,
                    false,
                    93
                ).isSupported
            ) {
                return
            }
            // Every SDK event is forwarded unchanged, name and parameters, to the app's event log.
            com.ss.android.common.b.AppLogNewUtils.onEventV3(eventName, params)
        }

    }

    class VerifyResultCallback(private val callback: com.ss.android.account.a.CaptchaHook.Callback) :
        BdTuringCallback {
        /**
         * The int code and extras are dropped; the account SDK only learns whether verification
         * failed or succeeded.
         */
        override fun onFail(i: Int, extras: JSONObject?) {

            if (PatchProxy.proxy(
                    arrayOf<Any?>(i, extras),
                    this,
                    changeQuickRedirect,
                    false,
                    94
                ).isSupported
            ) {
                return
            }
            callback.onFail()
        }

        override fun onSuccess(result: Int, extras: JSONObject?) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(result, extras),
                    this,
                    changeQuickRedirect,
                    false,
                    95
                ).isSupported
            ) {
                return
            }
            callback.onSuccess()
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
