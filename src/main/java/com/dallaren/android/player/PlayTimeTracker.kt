/*
 * Lets a listener subclass override only the callbacks it needs, and meanwhile counts real
 * playback time. VideoEnginePlayer feeds the engine playback state into onBufferingUpdate. State 1
 * opens a timing segment, and any other state closes it and adds its length to the total.
 */
package com.dallaren.android.player

import android.os.SystemClock

/**
 * [PlayerListener] 的空实现，子类只覆写关心的回调；同时统计真实播放时长：
 * onBufferingUpdate 收到的播放状态为 1（播放中）时开始计时，变为其他状态时累加。
 */
abstract class PlayTimeTracker : PlayerListener {

    private var playStartTime = 0L
    private var totalPlayTime = 0L

    /**
     * 已累计的播放时长（毫秒），正在播放的这一段也计算在内。
     */
    fun getPlayTime(): Long {
        val running = if (playStartTime > 0) SystemClock.elapsedRealtime() - playStartTime else 0L
        return totalPlayTime + running
    }

    fun resetPlayTime() {
        totalPlayTime = 0L
        // An open segment restarts at the moment of reset, so resetting mid-play counts only the
        // time after the reset.
        playStartTime = if (playStartTime > 0) SystemClock.elapsedRealtime() else 0L
    }

    override fun onBufferingUpdate(player: Player, percent: Int) {
        if (percent == 1) {
            // Repeated state 1 while a segment is open keeps the first start time.
            if (playStartTime == 0L) playStartTime = SystemClock.elapsedRealtime()
        } else if (playStartTime > 0) {
            // E.g. playing from elapsedRealtime 10 000 to 13 500 adds 3 500 ms to the total.
            totalPlayTime += SystemClock.elapsedRealtime() - playStartTime
            playStartTime = 0L
        }
    }

    override fun onPlayStateChanged(player: Player, state: Int) {}

    override fun onSeekComplete(player: Player, time: Int) {}

    override fun onProgressChanged2(player: Player, currentPosition: Int, duration: Int) {}

    override fun onError(player: Player, code: Int, msg: String) {}

    override fun onRenderStart(player: Player, vtime: Int) {}

    override fun onPlay(player: Player) {}

    override fun onPause(player: Player) {}

    override fun onStop(player: Player) {}

    override fun onCompletion(player: Player) {}

    override fun onVolumeChanged(player: Player, volume: Float) {}
}
