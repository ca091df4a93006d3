/*
 * Runs the collection screen end to end under Robolectric against the API server that TestApp.boot
 * starts. A song is followed through EfApi, the collection service is asked to open the collection
 * page from a plain host activity, and the intent it starts is replayed into a real
 * SongCollectionActivity. One test deletes the song through the confirm dialog and checks both the
 * screen and the server's follow list. The other recreates the screen, then checks that the list
 * shows again and that the back button finishes the activity.
 */
package com.selrirex.android.collection

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.ef.ef_api_song_v1_follow_song.proto.Pb_EfApiSongV1FollowSong
import com.bytedance.ef.ef_api_song_v1_get_follow_song_list_by_follow_time.proto.Pb_EfApiSongV1GetFollowSongListByFollowTime
import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.TestApp.find
import com.dallaren.android.ef.TestApp.waitFor
import com.dallaren.android.ef.api.EfApi
import com.selrirex.android.collection.api.SongCollectionApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** My collection as the song tab opens it: the followed songs from the API server stand-in; unfollow after the confirm. */
@RunWith(RobolectricTestRunner::class)
class SongCollectionActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test boots its own server.
     */
    private val server = TestApp.boot()

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Asks for up to 20 followed songs ordered by follow time, blocks on the first reply and keeps
     * only the song names, so an empty list means nothing is followed.
     */
    private fun followed() = EfApi.requestSongCollectList(
        Pb_EfApiSongV1GetFollowSongListByFollowTime.SongV1GetFollowSongListByFollowTimeRequest().apply { pageSize = 20 }
    ).blockingFirst().data.followSongList.map { it.songDetail.name }

    @Test
    fun collectionListsFollowedSongsAndUnfollowsAfterTheConfirm() {
        // blockingFirst waits until the follow is stored, so the screen's first load is expected
        // to list song 102 as 静夜思.
        EfApi.followSong(Pb_EfApiSongV1FollowSong.SongV1FollowSongRequest().apply { songId = 102; isFollow = true }).blockingFirst()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ServiceManager.getService(SongCollectionApi::class.java).enterCollectionActivity(host, SongCollectionApi.PAGE_COLLECTION)

        // Under Robolectric the start is only recorded on the host, and this reads it back as an
        // intent.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(SongCollectionActivity::class.java.name, intent.component!!.className)
        // Replaying the captured intent gives the activity whatever extras the service put in it.
        val activity = Robolectric.buildActivity(SongCollectionActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        waitFor { find(root, "静夜思") != null }

        (find(root, "删除") as TextView).performClick()
        // The delete tap must only open a confirm dialog, and isShowing checks that it did.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        (find(dialog.window!!.decorView, "确定") as TextView).performClick()
        waitFor { find(root, "静夜思") == null }
        // The row must leave the screen and the server's list must end up empty.
        assertEquals(emptyList<String>(), followed())
    }

    @Test
    fun recreatedCollectionKeepsItsListAndBackButton() {
        EfApi.followSong(Pb_EfApiSongV1FollowSong.SongV1FollowSongRequest().apply { songId = 102; isFollow = true }).blockingFirst()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ServiceManager.getService(SongCollectionApi::class.java).enterCollectionActivity(host, SongCollectionApi.PAGE_COLLECTION)
        // The controller is kept so that the same activity can be recreated later.
        val controller = Robolectric.buildActivity(SongCollectionActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        waitFor { find(controller.get().window.decorView, "静夜思") != null }

        // A rotation: the screen is destroyed and created again from its saved state.
        controller.recreate()
        val activity = controller.get()
        waitFor { find(activity.window.decorView, "静夜思") != null }
        activity.findViewById<ImageView>(R.id.ivBack).performClick()
        // isFinishing is true only if the back button's click called finish.
        assertTrue(activity.isFinishing)
    }
}
