package com.dallaren.android.ef.question.api

import com.bytedance.ef.ef_api_class_live_match_v1_leaderboard.proto.Pb_EfApiClassLiveMatchV1Leaderboard
import org.json.JSONObject

interface InteractionContainer {

    fun reset()

    fun openContainer(dark: Boolean)

    /**
     * dark defaults to true here, while openContainer has no default and needs it explicitly.
     */
    fun closeContainer(dark: Boolean = true)

    fun showLeaderboard(
        model: Pb_EfApiClassLiveMatchV1Leaderboard.LeaderboardData,
        finish: Boolean,
        onItem1Clicked: () -> Unit,
        onItem2Clicked: () -> Unit
    )

    fun showQuickView()

    fun showResultPanel(
        min: Int,
        max: Int,
        rank: Int,
        withShare: Boolean,
        withRank: Boolean,
        withExtra: Boolean,
        onItem1Clicked: () -> Unit
    )

    /**
     * Same as showResultPanel minus the rank argument, yet withRank is still taken.
     */
    fun showResultPanelSimple(
        min: Int, max: Int, withShare: Boolean, withRank: Boolean,
        withExtra: Boolean, onItem1Clicked: () -> Unit
    )

    fun getScoreRange(): IntArray

    fun getRank(): Int

    fun getExtraData(): JSONObject

    fun getTitle(): String
}
