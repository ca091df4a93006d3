/*
 * Bridges WsChannelManager listener callbacks into this package. Connection events go to every
 * observer held by the WsConnectionController. Messages, possibly null, go to the WsMsgDispatcher,
 * which routes them by channel id.
 */
package com.ss.android.edu.wsbusiness

import com.bytedance.common.wschannel.app.WsChannelListener
import com.bytedance.common.wschannel.model.WsChannelMsg
import org.json.JSONObject

internal class WsChannelAdapter constructor(
    private val msgDispatcher: WsMsgDispatcher,
    private val connectionController: WsConnectionController
) : WsChannelListener {

    override fun onConnectEvent(event: com.bytedance.common.wschannel.event.ConnectEvent?, obj: JSONObject?) {
        connectionController.notifyObservers(event, obj)
    }

    override fun onMessage(msg: WsChannelMsg?) {
        msgDispatcher.dispatchMessage(msg)
    }
}
