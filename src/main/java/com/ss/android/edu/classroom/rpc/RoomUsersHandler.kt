/*
 * Routes a room users response: a nonzero errNo reports its code and tips with no throwable, and
 * zero passes the user list to the success callback.
 */
package com.ss.android.edu.classroom.rpc

import com.bytedance.ex.room_v1_room_users.proto.Pb_RoomV1RoomUsers
import com.tt.exkid.Common

class RoomUsersHandler(private val handleRoomUsers: (List<Common.UserInfo>) -> Unit, private val handleError: (Int, String, Throwable?) -> Unit):
        (Pb_RoomV1RoomUsers.RoomUsersV1Response) -> Unit {
    override fun invoke(it: Pb_RoomV1RoomUsers.RoomUsersV1Response) {
        if (it.errNo != 0) {
            handleError(it.errNo, it.errTips, null)
        } else {
            handleRoomUsers(it.users)
        }
    }
}
