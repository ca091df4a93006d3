package com.dallaren.android.websocket

import android.os.Handler
import android.os.Looper
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.ss.android.edu.wsbusiness.base.AbstractBusiness
import com.ss.android.edu.wsbusiness.base.WsMsgListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A business of the common channel whose messages go to the observers the screens register
 * (addObserver/removeObserver), on the main thread.
 */
abstract class ObservedWsBusiness(serviceId: Int, methodId: Int) :
    AbstractBusiness(CommonWsChannel.CHANNEL_ID, serviceId, methodId) {

    private val observers = CopyOnWriteArrayList<WsMsgListener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun addObserver(listener: WsMsgListener) {
        observers.addIfAbsent(listener)
    }

    fun removeObserver(listener: WsMsgListener) {
        observers.remove(listener)
    }

    override fun handleMessage(msg: WsChannelMsg) {
        mainHandler.post {
            observers.forEach { it.onMessage(msg) }
        }
    }
}

/** The class-schedule push (the course tab checks for a live-game reminder). */
object FirstWsBusiness : ObservedWsBusiness(1, 1)

/** The new-song push (the home screen's song tab: dialog or red dot). */
object SecondWsBusiness : ObservedWsBusiness(1, 2)

/** The course-list refresh push (the course tab reloads). */
object ThirdWsBusiness : ObservedWsBusiness(1, 3)

/** The monitor's cloud commands (NpthInitTask forwards them). */
object CoreWsBusiness : ObservedWsBusiness(2, 1)
