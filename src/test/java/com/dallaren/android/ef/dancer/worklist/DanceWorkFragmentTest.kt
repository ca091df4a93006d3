/*
 * Hosts the dancer module's work fragment in a bare AppCompatActivity, with works submitted to the
 * booted server beforehand, and checks what the grid and its empty view open. Rows are found by
 * the dance name and climbed to their RecyclerView item. The last test points the network at an
 * address that does not answer, then checks that a failed reload leaves the shown rows in place.
 */
package com.dallaren.android.ef.dancer.worklist

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_dance_v1_submit_dance_work.proto.Pb_EfApiDanceV1SubmitDanceWork
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.TestApp.find
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.TestApp.waitFor
import com.dallaren.android.ef.dancer.api.EfDanceApiDelegate
import com.bytedance.ttnet.hostmap.HostMapping
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My dance works: the grid the collection screen shows, from the works the user submitted. */
@RunWith(RobolectricTestRunner::class)
class DanceWorkFragmentTest {
    private val server = TestApp.boot()

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * commitNow attaches the fragment synchronously, so requireView already has a view; the list
     * itself still loads in the background, which is why each test waits for it.
     */
    private fun show(): Pair<AppCompatActivity, View> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = EfDanceApiDelegate.createDanceWorkFragment(null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment.requireView()
    }

    @Test
    fun aSubmittedWorkIsListedAndOpensThePlayer() {
        // blockingFirst makes the submit finish before the fragment exists, so the work is in the
        // first list the fragment fetches.
        EfApi.submitDanceWork(Pb_EfApiDanceV1SubmitDanceWork.DanceV1SubmitDanceWorkRequest().apply {
            danceId = "201"
            workVid = "vw_1"
            coverUri = "/static/img/dance_201.png"
        }).blockingFirst()
        val (activity, root) = show()
        waitFor { find(root, "小星星舞") != null }

        item(find(root, "小星星舞")!!).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("com.dallaren.android.ef.dancer.DancePlayerActivity", opened.component!!.className)
        // The player receives the whole work as a serializable extra, and its vid is the one
        // submitted.
        assertEquals("vw_1", (opened.getSerializableExtra("works_info") as Pb_EfApiCommon.UserWorkInfo).workDetail.videoInfo.vid)
    }

    @Test
    fun withoutWorksTheEmptyViewLeadsToTheShootList() {
        val (activity, root) = show()
        waitFor { find(root, "去拍摄") != null }

        find(root, "去拍摄")!!.performClick()
        assertEquals("com.dallaren.android.ef.dancer.shootlist.ShootListActivity",
            shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFailedReloadKeepsTheListedWorks() {
        EfApi.submitDanceWork(Pb_EfApiDanceV1SubmitDanceWork.DanceV1SubmitDanceWorkRequest().apply {
            danceId = "201"
            workVid = "vw_1"
            coverUri = "/static/img/dance_201.png"
        }).blockingFirst()
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fragment = EfDanceApiDelegate.createDanceWorkFragment(null)
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        waitFor { find(root, "小星星舞") != null }

        // the network is gone when the user comes back to the screen, which loads the list again
        HostMapping.set("127.0.0.1:1")
        // Pausing and resuming the screen is what triggers the reload.
        screen.pause().resume()
        // Loops for up to 3 s, idling the main looper so the failed response is handled; if the
        // row vanishes the loop stops early and the assertion below fails.
        val deadline = System.currentTimeMillis() + 3_000
        while (find(root, "小星星舞") != null && System.currentTimeMillis() < deadline) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNotNull(find(root, "小星星舞"))
    }

    private fun item(view: View): View = if (view.parent is RecyclerView) view else item(view.parent as View)
}
