/*
 * Provides classroom signaling over HTTP polling on its own HandlerThread. After connect, each
 * MSG_RETRY on that thread fetches the messages that follow the last id given by the provider. The
 * next poll then runs at once if the server reports more, or one second later otherwise, including
 * after an error. Sends use a separate chain of immediate retries capped by the configured retry
 * count. A non-null handler is what marks the channel as connected.
 */
package com.ss.android.edu.classroom.signaling.polling

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.bytedance.ex.channel_v1_get_msgs.proto.Pb_ChannelV1GetMsgs
import com.bytedance.ex.channel_v1_send_msg.proto.Pb_ChannelV1SendMsg
import com.ss.android.edu.classroom.common.LogHelper
import com.ss.android.edu.classroom.rpc.getMessages
import com.ss.android.edu.classroom.rpc.sendMessage
import com.ss.android.edu.classroom.signaling.SignalingCallback
import com.ss.android.edu.classroom.signaling.SignalingConfigHolder
import com.ss.android.edu.classroom.signaling.SignalingStringProvider
import com.tt.exkid.Common
import io.reactivex.disposables.CompositeDisposable as a

class PollingChannel : Handler.Callback {
    private var responseCallback: SignalingCallback? = null
    private var messageProvider: SignalingStringProvider? = null
    /**
     * When non-null, this handler's looper thread runs the polling loop, and isConnected reports
     * true.
     */
    private var handler: Handler? = null
    /**
     * Holds the pending fetch requests. It is created on demand and disposed on connect and
     * disconnect so that in-flight fetches are cancelled.
     */
    private var disposables: a? = null

    /**
     * Without a provider no request is made and no next poll is scheduled, so polling stops until
     * connect is called again.
     */
    private fun fetchMessages() {
        val provider = messageProvider
        if (provider == null) {
            LogHelper.w("ClassRoomSignal", "Polling fetch invalid: no provider init")
            return
        }

        val request = Pb_ChannelV1GetMsgs.ChannelV1GetMsgsRequest().apply {
            channelId = SignalingConfigHolder.getMsgChannelId()
            lastMsgId = provider.provideString()
        }

        val ds = disposables ?: a().also {
            disposables = it
        }

        // Pending retries are cleared first so that only one poll is ever queued. For example,
        // hasMore=true fetches again at once, while false waits 1000 ms.
        getMessages(ds, request, { res ->
            handler?.removeMessages(MSG_RETRY)
            responseCallback?.onGetMessages(res)
            if (res.hasMore) {
                handler?.sendEmptyMessage(MSG_RETRY)
            } else {
                handler?.sendEmptyMessageDelayed(MSG_RETRY, 1000)
            }
        }) { code, tips, throwable ->
            LogHelper.e("ClassRoomSignal", "Polling fetch error: $code, $tips")
            // A failed fetch is reported and retried after one second. The failure count has no
            // limit.
            handler?.removeMessages(MSG_RETRY)
            handler?.sendEmptyMessageDelayed(MSG_RETRY, 1000)
            responseCallback?.onError(code, tips)
        }
    }

    fun init(app: Application, responseCallback: SignalingCallback) {
        this.responseCallback = responseCallback
    }

    fun setMessageProvider(provider: SignalingStringProvider) {
        messageProvider = provider
    }

    /**
     * Stops any earlier thread and cancels its requests, then starts a fresh thread. The first
     * poll fires one second later.
     */
    fun connect() {
        synchronized(this) {
            handler?.looper?.quitSafely()
            handler = null
            disposables?.dispose()
            disposables = null
            HandlerThread(HANDLER_THREAD_NAME).apply { start() }.let {
                handler = Handler(it.looper, this).apply {
                    sendEmptyMessageDelayed(MSG_RETRY, 1000)
                }
            }
            LogHelper.i("ClassRoomSignal", "Polling connect")
        }
    }

    fun disconnect() {
        synchronized(this) {
            // Queued polls are removed before the looper quits, so no fetch already scheduled will
            // run.
            handler?.removeCallbacksAndMessages(null)
            handler?.looper?.quitSafely()
            handler = null
            disposables?.dispose()
            disposables = null
            LogHelper.i("ClassRoomSignal", "Polling disconnect")
        }
    }

    fun isConnected(): Boolean {
        return handler != null
    }

    fun sendMsg(request: Common.ChannelRequest) {
        Pb_ChannelV1SendMsg.ChannelV1SendMsgRequest().apply {
            sendMsg = request.sendMsg
            sequenceId = request.sequenceId
        }.let {
            sendWithRetry(it, 0)
        }
    }

    /**
     * Attempts are counted from 0. If getHttpRetryTimes() returns 2, up to three sends are made,
     * for attempts 0, 1 and 2. Each failure is reported before the next send starts, which happens
     * at once with no delay.
     */
    private fun sendWithRetry(request: Pb_ChannelV1SendMsg.ChannelV1SendMsgRequest, sendRetryTimes: Int) {
        if (sendRetryTimes > SignalingConfigHolder.getHttpRetryTimes()) {
            return
        }

        LogHelper.i("ClassRoomSignal", "Polling send times: $sendRetryTimes")
        sendMessage(request, {
            responseCallback?.onSendMsgResult(request, true, 0, "success", sendRetryTimes)
        }) { code, tips, throwable ->
            LogHelper.e("ClassRoomSignal", "Polling send error: $code, $tips")
            responseCallback?.onSendMsgResult(request, false, code, tips, sendRetryTimes)
            sendWithRetry(request, sendRetryTimes + 1)
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        // After disconnect the handler is null, so any message still delivered is consumed without
        // a fetch.
        if (handler != null) {
            when (msg.what) {
                MSG_RETRY -> {
                    fetchMessages()
                    return true
                }
                else -> return false
            }
        }
        return true
    }

    companion object {
        private const val MSG_RETRY = 0

        private const val HANDLER_THREAD_NAME = "ClassRoom HttpPollingConnection"
    }
}
