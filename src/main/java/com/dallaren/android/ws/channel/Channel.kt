package com.dallaren.android.ws.channel

import com.bytedance.common.wschannel.a_2

interface Channel {

    fun getWsChannel(): a_2

    /**
     * This id is the key WsManager uses to unregister and query the channel, so it must stay
     * stable while connected.
     */
    fun getChannelId(): Int
}
