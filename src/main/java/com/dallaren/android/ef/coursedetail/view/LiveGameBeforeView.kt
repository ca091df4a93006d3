/*
 * Renders the pre-game card for a live review game that runs at several start times. It picks
 * which two sessions to show, their status labels, and whether the entry button counts down or
 * opens the game room. Epoxy props feed it: setLiveDetail fills the title, cover and the
 * millisecond start list, then marks the session under the current server time as joined;
 * setVideoSummary derives one game's total length and queues video preloads. updateStatusView then
 * checks nowTimeStamp against each start and start plus that length, and sets curFocusIndex, which
 * the more-sessions text and the sessions dialog both read.
 */
package com.dallaren.android.ef.coursedetail.view

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ScrollView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bytedance.ef.ef_api_class_live_match_v1_live_detail_start.proto.Pb_EfApiClassLiveMatchV1LiveDetailStart
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.bytedance.router.SmartRouter
import com.selrirex.android.networktime.api.NetworkTimeManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.coursedetail.cache.CourseStore
import com.dallaren.android.ef.coursedetail.dialog.LiveGameSessionsDialog
import com.dallaren.android.ef.coursedetail.model.VideoSummary
import com.dallaren.android.ef.coursedetail.monitor.LiveCourseDetailTrackImpl
import com.dallaren.android.ef.lego.DurationCalculator
import com.dallaren.android.ef.media.impl.player.PlaybackConfig
import com.dallaren.android.ef.media.impl.preload.VideoPreloader
import com.dallaren.android.ef.ui.DateUtils2
import com.dallaren.android.ef.ui.format.toPx
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setThrottledClickListener
import com.dallaren.android.ui.view.setVisible
import com.dallaren.android.ui.view.setVisibleWhen
import kotlinx.android.synthetic.main.ef_coursedetail_view_live_game_before.view.*

@ModelView
class LiveGameBeforeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Sessions more than this far ahead (180000 ms) show a countdown; closer than that, the
         * enter button appears.
         */
        const val THRESHOLD_3_MINUTE = 3 * 60 * 1000L
        /**
         * For the first 300000 ms after a start anyone can enter; after that, only a user already
         * marked joined for that session.
         */
        const val THRESHOLD_5_MINUTE = 5 * 60 * 1000L
    }

    // Milliseconds for one full game, set by setVideoSummary; while it is zero, updateStatusView
    // changes nothing.
    private var gameDuration = 0L

    private var gameQuizCount = 0


    // Key for the CourseStore join flags and the room route; lateinit, so reading it before Epoxy
    // sets it throws.
    @ModelProp
    lateinit var classId: String

    @set:ModelProp
    var groupId = 0L

    @set:ModelProp
    var userInfo : Pb_EfApiCommon.UserV1Info? = null

    // Clock for every window check in updateStatusView; zero means unset, and status is left
    // untouched until it is set.
    @set:ModelProp
    var nowTimeStamp: Long = 0

    @ModelProp
    fun setLiveDetail(liveDetail: Pb_EfApiClassLiveMatchV1LiveDetailStart.LiveDetailStartData) {
        // Course types 1 and 2 get a label; any other value gives an empty prefix, so the title
        // starts with the level.
        when (liveDetail.courseType) {
            1 -> "体验课"
            2 -> "系统课"
            else -> ""
        }.let {
            tvGameTitle.text = it + liveDetail.level + " · 第" + liveDetail.weekNo + "周 直播复习课"
        }

        ivGameCover.loadImage(
                url = liveDetail.cover
        )

        // Cleared first so that rebinding the view replaces the list instead of appending
        // duplicates.
        lessonStart.clear()
        liveDetail.lessionStart?.forEach {
            // Start times arrive in seconds and are stored in milliseconds to match nowTimeStamp
            // and gameDuration, e.g. 90 becomes 90000.
            lessonStart.add(it * 1000L)
        }
        // Ascending order lets index 0 be the earliest session and index + 1 always be the next
        // one.
        lessonStart.sort()
        // Stored before the join update because updateHasJoinedStatus reads joinFirst from it.
        this.liveDetail = liveDetail

        // Uses server time rather than nowTimeStamp, so the joined flag can be written before
        // nowTimeStamp is set.
        updateHasJoinedStatus(NetworkTimeManager.getServerTimeNow())
    }

    @ModelProp
    fun setVideoSummary(vs: VideoSummary) {
        // Each binding counts as one quiz; a null binding list gives zero, which blocks
        // updateStatusView.
        gameQuizCount = vs.legoVideo.bindings?.size ?: 0
        var interactionDuration = 0L
        vs.legoVideo.bindings?.forEach {
            interactionDuration += DurationCalculator.computeAudioDuration(it)
        }
        // 主视频时长 + 固定间隔 + 各互动时长 + 互动视频时长（毫秒）
        gameDuration = (vs.otherVideo.videoGameRules?.duration?.toLong() ?: 0L) + 5450L + interactionDuration + vs.legoVideo.duration
        preloadLivingGameVideo(vs)
    }

    private fun preloadLivingGameVideo(vs: VideoSummary) {
        // TextUtils.isEmpty treats null as empty, so a missing videoPreClass or videoGameRules
        // skips its branch and the !! below is never reached with null.
        if (!TextUtils.isEmpty(vs.legoVideo.vid)) {
            VideoPreloader.addPreloadTask(vs.legoVideo.vid)
        }

        if (!TextUtils.isEmpty(vs.otherVideo.videoPreClass?.vid)) {
            VideoPreloader.addPreloadTask(vs.otherVideo.videoPreClass?.vid!!)
        }

        if (!TextUtils.isEmpty(vs.otherVideo.videoGameRules?.vid)) {
            VideoPreloader.addPreloadTask(vs.otherVideo.videoGameRules?.vid!!)
        }
    }

    private var liveDetail: Pb_EfApiClassLiveMatchV1LiveDetailStart.LiveDetailStartData? = null

    private val lessonStart = ArrayList<Long>()

    // -1 until updateStatusView runs; equals lessonStart.size once every session has ended.
    private var curFocusIndex = -1

    init {
        // Deferred until after layout so svContent and layCardEx report measured heights rather
        // than zero.
        post {
            // Stops the parent from taking vertical drags; returning false still lets the
            // ScrollView scroll.
            svContent.setOnTouchListener { _, _ ->
                parent.requestDisallowInterceptTouchEvent(true)
                false
            }


            // The divider shows only when the content is taller than the viewport.
            vDivider.setVisibleWhen { svContent.canScroll() }

            ivBack.setThrottledClickListener {
                if (context is Activity) {
                        context.onBackPressed()
                }
            }

            layMoreSessions.setThrottledClickListener {
                if (context is FragmentActivity) {
                    // The dialog gets the current focus and a copy of the start times.
                    LiveGameSessionsDialog(curFocusIndex, lessonStart.toLongArray()).showSafely(context.supportFragmentManager, LiveGameSessionsDialog::class.java.simpleName)
                    LiveCourseDetailTrackImpl.clickMoreLiveSessionButton()
                }
            }


            //如果ScrollView内容高度小于规定的高度，则需要卡片上边距固定56
            val empty = (svContent.height - layCardEx.height) / 2
            val target = toPx(56)
            // empty is the gap above the card if it were centered. Example: viewport 1000 px and
            // card 900 px give 50, below the 56 dp target, so the card is pinned to the top.
            if (empty < target) {
                //需要固定上边距，设置为靠上gravity，然后设置logo高度
                (layCardEx.layoutParams as FrameLayout.LayoutParams).apply {
                    gravity = Gravity.TOP
                }.run {
                    layCardEx.layoutParams = this
                }
                // The logo is given the same target height.
                AppContextHolder.setViewHeight(ivLogo, target)
            }

        }
    }

    // Ensures the landing-page event is sent at most once per view instance.
    private var hasReportedData = false

    fun updateStatusView() {
        // Every branch below reads lessonStart[0] and lessonStart[1] or later, so at least two
        // sessions are required.
        if(lessonStart.size < 2 || gameQuizCount == 0 || gameDuration == 0L || nowTimeStamp == 0L){
            return
        }

        // 1 means countdown shown, 3 means the enter button shown before its start, 2 means a
        // session in progress, and 4 is never reported.
        var gameStatus = 2

        //当前时间小于第一节课开始时间
        if (nowTimeStamp < lessonStart[0]) {
            tvFirstGameStartTime.text = DateUtils2.formatHourMinute(lessonStart[0])
            tvSecondGameStartTime.text = DateUtils2.formatHourMinute(lessonStart[1])
            updateFirstGameColor(true)
            updateSecondGameColor(false)
            tvFirstGameStatus.setText(R.string.ef_coursedetail_live_game_start_soon)
            tvSecondGameStatus.setText(R.string.ef_coursedetail_live_game_next_session)
            // Example: start 10:00 and now 9:56 leaves 240000 ms, more than 180000, so a countdown
            // shows; at 9:58 the enter button opens round 1.
            if (nowIsOuter3MinutesToStart(0)) {
                showGameApproachBtn(lessonStart[0] - nowTimeStamp)
                gameStatus = 1
            } else {
                showGamePlayingBtn(1)
                gameStatus = 3
            }
            curFocusIndex = 0
        } else if (nowIsIn5MinutesToEnd(lessonStart.size - 2) && !isJoinCurrentSession(lessonStart.size - 2) || nowIsInEndToNextStart(lessonStart.size - 2)) {
            //倒数第二节课已无法加入，聚焦最后一节课
            tvFirstGameStartTime.text = DateUtils2.formatHourMinute(lessonStart[lessonStart.size - 2])
            // Reached when the second-to-last session is past its first five minutes and not
            // joined, or has ended before the last one starts; focus moves to the last session.
            tvSecondGameStartTime.text = DateUtils2.formatHourMinute(lessonStart[lessonStart.size - 1])
            updateFirstGameColor(false)
            updateSecondGameColor(true)
            // Marked as closed to joining while it still runs, and as ended after that.
            if (nowIsBeforeEnd(lessonStart.size - 2)) {
                tvFirstGameStatus.setText(R.string.ef_coursedetail_live_game_forbid_join)
            } else {
                tvFirstGameStatus.setText(R.string.ef_coursedetail_live_game_end)
            }
            tvSecondGameStatus.setText(R.string.ef_coursedetail_live_game_start_soon)
            if (nowIsOuter3MinutesToStart(lessonStart.size - 1)) {
                showGameApproachBtn(lessonStart[lessonStart.size - 1] - nowTimeStamp)
                gameStatus = 1
            } else {
                // Round numbers are 1-based, so lessonStart.size is the last round.
                showGamePlayingBtn(lessonStart.size)
                gameStatus = 3
            }
            curFocusIndex = lessonStart.size - 1
        } else if (nowTimeStamp >= lessonStart[lessonStart.size - 1]) {  //当前时间大于最后一节课开始时间
            tvFirstGameStartTime.text = DateUtils2.formatHourMinute(lessonStart[lessonStart.size - 2])
            tvSecondGameStartTime.text = DateUtils2.formatHourMinute(lessonStart[lessonStart.size - 1])
            updateFirstGameColor(false)
            tvFirstGameStatus.setText(R.string.ef_coursedetail_live_game_end)
            if (nowIsBeforeEnd(lessonStart.size - 1)) {
                updateSecondGameColor(true)
                tvSecondGameStatus.setText(R.string.ef_coursedetail_live_game_playing)
                showGamePlayingBtn(lessonStart.size)
                curFocusIndex = lessonStart.size - 1
            } else {
                updateSecondGameColor(false)
                tvSecondGameStatus.setText(R.string.ef_coursedetail_live_game_end)
                goGameUncompleted()
                // Focus past the end makes the more-sessions text show the last two times.
                curFocusIndex = lessonStart.size
                gameStatus = 4
            }
        } else {
            // Middle sessions; the default 4 means nothing is reported if no index matches.
            gameStatus = 4
            // The loop does not break, so a later matching index overwrites what an earlier one
            // set.
            for (index in 0 until lessonStart.size) {
                // && binds tighter than ||: a session counts as current in its first five minutes,
                // or later if this user already joined it.
                if (nowIsInStartTo5Minutes(index) || nowIsIn5MinutesToEnd(index) && isJoinCurrentSession(index)) {
                    tvFirstGameStartTime.text = DateUtils2.formatHourMinute(lessonStart[index])
                    tvSecondGameStartTime.text = DateUtils2.formatHourMinute(lessonStart[index + 1])
                    updateFirstGameColor(true)
                    updateSecondGameColor(false)
                    tvFirstGameStatus.setText(R.string.ef_coursedetail_live_game_playing)
                    tvSecondGameStatus.setText(R.string.ef_coursedetail_live_game_next_session)
                    showGamePlayingBtn(index + 1)
                    gameStatus = 2
                    curFocusIndex = index
                }

                //当前时间大于此节课结束时间并且小于下一节课开始时间
                else if (nowIsIn5MinutesToEnd(index) && !isJoinCurrentSession(index) || nowIsInEndToNextStart(index)) {
                    // This session can no longer be joined, so the next session becomes the
                    // focused first row.
                    tvFirstGameStartTime.text = DateUtils2.formatHourMinute(lessonStart[index + 1])
                    tvSecondGameStartTime.text = DateUtils2.formatHourMinute(lessonStart[index + 2])
                    updateFirstGameColor(true)
                    updateSecondGameColor(false)
                    tvFirstGameStatus.setText(R.string.ef_coursedetail_live_game_start_soon)
                    tvSecondGameStatus.setText(R.string.ef_coursedetail_live_game_next_session)
                    if (nowIsOuter3MinutesToStart(index + 1)) {
                        showGameApproachBtn(lessonStart[index + 1] - nowTimeStamp)
                        gameStatus = 1
                    } else {
                        showGamePlayingBtn(index + 2)
                        gameStatus = 3
                    }
                    curFocusIndex = index + 1
                }
            }
        }
        // Runs after curFocusIndex is final, since the more-sessions text depends on it.
        updateMoreSessionsView()
        if(gameStatus != 4){
            reportedData(gameStatus)
        }
    }


    // 更多场次：展示焦点场次之后的两个时段，接近末尾时展示最后两个时段
    private fun updateMoreSessionsView () {
        var remainGameSessionTime = ""
        var remainGameSessionCount = 0

        // Example with 10 sessions: focus 2 lists sessions 4 and 5 as "t4 / t5"; focus 6 or higher
        // lists the last two, "t8 / t9".
        if (curFocusIndex >= lessonStart.size - 4) {
            lessonStart.forEachIndexed { index, lessonStartMills ->
                if (index == lessonStart.size - 1) {
                    remainGameSessionTime += DateUtils2.formatHourMinute(lessonStartMills)
                } else if (index == lessonStart.size - 2) {
                    remainGameSessionTime += DateUtils2.formatHourMinute(lessonStartMills) + " / "
                }
            }
        } else {
            // The labeled run lets return@breaking leave forEach once the second time is appended.
            run breaking@ {
                lessonStart.forEachIndexed { index, lessonStartMills ->
                    if (index >= curFocusIndex + 2) {
                        if (remainGameSessionCount >=1) {
                            remainGameSessionTime +=  DateUtils2.formatHourMinute(lessonStartMills)
                            return@breaking
                        } else {
                            remainGameSessionTime += DateUtils2.formatHourMinute(lessonStartMills) + " / "
                            remainGameSessionCount++
                        }
                    }
                }
            }
        }
        tvMoreSessionsContent.text = remainGameSessionTime
    }

    private fun reportedData(classStage : Int) {
        if(hasReportedData){
            return
        }
        // classStage is the gameStatus from updateStatusView, always 1, 2 or 3 here.
        LiveCourseDetailTrackImpl.enterLiveLandingPage(false, classStage)
        hasReportedData = true
    }

    // The focused row is enabled and bold; the other row is disabled and normal weight.
    private fun updateFirstGameColor(enable: Boolean) {
        tvFirstGameStatus.isEnabled = enable
        tvFirstGameStartTime.isEnabled = enable
        tvFirstGameStatus.typeface =  Typeface.defaultFromStyle(if (enable) Typeface.BOLD else Typeface.NORMAL)
        tvFirstGameStartTime.typeface =  Typeface.defaultFromStyle(if (enable) Typeface.BOLD else Typeface.NORMAL)
    }

    private fun updateSecondGameColor(enable: Boolean) {
        tvSecondGameStatus.isEnabled = enable
        tvSecondGameStartTime.isEnabled = enable
        tvSecondGameStatus.typeface =  Typeface.defaultFromStyle(if (enable) Typeface.BOLD else Typeface.NORMAL)
        tvSecondGameStartTime.typeface =  Typeface.defaultFromStyle(if (enable) Typeface.BOLD else Typeface.NORMAL)
    }

    private fun updateMoreGameColor(enable: Boolean) {
        // Highlighted while a countdown shows and cleared when the enter button shows.
        layMoreSessions.isSelected = enable
        tvMoreSessionsLabel.typeface = Typeface.defaultFromStyle(if (enable) Typeface.BOLD else Typeface.NORMAL)
        tvMoreSessionsContent.typeface = Typeface.defaultFromStyle(if (enable) Typeface.BOLD else Typeface.NORMAL)
    }

    private fun showGameApproachBtn(timeDiff: Long) {
        clNext.isEnabled = false
        lavPlaying.setGone()
        tvNext.isEnabled = false
        // timeDiff is the remaining milliseconds to the focused start, formatted into the
        // countdown text.
        tvNext.text = context.getString(R.string.ef_coursedetail_live_game_count_down, DateUtils2.formatDurationTime(timeDiff))
        updateMoreGameColor(true)
    }


    private fun showGamePlayingBtn(roundNo: Int) {
        clNext.isEnabled = true
        lavPlaying.setVisible()
        tvNext.isEnabled = true
        tvNext.setText(R.string.ef_coursedetail_live_game_enter_game)
        // The listener is replaced on each call, so a click always opens the round chosen by the
        // latest status update.
        clNext.setThrottledClickListener {
            SmartRouter.buildRoute(context, "//livegame/room")
                    .withParam("class_id", classId)
                    .withParam("group_id", groupId)
                    .withParam("round_no", roundNo)
                    .withParam("round_count", lessonStart.size)
                    .withParam("live_enter_from", "entrance_page")
                    .open(1111)
        }
        updateMoreGameColor(false)
    }

    private fun goGameUncompleted() {
        // Posted only when the last session has ended.
        LiveEventBus.get<Boolean>("event_game_over_uncompleted").post(true)
    }

    /**
     * 当前时间晚于倒计时时间，未超过5分钟
     */
    private fun nowIsInStartTo5Minutes(index: Int): Boolean {
        // Inclusive at both ends, from the start to 300000 ms after it.
        return nowTimeStamp >= lessonStart[index] && nowTimeStamp <= lessonStart[index] + THRESHOLD_5_MINUTE
    }

    private fun nowIsIn5MinutesToEnd(index: Int): Boolean {
        // Strictly after the five-minute mark and strictly before start + gameDuration, so it
        // never overlaps the window above.
        return nowTimeStamp > lessonStart[index] + THRESHOLD_5_MINUTE && nowTimeStamp < lessonStart[index] + gameDuration
    }

    private fun nowIsInEndToNextStart(index: Int) : Boolean{
        // Reads index + 1, so callers must pass an index below lessonStart.size - 1.
        return nowTimeStamp >= lessonStart[index] + gameDuration && nowTimeStamp < lessonStart[index + 1]
    }

    private fun nowIsBeforeEnd(index: Int) : Boolean{
        return nowTimeStamp < lessonStart[index] + gameDuration
    }


    /**
     *距离开始时间超过3分钟
     */
    private fun nowIsOuter3MinutesToStart(index : Int): Boolean {
        // Strictly greater, so at exactly 180000 ms before the start the enter button is shown
        // instead.
        return lessonStart[index] - nowTimeStamp > THRESHOLD_3_MINUTE
    }

    // 将当前时间所在的场次标记为已加入
    private fun updateHasJoinedStatus (currentTimeMills: Long) {
        // Only an explicit false skips marking; a null liveDetail or true proceeds.
        if (liveDetail?.joinFirst == false) return

        // The last session is never marked here, because its window needs a next start. The flag
        // is stored under the 1-based round.
        for ( x in 0 until lessonStart.size -1) {
            if (isInStartToNextStart(currentTimeMills, x)) {
                CourseStore.setJoinedLivingGame(classId, x + 1)
            }
        }
    }

    private fun isInStartToNextStart(currentTimeMills: Long, index: Int) : Boolean {
        return (currentTimeMills >= lessonStart[index] && currentTimeMills < lessonStart[index + 1])
    }

    private fun isJoinCurrentSession(index: Int): Boolean {
        // Reads the same 1-based round key that updateHasJoinedStatus writes.
        return CourseStore.hasJoinedLivingGame(classId, index + 1)
    }

    fun ScrollView.canScroll(): Boolean {
        // Compares the first child's height with the viewport; with no child it returns false.
        this.getChildAt(0)?.let { contentView ->
            return this.height < contentView.height
        }
        return false
    }
}
