package com.selrirex.android.collection

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.bytedance.ef.api.EfApiClient
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.ef.ef_api_song_v1_follow_song.proto.Pb_EfApiSongV1FollowSong
import com.bytedance.ef.ef_api_song_v1_get_follow_song_list_by_follow_time.proto.Pb_EfApiSongV1GetFollowSongListByFollowTime
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.rpc.m
import com.dallaren.android.appcontext.IAppConfig
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.store.StoreManagerDelegator
import com.selrirex.android.collection.api.SongCollectionApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy

/** My collection as the song tab opens it: the followed songs from the API server stand-in; unfollow after the confirm. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SongCollectionActivityTest {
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
        StoreManagerDelegator.init(app)
        m.ap(EfApiClient.getServiceClass()).jd("https://ef.invalid")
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

    private fun followed() = EfApi.requestSongCollectList(
        Pb_EfApiSongV1GetFollowSongListByFollowTime.SongV1GetFollowSongListByFollowTimeRequest().apply { pageSize = 20 }
    ).blockingFirst().data.followSongList.map { it.songDetail.name }

    @Test
    fun collectionListsFollowedSongsAndUnfollowsAfterTheConfirm() {
        EfApi.followSong(Pb_EfApiSongV1FollowSong.SongV1FollowSongRequest().apply { songId = 102; isFollow = true }).blockingFirst()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ServiceManager.getService(SongCollectionApi::class.java).enterCollectionActivity(host, SongCollectionApi.PAGE_COLLECTION)

        val intent = shadowOf(host).nextStartedActivity
        assertEquals(SongCollectionActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(SongCollectionActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        waitFor { find(root, "静夜思") != null }

        (find(root, "删除") as TextView).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        (find(dialog.window!!.decorView, "确定") as TextView).performClick()
        waitFor { find(root, "静夜思") == null }
        assertEquals(emptyList<String>(), followed())
    }
}
