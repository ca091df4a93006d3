/*
 * Checks that the floating mini-player, once set up through SongApi and attached to a page, starts
 * the music player without auto-play when its disc is tapped. The test sets up the floating
 * controller, attaches it to a fresh activity, clicks the disc's cover, and then reads the started
 * intent from the application's shadow.
 */
package com.dallaren.android.ef.song.songbackend

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.song.api.SongApi
import com.dallaren.android.ef.song.musicplayer.MusicPlayerActivity
import com.dallaren.android.ui.floatingview.FloatingMagnetManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The floating mini-player as the home page sets it up (SongApi); tapping its disc opens the music player. */
@RunWith(RobolectricTestRunner::class)
class FloatingControllerViewTest {

    @Test
    fun tappingTheFloatingDiscOpensTheMusicPlayerWithoutAutoPlay() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        TestApp.boot().shutdown()
        ServiceManager.getService(SongApi::class.java).initFloatingControllerView()
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Attaching puts the disc into this page's views, which is where the click below finds
        // flCoverContainer.
        FloatingMagnetManager.getInstance().attachToActivity(page)

        page.findViewById<View>(R.id.flCoverContainer).performClick()
        // The start is recorded on the application, not on the page, so it is read from the app's
        // shadow.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MusicPlayerActivity::class.java.name, intent.component!!.className)
        // The default is true, so a missing extra fails this check; only an explicit false passes.
        assertFalse(intent.getBooleanExtra("music_auto_play", true))
    }
}
