/*
 * Provides the single classroom signaling channel client. Its id is fixed, and its socket settings
 * come from ClassRoomWsChannel.
 */
package com.dallaren.android.ef.coursedetail.classroom

import com.bytedance.common.wschannel.ChannelInfo
import com.dallaren.android.ws.channel.ChannelClient
import com.ss.android.edu.classroom.signaling.frontier.ClassRoomWsChannel

/**
 * Desc: 课堂信令channel
 */
class SignalingChannel private constructor() :
    ChannelClient() {
    override fun getChannelId(): Int = 10
    /**
     * This getter reads wsConfig on every call, so it returns whatever ClassRoomWsChannel holds at
     * that moment.
     */
    override fun getWsChannel(): ChannelInfo = ClassRoomWsChannel.instance.wsConfig

    companion object {
        /**
         * By default, lazy builds the instance once under a lock on first access. With the private
         * constructor, this is the only instance.
         */
        val instance: SignalingChannel by lazy {
            SignalingChannel()
        }
    }
}
