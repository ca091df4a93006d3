/*
 * Callback set for player events; every method receives the Player that raised it, so one listener
 * can serve several players and tell them apart.
 */
package com.dallaren.android.player

interface PlayerListener {
    fun onPlayStateChanged(player: Player, state: Int)
    fun onSeekComplete(player: Player, time: Int)//快进的时候，外部如果要更新进度
    fun onProgressChanged2(player: Player, currentPosition: Int, duration: Int)//播放进度变化的时候回调
    fun onError(player: Player, code: Int, msg: String)//异步的错误处理
    fun onRenderStart(player: Player, vtime: Int)
    fun onPlay(player: Player)//播放
    fun onPause(player: Player)//暂停
    fun onStop(player: Player)//停止播放

    fun onCompletion(player: Player)//播放完成
    fun onBufferingUpdate(player: Player, percent: Int)//加载进度回调
    fun onVolumeChanged(player: Player, volume: Float)
}
