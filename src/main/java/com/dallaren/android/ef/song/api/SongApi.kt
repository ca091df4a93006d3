/*
 * IService-based contract exposing the new-song dialog, floating controller setup and song
 * fragment info.
 */
package com.dallaren.android.ef.song.api

import com.bytedance.news.common.service.manager.IService

interface SongApi : IService {
    // 展示新歌弹窗
    fun showNewSongDialog()

    // 初始化浮窗控制视图
    fun initFloatingControllerView()

    // 提供歌曲 Fragment 信息
    fun provideSongFragmentInfo(): Any
}
