/*
 * Keeps the playback order mode and turns a next or previous request into a move on
 * PlaylistManager's current position. Two modes are stored: one applies while PlaylistManager
 * reports that the whole song list is the current playlist, and one applies to any other playlist.
 * Every method repeats that check at call time, so changing playlists changes which mode is in
 * force without any call here. Each public method first offers itself to PatchProxy and returns
 * early when a patch supports it.
 */
package com.dallaren.android.song

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dallaren.android.player.PlayerManager
import com.dallaren.android.song.songlist.PlaylistManager

object PlaySeqHelper {
    val instance: PlaySeqHelper get() = this

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    // play mode used while the whole song list is the current playlist
    private var allPlayMode = SongPlayModel.ORDER_SEQ_PLAY

    // play mode used for any other playlist
    private var defaultPlayMode = SongPlayModel.ORDER_SEQ_PLAY

    fun setPlayMode(playMode: SongPlayModel) {
        if (PatchProxy.proxy(arrayOf<Any?>(playMode), this, changeQuickRedirect, false, 12249).isSupported) {
            return
        }
        // Only the mode for the playlist that is current at call time is written, and the other
        // stored mode keeps its value.
        if (PlaylistManager.isCurrentPlaylistAllSongList()) {
            allPlayMode = playMode
        } else {
            defaultPlayMode = playMode
        }
    }

    fun getPlayMode(): SongPlayModel {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12250)
        if (proxy.isSupported) {
            return proxy.result as SongPlayModel
        }
        return if (PlaylistManager.isCurrentPlaylistAllSongList()) allPlayMode else defaultPlayMode
    }

    // Cycles order -> single -> (random if allowed, else order) -> order
    fun switchPlayMode(allowRandom: Boolean) {
        // The Boolean reaches the patch proxy boxed as a Byte, with 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf<Any?>(java.lang.Byte(if (allowRandom) 1.toByte() else 0.toByte())), this, changeQuickRedirect, false, 12251).isSupported) {
            return
        }
        if (PlaylistManager.isCurrentPlaylistAllSongList()) {
            // With allowRandom false, ORDER_SEQ_PLAY goes to ONLY_ONE_PLAY and then back to
            // ORDER_SEQ_PLAY, so random is never entered. A mode that is already RANDOM_SEQ_PLAY
            // still returns to ORDER_SEQ_PLAY.
            allPlayMode = when (allPlayMode) {
                SongPlayModel.ORDER_SEQ_PLAY -> SongPlayModel.ONLY_ONE_PLAY
                SongPlayModel.ONLY_ONE_PLAY -> if (allowRandom) SongPlayModel.RANDOM_SEQ_PLAY else SongPlayModel.ORDER_SEQ_PLAY
                SongPlayModel.RANDOM_SEQ_PLAY -> SongPlayModel.ORDER_SEQ_PLAY
            }
            // shufflePlayOrder is called only when the cycle lands on RANDOM_SEQ_PLAY. Leaving
            // random mode makes no call to PlaylistManager.
            if (allPlayMode == SongPlayModel.RANDOM_SEQ_PLAY) {
                PlaylistManager.shufflePlayOrder()
            }
        } else {
            defaultPlayMode = when (defaultPlayMode) {
                SongPlayModel.ORDER_SEQ_PLAY -> SongPlayModel.ONLY_ONE_PLAY
                SongPlayModel.ONLY_ONE_PLAY -> if (allowRandom) SongPlayModel.RANDOM_SEQ_PLAY else SongPlayModel.ORDER_SEQ_PLAY
                SongPlayModel.RANDOM_SEQ_PLAY -> SongPlayModel.ORDER_SEQ_PLAY
            }
            if (defaultPlayMode == SongPlayModel.RANDOM_SEQ_PLAY) {
                PlaylistManager.shufflePlayOrder()
            }
        }
    }

    fun playNext(playNext: Boolean, isAutoPlay: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(java.lang.Byte(if (playNext) 1.toByte() else 0.toByte()), java.lang.Byte(if (isAutoPlay) 1.toByte() else 0.toByte())), this,
                changeQuickRedirect, false, 12253).isSupported) {
            return
        }
        // When the playlist size is zero or less, the index is set to -1 and any current player is
        // stopped. The method then returns without reading a mode.
        if (PlaylistManager.getPlaylistSize() <= 0) {
            PlaylistManager.setCurrentPlayIndex(-1)
            val playerManager: PlayerManager? = ExSongManager.getCurrentAudioPlayer()
            if (playerManager != null) {
                playerManager.stop()
            }
            return
        }
        // ORDER_SEQ_PLAY steps the index forward or back as playNext says. ONLY_ONE_PLAY does the
        // same for a user request, but with isAutoPlay true it leaves the index unchanged.
        // RANDOM_SEQ_PLAY hands the move to moveToNeighborSong.
        if (PlaylistManager.isCurrentPlaylistAllSongList()) {
            if (allPlayMode == SongPlayModel.ORDER_SEQ_PLAY || (allPlayMode == SongPlayModel.ONLY_ONE_PLAY && !isAutoPlay)) {
                PlaylistManager.moveCurrentIndex(playNext)
            } else if (allPlayMode != SongPlayModel.ONLY_ONE_PLAY && allPlayMode == SongPlayModel.RANDOM_SEQ_PLAY) {
                PlaylistManager.moveToNeighborSong(playNext)
            }
        } else if (defaultPlayMode == SongPlayModel.ORDER_SEQ_PLAY || (defaultPlayMode == SongPlayModel.ONLY_ONE_PLAY && !isAutoPlay)) {
            PlaylistManager.moveCurrentIndex(playNext)
        } else if (defaultPlayMode != SongPlayModel.ONLY_ONE_PLAY && defaultPlayMode == SongPlayModel.RANDOM_SEQ_PLAY) {
            PlaylistManager.moveToNeighborSong(playNext)
        }
    }

    enum class SongPlayModel {
        ORDER_SEQ_PLAY,
        ONLY_ONE_PLAY,
        RANDOM_SEQ_PLAY;

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
