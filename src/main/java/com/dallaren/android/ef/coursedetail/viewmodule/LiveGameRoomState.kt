/*
 * Holds the state for a live game room as one immutable value: room status and heartbeat time,
 * class details, three server loads tracked as Async values, bullet entries, user count, eviction,
 * preload progress and the top-three leaderboard.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.bytedance.ef.ef_api_class_live_match_v1_get_live_study_report.proto.Pb_EfApiClassLiveMatchV1GetLiveStudyReport
import com.bytedance.ef.ef_api_class_live_match_v1_live_student_group.proto.Pb_EfApiClassLiveMatchV1LiveStudentGroup
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.coursedetail.chat.RankInfo
import com.dallaren.android.ef.coursedetail.classroom.ERoomClassStatus
import com.dallaren.android.ef.coursedetail.classroom.ERoomStatusInfo
import com.dallaren.android.ef.lego.LegoVideoModuleData

data class LiveGameRoomState @JvmOverloads constructor(
        val roomClassStatus: ERoomClassStatus,
        val roomStatusInfo: ERoomStatusInfo?,
        val roomHeartTimestamp: Long,
        val classDetail: Pb_EfApiCommon.ClassV1Detail?,
        val liveGameLegoData: Async<LegoVideoModuleData> = Uninitialized,
        val liveStudentGroupData: Async<Pb_EfApiClassLiveMatchV1LiveStudentGroup.LiveStudentGroup> = Uninitialized,
        val showMatchAnimation: Boolean = false,
        val liveRankReportData: Async<Pb_EfApiClassLiveMatchV1GetLiveStudyReport.LiveMatchStudyReportData> = Uninitialized,
        val bulletList: MutableList<RankInfo> = arrayListOf(),
        val userCount: Int = 0,
        val userEvicted: Boolean = false,
        val loadState: Async<Any> = Uninitialized,
        val preloadState: PreloadState = PreloadState.Uninitialized,
        val top3ranks: List<com.bytedance.ef.ef_api_class_live_match_v1_leaderboard.proto.Pb_EfApiClassLiveMatchV1Leaderboard.LeaderboardInfo> = emptyList()
) : MvRxState
