/*
 * Receives connection events from WsConnectionController; both arguments may be null.
 */
package com.ss.android.edu.wsbusiness.base

import org.json.JSONObject

interface ConnectionChangeObserver {
    fun onConnectionChanged(event: com.bytedance.common.wschannel.event.ConnectEvent?, json: JSONObject?)
}
