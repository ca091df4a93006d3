package com.dallaren.android.ef.coursedetail

import com.bytedance.ef.ef_api_class_live_match_v1_leaderboard.proto.Pb_EfApiClassLiveMatchV1Leaderboard

/**
 * What the interaction pages ask of the live game room (LiveGameRoomActivity): its top-three
 * places and the leaderboard. InteractionComponent reaches the room through this, so the video
 * lesson builds while the room stays out of the build.
 */
interface LiveGameRankingHost {
    fun getFirstPlaceLocation(): IntArray
    fun getSecondPlaceLocation(): IntArray
    fun getThirdPlaceLocation(): IntArray
    fun updateLeaderboard(list: List<Pb_EfApiClassLiveMatchV1Leaderboard.LeaderboardInfo>)
}
