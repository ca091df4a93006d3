/*
 * Lets a caller receive the non-null connection events forwarded by FrontierSignalChannel.
 */
package com.ss.android.edu.classroom.signaling.frontier

import com.bytedance.common.wschannel.event.ConnectEvent

interface FrontierConnectionListener {
    fun onConnectEvent(event: ConnectEvent)
}
