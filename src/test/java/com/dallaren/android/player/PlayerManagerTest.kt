package com.dallaren.android.player

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ss.ttvideoengine.TTVideoEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PlayerManagerTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    private class Recorder : PlayTimeTracker() {
        val states = mutableListOf<Int>()
        var prepared = 0
        var stopped = 0
        var lastPercent = -1f
        var seekedTo = -1

        override fun onPlay(player: Player) { prepared++ }
        override fun onBufferingUpdate(player: Player, percent: Int) {
            super.onBufferingUpdate(player, percent)
            states.add(percent)
        }
        override fun onVolumeChanged(player: Player, volume: Float) { lastPercent = volume }
        override fun onStop(player: Player) { stopped++ }
        override fun onSeekComplete(player: Player, time: Int) { seekedTo = time }
    }

    @Before
    fun setUp() {
        // the data loader is on, as the song module starts it; a player is muted only by its config
        ExPlayerManager.init(context, true, 1, "", 0, false)
        TTVideoEngine.registerDuration("song-vid-1", 4_000)
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun playsAVideoIdToTheEndAndReportsStatesProgressAndStop() {
        val recorder = Recorder()
        val manager = PlayerManager(context, "audio_player", PlayerConfig(needAudioFocus = false))
        manager.addListener(recorder)
        manager.prepare(false, "song-vid-1", "")
        manager.resume()
        idle(1_000)

        assertTrue(manager.isPlaying())
        assertEquals(1, recorder.prepared)
        assertEquals(4_000L, manager.getDuration())
        assertTrue(recorder.states.contains(TTVideoEngine.PLAYBACK_STATE_PLAYING))

        idle(3_500)
        assertFalse(manager.isPlaying())
        assertEquals(1, recorder.stopped)
        assertEquals(100f, recorder.lastPercent, 0.5f)
        assertTrue(recorder.getPlayTime() >= 3_000)
    }

    @Test
    fun seekByRatioMovesThePositionAndReportsTheSeek() {
        val recorder = Recorder()
        val manager = PlayerManager(context, "audio_player", PlayerConfig(needAudioFocus = false))
        manager.addListener(recorder)
        manager.prepare(false, "song-vid-1", "")
        manager.resume()
        idle(200)

        var completed = false
        manager.seekToRatio(0.5f) { completed = it }
        idle(50)
        assertTrue(completed)
        assertEquals(2_000, recorder.seekedTo)
        assertTrue(manager.getPosition() in 2_000L..2_200L)
    }

    @Test
    fun pauseStopsTheClockAndResumeContinues() {
        val manager = PlayerManager(context, "audio_player", PlayerConfig(needAudioFocus = false))
        manager.prepare(false, "song-vid-1", "")
        manager.resume()
        idle(1_000)
        manager.pause()
        val pausedAt = manager.getPosition()
        idle(1_000)
        assertEquals(pausedAt, manager.getPosition())
        assertEquals(TTVideoEngine.PLAYBACK_STATE_PAUSED, manager.getPlayState())
        manager.resume()
        idle(500)
        assertTrue(manager.getPosition() > pausedAt)
    }

    @Test
    fun aNewPrepareReplacesThePlayerAndKeepsTheListeners() {
        TTVideoEngine.registerDuration("song-vid-2", 2_000)
        val recorder = Recorder()
        val manager = PlayerManager(context, "audio_player", PlayerConfig(needAudioFocus = false))
        manager.addListener(recorder)
        manager.prepare(false, "song-vid-1", "")
        val first = manager.appPlayer
        manager.prepare(false, "song-vid-2", "")
        manager.resume()
        idle(2_500)
        assertTrue(first !== manager.appPlayer)
        assertEquals("song-vid-2", manager.getMediaId())
        assertEquals(1, recorder.stopped)
    }

    @Test
    fun mutedOnlyWhenTheConfigSaysSo() {
        val manager = PlayerManager(context, "audio_player", PlayerConfig(needAudioFocus = false))
        manager.prepare(false, "song-vid-1", "")
        assertFalse(manager.appPlayer!!.isMute())
        val muted = PlayerManager(context, "audio_player", PlayerConfig(needAudioFocus = false, isMute = true))
        muted.prepare(false, "song-vid-1", "")
        assertTrue(muted.appPlayer!!.isMute())
    }
}
