/*
 * Declares callbacks for playlist changes, covering a full update, an add, an insert and a
 * removal, and for player index changes, messages, seeks and rate changes.
 */
package com.dallaren.android.song

import com.dallaren.android.player.Player
import com.dallaren.android.song.songlist.SongBean

interface PlaylistListener {

    fun onPlaylistUpdated()

    fun onSongAdded(songBean: SongBean)

    fun onSongInserted(index: Int, songBean: SongBean)

    fun onSongRemoved(songBean: SongBean)

    fun onPlayerIndexChanged(player: Player?, curIndex: Int)

    fun onPlayerMessage(player: Player, errorTag: Int, msg: String?)

    fun onPlayerSeek(player: Player, playWhen: Long)

    fun onPlayerRate(player: Player, position: Long, rate: Float)

}
