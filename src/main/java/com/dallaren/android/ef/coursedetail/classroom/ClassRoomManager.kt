/*
 * Runs one live classroom session for the caller: a check-room request, then a signaling
 * connection, then tracking of the class phase and the server clock, with every change passed on
 * to the registered ClassroomListeners. joinRoom starts the chain connectRoom → checkRoomRequest →
 * applyCheckRoomData → startHeartbeatTimer → connectSignal. Channel states from the WsManager
 * observer come in through onConnectionStateChanged and are folded into the room state by
 * notifyStateChanged and notifyConnectionStateUpdated. mainHandler carries three kinds of delayed
 * message (join timeout, reconnect check, clock refresh), and most signaling callbacks that change
 * state are posted to it. destroyRoom must be the last call, because it unregisters the observers,
 * clears the listeners and disposes the shared CompositeDisposable.
 */
package com.dallaren.android.ef.coursedetail.classroom

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import com.bytedance.common.wschannel.event.ConnectionState
import com.bytedance.ex.channel_v1_send_msg.proto.Pb_ChannelV1SendMsg.ChannelV1SendMsgRequest
import com.bytedance.ex.chat_api_common.proto.Pb_ChatApiCommon.ChatMessage
import com.bytedance.ex.chat_v1_post_message.proto.Pb_ChatV1PostMessage.ChatV1PostMsgRequest
import com.bytedance.ex.room_v1_check_room.proto.Pb_RoomV1CheckRoom.CheckRoomData
import com.bytedance.ex.room_v1_check_room.proto.Pb_RoomV1CheckRoom.CheckRoomV1Request
import com.selrirex.android.standard.ui.ExToastUtil
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.coursedetail.chat.ChatMessageDispatcher
import com.dallaren.android.ef.coursedetail.chat.ChatMessageDispatcher.ChatCallback
import com.dallaren.android.ef.coursedetail.classroom.ChannelConnectionState.ChannelConnectFailedState
import com.dallaren.android.ef.coursedetail.classroom.ChannelConnectionState.ChannelConnectedState
import com.dallaren.android.ef.coursedetail.classroom.ChannelConnectionState.ChannelUnknownState
import com.dallaren.android.ef.coursedetail.classroom.RoomConnectionState.RoomConnectedState
import com.dallaren.android.ef.coursedetail.classroom.RoomConnectionState.RoomConnectingState
import com.dallaren.android.ef.coursedetail.classroom.RoomConnectionState.RoomErrorState
import com.dallaren.android.ef.coursedetail.classroom.RoomConnectionState.RoomLeavedState
import com.dallaren.android.ef.coursedetail.classroom.RoomConnectionState.RoomLeavingState
import com.dallaren.android.ef.coursedetail.classroom.RoomConnectionState.RoomReconnectingState
import com.dallaren.android.ef.coursedetail.classroom.RoomConnectionState.RoomUnknownState
import com.dallaren.android.ef.coursedetail.network.ClassroomInterceptor
import com.dallaren.android.ef.coursedetail.monitor.LiveCourseDetailTrackImpl
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.network.NetworkUtils2
import com.dallaren.android.ui.ScreenUtil
import com.dallaren.android.ws.WsManager
import com.ss.android.common.applog.TeaAgent
import com.ss.android.edu.classroom.rpc.checkRoom
import com.tt.exkid.Common
import com.tt.exkid.Common.BanChatMsg
import com.tt.exkid.Common.BoardDataMsg
import com.tt.exkid.Common.ChannelResponse
import com.tt.exkid.Common.ClickDynamicPptMsg
import com.tt.exkid.Common.CommonParams
import com.tt.exkid.Common.DoodleModeMsg
import com.tt.exkid.Common.EvictUserMsg
import com.tt.exkid.Common.FlipPageMsg
import com.tt.exkid.Common.FlipPageStepMsg
import com.tt.exkid.Common.GetMessagesRes
import com.tt.exkid.Common.HighFiveMsg
import com.tt.exkid.Common.RefreshRequestMsg
import com.tt.exkid.Common.RewardGiftMsg
import com.tt.exkid.Common.RoomStatusInfo
import com.tt.exkid.Common.SwitchAvModeMsg
import com.tt.exkid.Common.SwitchPPTFileMsg
import com.tt.exkid.Common.SwitchVideoPptMsg
import com.tt.exkid.Common.SwitchWhiteBoardMsg
import com.tt.exkid.Common.TechOperationMsg
import com.tt.exkid.Common.TechSupportStateMsg
import com.tt.exkid.Common.ToolbarModeMsg
import com.tt.exkid.Common.UserAttrsMsg
import com.tt.exkid.Common.UserJoinMsg
import com.tt.exkid.Common.UserLeaveMsg
import com.tt.exkid.Common.UserRecourseMsg
import com.tt.exkid.Common.UserStickerMsg
import com.tt.exkid.Common.VideoStatus
import io.reactivex.disposables.CompositeDisposable

/**
 * roomInfoProvider supplies the join fields for each request, and applyCheckRoomData writes
 * classId and joinRoomType back into it.
 */
class ClassRoomManager(private val roomInfoProvider: JoinRoomConfig) :
    ClassroomSignalingListener {
    /**
     * Holds the last successful check-room response, stored by applyCheckRoomData.
     */
    private var checkRoomData: CheckRoomData? = null
    /**
     * Room id, begin and end times (both multiplied by 1000) and the response timestamp. It stays
     * null until a check-room request succeeds, and calcRoomStatus returns 0 while it is null.
     */
    private var roomStatusInfo: ERoomStatusInfo? = null
    /**
     * Latest known server time, in the unit of the server timestamps. updateServerTimeValue only
     * moves it forward, and 0 means not synced yet, in which case refreshTime does nothing.
     */
    private var serverTime: Long = 0
    /**
     * Listeners are told the count only when it differs from this stored value.
     */
    private var userCount: Int = 0
    private val disposables = CompositeDisposable()
    /**
     * elapsedRealtime at the moment serverTime was last set, so refreshTime can add the time that
     * has passed since then.
     */
    private var elapsedBaseTime: Long = SystemClock.elapsedRealtime()
    /**
     * Starts at -1 so the first status reported (0, 1, 2 or a server value) always differs and
     * reaches listeners.
     */
    private var roomClassStatus: Int = -1
    /**
     * Room-level state. Outside reset it changes only in notifyConnectionStateUpdated, which is
     * what notifies listeners.
     */
    private var connectionState: RoomConnectionState = RoomUnknownState
    /**
     * Channel state reported by the WebSocket. notifyStateChanged drops repeats of the current
     * value, and reset puts it back to unknown.
     */
    private var signalState: ChannelConnectionState = ChannelUnknownState

    /**
     * addListener rejects duplicates, and removeListener(null) clears the whole list.
     */
    private val listeners = mutableListOf<ClassroomListener>()
    /**
     * Registered with WsManager in init and removed in destroyRoom, so the same instance has to be
     * kept for both calls.
     */
    private lateinit var efFrontierSignalConnection: ConnectionStateListener

    /**
     * Only the RoomLeavedState branch calls this, and that branch sets connectionState again right
     * after it.
     */
    private fun reset() {
        connectionState = RoomUnknownState
        signalState = ChannelUnknownState
    }

    /**
     * Declared above the init block because property initializers and init blocks run in source
     * order, and init hands this function to ConnectionStateListener.
     */
    private val connectionStateListener: (ConnectionState) -> Unit = this::onConnectionStateChanged
    /**
     * Main-looper handler. It serves the timer messages below and also the runnables posted by
     * runOnMainThread, and removeCallbacksAndMessages(null) cancels both kinds together.
     */
    private val mainHandler = Handler(Looper.getMainLooper(), object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                // Queued HEARTBEAT_TIME_OUT (20 s) after a successful check-room. If the channel
                // still isn't connected when it fires, the room goes to a join-fail error.
                // RoomConnectedState and RoomErrorState remove it.
                MSG_CHECK_HEARTBEAT -> {
                    checkSignalTimeoutTask()
                    return true
                }

                // This reschedules itself every CHECK_TIME_OUT through startConnectTimer and emits
                // RoomReconnectingState each time. For example, a drop while connected gives a
                // first check at +2 s and later ones at +10 s, +18 s and so on, until
                // RoomConnectedState removes it.
                MSG_CHECK_CONNECT -> {
                    startConnectTimer()
                    return true
                }

                MSG_REFRESH_TIME -> {
                    refreshTime()
                    return true
                }
            }
            // Returning false lets Handler fall through to its own handleMessage for any other
            // what value.
            return false
        }
    })

    /**
     * Gets the same CompositeDisposable that stopRoom and destroyRoom dispose.
     */
    private val chatManager = ChatMessageDispatcher(disposables)
    private val chatListener: ChatCallback = object : ChatCallback {
        override fun onMessagesReceived(messages: List<ChatMessage>) {
            listeners.forEach { it.onChatMessages(messages) }
        }

        // A failed send shows a toast and records a sticker click with success=false. The error
        // code is only logged.
        override fun onError(errorCode: Int, tips: String?) {
            LogDelegator.i(TAG, "errorCode: $errorCode")
            ExToastUtil.showToast(R.string.ef_coursedetail_live_game_send_msg_fail)
            LiveCourseDetailTrackImpl.clickStickers(tips, false)
        }

        override fun onNotice(tips: String?) {
            LiveCourseDetailTrackImpl.clickStickers(tips, true)
        }
    }

    /**
     * Hooks up the chat callback and starts observing WebSocket channel state as soon as the
     * manager is built, before joinRoom is called.
     */
    init {
        chatManager.setListener(chatListener)
        efFrontierSignalConnection = ConnectionStateListener(connectionStateListener)
        WsManager.instance.addObserver(efFrontierSignalConnection)
    }

    private fun isMainThread(): Boolean {
        return Thread.currentThread() == Looper.getMainLooper().thread
    }

    /**
     * On the main thread the action runs inline, so it happens before the caller returns. From
     * other threads it is posted, and a later removeCallbacksAndMessages(null) drops it unrun.
     */
    private fun runOnMainThread(action: () -> Unit) {
        if (isMainThread()) {
            action()
        } else {
            val safeFunction = FunctionRunnable(action)
            mainHandler.post(safeFunction)
        }
    }

    /**
     * Adding the same listener twice has no effect, so it is notified once per event.
     */
    fun addListener(listener: ClassroomListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * A null argument clears every listener, and destroyRoom relies on this.
     */
    fun removeListener(listener: ClassroomListener?) {
        if (listener != null) {
            listeners.remove(listener)
        } else {
            listeners.clear()
        }
    }

    /**
     * ClassroomInterceptor stays enabled until destroyRoom. The room goes to RoomConnectingState
     * before the request is sent.
     */
    fun joinRoom() {
        LogDelegator.d(TAG, "joinRoom")
        ClassroomInterceptor.setEnable(true)
        connectRoom()
    }

    /**
     * This only reaches RoomLeavingState. RoomLeavedState follows in notifyStateChanged when the
     * next channel state change arrives.
     */
    fun leaveRoom() {
        LogDelegator.d(TAG, "leaveRoom")
        disconnectSignal()
    }

    /**
     * leaveRoom is skipped if the room is already leaving or left, so disconnect is not started a
     * second time. Once its disposables are disposed, the manager cannot join again, because
     * RxJava disposes anything added to a disposed CompositeDisposable right away.
     */
    fun destroyRoom() {
        LogDelegator.d(TAG, "destroyRoom")
        if (!isRoomEnded()) {
            leaveRoom()
        }
        WsManager.instance.removeObserver(efFrontierSignalConnection)
        ClassroomSignaling.setSignalingListener(null)
        removeListener(null)
        chatManager.destroy()
        mainHandler.removeCallbacksAndMessages(null)
        disposables.dispose()
        ClassroomInterceptor.setEnable(false)
    }

    /**
     * Runs when the heartbeat message fires.
     */
    private fun checkSignalTimeoutTask() {
        if (signalState != ChannelConnectedState) {
            notifyConnectionStateUpdated(RoomErrorState(ROOM_ERROR_JOIN_FAIL, "信号连接超时"))
        }
    }

    /**
     * Any pending check is removed before a new one is queued, so only one is ever waiting.
     */
    private fun startConnectTimer() {
        notifyConnectionStateUpdated(RoomReconnectingState)
        mainHandler.removeMessages(MSG_CHECK_CONNECT)
        mainHandler.sendEmptyMessageDelayed(MSG_CHECK_CONNECT, CHECK_TIME_OUT)
    }

    private fun connectRoom() {
        notifyConnectionStateUpdated(RoomConnectingState)
        checkRoomRequest(false)
    }

    /**
     * Pending timers and posted actions are cleared first, so a late heartbeat or connect check
     * can't push an error or a reconnecting state after leaving has begun.
     */
    private fun disconnectSignal() {
        mainHandler.removeCallbacksAndMessages(null)
        notifyConnectionStateUpdated(RoomLeavingState)
        ClassroomSignaling.disconnect()
    }

    /**
     * Called only from notifyStateChanged while leaving. It clears timers again and disposes the
     * shared disposables.
     */
    private fun stopRoom() {
        notifyConnectionStateUpdated(RoomLeavedState)
        mainHandler.removeCallbacksAndMessages(null)
        disposables.dispose()
    }

    /**
     * Retries once only for failures with errNo <= 0. For example, a first failure with errNo 0
     * calls this again with retry=true, and if that one fails too the generic network tip is
     * reported. A first failure with 610001 reports course end at once.
     */
    private fun checkRoomRequest(retry: Boolean) {
        LogDelegator.d(TAG, "checkRoomRequest ${roomInfoProvider.roomId} retry: $retry")
        val request = CheckRoomV1Request().apply {
            authCode = roomInfoProvider.joinAuthCode
            userAvatar = roomInfoProvider.joinUserAvatar
            userId = roomInfoProvider.joinUserId
            userName = roomInfoProvider.joinUserName
            userRole = roomInfoProvider.joinUserRole
            domain = roomInfoProvider.domain
            roomId = roomInfoProvider.roomId
        }
        checkRoom(disposables, request, { data ->
            if (isRoomEnded()) {
                return@checkRoom
            }
            applyCheckRoomData(data)
        }, { errNo, errTips, error ->
            if (isRoomEnded()) {
                return@checkRoom
            }
            val message = "checkRoomRequest errNo: $errNo, tips: $errTips"
            if (error != null) {
                LogDelegator.e(TAG, error, message)
            } else {
                LogDelegator.e(TAG, message)
            }
            // A positive errNo is treated as a server answer, and a retry is never attempted for
            // it.
            if (retry || errNo > 0) {
                val stateInfo = when (errNo) {
                    ERROR_NO_COURSE_OR_STATUS /*错误码：400102*/,
                    ERROR_COURSE_EXPIRED /*错误码：610001*/ -> {
                        RoomErrorState(
                            ROOM_ERROR_COURSE_END, "课程已结束"
                        )
                    }
                    else -> {
                        RoomErrorState(
                            ROOM_ERROR_CHECK_ROOM_FAIL,
                            if (errNo > 0) errTips else "检查房间异常，检查网络链接"
                        )
                    }
                }
                notifyConnectionStateUpdated(stateInfo)
            } else {
                checkRoomRequest(true)
            }
        })
    }

    /**
     * The user token is set first, before anything else from the response is used. Begin and end
     * are multiplied by 1000 so they share the unit of the timestamps calcRoomStatus compares them
     * with.
     */
    private fun applyCheckRoomData(data: CheckRoomData) {
        ClassroomInterceptor.setUserToken(data.userToken)
        roomInfoProvider.classId = data.room.courseInfo.classId
        roomInfoProvider.joinRoomType = data.room.roomType
        checkRoomData = data
        roomStatusInfo = ERoomStatusInfo(
            data.room.roomId,
            data.room.beginTime.times(1000L),
            data.room.endTime.times(1000L),
            data.timestamp
        )
        // Runs after roomStatusInfo is assigned, so calcRoomStatus inside notifyRoomStatus sees
        // the new begin and end times.
        roomStatusInfo?.let { notifyRoomStatus(it) }
        startHeartbeatTimer(data)
    }

    private fun startHeartbeatTimer(data: CheckRoomData) {
        // The join timeout is queued before connecting, so it covers the whole connect attempt.
        mainHandler.sendEmptyMessageDelayed(MSG_CHECK_HEARTBEAT, HEARTBEAT_TIME_OUT)
        connectSignal(data)
    }

    private fun connectSignal(data: CheckRoomData) {
        // The listener is set before joinRoom and connect, so callbacks from the connect attempt
        // reach this manager. Null ids are sent below as empty strings.
        ClassroomSignaling.setSignalingListener(this)
        val config = SignalingConfig(
            data.msgChannelId,
            data.room.roomId,
            data.userToken,
            data.config.frontier,
            data.config.connOpt
        )
        ClassroomSignaling.joinRoom(config)
        ClassroomSignaling.connect()
        // The enter status is sent on every join: over the long connection when it is already
        // connected, else by polling.
        ClassroomSignaling.sendUserStatus(
            roomInfoProvider.roomId.orEmpty(),
            roomInfoProvider.joinUserId.orEmpty(),
            visible = true
        )
    }

    /**
     * Only leaving and left count as ended. An error state does not stop late check-room results.
     */
    private fun isRoomEnded() =
        (connectionState is RoomLeavingState || connectionState is RoomLeavedState)

    /**
     * Side effects run only on a real change. Listeners are told on a change and also on every
     * RoomReconnectingState, even a repeated one, so each reconnect tick reaches them.
     */
    private fun notifyConnectionStateUpdated(newState: RoomConnectionState) {
        LogDelegator.d(
            TAG,
            "notifyEyRoomConnectionStateUpdated old: $connectionState, new: $newState"
        )
        val oldState = connectionState
        if (oldState != newState) {
            connectionState = newState
            when (newState) {
                is RoomConnectingState -> {
                }

                is RoomConnectedState -> {
                    // Connection succeeded, so the join timeout and any reconnect loop are
                    // cancelled.
                    mainHandler.removeMessages(MSG_CHECK_HEARTBEAT)
                    mainHandler.removeMessages(MSG_CHECK_CONNECT)
                }

                is RoomReconnectingState -> {
                }

                is RoomLeavingState -> {
                }

                is RoomLeavedState -> {
                    // reset() clears the signal state; connectionState is set back to
                    // RoomLeavedState so a later destroyRoom still sees the room as ended.
                    reset()
                    connectionState = newState
                }

                is RoomErrorState -> {
                    // Only the join timeout is cancelled. A pending reconnect check is left as it
                    // is.
                    mainHandler.removeMessages(MSG_CHECK_HEARTBEAT)
                }
                else -> {}
            }
        }
        if (oldState != newState || newState is RoomReconnectingState) {
            listeners.forEach { it.onStatusUpdate(oldState, newState) }
        }
    }

    /**
     * Repeats are dropped first. The meaning of the new channel state then depends on the current
     * room state: it finishes a join, starts or ends reconnecting, or completes a leave.
     */
    private fun notifyStateChanged(newSignal: ChannelConnectionState) {
        if (newSignal == signalState) {
            return
        }
        LogDelegator.d(TAG, "notifyStateChanged signal: $newSignal")
        signalState = newSignal
        when (connectionState) {
            is RoomConnectingState -> {
                // While connecting, only connected and failed matter. Closed or connecting states
                // are left for the heartbeat timeout to judge.
                if (signalState == ChannelConnectedState) {
                    notifyConnectionStateUpdated(RoomConnectedState)
                } else if (signalState == ChannelConnectFailedState) {
                    notifyConnectionStateUpdated(
                        RoomErrorState(
                            ROOM_ERROR_JOIN_FAIL, "信号连接失败"
                        )
                    )
                }
            }

            is RoomConnectedState -> {
                if (newSignal == ChannelConnectedState) {
                    mainHandler.removeMessages(MSG_CHECK_CONNECT)
                } else {
                    // A drop while connected waits CHECK_INTERVAL (2 s) before the reconnect loop
                    // starts, and reconnecting within that time removes the check.
                    mainHandler.sendEmptyMessageDelayed(MSG_CHECK_CONNECT, CHECK_INTERVAL)
                }
            }

            is RoomReconnectingState -> {
                if (newSignal == ChannelConnectedState) {
                    notifyConnectionStateUpdated(RoomConnectedState)
                }
            }

            is RoomLeavingState -> {
                // Any channel change while leaving completes the leave, whatever the new state is.
                stopRoom()
            }
            else -> {}
        }
    }

    /**
     * Called by the WsManager observer on any thread. The mapping is done on the main thread, and
     * unknown values become ChannelUnknownState.
     */
    override fun onConnectionStateChanged(state: ConnectionState) {
        runOnMainThread {
            when (state) {
                ConnectionState.CONNECTING -> notifyStateChanged(ChannelConnectionState.ChannelConnectingState)
                ConnectionState.CONNECT_FAILED -> notifyStateChanged(ChannelConnectionState.ChannelConnectFailedState)
                ConnectionState.CONNECT_CLOSED -> notifyStateChanged(ChannelConnectionState.ChannelConnectClosedState)
                ConnectionState.CONNECTED -> notifyStateChanged(ChannelConnectionState.ChannelConnectedState)
                else -> notifyStateChanged(ChannelConnectionState.ChannelUnknownState)
            }
        }
    }

    /**
     * Order for listeners: raw status first, then the derived class status, then the time sync.
     */
    private fun notifyRoomStatus(data: ERoomStatusInfo) {
        listeners.forEach { it.onRoomStatus(data) }
        notifyRoomClassStatus(calcRoomStatus(data.timestamp))
        updateServerTimeValue(data.timestamp)
    }

    /**
     * Listeners hear only real changes, through onJoinResult. Status 2 or 3 stops the clock
     * refresh only on the transition, and a later updateServerTimeValue queues it again.
     */
    private fun notifyRoomClassStatus(newStatus: Int) {
        if (roomClassStatus != newStatus) {
            LogDelegator.d(TAG, "notifyRoomClassStatus: $newStatus")
            roomClassStatus = newStatus
            listeners.forEach { it.onJoinResult(roomClassStatus) }
            when (roomClassStatus) {
                1 -> {

                }

                2, 3 -> {
                    mainHandler.removeMessages(MSG_REFRESH_TIME)
                }
            }
        }
    }

    /**
     * Adds the elapsed real time to the last server time. For example, serverTime 100000, base
     * 5000 and now 8000 give 103000, and the phase is then worked out from the new serverTime.
     */
    private fun refreshTime() {
        if (serverTime > 0 && elapsedBaseTime > 0) {
            val change = SystemClock.elapsedRealtime() - elapsedBaseTime
            updateServerTimeValue(serverTime + change)
            notifyRoomClassStatus(calcRoomStatus(serverTime))
        }
    }

    /**
     * Older or equal times are ignored, so serverTime never goes back. Each accepted value resets
     * the elapsed base and queues the next refresh in REFRESH_TIME_DELAY (3 s), which keeps
     * refreshTime running.
     */
    private fun updateServerTimeValue(newTime: Long) {
        if (newTime <= serverTime) {
            return
        }
        mainHandler.removeMessages(MSG_REFRESH_TIME)
        serverTime = newTime
        elapsedBaseTime = SystemClock.elapsedRealtime()
        listeners.forEach { it.onTimeSync(newTime) }
        mainHandler.sendEmptyMessageDelayed(MSG_REFRESH_TIME, REFRESH_TIME_DELAY)
    }

    /**
     * onLeaveResult receives the new user count, and only when it changes.
     */
    private fun notifyUserCount(newCount: Int) {
        if (userCount != newCount) {
            userCount = newCount
            listeners.forEach { it.onLeaveResult(userCount) }
        }
    }

    /**
     * Eviction reasons and the polling error code both reach listeners through onKickResult.
     */
    private fun notifyEvictionOrError(errNo: Int) {
        listeners.forEach { it.onKickResult(errNo) }
    }

    /**
     * The phase comes from the timestamp. With begin 1000000 and end 2000000, 999999 gives 0,
     * 1500000 gives 1, and 2000000 gives 2 because the end is inclusive. It returns 0 before
     * check-room data exists.
     */
    private fun calcRoomStatus(timestamp: Long): Int {
        return roomStatusInfo?.let {
            when {
                timestamp < it.beginTime -> {
                    0
                }
                timestamp >= it.endTime -> {
                    2
                }
                else -> {
                    1
                }
            }
        } ?: 0
    }

    /**
     * The result comes back through chatListener: onError on failure, onNotice otherwise.
     */
    fun sendChatMessage(content: String) {
        val request = ChatV1PostMsgRequest().apply {
            roomId = roomInfoProvider.roomId
            commonParams = buildCommonParams()
            roomType = 2
            classId = roomInfoProvider.classId
            this.content = content
            msgType = 1
        }
        chatManager.postMessage(request)
    }

    //SignalingListener
    override fun onMessage(message: Common.Message) {
        // The message content is not read. Any such message sets status 1.
        runOnMainThread {
            LogDelegator.d(TAG, "receiveStartClassMsg")
            notifyRoomClassStatus(1)
        }
    }

    /**
     * The message content is not read. Any such message sets status 2.
     */
    override fun onSystemMessage(message: Common.Message) {
        runOnMainThread {
            LogDelegator.d(TAG, "receiveStopClassMsg")
            notifyRoomClassStatus(2)
        }
    }

    override fun onNoticeMessage(message: Common.Message) {
        //not used
    }

    override fun onEvictUser(message: Common.Message, body: EvictUserMsg) {
        runOnMainThread {
            LogDelegator.w(
                TAG,
                "receiveUserEvictionMsg: ${body.reason}, ${body.deviceId}"
            )
            // The eviction reason is passed to listeners as the kick code.
            notifyEvictionOrError(body.reason)
        }
    }

    override fun onRoomStatus(message: Common.Message, body: RoomStatusInfo) {
        runOnMainThread {
            if (body != null) {
                LogDelegator.d(
                    TAG,
                    "receiveHeartBeatMsg: ${body.roomStatus}, ${body.timestamp}"
                )
                updateServerTimeValue(body.timestamp)
                notifyUserCount(body.usersCount)
                // Before check-room data exists the server's own roomStatus is used. After that
                // the phase is recomputed locally from the timestamp.
                if (this.roomStatusInfo == null) {
                    notifyRoomClassStatus(body.roomStatus)
                } else {
                    notifyRoomClassStatus(calcRoomStatus(body.timestamp))
                }
            }
        }
    }

    /**
     * This runs on the calling thread and is not posted. opType values other than 1 and 2 are
     * ignored.
     */
    override fun onBanChat(message: Common.Message, body: BanChatMsg) {
        if (body.opType == 1) {
            ExToastUtil.showToast("您已被禁言")
        } else if (body.opType == 2) {
            ExToastUtil.showToast("您已被解除禁言")
        }
    }

    override fun onError(errCode: Int, errMsg: String) {
        // Only this one error code is forwarded, as a kick. All other errors are dropped.
        if (errCode == 400001) {
            runOnMainThread {
                LogDelegator.w(TAG, "short connection onPollingGetError: $errMsg")
                notifyEvictionOrError(errCode)
            }
        }
    }

    /**
     * Built fresh for each send, so ts is the send time. iid falls back to 0 when the install id
     * is missing or not numeric.
     */
    private fun buildCommonParams(): CommonParams {
        return CommonParams().apply {
            deviceId = AppConfigDelegate.getServerDeviceId()
            iid = TeaAgent.getInstallId()?.toLongOrNull() ?: 0
            ac = NetworkUtils2.getNetworkType(AppConfigDelegate.getContext())
            channel = AppConfigDelegate.getChannel()
            aid = AppConfigDelegate.getAid()
            devicePlatform =
                if (ScreenUtil.isTablet(AppConfigDelegate.getContext())) "AndroidPad" else "AndroidPhone"
            language = AppConfigDelegate.getLanguage()
            osVersion = Build.VERSION.SDK_INT.toString()
            versionCode = AppConfigDelegate.getVersionCode().toLong()
            deviceType = Build.MODEL
            deviceBrand = Build.BRAND
            appName = AppConfigDelegate.getAppName()
            abVersion = ""
            fp = ""
            ts = System.currentTimeMillis()
        }
    }

    /**
     * From here down, each override only calls the interface default, except onCommandMessage and
     * onNotifyMessage, which do nothing.
     */
    override fun onChannelResponse(resp: ChannelResponse?) {
        super.onChannelResponse(resp)
    }

    override fun onGetMessages(resp: GetMessagesRes?) {
        super.onGetMessages(resp)
    }

    override fun onSendMsgResult(
        request: ChannelV1SendMsgRequest,
        success: Boolean,
        errorCode: Int,
        msg: String,
        seqReqId: Int
    ) {
        super.onSendMsgResult(request, success, errorCode, msg, seqReqId)
    }

    override fun onConnectionTypeChanged(connType: Int) {
        super.onConnectionTypeChanged(connType)
    }

    override fun onBoardData(msg: Common.Message, body: BoardDataMsg) {
        super.onBoardData(msg, body)
    }

    /**
     * Chat from ChatMessageDispatcher reaches listeners through chatListener, not through this
     * override.
     */
    override fun onChatMessages(messages: List<ChatMessage>) {
        super.onChatMessages(messages)
    }

    override fun onClickDynamicPpt(msg: Common.Message, body: ClickDynamicPptMsg) {
        super.onClickDynamicPpt(msg, body)
    }

    override fun onCommandMessage(message: Common.Message) {
    }

    override fun onHighFive(msg: Common.Message, body: HighFiveMsg) {
        super.onHighFive(msg, body)
    }

    override fun onRefreshComplete() {
        super.onRefreshComplete()
    }

    override fun onRefreshRequest(msg: Common.Message, body: RefreshRequestMsg) {
        super.onRefreshRequest(msg, body)
    }

    override fun onRewardGift(msg: Common.Message, body: RewardGiftMsg) {
        super.onRewardGift(msg, body)
    }

    override fun onFlipPage(msg: Common.Message, body: FlipPageMsg) {
        super.onFlipPage(msg, body)
    }

    override fun onFlipPageStep(msg: Common.Message, body: FlipPageStepMsg) {
        super.onFlipPageStep(msg, body)
    }

    override fun onDoodleMode(msg: Common.Message, body: DoodleModeMsg) {
        super.onDoodleMode(msg, body)
    }

    override fun onSwitchAvMode(msg: Common.Message, body: SwitchAvModeMsg) {
        super.onSwitchAvMode(msg, body)
    }

    override fun onSwitchPptFile(msg: Common.Message, body: SwitchPPTFileMsg) {
        super.onSwitchPptFile(msg, body)
    }

    override fun onSwitchVideoPpt(msg: Common.Message, body: SwitchVideoPptMsg) {
        super.onSwitchVideoPpt(msg, body)
    }

    override fun onSwitchWhiteBoard(msg: Common.Message, body: SwitchWhiteBoardMsg) {
        super.onSwitchWhiteBoard(msg, body)
    }

    override fun onTechSupportState(msg: Common.Message, body: TechSupportStateMsg) {
        super.onTechSupportState(msg, body)
    }

    override fun onTechOperation(msg: Common.Message, body: TechOperationMsg) {
        super.onTechOperation(msg, body)
    }

    override fun onNotifyMessage(message: Common.Message) {
    }

    override fun onToolbarMode(msg: Common.Message, body: ToolbarModeMsg) {
        super.onToolbarMode(msg, body)
    }

    override fun onUserAttrs(msg: Common.Message, body: UserAttrsMsg) {
        super.onUserAttrs(msg, body)
    }

    override fun onUserJoin(msg: Common.Message, body: UserJoinMsg) {
        super.onUserJoin(msg, body)
    }

    override fun onUserLeave(msg: Common.Message, body: UserLeaveMsg) {
        super.onUserLeave(msg, body)
    }

    override fun onUserRecourse(msg: Common.Message, body: UserRecourseMsg) {
        super.onUserRecourse(msg, body)
    }

    override fun onUserSticker(msg: Common.Message, body: UserStickerMsg) {
        super.onUserSticker(msg, body)
    }

    override fun onVideoStatus(msg: Common.Message, body: VideoStatus) {
        super.onVideoStatus(msg, body)
    }

    companion object {
        private const val TAG = "EClassRoomManager"

        /**
         * All delays are in milliseconds and passed to Handler.sendEmptyMessageDelayed.
         */
        private const val HEARTBEAT_TIME_OUT = 20000L
        private const val CHECK_TIME_OUT = 8000L
        private const val CHECK_INTERVAL = 2000L
        private const val REFRESH_TIME_DELAY = 3000L

        /**
         * The what values handled by mainHandler's callback.
         */
        private const val MSG_CHECK_HEARTBEAT = 1
        private const val MSG_CHECK_CONNECT = 2
        private const val MSG_REFRESH_TIME = 3

        /**
         * Codes carried by RoomErrorState to listeners.
         */
        private const val ROOM_ERROR_CHECK_ROOM_FAIL = 1
        private const val ROOM_ERROR_JOIN_FAIL = 2
        private const val ROOM_ERROR_COURSE_END = -2

        /**
         * Server errNo values that checkRoomRequest reports as course end.
         */
        private const val ERROR_NO_COURSE_OR_STATUS = 400102
        private const val ERROR_COURSE_EXPIRED = 610001
    }
}
