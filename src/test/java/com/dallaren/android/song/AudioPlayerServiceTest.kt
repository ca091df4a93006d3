package com.dallaren.android.song

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dallaren.android.player.Player
import com.dallaren.android.song.songlist.PlaylistManager
import com.dallaren.android.song.songlist.SongBean
import com.ss.ttvideoengine.TTVideoEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.time.Duration

/**
 * Background audio as the song module runs it: ExSongManager starts and binds AudioPlayerService,
 * which plays the current playlist song through PlayerManager and moves on when a song ends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AudioPlayerServiceTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var service: AudioPlayerService

    private class Controller : SongListenerAdapter() {
        val selected = mutableListOf<String>()
        var released = 0
        override fun onSongSelected(bean: SongBean) {
            selected.add(bean.resourceKey)
        }
        override fun onPlayerReleased(player: Player) {
            released++
        }
    }

    private val controller = Controller()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Before
    fun setUp() {
        TTVideoEngine.registerDuration("media-a", 3_000)
        TTVideoEngine.registerDuration("media-b", 2_000)
        TTVideoEngine.registerDuration("media-c", 2_000)
        TTVideoEngine.registerDuration("media-d", 2_000)
        PlaylistManager.setPlaylist(
            listOf(
                SongBean(resourceId = 1, mediaId = "media-a", name = "A"),
                SongBean(resourceId = 2, mediaId = "media-b", name = "B"),
                SongBean(resourceId = 3, mediaId = "media-c", name = "C", isLocked = true),
                SongBean(resourceId = 4, mediaId = "media-d", name = "D", isLocked = true, canTry = true)
            ), 0L
        )
        PlaylistManager.setCurrentPlayIndex(0)
        PlaylistManager.refreshPlayOrder()
        PlaySeqHelper.setPlayMode(PlaySeqHelper.SongPlayModel.ORDER_SEQ_PLAY)

        ExSongManager.init(app, true, 1, "", 0, false, controller)
        // the system creates the service and hands its binder to the connection
        val intent = Intent(app, AudioPlayerService::class.java).putExtra("extra_is_foreground", false)
        val serviceController = Robolectric.buildService(AudioPlayerService::class.java, intent).create()
        service = serviceController.get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AudioPlayerService::class.java), service.onBind(intent)
        )
        ExSongManager.start(app, false)
        serviceController.startCommand(0, 1)
        idle(10)
    }

    @After
    fun tearDown() {
        ExSongManager.getCurrentAudioPlayer()?.release()
        ExSongManager.onServiceDisconnected(null)
    }

    @Test
    fun playsTheCurrentSongAndMovesOnPastLockedSongsWhenEachEnds() {
        val started = shadowOf(app).nextStartedService
        assertEquals(AudioPlayerService::class.java.name, started.component?.className)

        ExSongManager.setPlayerFlags(canSkipToNext = false, canSkipToPrevious = false)
        idle(500)
        assertTrue(ExSongManager.isPlaying())
        assertEquals("media-a", ExSongManager.getCurrentAudioPlayer()?.getMediaId())
        assertEquals(listOf("1"), controller.selected)

        idle(3_000)  // A ends: the next song plays
        assertEquals(1, controller.released)
        assertEquals(1, PlaylistManager.getCurrentPlayIndex())
        idle(200)
        assertEquals("media-b", ExSongManager.getCurrentAudioPlayer()?.getMediaId())
        assertTrue(ExSongManager.isPlaying())

        idle(2_200)  // B ends: C is locked and skipped, D may be tried
        assertEquals(3, PlaylistManager.getCurrentPlayIndex())
        idle(200)
        assertEquals("media-d", ExSongManager.getCurrentAudioPlayer()?.getMediaId())
        assertEquals(listOf("1", "2", "4"), controller.selected)
    }

    @Test
    fun notificationActionsPauseAndSkip() {
        ExSongManager.setPlayerFlags(canSkipToNext = false, canSkipToPrevious = false)
        idle(500)
        assertTrue(ExSongManager.isPlaying())

        service.onStartCommand(Intent(app, AudioPlayerService::class.java).setAction("pause"), 0, 2)
        idle(100)
        assertFalse(ExSongManager.isPlaying())

        service.onStartCommand(Intent(app, AudioPlayerService::class.java).setAction("next"), 0, 3)
        idle(300)
        assertEquals(1, PlaylistManager.getCurrentPlayIndex())
        assertEquals("media-b", ExSongManager.getCurrentAudioPlayer()?.getMediaId())
        assertTrue(ExSongManager.isPlaying())

        service.onStartCommand(Intent(app, AudioPlayerService::class.java).setAction("last"), 0, 4)
        idle(300)
        assertEquals(0, PlaylistManager.getCurrentPlayIndex())
        assertEquals("media-a", ExSongManager.getCurrentAudioPlayer()?.getMediaId())
    }

    @Test
    fun singleSongModeReplaysTheSameSongAndAnEmptyListStops() {
        PlaySeqHelper.setPlayMode(PlaySeqHelper.SongPlayModel.ONLY_ONE_PLAY)
        ExSongManager.setPlayerFlags(canSkipToNext = false, canSkipToPrevious = false)
        idle(3_600)
        // the song ended: single mode stays on it (a user skip would still move on)
        assertEquals(0, PlaylistManager.getCurrentPlayIndex())

        PlaylistManager.setPlaylist(emptyList(), 0L)
        PlaySeqHelper.playNext(true, true)
        assertEquals(-1, PlaylistManager.getCurrentPlayIndex())
        assertFalse(ExSongManager.isPlaying())
    }
}
