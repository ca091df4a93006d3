/*
 * Posts chat messages through RxJava on the IO scheduler and pulls new messages on a dedicated
 * HandlerThread, reporting everything to the listener on the main thread. A successful post queues
 * a pull request on workerHandler. The worker stamps that request with the latest lastMsgId and
 * syncToken, then fetches with a blocking call and queues another pull while the server reports
 * hasMore. Messages, errors and notices reach uiHandler as Android Messages keyed by the MSG_*
 * codes. destroy() clears both queues and quits the worker looper.
 */
package com.dallaren.android.ef.coursedetail.chat

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.bytedance.ex.api.service.Pb_Service
import com.bytedance.ex.chat_api_common.proto.Pb_ChatApiCommon
import com.bytedance.ex.chat_v1_post_message.proto.Pb_ChatV1PostMessage
import com.bytedance.ex.chat_v2_get_message.proto.Pb_ChatV2GetMessage
import io.reactivex.schedulers.Schedulers

class ChatMessageDispatcher(private val disposables: io.reactivex.disposables.CompositeDisposable) {
    private val handlerThread = HandlerThread("ChatHandlerThread")
    /**
     * Written on the worker thread and read in the post callback on an IO thread, so volatile
     * keeps each thread seeing the newest value.
     */
    @Volatile
    private var lastSyncToken = ""
    @Volatile
    private var lastMsgId = "0"
    private var lastPullId = "0"

    private var pendingText = ""

    private var listener: ChatCallback? = null

    /**
     * Counts total attempts, not extra ones: with 3, a pull is tried at most three times.
     */
    private var maxRetryCount = 3

    /**
     * The thread must start before workerHandler's initializer below reads handlerThread.looper.
     * Initializers run in declaration order, and getLooper returns null for a thread that was
     * never started.
     */
    init {
        handlerThread.start()
    }

    fun setListener(listener: ChatCallback) {
        this.listener = listener
    }

    // 主线程按后台线程发送的数据类型回调消息
    private val uiHandler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            // The cast is unchecked; handleGetMsgRequest always sends a MutableList of ChatMessage
            // under this code.
            MSG_MESSAGE_LIST -> {
                // 有新消息
                val chatMsgList = msg.obj as MutableList<Pb_ChatApiCommon.ChatMessage>
                listener?.onMessagesReceived(chatMsgList)
            }
            // arg1 carries the server errNo, or -1 when the request itself failed.
            MSG_ERROR -> listener?.onError(msg.arg1, msg.obj as? String)
            MSG_NOTICE -> listener?.onNotice(msg.obj as? String)
        }
        true
    }

    private val workerHandler = Handler(handlerThread.looper) { msg ->
        when (msg.what) {
            // Pulls run one at a time on this single thread, so a queued request is re-stamped
            // only after earlier pulls have moved lastMsgId forward.
            MSG_PULL_MSG_REQ -> {
                (msg.obj as? Pb_ChatV2GetMessage.ChatV2GetMsgRequest)?.let { req ->
                    // 在后台线程按最新状态设置拉取起点
                    req.lastMsgId = lastMsgId
                    req.syncToken = lastSyncToken
                    handleGetMsgRequest(req)
                }
            }
        }
        true
    }

    // 更新最新拉取消息ID
    private fun updateLastMsgId(chatMsgList: List<Pb_ChatApiCommon.ChatMessage>) {
        // Precondition: the list is non-empty; the caller checks isNullOrEmpty first.
        lastMsgId = chatMsgList[chatMsgList.size - 1].msgId
    }

    fun destroy() {
        listener = null
        uiHandler.removeCallbacksAndMessages(null)
        workerHandler.removeCallbacksAndMessages(null)
        // Quitting ends the handler thread, so later sends to workerHandler are dropped.
        // Subscriptions in disposables are not disposed here.
        workerHandler.looper.quit()
    }

    // 在后台线程拉取消息：失败时最多重试 maxRetryCount 次，拉取失败不提示（下次发送会再拉取）
    private fun handleGetMsgRequest(
        request: Pb_ChatV2GetMessage.ChatV2GetMsgRequest
    ) {
        var retry = 0
        while (true) {
            try {
                // blockingFirst holds the worker thread until the response arrives; it must never
                // run on the main thread.
                val response = Pb_Service.chatV2GetMessageRxJava(request).blockingFirst()
                if (response.errNo != 0) {
                    // Turning a server error into an exception sends it through the same retry
                    // path as network failures.
                    throw IllegalStateException("get message errNo: ${response.errNo}, ${response.errTips}")
                }
                lastPullId = request.lastMsgId ?: "0"
                response.syncToken?.let { lastSyncToken = it }
                val messages = response.msgList?.messages
                if (!messages.isNullOrEmpty()) {
                    // 更新最后一次拉取的消息ID
                    updateLastMsgId(messages)
                    // Copied into a mutable list to match the cast in uiHandler.
                    uiHandler.obtainMessage(MSG_MESSAGE_LIST, messages.toMutableList()).sendToTarget()
                    // 还有消息：从本次最后一条继续拉取
                    if (response.msgList.hasMore) {
                        // lastMsgId and syncToken set here are overwritten with the current fields
                        // when the worker handles this request.
                        workerHandler.obtainMessage(MSG_PULL_MSG_REQ, Pb_ChatV2GetMessage.ChatV2GetMsgRequest().apply {
                            commonParams = request.commonParams
                            roomId = request.roomId
                            classId = request.classId
                            roomType = request.roomType
                            lastMsgId = messages[messages.size - 1].msgId
                            syncToken = lastSyncToken
                        }).sendToTarget()
                    }
                }
                return
            } catch (e: Exception) {
                // Example: two failures leave retry at 2 and loop again; a third failure makes it
                // 3, reaching maxRetryCount, and the pull gives up silently.
                retry++
                if (retry >= maxRetryCount) {
                    return
                }
            }
        }
    }

    // 发送消息
    fun postMessage(req: Pb_ChatV1PostMessage.ChatV1PostMsgRequest) {
        pendingText = req.content ?: ""
        // Captured per call so callbacks report this request's content even if a later post
        // changes pendingText.
        val text = pendingText
        val disposable = Pb_Service.chatV1PostMessageRxJava(req)
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response.errNo != 0) {
                    uiHandler.obtainMessage(MSG_ERROR, response.errNo, 0, text).sendToTarget()
                    return@subscribe
                }
                uiHandler.obtainMessage(MSG_NOTICE, text).sendToTarget()
                // 发送成功后拉取新消息（包括自己刚发的这条）
                workerHandler.obtainMessage(MSG_PULL_MSG_REQ, Pb_ChatV2GetMessage.ChatV2GetMsgRequest().apply {
                    commonParams = req.commonParams
                    roomId = req.roomId
                    classId = req.classId
                    roomType = req.roomType
                    // The qualified this is needed because the request built in apply has its own
                    // lastMsgId property, which would otherwise shadow the field.
                    lastMsgId = this@ChatMessageDispatcher.lastMsgId
                    syncToken = lastSyncToken
                }).sendToTarget()
            }, {
                // -1 marks a transport or subscription failure, as opposed to a server errNo.
                uiHandler.obtainMessage(MSG_ERROR, -1, 0, text).sendToTarget()
            })
        disposables.add(disposable)
    }

    // 对外回调监听事件
    interface ChatCallback {
        /**
         * All three callbacks are invoked on the main thread through uiHandler.
         */
        fun onMessagesReceived(messages: List<Pb_ChatApiCommon.ChatMessage>)
        fun onError(action: Int, error: String?)
        fun onNotice(message: String?)
    }

    companion object {
        /**
         * Code 2 is handled by workerHandler; codes 1, 3 and 4 are handled by uiHandler.
         */
        private const val MSG_PULL_MSG_REQ = 2
        private const val MSG_MESSAGE_LIST = 1
        private const val MSG_ERROR = 3
        private const val MSG_NOTICE = 4
    }
}
