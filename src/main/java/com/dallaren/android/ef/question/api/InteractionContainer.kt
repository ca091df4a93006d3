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

    /**
     * The star (or streak) panel with the coin count: [balance] is the account's coins after the
     * exercise, [earned] what it gave; [correct] counts toward the streak; [isVip] shows the account
     * points; [showGetCoin] plays the coin animation.
     */
    fun animateMotivate(
        star: Int,
        balance: Int,
        earned: Int,
        correct: Boolean,
        isVip: Boolean,
        showGetCoin: Boolean,
        onAnimationEnd: () -> Unit
    )

    fun animateGetCoin(
        balance: Int,
        earned: Int,
        correct: Boolean,
        isVip: Boolean,
        showGetCoin: Boolean,
        onAnimationEnd: () -> Unit
    )

    /**
     * The pages' result panel: the motivate animation, without the coin animation once the daily
     * maximum is reached.
     */
    fun showResultPanel(
        star: Int,
        balance: Int,
        earned: Int,
        consecutiveRight: Boolean,
        isMax: Boolean,
        hasValidLesson: Boolean,
        onClose: () -> Unit
    ) = animateMotivate(star, balance, earned, consecutiveRight, hasValidLesson, !isMax, onClose)

    /** The panel of a page at the daily maximum or without a valid lesson: the coin panel, no stars. */
    fun showResultPanelSimple(balance: Int, earned: Int, isMax: Boolean, hasValidLesson: Boolean, correct: Boolean,
                              onClose: () -> Unit) = animateGetCoin(balance, earned, correct, hasValidLesson, !isMax, onClose)

    /** The coin panel after a page has flown its own coins in (poem reading). */
    fun showMotivateDialog(pointBalance: Int, pointEarned: Int, isMax: Boolean, hasValidLesson: Boolean,
                           isRecordDone: Boolean, onClose: () -> Unit) =
        animateGetCoin(pointBalance, pointEarned, isRecordDone, hasValidLesson, !isMax, onClose)

    fun getScoreRange(): IntArray

    fun obtainModuleTrackData(): JSONObject?

    fun currentLevelName(): String

    /** Correct answers in a row so far. */
    val rank: Int

    fun consecutiveRightCount(): Int = rank

    /** Tracking parameters of the module that hosts the page. */
    val extraData: JSONObject
        get() = obtainModuleTrackData() ?: JSONObject()

    /** The same tracking parameters, under the name the poem page asks for them. */
    fun questionId(): JSONObject = extraData
}
