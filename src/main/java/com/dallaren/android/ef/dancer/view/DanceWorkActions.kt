/*
 * Callbacks for a work being picked, which may be null, and for the delete answer.
 */
package com.dallaren.android.ef.dancer.view

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon

interface DanceWorkActions {
    fun onItemClick(item: Pb_EfApiCommon.UserDanceInfo?)
    fun onDeleteConfirmed()
    fun onDeleteCancelled()
}
