/*
 * Routes a room files response: a nonzero errNo sends its code and tips to the error callback with
 * no throwable, and zero passes the file list to the success callback.
 */
package com.ss.android.edu.classroom.rpc

import com.bytedance.ex.room_v1_room_files.proto.Pb_RoomV1RoomFiles
import com.tt.exkid.Common

class RoomFilesHandler(private val handleRoomFiles: (List<Common.RoomFile>) -> Unit, private val handleError: (Int, String, Throwable?) -> Unit):
        (Pb_RoomV1RoomFiles.RoomFilesV1Response) -> Unit {
    override fun invoke(it: Pb_RoomV1RoomFiles.RoomFilesV1Response) {
        if (it.errNo != 0) {
            handleError(it.errNo, it.errTips, null)
        } else {
            handleRoomFiles(it.files)
        }
    }
}
