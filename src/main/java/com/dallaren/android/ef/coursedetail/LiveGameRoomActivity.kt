package com.dallaren.android.ef.coursedetail

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewStub
import android.view.WindowManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.viewModel
import com.bytedance.ef.ef_api_class_live_match_v1_leaderboard.proto.Pb_EfApiClassLiveMatchV1Leaderboard
import com.bytedance.ef.ef_api_class_live_match_v1_live_student_group.proto.Pb_EfApiClassLiveMatchV1LiveStudentGroup
import com.bytedance.minddance.android.common.ui.ImmersiveHelper
import com.bytedance.news.common.service.manager.ext.getService
import com.bytedance.router.annotation.RouteUri
import com.selrirex.android.networktime.api.NetworkTimeManager
import com.selrirex.android.standard.ui.ExToastUtil
import com.melbelor.android.edu.resourcemanager.api.IResourceFacadeApi
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.json.GsonUtils
import com.dallaren.android.ef.baseapp.EFBaseActivity
import com.dallaren.android.ef.coursedetail.animation.LivingMatchingAnimationView
import com.dallaren.android.ef.coursedetail.api.mode.LiveGameVideoInfo
import com.dallaren.android.ef.coursedetail.api.mode.ResourceJsonData
import com.dallaren.android.ef.coursedetail.cache.CourseStore
import com.dallaren.android.ef.coursedetail.classroom.ClassStatusEnded
import com.dallaren.android.ef.coursedetail.classroom.ClassStatusIdle
import com.dallaren.android.ef.coursedetail.classroom.ClassStatusStarted
import com.dallaren.android.ef.coursedetail.classroom.ERoomClassStatus
import com.dallaren.android.ef.coursedetail.classroom.ERoomStatusInfo
import com.dallaren.android.ef.coursedetail.interaction.InteractionComponent
import com.dallaren.android.ef.coursedetail.interaction.VideoComponent
import com.dallaren.android.ef.coursedetail.monitor.LiveCourseDetailTrackImpl
import com.dallaren.android.ef.coursedetail.viewmodule.InteractionDispatchViewModel
import com.dallaren.android.ef.coursedetail.viewmodule.InteractionVideoViewModel
import com.dallaren.android.ef.coursedetail.viewmodule.LiveGameRoomState
import com.dallaren.android.ef.coursedetail.viewmodule.LiveGameRoomViewModel
import com.dallaren.android.ef.coursedetail.state.InteractionVideoState
import com.dallaren.android.ef.coursedetail.viewmodule.RoomErrorThrowable
import com.dallaren.android.ef.lego.DurationCalculator
import com.dallaren.android.ef.lego.LegoVideoModuleData
import com.dallaren.android.ef.media.impl.player.PlaybackConfig
import com.dallaren.android.ef.media.impl.preload.VideoPreloader
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.LiveQuestionEventTrack
import com.dallaren.android.ef.question.api.LivingResultSubmitHelperApi
import com.dallaren.android.ef.ui.dialog.ExCommonDialog
import com.dallaren.android.ef.ui.emoji.EmojiResolver
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.mediaplayer.audio2.AudioFocusHelper
import com.dallaren.android.song.ExSongManager
import com.dallaren.android.ui.view.isVisible
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible
import kotlinx.android.synthetic.main.ef_coursedetail_activity_live_game_room.*
import me.jessyan.autosize.internal.CustomAdapt
import org.json.JSONObject
import java.util.UUID
import kotlin.math.abs

/**
 * Runs one live game round. handleClassStatus turns the room's class status, status info and lego
 * video data into one of four play states: countdown, synced replay, live game or game end. While
 * the live game plays, heartbeat timestamps keep the video and the interaction dispatcher aligned
 * with server time. The activity finishes with RESULT_OK on a normal exit and RESULT_CANCELED on
 * an error or eviction.
 */
@RouteUri("//livegame/room")
class LiveGameRoomActivity : EFBaseActivity(), CustomAdapt, LiveGameRankingHost {
    /**
     * Source of all room-level state (load, lego data, class status, status info, heartbeat, chat,
     * ranking). Every subscription in subscribe reads it.
     */
    private val roomViewModel: LiveGameRoomViewModel by viewModel()
    /**
     * Reports the video load state and the video completion and type events that subscribe turns
     * into loading views, game end, group requests or the live game start.
     */
    private val interaceVideoViewModel: InteractionVideoViewModel by viewModel()
    /**
     * Plays interactions against the live timeline. Its getTotalInteractionTime is subtracted
     * whenever a server-time offset is turned into a video position.
     */
    private val interactionDispatchViewModel: InteractionDispatchViewModel by viewModel()
    /**
     * Stays null until the first non-null roomStatusInfo arrives. After that, each new status info
     * replaces it with a component built for that info's roomId.
     */
    private var interactionComponent: InteractionComponent? = null
    /**
     * Assigned only in init(). onCreate returns before init() when classId is empty, and in that
     * case any read of this property throws UninitializedPropertyAccessException.
     */
    private lateinit var videoComponent: VideoComponent
    /**
     * Guard that lets trackRebroadcastEntry report only once per activity.
     */
    private var rebroadCastPlayed = false
    /**
     * Becomes true the first time a student group is requested, either from a videoType 1
     * completion or from the first setupLivingGame. It stops setupLivingGame from requesting a
     * second time.
     */
    private var resultSubmitted = false
    /**
     * Makes trackLiveEntry report, and reset entryTime, only on its first call.
     */
    private var isLiveEntered = false
    /**
     * Set only when syncPlayTime has had to force a stalled video to play. The game-over check in
     * syncPlayTime requires it to be true, and nothing here resets it.
     */
    private var liveVideoStopped = false
    /**
     * Lets syncPlayTime log the rule video duration just once.
     */
    private var diffLogged = false
    /**
     * The latest non-null room status info. While it is null, handleClassStatus, syncPlayTime and
     * the videoType 2 handler do nothing.
     */
    private var statusInfo: ERoomStatusInfo? = null
    /**
     * True once loadState has succeeded. stopLoadingIfReady also needs legoVideoModuleData before
     * it hides the loading view.
     */
    private var dataLoaded = false
    /**
     * The live game's video and its quiz bindings. setupLivingGame returns early without it, and
     * the Started branch of handleClassStatus waits for it.
     */
    private var legoVideoModuleData: LegoVideoModuleData? = null
    private var roomClassStatus: ERoomClassStatus? = null
    /**
     * Kept so that onBackPressed does not open a second dialog while one is showing.
     */
    private var quitDialog: ExCommonDialog? = null
    /**
     * Makes endGame() run its body at most once.
     */
    private var endGame = false
    private var willPlayLivingGame = false
    /**
     * The videoPreClass entry parsed from the first module's resourceJsonData. It plays during the
     * countdown and is null when the JSON is empty or fails to parse.
     */
    private var preVideo: LiveGameVideoInfo? = null
    /**
     * The videoGameRules entry from the same JSON. Its duration shifts every live-timeline
     * calculation, and its vid is what playSyncedVideo plays.
     */
    private var videoInfoRule: LiveGameVideoInfo? = null
    /**
     * Read from videoPreClassFP and defaulting to 1. When compared with 1, it gives the boolean
     * passed with the pre-class video and to computeTopOffset during the countdown.
     */
    private var videoInfoRuleFP = 1
    /**
     * Read from videoGameRulesFP and defaulting to 1. When compared with 1, it gives the boolean
     * used for the rule video and the bullet offset in playSyncedVideo.
     */
    private var videoInfoReplayFP = 1
    /**
     * Allows exactly one retry of getStudentGroup after a failed group fetch. It is never reset,
     * so a second failure goes straight to the fallback.
     */
    private var isMatchFailed = false
    /**
     * Must be non-empty; onCreate finishes with a parameter error otherwise. It is also echoed
     * back in the OK result.
     */
    private var classId = ""
    private var groupId = 0L
    /**
     * Default 2, which matches the intent default in readIntentExtras.
     */
    private var roundCount = 2
    private var roundNO = 1
    /**
     * Play state. -1 is before anything plays, 0 is the countdown (setupPreLivingGame), 1 is the
     * synced replay (playSyncedVideo), 2 is the live game (setupLivingGame) and 3 is ended
     * (endGame). Each setup method returns early if its own state is already set.
     */
    private var currentPlayState = -1
    /**
     * Set at construction and reset on the first trackLiveEntry. The quit and exit tracking
     * durations are measured from it.
     */
    private var entryTime = SystemClock.elapsedRealtime()
    private var enterFrom: String? = null
    private val logTag get() = tag
    /** Set when the study report failed once and was asked again (the settlement's second failure finishes). */
    private var pendingStart = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersiveHelper.setImmersive(window)
        ExSongManager.stopAudioService()
        window.addFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // Must come before init(), because init and subscribe reach the layout's views through
        // synthetic properties.
        setContentView(R.layout.ef_coursedetail_activity_live_game_room)
        readIntentExtras()
        LogDelegator.d(logTag, "onCreate, classId: $classId")
        // With no class id, the activity finishes as RESULT_CANCELED with the parameter-error text
        // and skips init entirely.
        if (TextUtils.isEmpty(classId)) {
            finishWithResult(true, false, getString(R.string.ef_uikit_global_param_error))
            return
        }
        init()
        CourseStore.setJoinedLivingGame(classId, roundNO)
    }

    /**
     * A missing extra falls back to "", 0, 1, 2 or null. Only an empty class id is rejected
     * afterwards.
     */
    private fun readIntentExtras() {
        classId = intent.getStringExtra("class_id").orEmpty()
        groupId = intent.getLongExtra("group_id", 0L)
        roundNO = intent.getIntExtra("round_no",1)
        roundCount = intent.getIntExtra("round_count",2)
        enterFrom = intent.getStringExtra("live_enter_from")
    }

    private fun init() {
        AudioFocusHelper.requestAudioFocus(this)
        interactionDispatchViewModel.setClassInfo(classId,1)
        // The VideoComponent must exist before subscribe(), because handleClassStatus and
        // syncPlayTime call it as soon as state arrives.
        videoComponent = VideoComponent(
            this,
            textureView,
            ivMark,
            findViewById<ViewStub>(R.id.vsVideoControlView),
            true
        )
        videoComponent.setEnterFrom(enterFrom)

        // The subscriptions are registered before fetchClassInfo and enterRoom start, so the state
        // changes those calls produce are handled here.
        subscribe()
        EmojiResolver.setEmojiContent(resources.getStringArray(R.array.ef_coursedetail_live_game_emoji))
        roomViewModel.fetchClassInfo(classId)
        roomViewModel.enterRoom(classId)

        // Text typed into the bullet screen is sent as room chat.
        liveBulletScreenView.onSendBulletAction = { word ->
            roomViewModel.sendChat(word)
        }
    }

    private fun subscribe() {
        // Each subscription gets a fresh random id for UniqueOnly. A recreated activity therefore
        // gets new ids and receives the current values again instead of having them filtered out
        // as already delivered.
        roomViewModel.selectSubscribe(this, LiveGameRoomState::loadState, UniqueOnly("${UUID.randomUUID().toString()}_${javaClass.name}")) {
            LogDelegator.d(logTag, "load state: $it")
            when (it) {
                is Loading -> {
                    showLoading()
                }

                is Success -> {
                    dataLoaded = true
                    stopLoadingIfReady()
                }

                is Fail -> {
                    // intercept is false only for a RoomErrorThrowable with errorNo 2. Such an
                    // error is dropped silently unless admin mode is on, in which case handleError
                    // only shows a toast. Every other failure finishes the room as canceled.
                    val intercept = !((it.error is RoomErrorThrowable) && (it.error as RoomErrorThrowable).errorNo == 2)
                    if (!(intercept || AppConfigDelegate.isAdminMode)) return@selectSubscribe

                    handleError(it.error.message, intercept)
                }
                else -> {}
            }
        }

        roomViewModel.selectSubscribe(this, LiveGameRoomState::liveGameLegoData, UniqueOnly("${UUID.randomUUID().toString()}_${javaClass.name}")) {
            when (it) {
                is Success -> {
                    LogDelegator.w(logTag, "liveGameLegoData fetch success")
                    // Lego data can arrive after the class status. Storing it and re-running
                    // handleClassStatus lets a status that was waiting on this data proceed.
                    legoVideoModuleData = it()
                    releaseVideos()
                    handleClassStatus()
                    stopLoadingIfReady()
                }

                is Fail -> {
                    LogDelegator.e(logTag, it.error.message.orEmpty())
                    // Without lego resources the game cannot run, so the room finishes as canceled
                    // with a resources-failed message.
                    handleError(resources.getString(R.string.ef_coursedetail_live_game_resources_failed))
                }
                else -> {}
            }
        }
        roomViewModel.selectSubscribe(this, LiveGameRoomState::userEvicted, UniqueOnly("${UUID.randomUUID().toString()}_${javaClass.name}")) {
            if (!it) return@selectSubscribe

            // The result is RESULT_CANCELED with key_evicted set to true.
            finishWithResult(true, true, resources.getString(R.string.ef_coursedetail_live_game_user_evict))
        }

        roomViewModel.selectSubscribe(this, LiveGameRoomState::roomClassStatus, UniqueOnly("${UUID.randomUUID().toString()}_${javaClass.name}")) {
            roomClassStatus = it
            // Every class status change re-runs the dispatcher. Repeats of the same status are
            // absorbed by the currentPlayState guards in the setup methods.
            handleClassStatus()
        }
        roomViewModel.selectSubscribe(this, LiveGameRoomState::roomStatusInfo, UniqueOnly("${UUID.randomUUID().toString()}_${javaClass.name}")) {
            if (it == null) return@selectSubscribe
            statusInfo = it
            // Clears the submit helper's current interaction id before a new InteractionComponent
            // is built for the new room id.
            getService(LivingResultSubmitHelperApi::class)?.curInteractionId = ""
            interactionComponent = InteractionComponent(this, 1, commonPageModel = CommonPageModel(
                classId = classId, moduleSeqNo = 1, roomId = it.roomId, roundNo = roundNO
            ), interactionRoot = flInteractionContainer
            )
            handleClassStatus()
        }
        roomViewModel.selectSubscribe(this, LiveGameRoomState::roomHeartTimestamp, UniqueOnly("${UUID.randomUUID().toString()}_${javaClass.name}")) {
            // Heartbeats are ignored until status info exists. syncPlayTime then ignores them
            // outside the live game state.
            statusInfo?.let { info ->
                syncPlayTime(it, info)
            }
        }

        roomViewModel.selectSubscribe(this, LiveGameRoomState::classDetail, UniqueOnly("${UUID.randomUUID().toString()}_${javaClass.name}")) {
            if (it != null) {
                // Only the first module summary is used. It supplies the lego resource key, the
                // resource package URL and the video JSON.
                it.moduleSummaryList?.take(1)?.forEach { sum ->
                    sum?.resourceKey?.let { key -> roomViewModel.fetchLegoResource(key) }
                    val packageUrl = sum?.resourcePackageUrl
                    sum?.resourceJsonData?.let { js ->
                        preVideo = js.takeIf { json -> json.isNotEmpty() }?.let { json ->
                            try {
                                GsonUtils.getGson().fromJson(json, ResourceJsonData::class.java)
                            } catch (e: Exception) {
                                null
                            }
                        }?.videoBaseInfo?.videoPreClass
                        videoInfoRule = js.takeIf { json -> json.isNotEmpty() }?.let { json ->
                            try {
                                GsonUtils.getGson().fromJson(json, ResourceJsonData::class.java)
                            } catch (e: Exception) {
                                null
                            }
                        }?.videoBaseInfo?.videoGameRules
                        videoInfoRuleFP = js.takeIf { json -> json.isNotEmpty() }?.let { json ->
                            try {
                                GsonUtils.getGson().fromJson(json, ResourceJsonData::class.java)
                            } catch (e: Exception) {
                                null
                            }
                        }?.videoBaseInfo?.videoPreClassFP ?: 1
                        videoInfoReplayFP = js.takeIf { json -> json.isNotEmpty() }?.let { json ->
                            try {
                                GsonUtils.getGson().fromJson(json, ResourceJsonData::class.java)
                            } catch (e: Exception) {
                                null
                            }
                        }?.videoBaseInfo?.videoGameRulesFP ?: 1
                        // Preloads the pre-class and rule videos now that they are known. The lego
                        // vid is preloaded only if it has already arrived.
                        releaseVideos()
                    }
                    // Binds a read session for this class with the package URL, or with "" when
                    // the summary has none. onDestroy unbinds it.
                    getService(IResourceFacadeApi::class)?.bindReadSession(
                        this, classId, packageUrl.orEmpty()
                    )
                }

                roomViewModel.reportEnterModule(it)
            }
        }
        roomViewModel.selectSubscribe(this, LiveGameRoomState::userCount, UniqueOnly("${UUID.randomUUID().toString()}_${javaClass.name}")) {
            // Zero or negative counts are not forwarded. Otherwise the shown count is the reported
            // count plus 5, for example 10 becomes 15.
            if (it > 0) interaceVideoViewModel.updateUserCount(it + 5)
        }
        roomViewModel.selectSubscribe(this, LiveGameRoomState::bulletList, UniqueOnly("${UUID.randomUUID().toString()}_${javaClass.name}")) {
            if (it.isNotEmpty()) {
                liveBulletScreenView.addBulletList(it.toMutableList())
            }
        }
        // Fires when either the group data or the showMatchAnimation flag changes. up decides
        // whether the matching animation appears. On success the tracked displayed count is groups
        // plus one, so 3 groups report 4.
        roomViewModel.selectSubscribe(this, LiveGameRoomState::liveStudentGroupData, LiveGameRoomState::showMatchAnimation, UniqueOnly("${UUID.randomUUID().toString()}_${javaClass.name}")) { info, up ->
            if (info is Success) {
                val matchInfo = info()
                if (up) showMatching(matchInfo.groups)

                LiveCourseDetailTrackImpl.successMatch(liveIndex = roundNO,  beginTimeMills = statusInfo?.beginTime ?: 0L,  matchPntDisplay = (matchInfo.groups?.size ?: 0) + 1, matchPntAct = matchInfo.realNum)
            } else if (info is Fail) {
                LogDelegator.w(logTag, info.error.message.orEmpty())
                // The first failure retries once with the same up flag. A second failure, if up is
                // set, shows the animation with no student list.
                if (!isMatchFailed) {
                    roomViewModel.getStudentGroup(up)
                    isMatchFailed = true
                } else if (up) {
                    showMatching(null)
                }
            }
        }
        // This subscription is handled by Subscribe23Lambda, which is given this activity.
        roomViewModel.selectSubscribe(this, LiveGameRoomState::liveRankReportData, UniqueOnly("${UUID.randomUUID().toString()}_${javaClass.name}"), Subscribe23Lambda(this))
        // Fills up to three avatar slots and leaves the missing ones null. An empty list leaves
        // the view unchanged.
        roomViewModel.selectSubscribe(this, LiveGameRoomState::top3ranks, UniqueOnly("${UUID.randomUUID().toString()}_${javaClass.name}")) { list ->
            if (list.size >= 3) {
                liveGameTopThreeView.setAvatarUrl(list[0].avatar,
                    list[1].avatar,list[2].avatar)
            } else if (list.size == 2) {
                liveGameTopThreeView.setAvatarUrl(list[0].avatar,
                    list[1].avatar,null)
            } else if (list.size == 1) {
                liveGameTopThreeView.setAvatarUrl(list[0].avatar,
                    null,null)
            }
        }
        interaceVideoViewModel.selectSubscribe(this, InteractionVideoState::videoLoadState, UniqueOnly("${UUID.randomUUID().toString()}_${javaClass.name}")) {
            // 1 hides both the loading and the error views, 2 shows loading and 3 shows the
            // network error. Any other value is ignored.
            when(it) {
                1 -> {
                    stopLoading()
                    removeErrorView()
                }
                2 -> showLoading()
                3 -> showErrorView(R.drawable.ef_common_ui_ic_global_net_error,resources.getString(R.string.ui_empty_net_error))
            }
        }

        // Acts only when a completion is reported. Type 3 ends the game only after a replay or the
        // live game has started, type 1 requests the group with the animation, and type 2 starts
        // the live game.
        interaceVideoViewModel.selectSubscribe(this, InteractionVideoState::videoCompletion, InteractionVideoState::videoType, UniqueOnly("${UUID.randomUUID().toString()}_${javaClass.name}")) { native, legoEvent ->
            if (native) {
                when(legoEvent) {
                    3 -> {
                        if (currentPlayState != -1 && currentPlayState != 0 ) {
                            endGame()
                        }
                    }
                    1 -> {
                        resultSubmitted = true
                        roomViewModel.getStudentGroup(true)
                    }
                    2 -> statusInfo?.let { setupLivingGame(it) }
                }
            }
        }
    }


    /**
     * Central dispatcher, called from several subscriptions, from the countdown's finish and
     * through the companion. Idle leads to the countdown. Ended leads to a replay or the live game
     * depending on the time since beginTime. Started leads to the end, once lego data exists.
     */
    private fun handleClassStatus() {
        LogDelegator.d("DispatchLog", "handle classStatus = $roomClassStatus  info ${statusInfo}")
        if (roomClassStatus == ClassStatusIdle) {
            statusInfo?.let {  setupPreLivingGame(it) }
        } else if (roomClassStatus == ClassStatusEnded) {
            statusInfo?.let {
                val videoDuration = videoInfoRule?.duration?:0.0
                LogDelegator.i("DispatchLog", "handleClassStatus videoRulesDuration: $videoDuration")
                val currentServerTime = NetworkTimeManager.getServerTimeNow()
                val value = currentServerTime - it.beginTime
                // The replay window is 5450 plus the rule duration minus 1000 ms. With a 60000 ms
                // rule video it is 64450: an elapsed 30000 replays, while an elapsed 70000 goes to
                // the live game.
                if (value < INTERACTION_DURATION_MILLI_SEC + videoDuration - 1000) {
                    // 播放回看
                    playSyncedVideo(videoDuration, value)
                } else {
                    setupLivingGame(it)
                }
            }
        } else if (roomClassStatus == ClassStatusStarted && legoVideoModuleData != null) {
            // the report counts the lego's quizzes: an ended room waits for them (the lego subscription calls back)
            endGame()
        }
    }

    /**
     * Replaces whatever the interaction container held with the matching animation. The list copy
     * may be null. The runner is posted so that it runs after the view has been attached and laid
     * out.
     */
    private fun showMatching(list: List<Pb_EfApiClassLiveMatchV1LiveStudentGroup.StudentInfo>?) {
        flInteractionContainer.removeAllViews()
        val view = LivingMatchingAnimationView(flInteractionContainer.context)
        flInteractionContainer.addView(view)
        view.initRightLayout(list?.toMutableList())
        view.post(MatchAnimationRunner(this, view))
    }

    /**
     * Setting state 3 makes back-press finish as complete. Cancelling dispatch stops further
     * interactions before the final ranking is fetched.
     */
    private fun endGame() {
        if (endGame) {
            return
        }
        endGame = true
        currentPlayState = 3

        //禁止一切交互
        interactionDispatchViewModel.cancelDispatch()

        //拉取排行榜
        roomViewModel.getFinalRankReport(classId)

    }

    private fun setupPreLivingGame(statusInfo: ERoomStatusInfo) {
        // The countdown's finish callback calls handleClassStatus again. If the status is still
        // Idle, this guard makes that call a no-op.
        if (currentPlayState == 0) {
            return
        }

        currentPlayState = 0
        //设置top和底部布局
        liveGameCountDownView.post {
            ImmersiveHelper.setTopOffset(liveGameCountDownView, computeTopOffset(true))
        }

        liveBulletScreenView.post {
            ImmersiveHelper.setTopOffset(liveBulletScreenView, computeTopOffset(videoInfoRuleFP == 1))
        }

        //显示倒计时布局
        liveGameCountDownView.setVisible()

        liveGameCountDownView.setFinishCallback {
            handleClassStatus()
        }
        // The countdown length is beginTime minus the status timestamp. For example, 120000 and
        // 100000 count down 20000.
        liveGameCountDownView.render(statusInfo.beginTime - statusInfo.timestamp)
        videoComponent.setLoadStatus(0)

        preVideo?.vid?.let {
            videoComponent.playVideo(
                videoInfo = Pair(it,videoInfoRuleFP == 1),
                playbackConfig = PlaybackConfig(true)
            )
        }

        // Reports the rebroadcast entry once, even if the countdown is entered again.
        trackRebroadcastEntry()
    }

    private fun trackRebroadcastEntry() {
        if (!rebroadCastPlayed) {
            LiveCourseDetailTrackImpl.enterRebroadcastVideo(roundNO)
            rebroadCastPlayed = true
        }
    }

    //播放回看
    private fun playSyncedVideo(ruleDuration:Double, playTime: Long) {
        if (currentPlayState == 1) {
            return
        }
        videoComponent.stop()
        liveGameCountDownView.setGone()
        liveGameCountDownView.stopCountDown()
        // Before the rule video ends, it plays from the elapsed time. After that, it seeks into
        // the same rule video at playTime minus 5450, so an elapsed 62000 starts at 56550.
        if (playTime < ruleDuration) {
            //播放游戏规则
            videoComponent.setLoadStatus(1)
            videoInfoRule?.vid?.let {
                videoComponent.playVideo(
                    videoInfo = Pair(it,videoInfoReplayFP == 1),
                    playbackConfig = PlaybackConfig(false),
                    startPlayTime = playTime.toInt()
                )
            }
        }else {
            videoComponent.setLoadStatus(2)
            videoInfoRule?.vid?.let {
                videoComponent.playVideo(
                    videoInfo = Pair(it,videoInfoReplayFP == 1) ,
                    playbackConfig = PlaybackConfig(false),
                    startPlayTime = (playTime - INTERACTION_DURATION_MILLI_SEC).toInt()
                )
            }
        }
        ImmersiveHelper.setTopOffset(liveBulletScreenView, computeTopOffset(videoInfoReplayFP == 1))

        // Tracked before the state changes, so a replay reached from the countdown is recorded as
        // "rebroadcast_video" and any other path as "live".
        trackLiveEntry(currentPlayState)
        currentPlayState = 1
    }

    private fun setupLivingGame(statusInfo: ERoomStatusInfo) {
        // Nothing happens until lego data exists. The lego subscription re-runs the dispatcher
        // when it does.
        val videoData = legoVideoModuleData ?: return

        if (currentPlayState == 2) return
        videoComponent.stop()
        liveGameCountDownView.setGone()
        liveGameCountDownView.stopCountDown()
        // The dispatcher needs the lego data before the dispatch(startTime) below can replay the
        // interactions that are already due.
        interactionDispatchViewModel.setupLegoVideoModuleData(videoData)
        videoComponent.setCaptionData(videoData)
        videoComponent.setLoadStatus(3)
        val videoDuration = videoInfoRule?.duration?:0.0
        LogDelegator.i("DispatchLog", "setupLivingGame videoRulesDuration: $videoDuration")
        // Live offset is the elapsed server time minus the rule duration minus 5450. With 100000
        // elapsed and a 60000 rule video it is 34550. Zero or less plays from the start.
        val startTime = NetworkTimeManager.getServerTimeNow() - statusInfo.beginTime - (videoDuration).toLong() - INTERACTION_DURATION_MILLI_SEC
        if (startTime <= 0) {
            videoComponent.playVideo(
                videoInfo = Pair(videoData.vid,videoData.widthFullscreen),
                playbackConfig = PlaybackConfig(false, PlaybackConfig.defaultLiveResolution())
            )
        } else {
            LogDelegator.i("DispatchLog", "setupLivingGame first play after startTime")
            interactionDispatchViewModel.dispatch(startTime)
            // interaction cost time
            val interactionCostTime = interactionDispatchViewModel.getTotalInteractionTime()
            // The video position excludes time spent in interactions. With 34550 and 10000 of
            // interaction time, playback starts at 24550.
            videoComponent.playVideo(
                videoInfo = Pair(videoData.vid,videoData.widthFullscreen),
                playbackConfig = PlaybackConfig(false, PlaybackConfig.defaultLiveResolution()),
                startPlayTime = (startTime - interactionCostTime).toInt()
            )
        }
        ImmersiveHelper.setTopOffset(liveBulletScreenView, computeTopOffset(videoData.widthFullscreen))

        trackLiveEntry(currentPlayState)
        currentPlayState = 2
        val durationMillis = DurationCalculator.totalDuration(videoData)
        LiveCourseDetailTrackImpl.trackDevEvent("dev_live_game_duration_data", JSONObject().apply {
            put("ruleVideoDuration", videoDuration)
            put("liveQuizTotalCount", videoData.bindings?.size?:0)
            put("liveQuizTotalDuration", durationMillis.toInt())
            put("liveVideoDuration", videoData.duration.toInt())
            // The sum mixes the Double rule duration with Long values, so the total is reported as
            // a Double.
            put("liveGameDuration", videoDuration + INTERACTION_DURATION_MILLI_SEC + videoData.duration + durationMillis)
        })

        // Fetches the group without the match animation, and only when no earlier path has
        // requested it.
        if(!resultSubmitted){
            resultSubmitted = true
            roomViewModel.getStudentGroup(false)
        }
    }

    /**
     * Reports "rebroadcast_video" only when called from the countdown state (0). The click count
     * is the number of lego bindings.
     */
    private fun trackLiveEntry(playStatus:Int) {
        if (!isLiveEntered) {
            val enterType = if(playStatus == 0) "rebroadcast_video" else "live"
            val btnClickNum = legoVideoModuleData?.bindings?.size?:0
            LiveCourseDetailTrackImpl.enterLiveCourse(enterType,roundNO,btnClickNum,statusInfo?.beginTime?:0L)
            LiveQuestionEventTrack.bindLivingParms(enterType,roundNO,btnClickNum,statusInfo?.beginTime?:0L)
            isLiveEntered = true
            entryTime = SystemClock.elapsedRealtime()
        }
    }

    /**
     * Called whenever lego data or class detail arrives, so each call queues whichever vids are
     * known and non-empty at that moment. The lego video uses the live resolution.
     */
    private fun releaseVideos() {
        legoVideoModuleData?.vid?.let {
            if(!TextUtils.isEmpty(it)){
                VideoPreloader.addPreloadTask(
                    it,
                    PlaybackConfig.defaultLiveResolution()
                )
            }
        }
        videoInfoRule?.vid?.let {
            if(!TextUtils.isEmpty(it)){
                VideoPreloader.addPreloadTask(it)
            }
        }
        preVideo?.vid?.let {
            if(!TextUtils.isEmpty(it)){
                VideoPreloader.addPreloadTask(it)
            }
        }

    }

    private fun syncPlayTime(timestampSec: Long, info: ERoomStatusInfo) {
        // Drift correction and game-over detection apply only during the live game (state 2).
        if (currentPlayState!= 2) {
            return
        }
        val videoRulesDuration = videoInfoRule?.duration?:0.0
        if (!diffLogged) {
            diffLogged = true
            LogDelegator.i("DispatchLog", "syncPlayTime videoRulesDuration: $videoRulesDuration")
        }
        // Uses the same timeline as setupLivingGame's startTime. A negative value means the live
        // part has not started yet.
        val currentTime = timestampSec - info.beginTime - videoRulesDuration.toLong() - INTERACTION_DURATION_MILLI_SEC
        if (currentTime < 0) {
            return
        }
        // Falls back to the dispatcher's video duration while the player reports no duration yet.
        val duration = if (videoComponent.duration() <= 0) {
            interactionDispatchViewModel.getVideoDuration()
        } else {
            videoComponent.duration().toLong()
        }
        //判断当前游戏是否结束
        if (liveVideoStopped && !interactionDispatchViewModel.isInteracting()
            && !interactionDispatchViewModel.hasTaskAfter(currentTime)) {
            // Game over needs a previously forced play, no running or pending interaction, a
            // started player, and live time minus lego time at least the video length. For
            // example, 90000 minus 20000 is at least 70000.
            if(videoComponent.isStarted() &&  currentTime - interactionDispatchViewModel.getLegoTotalTime() >= duration){
                LogDelegator.i("DispatchLog", "live game over")
                LiveCourseDetailTrackImpl.trackDevEvent("dev_live_game_time_over")
                endGame()
                return
            }
        }

        // 当没有互动在执行，视频还没播放的情况则强制播放处于卡顿的视频
        if (!interactionDispatchViewModel.isInteracting()) {
            if(!videoComponent.isPlaying()){
                liveVideoStopped = true
                LogDelegator.i("DispatchLog", "not playing, force continue play")
                videoComponent.play()
                LiveCourseDetailTrackImpl.trackDevEvent("dev_live_video_standstill_happened")
            }
        }

        // 播放进度与同步时间相差过大时，跳转到同步位置
        val currentPlayTime = videoComponent.getCurrentPlayTime()
        val interactionCostTime = interactionDispatchViewModel.getTotalInteractionTime()
        // Positive means the video runs ahead of server time. For example, position 20000 plus
        // 5000 of interaction time against 30000 gives -5000.
        val diff = currentPlayTime + interactionCostTime - currentTime

        // Drift beyond 4 s is corrected only when no interaction is running and some are still
        // due. The seek target is the live time minus interaction time, and dispatch resumes once
        // the seek completes.
        if (abs(diff) > 4000 && currentPlayTime > 0) {
            LogDelegator.i("DispatchLog", "diff $diff currentPlayTime:$currentPlayTime interactionCostTime:$interactionCostTime currentSyncTime:$currentTime")
            if (!interactionDispatchViewModel.isInteracting() && interactionDispatchViewModel.hasTaskAfter(
                    currentTime
                )
            ) {
                LogDelegator.i("DispatchLog", "start seek and sync")
                videoComponent.seekTo((currentTime - (interactionDispatchViewModel.getTotalInteractionTime())).toInt()){

                    if (!videoComponent.isPlaying()) {
                        LogDelegator.i("DispatchLog","after seek, not playing, force continue play")
                        videoComponent.play()
                    }
                    interactionDispatchViewModel.dispatch(currentTime)
                }
            }
        }
    }


    /**
     * The podium positions come from the top-three view, for the ranking host to use.
     */
    override fun getFirstPlaceLocation() = liveGameTopThreeView.noOneLocation

    override fun getSecondPlaceLocation() = liveGameTopThreeView.noTwoLocation

    override fun getThirdPlaceLocation() = liveGameTopThreeView.noThreeLocation

    /**
     * The first update positions the top-three view, using the lego full-width flag or false, and
     * makes it visible. Later updates only refresh the avatars.
     */
    override fun updateLeaderboard(list: List<Pb_EfApiClassLiveMatchV1Leaderboard.LeaderboardInfo>) {
        roomViewModel.setLeaderboard(list)
        if (!liveGameTopThreeView.isVisible()) {
            ImmersiveHelper.setTopOffset(this.liveGameTopThreeView, computeTopOffset(legoVideoModuleData?.widthFullscreen?:false))
            liveGameTopThreeView.setVisible()
        }
        if (list.size >= 3) {
            liveGameTopThreeView.setAvatarUrl(list[0].avatar,
                list[1].avatar,list[2].avatar)
        } else if (list.size == 2) {
            liveGameTopThreeView.setAvatarUrl(list[0].avatar,
                list[1].avatar,null)
        } else if (list.size == 1) {
            liveGameTopThreeView.setAvatarUrl(list[0].avatar,
                null,null)
        }
    }

    /**
     * Half the horizontal space left around a 16:9 area of the texture height. For 2000x900, 1600
     * wide leaves (2000-1600)/2 = 200. Narrower views give a negative value.
     */
    private fun computeTopOffset(fullscreen: Boolean): Int {
        return if (fullscreen) {
            0
        } else {
            (textureView.width - textureView.height * 16 / 9) / 2
        }
    }

    /**
     * sync false finishes as RESULT_OK with completion, class and group ids. sync true finishes as
     * RESULT_CANCELED with the error text, or the network error when none is given, plus the
     * eviction flag. Every call finishes.
     */
    fun finishWithResult(
        sync: Boolean = false,
        evict: Boolean = false,
        error: String? = null,
        isComplete: Boolean = false
    ) {
        if (!sync) {
            val intent = Intent().apply {
                putExtra("key_complete", isComplete)
                putExtra("key_class_id", classId)
                putExtra("key_group_id", groupId)
            }
            setResult(RESULT_OK, intent)
        } else {
            val intent = Intent().apply {
                putExtra("key_error", error ?: resources.getString(R.string.ef_uikit_global_network_err))
                putExtra("key_evicted", evict)
            }
            setResult(RESULT_CANCELED, intent)
        }
        finish()
    }

    /**
     * sync true ends the room. sync false only shows a toast and the room stays open.
     */
    private fun handleError(error: String?, sync: Boolean = true) {
        stopLoading()
        if (sync) {
            finishWithResult(true, false, error)
        } else {
            ExToastUtil.showToast(this@LiveGameRoomActivity, error ?: resources.getString(R.string.ef_uikit_global_network_err))
        }
    }

    /**
     * Called from both the load and the lego subscriptions, so loading ends when the later of the
     * two arrives.
     */
    private fun stopLoadingIfReady() {
        if (dataLoaded && legoVideoModuleData != null) {
            stopLoading()
        }
    }

    private fun showQuitDialog() {
        // The dialog cannot be dismissed by back or by an outside touch. Quit tracks the elapsed
        // time and finishes not-complete, while continue just closes it.
        quitDialog = ExCommonDialog.create(this@LiveGameRoomActivity).setNegativeButton(R.string.ef_uikit_global_quit).setPositiveButton(R.string.ef_coursedetail_live_game_continue_play).setTitle(R.string.ef_coursedetail_live_game_continue_play_ask).setMessage(R.string.ef_coursedetail_live_game_continue_play_ask_desc).setNegativeListener { dialog, _ ->
            dialog.dismiss()
            LiveCourseDetailTrackImpl.quitCourseLive("live", SystemClock.elapsedRealtime()-entryTime,"exit")
            finishWithResult(false,false,null)
        }.setPositiveListener { dialog, _ ->
            LiveCourseDetailTrackImpl.clickLiveCourseExitContinue("live",SystemClock.elapsedRealtime()-entryTime)
            dialog.dismiss()
        }.cancelable(false).canceledOnTouchOutside(false).getDialog()
        quitDialog?.show()
        LiveCourseDetailTrackImpl.clickLiveCourseExit("live",SystemClock.elapsedRealtime()-entryTime)
    }

    companion object {
        /**
         * A gap in milliseconds that every timeline calculation here adds after the rule video.
         */
        const val INTERACTION_DURATION_MILLI_SEC = 5450L

        // The room's members as its settlement and match-animation helpers (other files) reach them.
        fun getVideoComponent(a: LiveGameRoomActivity) = a.videoComponent
        fun getRoundNo(a: LiveGameRoomActivity) = a.roundNO
        fun getRoundCount(a: LiveGameRoomActivity) = a.roundCount
        fun getLogTag(a: LiveGameRoomActivity) = a.logTag
        fun isPendingStart(a: LiveGameRoomActivity) = a.pendingStart
        fun setPendingStart(a: LiveGameRoomActivity, pending: Boolean) { a.pendingStart = pending }
        fun getRoomViewModel(a: LiveGameRoomActivity) = a.roomViewModel
        fun getClassId(a: LiveGameRoomActivity) = a.classId
        fun getStartElapsedTime(a: LiveGameRoomActivity) = a.entryTime
        fun handleClassStatus(a: LiveGameRoomActivity) = a.handleClassStatus()
    }

    /**
     * Before any play, back exits directly. After the end, back exits as complete. During a replay
     * or the live game it asks first, with at most one dialog at a time.
     */
    override fun onBackPressed() {
        if(currentPlayState == -1 || currentPlayState == 0){
            finishWithResult(false, false, null, false)
        }else if (currentPlayState == 3){
            LiveCourseDetailTrackImpl.quitCourseLive("live", SystemClock.elapsedRealtime()-entryTime,"finish")
            finishWithResult(false, false, null, true)
        } else {
            if (quitDialog?.isShowing == true) return

            showQuitDialog()
        }
    }

    /**
     * Immersive mode is reapplied each time the window regains focus, for example after the quit
     * dialog closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus) {
            ImmersiveHelper.setImmersive(window)
        }
    }

    /**
     * Stops the countdown and the dispatcher and releases the read session bound in the class
     * detail subscription.
     */
    override fun onDestroy() {
        liveGameCountDownView.stopCountDown()
        interactionDispatchViewModel.cancelDispatch()
        getService(IResourceFacadeApi::class)?.unBindReadSession(this)
        super.onDestroy()
    }
    /**
     * super.onStop() is reachable only through this method, because onStop below delegates to
     * LiveGameRoomTransitionFixer instead of calling super.
     */
    public fun onStopBase(){
        super.onStop()
    }

    override fun onStop() {
        LiveGameRoomTransitionFixer.fixEnterTransition(this)
    }

    fun enableSwipeBack()= false

    /**
     * With isBaseOnWidth true, AutoSize scales the layout so that the screen width counts as 812
     * dp.
     */
    override fun getSizeInDp() = 812f

    override fun isBaseOnWidth() = true

}
