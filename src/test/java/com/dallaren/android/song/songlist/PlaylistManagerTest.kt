package com.dallaren.android.song.songlist

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A rule test of the play list's order and index: it touches none of the app's services.
@Config(application = android.app.Application::class)
class PlaylistManagerTest {

    private fun song(id: Long, name: String = "song$id") = SongBean(resourceId = id, name = name, mediaId = "v$id")

    @Before
    fun setUp() {
        PlaylistManager.setPlaylist(listOf(song(1), song(2), song(3)), 0L)
        PlaylistManager.setCurrentPlayIndex(0)
        PlaylistManager.refreshPlayOrder()
    }

    @Test
    fun indexWrapsAroundInBothDirections() {
        PlaylistManager.moveCurrentIndex(false)
        assertEquals(2, PlaylistManager.getCurrentPlayIndex())
        PlaylistManager.moveCurrentIndex(true)
        assertEquals(0, PlaylistManager.getCurrentPlayIndex())
        assertEquals("1", PlaylistManager.getCurrentSongBean()?.resourceKey)
    }

    @Test
    fun neighbourFollowsThePlayOrderTakenAtRefresh() {
        PlaylistManager.setCurrentPlayIndex(2)
        PlaylistManager.moveToNeighborSong(true)
        assertEquals(0, PlaylistManager.getCurrentPlayIndex())

        // a new list does not change the order until it is refreshed: the neighbour of song 4 is looked up
        // in the old order, where it is missing, so the first song of the old order is taken
        PlaylistManager.setPlaylist(listOf(song(4), song(3), song(2), song(1)), 0L)
        PlaylistManager.setCurrentPlayIndex(0)
        PlaylistManager.moveToNeighborSong(true)
        assertEquals("1", PlaylistManager.getCurrentSongBean()?.resourceKey)

        PlaylistManager.refreshPlayOrder()
        PlaylistManager.setCurrentPlayIndex(0)
        PlaylistManager.moveToNeighborSong(true)
        assertEquals("3", PlaylistManager.getCurrentSongBean()?.resourceKey)
    }

    @Test
    fun updateKeepsIdentityAndNonEmptyValues() {
        PlaylistManager.setCurrentPlayIndex(1)
        PlaylistManager.updateCurrentSong(
            SongBean(resourceId = 99, name = "", mediaId = "new-media", duration = 1234, isLocked = true)
        )
        val current = PlaylistManager.getCurrentSongBean()!!
        assertEquals("2", current.resourceKey)
        assertEquals("song2", current.name)
        assertEquals("new-media", current.mediaId)
        assertEquals(1234L, current.duration)
        assertEquals(true, current.isLocked)
    }
}
