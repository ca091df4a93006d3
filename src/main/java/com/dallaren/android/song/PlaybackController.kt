/*
 * Defines the host callbacks the song layer relies on: transport commands, URL resolution for a
 * SongBean, and reports of playback, buffering, volume, errors and player release. Because
 * loadCover defaults to null, implementers can skip cover loading.
 */
package com.dallaren.android.song

import android.graphics.Bitmap
import com.dallaren.android.player.Player
import com.dallaren.android.song.songlist.SongBean

interface PlaybackController {

    fun skipToNext()

    fun skipToPrevious()

    fun play()

    fun pause()

    fun resolveSongUrl(song: SongBean): SongBean

    fun onPlayerReleased(player: Player)

    fun onSongSelected(song: SongBean)

    fun onSongPlayed(song: SongBean, duration: Int, position: Float, seekFlag: Int)

    fun hasNextSong(): Boolean

    fun onPlayError(player: Player, what: Int, extra: String)

    fun loadCover(url: String): Bitmap? = null

    fun onPlayProgress(player: Player, position: Long)

    fun onBufferProgress(player: Player, position: Long, percent: Float)

    fun onVolumeChanged(maxVolume: Int, currentVolume: Float, system: Int)
}
