package com.dallaren.android.ef.coursedetail.chat

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.bytedance.ex.chat_api_common.proto.Pb_ChatApiCommon
import com.bytedance.ex.chat_v1_post_message.proto.Pb_ChatV1PostMessage
import com.bytedance.ex.chat_v2_get_message.proto.Pb_ChatV2GetMessage

/**
 * Pulls run on a dedicated HandlerThread and results are posted to the main looper, so listener
 * callbacks run on the main thread.
 */
class ChatMessageDispatcher(private val disposables: io.reactivex.disposables.a) {
    private val handlerThread = HandlerThread("ChatHandlerThread")
    private var lastSyncToken = ""
    private var lastMsgId = "0"
    private var lastPullId = "0"

    private var pendingText = ""

    private var listener: ChatCallback? = null

    private var maxRetryCount = 3

    init {
        // Keep this above workerHandler. Its initializer reads handlerThread.looper, which is null
        // until the thread has started.
        handlerThread.start()
    }

    fun setListener(listener: ChatCallback) {
        this.listener = listener
    }

    // 主线程按后台线程发送的数据类型回调消息
    private val uiHandler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            MSG_MESSAGE_LIST -> {
                // 有新消息
                val chatMsgList = msg.obj as MutableList<Pb_ChatApiCommon.ChatMessage>
                // 更新最后一次拉取的消息ID
                updateLastMsgId(chatMsgList)
                listener?.onMessagesReceived(chatMsgList)
            }
            MSG_ERROR -> listener?.onError(msg.arg1, msg.obj as? String)
            MSG_NOTICE -> listener?.onNotice(msg.obj as? String)
        }
        // Returning true marks every message as handled, including unknown what codes.
        true
    }

    private val workerHandler = Handler(handlerThread.looper) { msg ->
        when (msg.what) {
            MSG_PULL_MSG_REQ -> {
                (msg.obj as? Pb_ChatV2GetMessage.ChatV2GetMsgRequest)?.let { req -> handleGetMsgRequest(req) }
            }
        }
        true
    }

    // 更新最新拉取消息ID
    private fun updateLastMsgId(chatMsgList: List<Pb_ChatApiCommon.ChatMessage>) {
        // This throws on an empty list, so MSG_MESSAGE_LIST must carry at least one message. The
        // last element is taken as the newest.
        lastMsgId = chatMsgList[chatMsgList.size - 1].msgId
    }

    fun destroy() {
        listener = null
        uiHandler.removeCallbacksAndMessages(null)
        workerHandler.removeCallbacksAndMessages(null)
        // Queued messages are cleared first so no pending pull runs. Quitting ends the thread, and
        // init alone starts it, so the instance can't be reused.
        workerHandler.looper.quit()
    }

    private fun handleGetMsgRequest(
        request: Pb_ChatV2GetMessage.ChatV2GetMsgRequest
    ) {
    }

    // 发送消息
    fun postMessage(req: Pb_ChatV1PostMessage.ChatV1PostMsgRequest) {
    }

    // 对外回调监听事件
    interface ChatCallback {
        fun onMessagesReceived(messages: List<Pb_ChatApiCommon.ChatMessage>)
        fun onError(action: Int, error: String?)
        fun onNotice(message: String?)
    }

    companion object {
        private const val MSG_PULL_MSG_REQ = 2
        private const val MSG_MESSAGE_LIST = 1
        private const val MSG_ERROR = 3
        private const val MSG_NOTICE = 4
    }
}
