/*
 * Connection parameters that ClassroomSignaling.joinRoom hands to SignalingConfigHolder. The
 * overridden toString prints every field, token included, under the name
 * EClassRoomSignalingConfig.
 */
package com.dallaren.android.ef.coursedetail.classroom

import com.bytedance.ex.room_v1_sync_info.proto.Pb_RoomV1SyncInfo

data class SignalingConfig(
    val msgChannelId: String,
    val roomId: String,
    val token: String,
    val frontier: Pb_RoomV1SyncInfo.WssConfigInfo,
    val connOpt: String
) {

    override fun toString(): String {
        return "EClassRoomSignalingConfig(msgChannelId=$msgChannelId, roomId=$roomId, token=$token, frontier=$frontier, connOpt=$connOpt)"
    }

}
