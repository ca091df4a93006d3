package com.dallaren.android.ef.song.songtab

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.TestApp.find
import com.dallaren.android.ef.TestApp.waitFor
import com.dallaren.android.ef.home.api.model.TabInfo
import com.dallaren.android.ef.song.SongHelper
import com.dallaren.android.ef.song.api.SongApi
import com.dallaren.android.ef.song.musicplayer.MusicPlayerActivity
import com.dallaren.android.song.songlist.PlaylistManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The song tab as HomeActivity gets it from SongApi: songs of the default level from the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SongTabFragmentTest {
    private val server = TestApp.boot()

    @Before
    fun setUp() {
        SongHelper.maxLevel = 1 // the level last picked; the new-song reload then asks for the same level
    }

    @After
    fun tearDown() {
        TestApp.pass(1000) // the shared click throttle re-enables itself as time runs on
        server.shutdown()
    }

    private fun openTab(): Pair<AppCompatActivity, SongTabFragment> {
        val tab = ServiceManager.getService(SongApi::class.java).provideSongFragmentInfo() as TabInfo
        assertEquals("tab_song", tab.getTabName())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = tab.getFragmentClass().newInstance() as SongTabFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    private fun state(fragment: SongTabFragment) = com.airbnb.mvrx.withState(SongTabFragment.getViewModelFor(fragment)) { it }

    private fun names(fragment: SongTabFragment) = state(fragment).songList.map { it.songDetail.name }

    /** The row the controller built for [name], bound to a row view as the list binds it. */
    private fun row(fragment: SongTabFragment, name: String): View {
        // the row on screen, where the list shows it (a tap's throttle re-enables through the tapped view's queue);
        // the list's models are built off the main thread, so the row may come a little after the state
        waitFor { find(fragment.recyclerView, name) != null }
        find(fragment.recyclerView, name)?.let { text ->
            var v: View = text
            while (v.id != com.dallaren.android.ef.song.R.id.layEntirety && v.parent is View) v = v.parent as View
            if (v.id == com.dallaren.android.ef.song.R.id.layEntirety) return v
        }
        fragment.epoxyController.requestModelBuild()
        shadowOf(Looper.getMainLooper()).idle()
        val model = fragment.epoxyController.adapter.copyOfModels.filterIsInstance<SongTabSongViewModel>()
            .first { find(it.buildView(fragment.recyclerView).also { v -> it.bind(v as SongTabSongView) }, name) != null }
        val view = model.buildView(fragment.recyclerView) as SongTabSongView
        model.bind(view)
        return view
    }

    @Test
    fun tabListsTheDefaultLevelAndATapPlaysTheSongInThePlayer() {
        val (activity, fragment) = openTab()
        waitFor { "静夜思" in names(fragment) }
        assertEquals(listOf("Twinkle Twinkle Little Star", "静夜思", "大小多少"), names(fragment)) // level 1

        row(fragment, "静夜思").findViewById<View>(com.dallaren.android.ef.song.R.id.layEntirety).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MusicPlayerActivity::class.java.name, opened.component!!.className)
        assertEquals(3, opened.getIntExtra("enter_from", 0))
        assertEquals("静夜思", PlaylistManager.getCurrentSongBean()!!.name)
        // a new user owns no course: the song plays as a trial
        assertTrue(PlaylistManager.getCurrentSongBean()!!.run { isLocked && canTry })
        assertEquals(3, PlaylistManager.getPlaylistSize())
    }

    @Test
    fun filterReloadsOnlyThatTypeAndKeepsItsOwnPages() {
        val (_, fragment) = openTab()
        waitFor { "Twinkle Twinkle Little Star" in names(fragment) }

        fragment.requireView().findViewById<View>(com.dallaren.android.ef.song.R.id.tvPoem).performClick()
        waitFor { names(fragment) == listOf("静夜思") }
        val state = state(fragment)
        assertEquals(com.bytedance.ef.ef_api_enum_type.proto.Pb_EfApiEnumType.SongType.song_type_poetry, state.curSongTypeEnum)
        assertEquals(2, state.poemSongListPageNo)
        assertEquals(false, state.poemSongListHasMore)
        assertEquals(2, state.allSongListPageNo)
    }

    @Test
    fun levelPickerOpensFromTheTitleAndAPickedLevelListsItsSongs() {
        val (_, fragment) = openTab()
        waitFor { "静夜思" in names(fragment) }
        waitFor { fragment.recyclerView.findViewById<View>(com.dallaren.android.ef.song.R.id.clLevelTitleContainer) != null }

        fragment.recyclerView.findViewById<View>(com.dallaren.android.ef.song.R.id.clLevelTitleContainer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = ShadowDialog.getLatestDialog()
        assertEquals(true, picker.isShowing)
        (find(picker.window!!.decorView, "Level 2")!!.parent as View).performClick()
        waitFor { "春晓" in names(fragment) }
        assertEquals(2, SongHelper.maxLevel)

        TestApp.pass(1000) // the click throttle
        fragment.recyclerView.findViewById<View>(com.dallaren.android.ef.song.R.id.clLevelTitleContainer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, ShadowDialog.getLatestDialog() !== picker && ShadowDialog.getLatestDialog().isShowing) // one tap opens it again
    }
}
