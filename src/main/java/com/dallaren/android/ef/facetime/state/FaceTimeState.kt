/*
 * Immutable MvRx state for the call screen, tracking an async course-module request along with
 * teacher details, video info and whether the call was accepted.
 */
package com.dallaren.android.ef.facetime.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.bytedance.ef.ef_api_class_v1_module_get_info.proto.Pb_EfApiClassV1ModuleGetInfo

/**
 * Every field has a default, so FaceTimeState() is the starting state.
 */
data class FaceTimeState(
    val classModuleRequest:  Async<Pb_EfApiClassV1ModuleGetInfo.ClassV1ModuleGetInfoResponse> = Uninitialized, //请求课程模块数据
    val teacherName: String? = null,//老师名字
    val teacherAvatar: String? = null,//老师头像
    val legoRequestStatus: Int = -1,//请求Lego模块的状态
    val videoDuration: Long = 0L,
    val vid: String? = null,
    val callAccepted: Boolean = false
) : MvRxState
