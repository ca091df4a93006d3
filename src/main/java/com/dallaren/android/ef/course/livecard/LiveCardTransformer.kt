/*
 * Reduces a class's live game sessions to one display state, based on the server clock, the lock
 * flag and each card's completion and join data. The state is computed once in init. Each
 * computation first clears pending messages on mainHandler. In the not-started and in-progress
 * cases it then posts refreshRunnable to fire three seconds after the next time boundary.
 * getStateInfo turns the state into label text and a color resource, and the is* methods test
 * single states.
 */
package com.dallaren.android.ef.course.livecard

import android.os.Handler
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.selrirex.android.networktime.api.NetworkTimeManager
import com.dallaren.android.ef.course.R
import com.dallaren.android.ef.coursedetail.api.EfCourseDetailDelegator
import com.dallaren.android.ef.ui.format.formatDate
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.util.ResourceUtils

internal class LiveCardTransformer(
    private val classId: String,
    private val liveCardList: List<Pb_EfApiCommon.LiveCard>,
    private val liveGameDuration: Long,
    lock: Boolean,
    private val refreshRunnable: Runnable,
    private val mainHandler: Handler
) {

    companion object {
        private const val STATE_LOCK = 1
        private const val STATE_NOT_START = 2
        private const val STATE_PKING = 3
        private const val STATE_MISSED = 6
        private const val STATE_END = 7
    }

    /**
     * Begin time shown by the locked and not-started labels; the scan below overwrites it for each
     * card it examines.
     */
    private var sessionBeginTime: Long = 0

    private var state = 0

    init {
        updateState(liveGameDuration, lock)
    }

    private fun updateState(liveGameDuration: Long, lock: Boolean) {
        // This removes every pending callback on the handler, not only refreshRunnable, so at most
        // one refresh from this computation stays scheduled.
        mainHandler.removeCallbacksAndMessages(null)
        // An empty list counts as missed and schedules no refresh.
        if (liveCardList.isEmpty()) {
            state = STATE_MISSED
            LogDelegator.d("LiveCardTransformer", "liveCard is empty")
            return
        }

        // A locked game shows the first card's begin time and never schedules a refresh.
        if (lock) {
            sessionBeginTime = liveCardList.first().beginTime
            state = STATE_LOCK
            return
        }

        // A card with completion type 1 or 3 ends the whole game, whatever its position in the
        // list.
        for (liveCard in liveCardList) {
            if (isCardGameOver(liveCard)) {
                state = STATE_END
                return
            }
        }

        val liveGameMinutes = liveGameDuration / 1000 / 60
        LogDelegator.d("LiveCardTransformer", "liveGameDuration = $liveGameMinutes" + "minutes")
        val serverTimeNow = NetworkTimeManager.getServerTimeNow()
        val lastCard = liveCardList.last()
        // The last session counts as in progress for its full duration even without a join. For
        // example, begin 10:00, duration 10 min and now 10:04 post a refresh in 6 min 3 s.
        if (serverTimeNow > lastCard.beginTime && serverTimeNow < lastCard.beginTime + liveGameDuration) {
            sessionBeginTime = lastCard.beginTime
            mainHandler.postDelayed(refreshRunnable, sessionBeginTime + liveGameDuration + 3000 - serverTimeNow)
            state = STATE_PKING
            return
        }

        // Cards are checked in list order, and the first matching time window decides the state.
        for ((index, liveCard) in liveCardList.withIndex()) {
            sessionBeginTime = liveCard.beginTime
            if (serverTimeNow < liveCard.beginTime) {    // now < beginTime
                state = STATE_NOT_START
                mainHandler.postDelayed(refreshRunnable, liveCard.beginTime + 3000 - serverTimeNow)
                return
            } else if (serverTimeNow < liveCard.beginTime + 5 * 60 * 1000) {  // beginTime < now < beginTime + 5min
                // The first five minutes of any session count as in progress without a join. For
                // example, begin 10:00 and now 10:02 post a refresh after 3 min 3 s.
                state = STATE_PKING

                mainHandler.postDelayed(
                    refreshRunnable, liveCard.beginTime + 5 * 60 * 1000 + 3000 - serverTimeNow
                )
                return
            } else if (serverTimeNow < liveCard.beginTime + liveGameDuration) {
                // Past five minutes a session stays in progress only if it was joined, by the card
                // flag or by the delegator for its 1-based round. Otherwise the scan moves on to
                // the next card.
                if (liveCard.join || EfCourseDetailDelegator.hasJoinedLivingGame(classId, index + 1)) {  // beginTime + 5min < now < beginTime + duration
                    mainHandler.postDelayed(
                        refreshRunnable,
                        liveCard.beginTime + liveGameDuration + 3000 - serverTimeNow
                    )
                    state = STATE_PKING
                    return
                }
            }
        }

        // 所有 card 都没有参与过，显示已错过
        state = STATE_MISSED
    }

    fun isPking(): Boolean = state == STATE_PKING

    fun isMissed(): Boolean = state == STATE_MISSED

    fun isEnded(): Boolean = state == STATE_END

    data class LiveCardState(
        val livingState: String = "",
        val textColor: Int = R.color.colorCourseLiveCardGameTime,
    )

    /**
     * Locked and not-started both format the begin time as HH:mm, and the other states use string
     * resources. Any other state gets the default empty label.
     */
    fun getStateInfo(): LiveCardState {
        return when (state) {
            STATE_NOT_START -> LiveCardState(
                livingState = "下一场: ${formatDate(sessionBeginTime, "HH:mm")}",
                textColor = R.color.colorCourseLiveCardGameTime
            )
            STATE_LOCK -> LiveCardState(
                livingState = "下一场: ${formatDate(sessionBeginTime, "HH:mm")}",
                textColor = R.color.colorCourseLiveCardGameTime
            )
            STATE_PKING -> LiveCardState(
                livingState = ResourceUtils.getString(R.string.course_tab_live_game_pking),
                textColor = R.color.colorCourseLiveCardGameTime
            )
            STATE_MISSED -> LiveCardState(
                livingState = ResourceUtils.getString(R.string.course_tab_live_game_miss),
                textColor = R.color.colorCourseLiveCardGameEnd
            )
            STATE_END -> LiveCardState(
                livingState = ResourceUtils.getString(R.string.course_tab_live_game_end),
                textColor = R.color.ef_common_ui_colorSubTitle
            )
            else -> LiveCardState()
        }
    }

    private fun isCardGameOver(liveCard: Pb_EfApiCommon.LiveCard): Boolean {
        return liveCard.completeGameType == 3 || liveCard.completeGameType == 1
    }
}
