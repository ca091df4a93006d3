package com.dallaren.android.ef.song.songtab

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.bytedance.ef.api.EfApiClient
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.rpc.m
import com.dallaren.android.appcontext.IAppConfig
import com.dallaren.android.ef.home.api.model.TabInfo
import com.dallaren.android.ef.song.SongHelper
import com.dallaren.android.ef.song.api.SongApi
import com.dallaren.android.ef.song.musicplayer.MusicPlayerActivity
import com.dallaren.android.song.songlist.PlaylistManager
import com.dallaren.android.store.StoreManagerDelegator
import com.selrirex.android.monitor.api.tracker.IPrekTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The song tab as HomeActivity gets it from SongApi: songs of the default level from the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SongTabFragmentTest {
    private val server = EfApiServer.start()

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceManager.registerInstance(IAppConfig::class.java, Proxy.newProxyInstance(IAppConfig::class.java.classLoader,
            arrayOf(IAppConfig::class.java)) { _, method, _ ->
            when (method.name) {
                "getContext", "getApplication" -> app
                "getChannel", "getAppName", "getVersionName" -> "test"
                "getAid", "getVersionCode", "getUpdateVersionCode" -> 10805
                else -> if (method.returnType == java.lang.Boolean.TYPE) false else null
            }
        } as IAppConfig)
        ServiceManager.registerInstance(IPrekTracker::class.java, Proxy.newProxyInstance(IPrekTracker::class.java.classLoader,
            arrayOf(IPrekTracker::class.java)) { _, method, _ -> if (method.returnType == java.lang.Boolean.TYPE) false else null } as IPrekTracker)
        StoreManagerDelegator.init(app)
        m.ap(EfApiClient.getServiceClass()).jd("https://ef.invalid")
        SongHelper.maxLevel = 1 // the level last picked; the new-song reload then asks for the same level
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun find(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun openTab(): Pair<AppCompatActivity, SongTabFragment> {
        val tab = ServiceManager.getService(SongApi::class.java).provideSongFragmentInfo() as TabInfo
        assertEquals("tab_song", tab.getTabName())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = tab.getFragmentClass().newInstance() as SongTabFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun tabListsTheDefaultLevelAndATapPlaysTheSongInThePlayer() {
        val (activity, fragment) = openTab()
        waitFor { find(fragment.recyclerView, "静夜思") != null }
        assertNull(find(fragment.recyclerView, "Old MacDonald")) // level 2

        (find(fragment.recyclerView, "静夜思")!!.parent as ViewGroup).getChildAt(0).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MusicPlayerActivity::class.java.name, opened.component!!.className)
        assertEquals(3, opened.getIntExtra("enter_from", 0))
        assertEquals("静夜思", PlaylistManager.getCurrentSongBean()!!.name)
        assertEquals(3, PlaylistManager.getPlaylistSize())
    }

    @Test
    fun filterReloadsOnlyThatTypeAndKeepsItsOwnPages() {
        val (_, fragment) = openTab()
        waitFor { find(fragment.recyclerView, "Twinkle Twinkle Little Star") != null }

        fragment.requireView().findViewById<View>(com.dallaren.android.ef.song.R.id.tvPoem).performClick()
        waitFor { find(fragment.recyclerView, "Twinkle Twinkle Little Star") == null }
        assertTrue(find(fragment.recyclerView, "静夜思") != null)
        val state = com.airbnb.mvrx.withState(SongTabFragment.getViewModelFor(fragment)) { it }
        assertEquals(com.bytedance.ef.ef_api_enum_type.proto.Pb_EfApiEnumType.SongType.song_type_poetry, state.curSongTypeEnum)
        assertEquals(2, state.poemSongListPageNo)
        assertEquals(false, state.poemSongListHasMore)
        assertEquals(2, state.allSongListPageNo)
    }
}
