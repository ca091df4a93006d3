/*
 * Pre-match screen state. The match detail, module info and Lego video data are each tracked as an
 * Async that starts as Loading. The interactive video info and the timestamp default to null and 0
 * until they are set.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import com.bytedance.ef.ef_api_class_live_match_v1_live_detail_start.proto.Pb_EfApiClassLiveMatchV1LiveDetailStart
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.coursedetail.api.mode.InteractiveVideoBaseInfo
import com.dallaren.android.ef.lego.LegoVideoModuleData

data class LiveGameBeforeState(
    val asyncLiveDetail: Async<Pb_EfApiClassLiveMatchV1LiveDetailStart.LiveDetailStartData?> = Loading(),
    val asyncModuleInfo: Async<Pb_EfApiCommon.ClassV1ModuleInfo?> = Loading(),
    val videoBaseInfo: InteractiveVideoBaseInfo? = null,
    val asyncLegoDetail: Async<LegoVideoModuleData> = Loading(),
    val timeStamp: Long = 0
) : MvRxState
