/*
 * Serializable pairing of an optional song list with the album id it belongs to.
 */
package com.dallaren.android.song.songlist

import java.io.Serializable

data class SongList(
    val beanList: List<SongBean>?,
    val albumId: Long
) : Serializable {
    companion object {
        private const val serialVersionUID = -6865120820161663921L
    }
}
