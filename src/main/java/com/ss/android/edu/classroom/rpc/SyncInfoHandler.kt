/*
 * Routes a sync info response: a nonzero errNo goes to the error callback with its tips and no
 * throwable, and zero passes the data to the success callback.
 */
package com.ss.android.edu.classroom.rpc

import com.bytedance.ex.room_v1_sync_info.proto.Pb_RoomV1SyncInfo

class SyncInfoHandler(private val handleSyncInfo: (Pb_RoomV1SyncInfo.SyncInfoData) -> Unit, private val handleError: (Int, String, Throwable?) -> Unit):
        (Pb_RoomV1SyncInfo.SyncInfoV1Response) -> Unit {
    override fun invoke(it: Pb_RoomV1SyncInfo.SyncInfoV1Response) {
        if (it.errNo != 0) {
            handleError(it.errNo, it.errTips, null)
        } else {
            handleSyncInfo(it.data)
        }
    }
}
