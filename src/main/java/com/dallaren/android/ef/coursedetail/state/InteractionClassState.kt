/*
 * Immutable MvRx state for an interaction class screen, combining the page model, video module
 * data, interaction points and the results of four server calls. Each Async field starts as
 * Uninitialized and classModuleInfo starts null, so nothing counts as loaded by default.
 */
package com.dallaren.android.ef.coursedetail.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.bytedance.ef.ef_api_class_v1_class_finish.proto.Pb_EfApiClassV1ClassFinish
import com.bytedance.ef.ef_api_class_v1_module_finish.proto.Pb_EfApiClassV1ModuleFinish
import com.bytedance.ef.ef_api_class_v1_module_get_info.proto.Pb_EfApiClassV1ModuleGetInfo
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.lego.LegoVideoModuleData
import com.dallaren.android.ef.question.api.CommonPageModel

/**
 * Being a data class that implements MvRxState, it changes only through copy(), which yields a new
 * instance; interactionPoints maps Long keys to lists of Int, starting empty.
 */
data class InteractionClassState(
    val commonPageModel: CommonPageModel = CommonPageModel(),
    val classFinished: Boolean = false,
    val legoData: Async<LegoVideoModuleData> = Uninitialized,
    val interactionPoints: Map<Long, List<Int>> = emptyMap(),
    val interactionCount: Int = 0,
    val moduleFinisRequest: Async<Pb_EfApiClassV1ModuleFinish.ClassV1ModuleFinishResponse> = Uninitialized,
    val moduleInfoRequest: Async<Pb_EfApiClassV1ModuleGetInfo.ClassV1ModuleGetInfoResponse> = Uninitialized,
    val classModuleInfo: Pb_EfApiCommon.ClassV1ModuleInfo? = null,
    val classFinisRequest: Async<Pb_EfApiClassV1ClassFinish.ClassV1ClassFinishResponse> = Uninitialized,
    val videoDuration: Long = 0,
    val classDetail: Async<Pb_EfApiCommon.ClassV1Detail> = Uninitialized
) : MvRxState
