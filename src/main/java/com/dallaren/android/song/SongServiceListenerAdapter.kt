/*
 * No-op defaults for the PlaylistListener callbacks, so a subclass passed to
 * ExSongManager.addSongListener overrides only the events it handles.
 */
package com.dallaren.android.song

import com.dallaren.android.player.Player
import com.dallaren.android.song.songlist.SongBean

/**
 * 用于服务里面的播放监听服务
 */
abstract class SongServiceListenerAdapter : PlaylistListener {
    /**
     * 新添加了一首歌
     * @param bean SongBean
     */
    override fun onSongAdded(bean: SongBean) {

    }

    /**
     * 更新了播放列表
     */
    override fun onPlaylistUpdated() {
    }

    /**
     * Carries the insertion position along with the song, unlike onSongAdded.
     */
    override fun onSongInserted(index: Int, bean: SongBean) {
    }

    /**
     * 移除某一首歌
     * @param bean SongBean
     */
    override fun onSongRemoved(bean: SongBean) {

    }

    /**
     * The player argument here is nullable, unlike in the other player callbacks, so overrides
     * must handle null.
     */
    override fun onPlayerIndexChanged(player: Player?, index: Int) {

    }

    override fun onPlayerMessage(player: Player, what: Int, extra: String?) {

    }

    override fun onPlayerSeek(player: Player, time: Long) {
    }

    override fun onPlayerRate(player: Player, rate: Long, actualRate: Float) {
    }

}
