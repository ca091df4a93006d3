package com.dallaren.android.websocket

import com.bytedance.common.wschannel.model.WsChannelMsg
import com.ss.android.edu.wsbusiness.base.AbstractBusiness
import com.ss.android.edu.wsbusiness.base.WsMsgListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Business of the app's common WebSocket channel for method 3 (the course-list refresh push: the course tab reloads its list); no file of the tree held it,
 * so it is written from its callers: listeners added here get every message of that method.
 */
object ThirdWsBusiness : AbstractBusiness(1, 1, 3) {
    private val observers = CopyOnWriteArrayList<WsMsgListener>()

    fun addObserver(listener: WsMsgListener) {
        observers.addIfAbsent(listener)
    }

    fun removeObserver(listener: WsMsgListener) {
        observers.remove(listener)
    }

    override fun handleMessage(msg: WsChannelMsg) {
        observers.forEach { it.onMessage(msg) }
    }
}
