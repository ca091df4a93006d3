/*
 * Immutable MvRx state for the after-match screen, holding the fetched detail data, the user's
 * info and the detail request's Async status.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.bytedance.ef.ef_api_class_live_match_v1_live_detail_end.proto.Pb_EfApiClassLiveMatchV1LiveDetailEnd
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.baseapp.UserInfoHolder

data class LiveGameAfterState(
    val detail: Pb_EfApiClassLiveMatchV1LiveDetailEnd.LiveDetailEndData? = null,
    val userInfo: Pb_EfApiCommon.UserV1Info? = UserInfoHolder.userInfo,
    val request: Async<Pb_EfApiClassLiveMatchV1LiveDetailEnd.ClassLiveMatchV1LiveDetailEndResponse> = Uninitialized,
) : MvRxState
