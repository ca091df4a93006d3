/*
 * Registers the common and classroom websocket channels with WsBusinessManager, then initializes
 * WsChannelSdk with the application and 1000L. SlardarInitTask later passes the device ID to
 * WsBusinessManager.
 */
package com.ss.android.init.tasks

import android.content.Context
import com.bytedance.common.wschannel.WsChannelSdk
import com.bytedance.lego.init.model.InitTask
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.websocket.CommonWsChannel
import com.ss.android.edu.classroom.signaling.frontier.ClassRoomWsChannel
import com.ss.android.edu.wsbusiness.WsBusinessManager
import com.ss.android.edu.wsbusiness.base.AbstractWsChannel

class WsChannelInitTask : InitTask() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 14054).isSupported) {
            return
        }
        // The list order is the order in which the channels are handed to WsBusinessManager.
        val wsChannels: List<AbstractWsChannel> = listOf<AbstractWsChannel>(
            CommonWsChannel.getInstance(),
            ClassRoomWsChannel.instance
        )
        // The business manager is set up before WsChannelSdk itself is initialized.
        WsBusinessManager.init(
            AppConfigDelegate.getApplication(),
            wsChannels
        )
        WsChannelSdk.init(AppConfigDelegate.getApplication() as Context, 1000L)
    }
}
