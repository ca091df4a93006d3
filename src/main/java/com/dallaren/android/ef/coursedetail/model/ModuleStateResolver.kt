/*
 * Maps a module summary to its ModuleState by checking unlocked before finished.
 */
package com.dallaren.android.ef.coursedetail.model

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon

fun resolveState(summary: Pb_EfApiCommon.ClassV1ModuleSummary): ModuleState {
    return when {
        // A module that is not unlocked reads as Lock even when finished is true.
        !summary.unlocked -> ModuleState.Lock
        !summary.finished -> ModuleState.Unlock
        else -> ModuleState.Finish
    }
}
