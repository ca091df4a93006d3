/*
 * Runs all incoming signaling on one HandlerThread, so Frontier pushes, HTTP polling results and
 * chat batches are processed strictly in arrival order. The enqueue methods wrap a response in a
 * Message for handleMessage. handleMessage compares the batch's final msgId with lastMsgId, drops
 * the batch if they match, and otherwise hands every message to distributeMessage before recording
 * the new id. distributeMessage decodes each message's JSON content by msgType and calls the
 * matching MessageListener method on the dispatcher set through setDispatcher. With no dispatcher,
 * messages are silently dropped but lastMsgId still advances.
 */
package com.ss.android.edu.classroom.signaling

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.bytedance.ex.channel_v1_get_msgs.proto.Pb_ChannelV1GetMsgs
import com.bytedance.ex.chat_api_common.proto.Pb_ChatApiCommon
import com.ss.android.edu.classroom.common.GsonHelper
import com.ss.android.edu.classroom.common.LogHelper
import com.tt.exkid.Common

/**
 * 信令数据管理。
 * <p/>
 * 在单独的线程中按顺序解析 Frontier 响应、HTTP 轮询结果和聊天消息，跳过最后一条 msgId 已处理过的结果后再分发。
 */
internal class SignalingMessageHandler(private val listener: LastMsgIdListener) :
    Handler.Callback {
  /**
   * Read and written only inside handleMessage and updateLastMsgId, so only on the handler thread;
   * null until the first batch carrying an id is handled.
   */
  private var lastMsgId: String? = null
  private var dispatcher: MessageListener? = null
  private val handler: Handler

  /**
   * The thread is started here and the Handler bound to its looper, so every enqueue after
   * construction is queued to that single thread.
   */
  init {
    val handlerThread = HandlerThread("ChannelResponseHandler")
    handlerThread.start()
    handler = Handler(handlerThread.looper, this)
  }

  override fun handleMessage(msg: Message): Boolean {
    // Starts at the stored id so that a response carrying no id compares equal and is skipped; for
    // example, with both null, an empty first response dispatches nothing.
    var tmpLastMsgId = lastMsgId
    when (msg.what) {
      MSG_FROM_FRONTIER -> {
        val response = msg.obj as Common.ChannelResponse
        val msgsRes = response.msgsRes
        if (msgsRes?.msgs != null && msgsRes.msgs.isNotEmpty()) {
          // The last element stands for the whole batch and only its id is compared: with
          // lastMsgId "b", a batch [a, b, c] yields "c", and all three are dispatched, a and b
          // included.
          tmpLastMsgId = msgsRes.msgs[msgsRes.msgs.size - 1].msgId
        }
        // A notify message overrides the batch id because it is dispatched after the list and so
        // is the latest message handled.
        response.notify?.let {
          tmpLastMsgId = it.msgId
        }
        // A match means the batch counts as already handled; only a warning is logged, and only
        // when the batch actually held messages.
        if (tmpLastMsgId == lastMsgId) {
          logUnhandledPolling(response.msgsRes, false)
        } else {
          response.msgsRes?.msgs?.forEach {
            distributeMessage(it)
          }
          response.notify?.let {
            distributeMessage(it)
          }
          // Recorded after dispatch, so the listener hears of the id only once its messages have
          // been handed on.
          tmpLastMsgId?.let {
            updateLastMsgId(it)
          }
        }
      }

      MSG_FROM_CHANNEL_POLLING -> {
        // Same duplicate check as the Frontier branch, but polling responses carry no notify, so
        // the last list element alone decides.
        val response = (msg.obj as Pb_ChannelV1GetMsgs.ChannelV1GetMsgsResponse)
        val msgsRes = response.msgsRes
        if (msgsRes?.msgs != null && msgsRes.msgs.isNotEmpty()) {
          tmpLastMsgId = msgsRes.msgs[msgsRes.msgs.size - 1].msgId
        }
        if (tmpLastMsgId == lastMsgId) {
          logUnhandledPolling(response.msgsRes, true)
        } else {
          response.msgsRes?.msgs?.forEach {
            distributeMessage(it)
          }
          tmpLastMsgId?.let {
            updateLastMsgId(it)
          }
        }
      }
      // Custom messages and chat batches bypass the duplicate check and never move lastMsgId.
      MSG_FROM_CUSTOM -> distributeMessage(msg.obj as Common.Message)
      MSG_CHAT_FROM_CHANNEL_POLLING -> dispatchChatMessages(msg.obj as List<Pb_ChatApiCommon.ChatMessage>)
    }
    // Returning true tells Handler the message is fully consumed.
    return true
  }

  private fun logUnhandledPolling(msgsRes: Common.GetMessagesRes?, polling: Boolean) {
    val hasNewMsg = msgsRes != null && (msgsRes.msgs != null) && msgsRes.msgs.isNotEmpty()
    if (hasNewMsg) {
      LogHelper.warn(
        "ClassRoomSignal",
        "require process polling($polling) msg $msgsRes but its last has been handled $lastMsgId"
      )
    }
  }

  /**
   * Runs on the handler thread, which is why the listener may be called off the main thread; it is
   * notified before the field changes.
   */
  private fun updateLastMsgId(newMsgId: String) {
    listener.onLastMsgIdUpdated(newMsgId)
    lastMsgId = newMsgId
  }

  fun setDispatcher(dispatcher: MessageListener?) {
    this.dispatcher = dispatcher
  }

  fun enqueueChannelResponse(response: Common.ChannelResponse) {
    val message = handler.obtainMessage(MSG_FROM_FRONTIER)
    message.obj = response
    handler.sendMessage(message)
  }

  fun enqueuePollingResponse(response: Pb_ChannelV1GetMsgs.ChannelV1GetMsgsResponse) {
    val message = handler.obtainMessage(MSG_FROM_CHANNEL_POLLING)
    message.obj = response
    handler.sendMessage(message)
  }

  private fun dispatchChatMessages(chatMessages: List<Pb_ChatApiCommon.ChatMessage>) {
    dispatcher?.onChatMessages(chatMessages)
  }

  /**
   * Each message is decoded and dispatched inside its own try, so a bad payload is logged and
   * skipped without stopping the rest of the batch or the handler thread.
   */
  private fun distributeMessage(msg: Common.Message) {
    dispatcher?.let { listener ->
      try {
        LogHelper.debug("ClassRoomSignal", "distributeMsgSafely ${msg.msgType} : ${msg.msgId}")
        // Types -1, 10, 11, 20 and 28 pass the raw message without decoding; any type not listed
        // here, such as 6, 17 or 24, goes to onCommandMessage.
        when (msg.msgType) {
          -1 -> listener.onRefreshComplete()
          // The !! turns a null result from GsonHelper.fromJson into an exception, caught below,
          // so listeners never receive a null payload.
          1 -> listener.onRoomStatus(
            msg,
            GsonHelper.fromJson(
              msg.content, Common.RoomStatusInfo::class.java
            )!!
          )
          2 -> listener.onBoardData(
            msg,
            GsonHelper.fromJson(
              msg.content, Common.BoardDataMsg::class.java
            )!!
          )
          3 -> listener.onFlipPage(
            msg,
            GsonHelper.fromJson(
              msg.content, Common.FlipPageMsg::class.java
            )!!
          )
          4 -> listener.onFlipPageStep(
            msg,
            GsonHelper.fromJson(msg.content, Common.FlipPageStepMsg::class.java)!!
          )
          5 -> listener.onUserSticker(
            msg,
            GsonHelper.fromJson(msg.content, Common.UserStickerMsg::class.java)!!
          )
          7 -> listener.onDoodleMode(
            msg,
            GsonHelper.fromJson(
              msg.content, Common.DoodleModeMsg::class.java
            )!!
          )
          8 -> listener.onRewardGift(
            msg,
            GsonHelper.fromJson(
              msg.content, Common.RewardGiftMsg::class.java
            )!!
          )
          9 -> listener.onClickDynamicPpt(
            msg,
            GsonHelper.fromJson(msg.content, Common.ClickDynamicPptMsg::class.java)!!
          )
          10 -> listener.onMessage(msg)
          11 -> listener.onSystemMessage(msg)
          12 -> listener.onToolbarMode(
            msg,
            GsonHelper.fromJson(
              msg.content, Common.ToolbarModeMsg::class.java
            )!!
          )
          13 -> listener.onSwitchAvMode(
            msg,
            GsonHelper.fromJson(msg.content, Common.SwitchAvModeMsg::class.java)!!
          )
          14 -> listener.onUserJoin(
            msg,
            GsonHelper.fromJson(msg.content, Common.UserJoinMsg::class.java)!!
          )
          15 -> listener.onUserLeave(
            msg,
            GsonHelper.fromJson(
              msg.content, Common.UserLeaveMsg::class.java
            )!!
          )
          16 -> listener.onEvictUser(
            msg,
            GsonHelper.fromJson(msg.content, Common.EvictUserMsg::class.java)!!
          )
          18 -> listener.onUserAttrs(
            msg,
            GsonHelper.fromJson(
              msg.content, Common.UserAttrsMsg::class.java
            )!!
          )
          19 -> listener.onVideoStatus(
            msg,
            GsonHelper.fromJson(
              msg.content, Common.VideoStatus::class.java
            )!!
          )
          20 -> listener.onNoticeMessage(msg)
          21 -> listener.onUserRecourse(
            msg,
            GsonHelper.fromJson(msg.content, Common.UserRecourseMsg::class.java)!!
          )
          22 -> listener.onTechSupportState(
            msg,
            GsonHelper.fromJson(msg.content, Common.TechSupportStateMsg::class.java)!!
          )
          23 -> listener.onTechOperation(
            msg,
            GsonHelper.fromJson(msg.content, Common.TechOperationMsg::class.java)!!
          )
          25 -> listener.onSwitchWhiteBoard(
            msg,
            GsonHelper.fromJson(
              msg.content, Common.SwitchWhiteBoardMsg::class.java
            )!!
          )
          26 -> listener.onRefreshRequest(
            msg,
            GsonHelper.fromJson(
              msg.content, Common.RefreshRequestMsg::class.java
            )!!
          )
          27 -> listener.onSwitchVideoPpt(
            msg,
            GsonHelper.fromJson(
              msg.content, Common.SwitchVideoPptMsg::class.java
            )!!
          )
          28 -> listener.onNotifyMessage(msg)
          29 -> listener.onBanChat(
            msg,
            GsonHelper.fromJson(
              msg.content, Common.BanChatMsg::class.java
            )!!
          )
          30 -> listener.onHighFive(
            msg,
            GsonHelper.fromJson(
              msg.content, Common.HighFiveMsg::class.java
            )!!
          )
          100 -> listener.onSwitchPptFile(
            msg,
            GsonHelper.fromJson(msg.content, Common.SwitchPPTFileMsg::class.java)!!
          )
          else -> listener.onCommandMessage(msg)
        }
      } catch (e: Exception) {
        LogHelper.errorWithThrowable(
          "ClassRoomSignal",
          e,
          "occur error with ${msg.content}"
        )
      }
    }
  }

  /**
   * Codes for Message.what, one per input source handled in handleMessage.
   */
  companion object {
    private const val MSG_FROM_FRONTIER = 0
    private const val MSG_FROM_CHANNEL_POLLING = 1
    private const val MSG_FROM_CUSTOM = 2
    private const val MSG_CHAT_FROM_CHANNEL_POLLING = 3
  }
}
