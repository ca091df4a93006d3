/*
 * Declares the entry points, looked up as an IService, that open the music player for the
 * collection, EF and EY albums, the video page and the course map. It also exposes the playback
 * listener and the setup calls for the notification player and the floating controller.
 */
package com.selrirex.android.mediaplayer.api

import android.app.Activity
import android.content.Context
import com.bytedance.news.common.service.manager.IService
import com.dallaren.android.song.PlaybackController

interface EgglMediaPlayerApi : IService {

  fun enterMusicPlayerForCollection(activity: Activity, autoPlay: Boolean, restart: Boolean, enterFrom: Int)

  fun enterMusicPlayerForEf(activity: Activity, autoPlay: Boolean, restart: Boolean, enterFrom: Int)

  /**
   * 播放英语的入口
   */
  fun enterMusicPlayerForEy(activity: Activity, albumId: Long, albumIdArr: LongArray?)

  fun enterVideoPage(activity: Activity, albumType: Int, videoId: String, videoIndex: Int, songType: Long, level: Int?)

  /**
   * 课程地图
   */
  fun enterCourseMapActivityBySongId(context: Context, songId: Long, enterFrom: String, callback: () -> Unit)

  val songBackendEventListener: PlaybackController
  fun initNotificationPlayer()
  fun initFloatingControllerView()
}
