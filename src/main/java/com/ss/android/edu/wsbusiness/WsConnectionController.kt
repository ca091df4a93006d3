/*
 * Keeps ConnectionChangeObserver instances in insertion order and passes each event to all of
 * them. Adding the same observer twice keeps one entry, and no method removes one.
 */
package com.ss.android.edu.wsbusiness

import com.ss.android.edu.wsbusiness.base.ConnectionChangeObserver
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject

/**
 * 分发连接事件
 */
class WsConnectionController {

    private val observers by lazy(LazyThreadSafetyMode.NONE) {
        linkedSetOf<ConnectionChangeObserver>()
    }

    fun notifyObservers(event: com.bytedance.common.wschannel.event.ConnectEvent?, obj: JSONObject?) {
        observers.forEach {
            it.onConnectionChanged(event, obj)
        }
    }

    fun addObserver(observer: ConnectionChangeObserver) {
        observers.add(observer)
    }

}
