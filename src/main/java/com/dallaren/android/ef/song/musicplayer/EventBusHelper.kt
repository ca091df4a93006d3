package com.dallaren.android.ef.song.musicplayer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Posts typed events on LiveEventBus, keyed by the event's class.
 */
object EventBusHelper {

    /**
     * A tap in the music player's cover page: 0 on the cover, 1 on the lyric line. The player
     * switches to its full lyric page.
     */
    data class EventSwitchLandscapePlayer(val index: Int)

    fun post(event: Any) {
        LiveEventBus.get(event.javaClass.name, Any::class.java).post(event)
    }

    fun <T : Any> observe(owner: LifecycleOwner, type: Class<T>, observer: Observer<T>) {
        LiveEventBus.get(type.name, type).observe(owner, observer)
    }
}
