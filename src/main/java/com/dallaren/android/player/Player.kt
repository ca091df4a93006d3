package com.dallaren.android.player

import android.view.Surface
import androidx.annotation.FloatRange

interface Player {
    companion object

    /**
     * 当前播放的状态 [PlayState]
     *
     */
    fun getPlayState(): Int

    /**
     * 获得媒体的 id
     */
    fun getMediaId(): String

    /**
     * 设置媒体 id
     */
    fun setMediaId(id: String)

    /**
     * 设置数据源 [dataSourceId] , [playUrl] , [token]
     */
    fun setDataSource(dataSourceId: String, playUrl: String, token: String)

    /**
     * 设置视频源
     */
    fun setSurface(surface: Surface?)


    /**
     * 播放
     */
    fun play()

    /**
     * 暂停
     */
    fun pause()

    /**
     * 停止
     */
    fun stop()

    /**
     * 释放播放器资源
     * [force] 是否强制释放，默认为 true，如果为 false，就只置空 surface，不 release
     */
    fun release(force: Boolean = true)

    /**
     * 获得视频的时长，毫秒值
     */
    fun getDuration(): Int

    /**
     * 获得音量 0-1
     */
    fun getVolume(): Float

    /**
     * 设置音量 范围 0-1
     */
    fun setVolume(@FloatRange(from = 0.0, to = 1.0) volumeRatio: Float)

    /**
     *  获取设备最大音量，音量从0开始
     */
    fun getMaxVolume(): Float

    /**
     * 获得当前播放进度，毫秒值
     */
    fun getCurrentPosition(): Int

    /**
     * 跳到指定位置，单位是毫秒
     */
    fun seekTo(position: Int)


    /**
     * 异步查询url是否有缓存,缓冲首要条件是存在url的设置之后且不为空
     */
    fun checkCache(cacheType: Int, callback: (Boolean) -> Unit)

    /**
     * 注册监听
     */
    fun addListener(listener: PlayerListener)

    /**
     * 解除监听
     */
    fun removeListener(listener: PlayerListener)

    /**
     * 视频/音频 原链接
     */
    fun getSourceUrl(): String

    /**
     * 当前播放的链接
     */
    fun getCurrentUrl(): String

    /**
     * 获取当前视频的已缓冲进度
     */
    fun getLoadedProgress(): Int

    /**
     * 是否静音
     */
    fun setMute(mute: Boolean)

    /**
     * 设置循环，默认不循环
     */
    fun setLooping(looping: Boolean)

    /**
     * 是否处于静音状态
     */
    fun isMute(): Boolean

    /**
     * 设置标志位
     */
    fun setTag(tag: String)

    /**
     * 是否在播放中（包含缓冲状态）
     */
    fun isPlaying(): Boolean
}
