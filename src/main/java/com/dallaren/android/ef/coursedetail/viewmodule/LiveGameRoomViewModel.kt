/*
 * Runs a live game classroom as an MvRx view model. It sets up the signaling channel once at
 * construction, then asks the server to enter a class; on success it builds a ClassRoomManager
 * that joins the room and reports back through the ClassroomListener callbacks below. Each
 * callback and each network result becomes a new LiveGameRoomState through setState, and enter and
 * connection failures go through loadFailedState. Class detail, lego resources, the final rank
 * report and student groups are fetched through public methods, while the list given to
 * setLeaderboard is what getRankInfo uses to tag incoming emoji chat with rank and avatar. Most
 * subscriptions are tied to the view model's lifetime with disposeOnClear, and the room is
 * destroyed in onCleared.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import android.annotation.SuppressLint
import android.text.TextUtils
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.bytedance.ef.ef_api_class_live_match_v1_enter_classroom.proto.Pb_EfApiClassLiveMatchV1EnterClassroom
import com.bytedance.ef.ef_api_class_live_match_v1_get_live_study_report.proto.Pb_EfApiClassLiveMatchV1GetLiveStudyReport
import com.bytedance.ef.ef_api_class_live_match_v1_leaderboard.proto.Pb_EfApiClassLiveMatchV1Leaderboard
import com.bytedance.ef.ef_api_class_v1_get_class_detail.proto.Pb_EfApiClassV1GetClassDetail
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_misc_v1_report_data.proto.Pb_EfApiMiscV1ReportData
import com.bytedance.ex.chat_api_common.proto.Pb_ChatApiCommon
import com.bytedance.news.common.service.manager.ext.ServiceManagerExt
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.baseapp.mvrx.MvRxViewModel
import com.dallaren.android.ef.coursedetail.LegoResourceFetcher
import com.dallaren.android.ef.coursedetail.cache.CourseCacheManager
import com.dallaren.android.ef.coursedetail.chat.RankInfo
import com.dallaren.android.ef.coursedetail.classroom.ClassRoomManager
import com.dallaren.android.ef.coursedetail.classroom.ClassStatusPaused
import com.dallaren.android.ef.coursedetail.classroom.ClassroomListener
import com.dallaren.android.ef.coursedetail.classroom.ClassroomSignaling
import com.dallaren.android.ef.coursedetail.classroom.ERoomStatusInfo
import com.dallaren.android.ef.coursedetail.classroom.JoinRoomConfig
import com.dallaren.android.ef.coursedetail.classroom.maxStudents
import com.dallaren.android.ef.coursedetail.classroom.signKey
import com.dallaren.android.ef.coursedetail.classroom.RoomConnectionState
import com.dallaren.android.ef.coursedetail.monitor.LiveCourseDetailTrackImpl
import com.dallaren.android.ef.lego.LegoVideoModuleData
import com.bytedance.ef.api.EfApiClient
import com.dallaren.android.ef.question.api.LivingResultSubmitHelperApi
import com.dallaren.android.ef.ui.emoji.EmojiResolver
import com.dallaren.android.json.GsonUtils
import com.dallaren.android.log.LogDelegator
import com.ss.android.common.applog.TeaAgent
import com.ss.android.edu.classroom.signaling.SignalingConfigHolder
import com.ss.android.edu.classroom.signaling.WsChannelConfig
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import kotlin.Pair

/**
 * Implements ClassroomListener so that the room manager built in joinClassroom can deliver its
 * connection, join, time, chat, user count, kick and status events straight into this view model's
 * state.
 */
class LiveGameRoomViewModel(
        initialState: LiveGameRoomState
) : MvRxViewModel<LiveGameRoomState>(initialState), ClassroomListener {

    /**
     * Stays null until the first successful enter reaches joinClassroom, and is reused after that.
     * While it is null, sendChat and leaveRoom do nothing.
     */
    private var classRoomManager: ClassRoomManager? = null
    /**
     * Holds the last list passed to setLeaderboard. Chat that arrives before any leaderboard is
     * set gets rank 0 and an empty avatar from getRankInfo.
     */
    private var leaderboardList: List<Pb_EfApiClassLiveMatchV1Leaderboard.LeaderboardInfo>? = null

    init {
        // Runs in init, so the global signaling data is in place before enterRoom can create a
        // ClassRoomManager. A null server device id or install id is passed as an empty string.
        val signalingConfigData = WsChannelConfig(
                10,
                10007,
                10007,
                maxStudents,
                AppConfigDelegate.getAid(),
                signKey,
                AppConfigDelegate.getUpdateVersionCode(),
                AppConfigDelegate.getVersionName(),
                AppConfigDelegate.getServerDeviceId() ?: "",
                TeaAgent.getInstallId() ?: "",
                AppConfigDelegate.isUseBoe()
        )
        SignalingConfigHolder.initSignalingData(signalingConfigData)
        ClassroomSignaling.init(AppConfigDelegate.getApplication())
    }

    /**
     * Tears the room down first, then lets the base class finish clearing.
     */
    override fun onCleared() {
        classRoomManager?.destroyRoom()
        super.onCleared()
    }

    /**
     * A public enter always starts as a first attempt, so one automatic retry stays available for
     * error 100038.
     */
    fun enterRoom(classId: String) {
        enterRoomRequest(classId, false)
    }

    /**
     * Sends the leave before destroying the manager. It does nothing if no room was ever joined.
     */
    fun leaveRoom() {
        classRoomManager?.let {
            it.leaveRoom()
            it.destroyRoom()
        }
    }

    private fun enterRoomRequest(classId: String, isRetry: Boolean) {
        LogDelegator.d("GameRoomViewModel", "enterRoomRequest: $classId, retry $isRetry")
        val request = Pb_EfApiClassLiveMatchV1EnterClassroom.ClassLiveMatchV1EnterClassroomRequest().apply {
            this.classId = classId
        }
        // There is no observeOn here, so both handlers below run on an io thread. That includes
        // joinClassroom and every setState they trigger.
        EfApiClient.enterClassroom(request)
            .subscribeOn(Schedulers.io())
            .subscribe({
                // errNo 0 with null data still counts as success for tracking but joins nothing.
                // In that case the tracked tip is the fixed empty-data message.
                if (it.errNo == 0) {
                    it.data?.let {
                        joinClassroom(classId, it)
                    }
                    LiveCourseDetailTrackImpl.trackDevEventApi("dev_live_enter_classroom",
                            true,
                            it.errNo,
                            if (it.data == null) "数据为空" else it.errTips,
                            JSONObject().apply {
                                put("classId", it.data?.classId)
                                put("classKey", it.data?.classKey)
                                put("preVideoVid", it.data?.videoVid)
                                put("userId", it.data?.userInfo?.userId)
                                put("userName", it.data?.userInfo?.userName)
                                put("userRole", it.data?.userInfo?.userRole)
                    })
                } else {
                    // The retry resends the same request once. isRetry marks that attempt, so a
                    // second retry error is shown as a failure.
                    if (it.errNo == 100038 && !isRetry) {
                        // the server asks for the enter request to be sent again
                        enterRoomRequest(classId, true)
                    } else {
                        // Null tips become empty, so the failure text never reads "null".
                        loadFailedState(it.errNo, it.errTips ?: "")
                    }
                    // This is tracked as a failure even when a retry was just issued. A 100038
                    // followed by a good retry therefore logs one failed event and then one
                    // success event.
                    LiveCourseDetailTrackImpl.trackDevEventApi("dev_live_enter_classroom",
                            false, it.errNo, it.errTips)
                }
            }, {
                // Transport or handler errors use code -1, which loadFailedState prefixes with the
                // network-error text.
                loadFailedState(-1, "进入房间失败，检查网络链接")
                LiveCourseDetailTrackImpl.trackDevEventApi("dev_live_enter_classroom",
                        false, -1, "网络链接或程序异常")
            }).disposeOnClear()
    }

    /**
     * Only the first call builds the manager. Later calls keep the existing instance and the
     * config it was built with, even if classKey has changed. User role and room type are fixed at
     * 2.
     */
    private fun joinClassroom(classId: String, data: Pb_EfApiClassLiveMatchV1EnterClassroom.ClassRoomDetailStruct) {
        classRoomManager = classRoomManager ?: ClassRoomManager(
                JoinRoomConfig(
                        domain = "ef",
                        roomId = data.classKey,
                        joinUserId = data.userInfo.userId,
                        joinUserRole = 2,
                        joinAuthCode = data.userInfo.authCode,
                        joinRoomType = 2,
                        joinUserName = data.userInfo.userName,
                        joinUserAvatar = data.userInfo.userAvatar,
                        classId = classId
                )
        )
        classRoomManager?.apply {
            addListener(this@LiveGameRoomViewModel)
            joinRoom()
        }
    }

    /** The reducer and consumer classes of this room (other files) update state and keep their requests through these. */
    fun update(reducer: (LiveGameRoomState) -> LiveGameRoomState) = setState(reducer)

    /**
     * Ties a subscription made outside this class to the view model's lifetime, so it is disposed
     * when the view model is cleared.
     */
    fun addDisposable(disposable: io.reactivex.disposables.Disposable) = disposable.disposeOnClear()

    fun sendChat(content: String) {
        classRoomManager?.sendChatMessage(content)
    }

    /**
     * The same list goes both to the private field used for chat lookups and to the top3ranks
     * state. Nothing here trims it to three entries.
     */
    fun setLeaderboard(data: List<Pb_EfApiClassLiveMatchV1Leaderboard.LeaderboardInfo>) {
        leaderboardList = data
        setState { copy(top3ranks = data) }
    }

    /**
     * Scans the list in order and compares each numeric roomStudentId, as a string, with the chat
     * user id; the first match wins. For example, roomStudentId 42 matches userId "42" and yields
     * (ranking, avatar). A null userId, no match or no leaderboard gives (0, "").
     */
    private fun getRankInfo(userId: String?): Pair<Int, String> {
        leaderboardList?.let {
            it.forEach {
                if (it.roomStudentId.toString() == userId) {
                    return Pair(it.ranking, it.avatar)
                }
            }
        }
        return Pair(0, "")
    }

    override fun onStatusUpdate(
            oldState: RoomConnectionState,
            newState: RoomConnectionState
    ) {
        LogDelegator.d("GameRoomViewModel", "onRoomConnectionStateChanged: $oldState, $newState")
        // A repeated state is dropped, so neither tracking nor the failure state runs twice for
        // the same transition.
        if (oldState == newState) return
        var isSuccess = true
        val eventParams = JSONObject().apply {
            put("status", newState.toString())
        }
        // Only the error state changes UI state. Every other state is tracked as a success with
        // just its status text.
        when (newState) {
            is RoomConnectionState.RoomErrorState -> {
                eventParams.apply {
                    put("err_no", newState.errorCode)
                    put("err_tips", newState.errorTips)
                }
                isSuccess = false
                loadFailedState(newState.errorCode, newState.errorTips.orEmpty())
            }
            else -> {}
        }
        LiveCourseDetailTrackImpl.trackDevEvent("dev_live_room_connection_status",
                eventParams, isSuccess)
    }

    /**
     * Status 0, 1 and 2/3 each map to a state update, with 2 and 3 sharing one. Any other value
     * leaves state unchanged and is logged and tracked as "unknown".
     */
    override fun onJoinResult(status: Int) {
        when (status) {
            0 -> setState(LiveGameRoomViewModelOnRoomClassStatusChanged1)
            1 -> setState(LiveGameRoomViewModelOnRoomClassStatusChanged2)
            2, 3 -> setState(LiveGameRoomViewModelOnRoomClassStatusChanged3)
        }
        val statusMsg = when (status) {
            0 -> "已创建未开课"
            1 -> "上课中"
            2 -> "已下课"
            3 -> "强制关闭"
            else -> "unknown"
        }
        LogDelegator.d("DispatchLog", "onRoomClassStatusChanged: $statusMsg")
        LiveCourseDetailTrackImpl.trackDevEvent("dev_live_room_class_status",
                JSONObject().apply { put("status", statusMsg) })
    }

    /**
     * The server time from each sync is written into state as-is.
     */
    override fun onTimeSync(stime: Long) {
        LogDelegator.d("DispatchLog", "onRoomHeartChanged: $stime")
        setState(LiveGameRoomViewModelOnRoomHeartChanged1(stime))
    }

    /**
     * Only messages whose content is an emoji tag become RankInfo entries, each carrying the
     * sender's leaderboard rank and avatar, name, drawable and time. setState runs even when the
     * batch produced an empty list.
     */
    override fun onChatMessages(messages: List<Pb_ChatApiCommon.ChatMessage>) {
        val rankInfoList = mutableListOf<RankInfo>()
        messages.forEach {
            if (EmojiResolver.isEmojiTag(it.content)) {
                rankInfoList.add(getRankInfo(it.user?.userId).run {
                    RankInfo(this.first, this.second, it.user?.userName,
                            EmojiResolver.getDrawableResId(it.content), it.time)
                })
            }
        }
        setState(LiveGameRoomViewModelOnRoomChatMessageArrive2(rankInfoList))
    }

    /**
     * Forwards the current online count from the leave result into state.
     */
    override fun onLeaveResult(currOnlineNum: Int) {
        setState(LiveGameRoomViewModelOnRoomUserCountChanged1(currOnlineNum))
    }

    /**
     * The reason is only logged; the same evicted state is set for every reason.
     */
    override fun onKickResult(reason: Int) {
        LogDelegator.d("GameRoomViewModel", "onRoomUserEvicted: $reason")
        setState(LiveGameRoomViewModelOnRoomUserEvicted1)
    }

    /**
     * Every status update is written to state and tracked as JSON.
     */
    override fun onRoomStatus(info: ERoomStatusInfo) {
        LogDelegator.d("DispatchLog", "onRoomStatusInfoUpdated: $info")
        setState(LiveGameRoomViewModelOnRoomStatusInfoChanged1(info))
        LiveCourseDetailTrackImpl.trackDevEvent("dev_live_room_status_info",
                JSONObject().apply {
                    put("status_info", GsonUtils.toJson(info))
                }
        )
    }

    fun fetchClassInfo(classId: String) {
        val request = Pb_EfApiClassV1GetClassDetail.ClassV1GetClassDetailRequest().apply {
            this.classId = classId
            this.liveMatchType = 1
        }
        // execute turns each async phase into a reducer. Loading puts Loading into
        // liveGameLegoData, and every failure is written as Fail into liveGameLegoData rather than
        // into classDetail. A null errNo is reported as -3.
        EfApiClient.getClassDetail(request).subscribeOn(Schedulers.io()).execute {
            when (it) {
                is Success -> {
                    val errNo = it()?.errNo
                    if (errNo == null || errNo != 0) {
                        LiveCourseDetailTrackImpl.trackDevEventApi("dev_live_get_class_detail",
                                false, errNo ?: -3, it()?.errTips)
                        copy(liveGameLegoData = Fail(RoomErrorThrowable(errNo ?: -3,
                                it()?.errTips ?: "")))
                    } else {
                        LogDelegator.d("GameRoomViewModel", "GetClassDetail $classId: $errNo, ${it()?.errTips}")
                        LiveCourseDetailTrackImpl.trackDevEventApi("dev_live_get_class_detail",
                                true, errNo,
                                if (it()?.data == null) "数据为空" else it()?.errTips,
                                JSONObject().apply {
                                    put("resourceVersion", it()?.data?.resourceVersion?.toInt())
                                    put("classStudyUuid", it()?.data?.classStudyUuid)
                                    put("finished", if (it()?.data?.finished == true) 1 else 0)
                                })
                        // errNo 0 with null data is still treated as a failure. Only non-null data
                        // is cached and stored in classDetail.
                        if (it()?.data != null) {
                            cacheClassDetail(it()?.data!!)
                            copy(classDetail = it()?.data)
                        } else {
                            copy(liveGameLegoData = Fail(RoomErrorThrowable(errNo, "数据为空")))
                        }
                    }
                }
                is Fail -> {
                    LiveCourseDetailTrackImpl.trackDevEventApi("dev_live_get_class_detail",
                            false, -1, "网络链接或程序异常")
                    copy(liveGameLegoData = Fail(RoomErrorThrowable(-1, "获取课程资源错误，检查网络链接")))
                }
                else -> copy(liveGameLegoData = Loading())
            }
        }
    }

    /**
     * Success is applied through LegoResourceSuccessUpdate. Errors go to LegoResourceKeyHandler
     * together with the key, with a null message passed as empty.
     */
    fun fetchLegoResource(resourceKey: String) {
        LegoResourceFetcher.fetchByResourceKey(resourceKey,
                {
                    setState(LegoResourceSuccessUpdate(it))
                    LiveCourseDetailTrackImpl.trackDevEventApi(
                            "dev_live_fetch_lego_data", true, 0, null)
                },
                { error -> LegoResourceKeyHandler(this, resourceKey)(error.orEmpty()) }).disposeOnClear()
    }

    /**
     * Fire-and-forget: the subscription is not kept and its result is ignored, hence the
     * CheckResult suppression. Module number, type and replay flag are fixed values.
     */
    @SuppressLint("CheckResult")
    fun reportEnterModule(detail: Pb_EfApiCommon.ClassV1Detail) {
        val request = Pb_EfApiMiscV1ReportData.EnterModuleEach().apply {
            classId = detail.classId
            classStudyUuid = detail.classStudyUuid
            moduleSeqNo = 1
            moduleType = 11
            isReplay = 2
        }
        val requestData = Pb_EfApiMiscV1ReportData.MiscV1ReportDataRequest().apply {
            dataType = 1
            enterModuleEach = request
        }
        EfApiClient.reportData(requestData).subscribeOn(Schedulers.io()).subscribe { }
    }

    /**
     * Requires loaded lego data. Otherwise it sets NoLegoDataUpdate and sends no request.
     */
    fun getFinalRankReport(classId: String) {
        withState { state ->
            if (state.liveGameLegoData !is Success) {
                setState(NoLegoDataUpdate)
                return@withState
            }
            val request = Pb_EfApiClassLiveMatchV1GetLiveStudyReport.ClassLiveMatchV1GetStudyReportRequest().apply {
                // A missing room status or room id becomes 0.
                roomId = (state.roomStatusInfo?.roomId ?: "0").toLong()
                this.classId = classId
                // Each binding is worth 3 stars. For example, 8 bindings give lessionTotalStar 24
                // and questionAllNum 8.
                lessionTotalStar = (state.liveGameLegoData()?.bindings?.size ?: 0) * 3
                tutorKey = ServiceManagerExt.getService(LivingResultSubmitHelperApi::class)?.curTutorKey
                questionAllNum = (state.liveGameLegoData()?.bindings?.size ?: 0).toLong()
            }
            EfApiClient.getLiveStudyReport(request)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // Only errNo 0 with non-null data counts as success. A zero errNo with
                        // null data takes the business-error branch.
                        if (it.errNo == 0 && it.data != null) {
                            LiveCourseDetailTrackImpl.trackDevEventApi("dev_live_get_study_report",
                                    true, it.errNo, it.errTips, JSONObject().apply {
                                put("rankType", it.data?.rankType)
                                put("ranking", it.data?.ranking)
                                put("stuTotalStars", it.data?.stuTotalStars)
                                put("avgQuizTime", it.data?.avgQuizTime)
                                put("rightQuestionNum", it.data?.rightQuestionNum)
                            })
                            setState(FinalRankReportSuccessUpdate(it))
                        } else {
                            LiveCourseDetailTrackImpl.trackDevEventApi("dev_live_get_study_report",
                                    false, it.errNo, if (TextUtils.isEmpty(it.errTips) && it.data == null) "数据为空" else it.errTips)
                            setState(FinalRankBizErrorUpdate)
                        }
                    }, {
                        LiveCourseDetailTrackImpl.trackDevEventApi("dev_live_get_study_report",
                                false, -1, "网络链接或程序异常")
                        // Network failures get their own state update, separate from business
                        // errors.
                        setState(FinalRankNetworkErrorUpdate)
                    })
                    .disposeOnClear()
        }
    }

    /**
     * The state read and request are done by the LiveGameRoomViewModelGetStudentGroup1 block,
     * which is given this view model and the final flag.
     */
    fun getStudentGroup(isFinal: Boolean) {
        withState(LiveGameRoomViewModelGetStudentGroup1(this, isFinal))
    }

    /**
     * Only -1 gets a prefix. For example, (-1, "timeout") becomes the network prefix followed by
     * "timeout", while (5, "x") stays "x".
     */
    private fun loadFailedState(errNo: Int, errTips: String) {
        LogDelegator.e("GameRoomViewModel", "loadFailedState: $errNo, $errTips")
        val tips = when (errNo) {
            -1 -> {
                "网络异常:$errTips"
            }
            else -> errTips
        }
        setState(LiveGameRoomViewModelLoadFailedState1(errNo, tips))
    }

    /**
     * Starts a preload only when the packages are not all cached and not already preloading, so
     * repeated detail fetches do not start duplicate downloads.
     */
    private fun cacheClassDetail(detail: Pb_EfApiCommon.ClassV1Detail) {
        if (!CourseCacheManager.isAllPackagesCached(detail)
            && !CourseCacheManager.isPreloading(detail)) {
            CourseCacheManager.preloadPackages(detail, null)
        }
    }

    companion object : MvRxViewModelFactory<LiveGameRoomViewModel, LiveGameRoomState> {

        override fun create(viewModelContext: ViewModelContext, state: LiveGameRoomState): LiveGameRoomViewModel {
            return LiveGameRoomViewModel(state)
        }

        override fun initialState(viewModelContext: ViewModelContext): LiveGameRoomState {
            // A new screen starts with the class paused, no detail, time 0 and lego data Loading,
            // so getFinalRankReport refuses until lego data has arrived.
            return LiveGameRoomState(ClassStatusPaused, null, 0L, null, liveGameLegoData = Loading())
        }

    }
}
