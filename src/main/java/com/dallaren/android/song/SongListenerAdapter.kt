package com.dallaren.android.song

import android.graphics.Bitmap
import com.dallaren.android.player.Player
import com.dallaren.android.song.songlist.SongBean

/**
 * 歌曲播放监听器
 */
abstract class SongListenerAdapter:PlaybackController{

    /**
     * 加载封面
     */
    override fun loadCover(url: String): Bitmap? {
        // Null means no cover bitmap is supplied.
        return null
    }
    /**
     * 歌曲切换事件
     * @param index 歌曲索引
     * @param bean 歌曲数据
     * @param speed 播放速率
     * @param reason 歌曲切换原因
     */
    override fun onSongPlayed(bean: SongBean, index: Int, speed: Float, reason: Int) {
    }

    /**
     * 是否有下一首可播放的歌曲
     * @return Boolean
     */
    override fun hasNextSong(): Boolean {
        // Defaults to true, so a next song is always reported as available unless overridden.
        return true
    }

    /**
     * 回调外部：播放下一首
     */
    override fun skipToNext() {

    }

    /**
     * 回调外部：播放上一首
     */
    override fun skipToPrevious() {

    }

    /**
     * 回调外部：播放
     */
    override fun play() {
    }

    /**
     * 播放进度回调
     * @param position Long
     */
    override fun onPlayProgress(player: Player, position: Long) {}

    /**
     * 缓冲百分比
     * @param position Long
     * @param percent Float
     */
    override fun onBufferProgress(player: Player, position: Long, percent: Float) {
    }

    /**
     * 回调外部：暂停
     */
    override fun pause() {
    }

    /**
     * 释放播放器
     */
    override fun onPlayerReleased(player: Player) {
    }

    /**
     * 音量切换
     * @param new Int
     * @param old Float
     * @param source Int
     */
    override fun onVolumeChanged(new: Int, old: Float, source: Int) {
    }

    /**
     * 播放出错
     */
    override fun onPlayError(player: Player, errorCode: Int, errorMsg: String) {
    }

    /**
     * 获取歌曲真实URL
     * @param bean SongBean
     * @return SongBean
     */
    override fun resolveSongUrl(bean: SongBean): SongBean {
        // The bean is returned unchanged, so its URL is used as is.
        return bean
    }
    override fun onSongSelected(bean: SongBean) {
    }
}
