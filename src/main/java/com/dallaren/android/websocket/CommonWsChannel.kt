package com.dallaren.android.websocket

import android.net.Uri
import com.bytedance.common.wschannel.ChannelInfo
import com.dallaren.android.appcontext.AppConfigDelegate
import com.selrirex.android.account.api.AccountManagerDelegator
import com.selrirex.android.network.api.HostApiDelegator
import com.ss.android.common.applog.TeaAgent
import com.ss.android.edu.wsbusiness.base.AbstractWsChannel

/**
 * The app's common WebSocket channel (WsChannelInitTask hands it to WsBusinessManager): its
 * businesses, keyed "service:method", are the pushes the screens observe. It connects once the
 * device id is known (SlardarInitTask's device-id broadcast) and reconnects when the user signs in,
 * so the server sees the current device and user.
 */
class CommonWsChannel private constructor() : AbstractWsChannel() {

    init {
        addBusiness(FirstWsBusiness)
        addBusiness(SecondWsBusiness)
        addBusiness(ThirdWsBusiness)
        addBusiness(CoreWsBusiness)
    }

    private var deviceId: String = ""

    override val channelId: Int
        get() = CHANNEL_ID

    override val wsConfig: ChannelInfo
        get() {
            // The socket takes the host's security: wss for the https host, ws for the plain-http test host.
            val efUri = Uri.parse(HostApiDelegator.getEfUrl())
            val url = efUri.buildUpon().scheme(if (efUri.scheme == "http") "ws" else "wss").path("/ws/common").build()
            val params = HashMap<String, String>()
            if (AccountManagerDelegator.isLogin()) {
                params["user_id"] = AccountManagerDelegator.getUserId().toString()
            }
            return ChannelInfo(FPID, AppConfigDelegate.getAid(), AppConfigDelegate.getUpdateVersionCode(), "",
                CHANNEL_ID, deviceId, TeaAgent.getInstallId() ?: "", listOf(url.toString()), params)
        }

    override fun onUserLogin() {
        if (deviceId.isNotEmpty()) {
            connect()
        }
    }

    override fun onDeviceIdChanged(did: String) {
        if (did.isNotEmpty() && did != deviceId) {
            deviceId = did
            connect()
        }
    }

    companion object {
        const val CHANNEL_ID = 1
        private const val FPID = 1

        private val sInstance by lazy { CommonWsChannel() }

        @JvmStatic
        fun getInstance(): CommonWsChannel = sInstance
    }
}
