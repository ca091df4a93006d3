/*
 * Opens the shoot list from the dancer service and drives it through its rows and its back button.
 * Rows are found by the dance name they show and are climbed to the RecyclerView's child, so each
 * click goes to the whole row rather than to the text view. Started activities are read from the
 * shadows, so nothing is actually launched.
 */
package com.dallaren.android.ef.dancer.shootlist

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.ef.TestApp.find
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.TestApp.waitFor
import com.dallaren.android.ef.dancer.R
import com.dallaren.android.ef.dancer.api.EfDancerApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dance service opens the shoot list; an unlocked dance opens the recorder, a locked one does nothing. */
@RunWith(RobolectricTestRunner::class)
class ShootListActivityTest {
    private val server = TestApp.boot()

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun serviceOpensTheListAndAnUnlockedDanceOpensTheRecorder() {
        server.data().buyCourse(1) // the level 1 course unlocks its dance 小星星舞; 鲨鱼宝宝舞 (level 3) stays locked
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ServiceManager.getService(EfDancerApi::class.java).enterShootListActivity(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ShootListActivity::class.java.name, intent.component!!.className)

        val list = Robolectric.buildActivity(ShootListActivity::class.java, intent).setup().get()
        val container = list.findViewById<View>(R.id.clContainer)
        // The list loads asynchronously; once the locked dance's name is shown, the rows are
        // bound.
        waitFor { find(container, "鲨鱼宝宝舞") != null }

        item(find(container, "鲨鱼宝宝舞")!!).performClick()
        // nextStartedActivity removes the intent it returns, so null here means the locked row
        // started nothing.
        assertNull(shadowOf(list).nextStartedActivity)

        item(find(container, "小星星舞")!!).performClick()
        val opened = shadowOf(list).nextStartedActivity
        assertEquals("com.dallaren.android.ef.dancer.DanceRecorderActivity", opened.component!!.className)
        assertEquals("songshoot_list", opened.getStringExtra("enter_from"))
        assertEquals("小星星舞", (opened.getSerializableExtra("dance_info") as Pb_EfApiCommon.UserDanceInfo).danceDetail.name)
    }

    @Test
    fun backClosesTheListAfterItIsRecreated() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ServiceManager.getService(EfDancerApi::class.java).enterShootListActivity(host)
        val controller = Robolectric.buildActivity(ShootListActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        // recreate replaces the activity with a new one, so the back button is looked up on
        // controller.get() again after it.
        controller.recreate() // as after a rotation

        controller.get().findViewById<View>(R.id.ivBack).performClick()
        assertTrue(controller.get().isFinishing)
    }

    /**
     * Climbs parents until it reaches the RecyclerView's direct child, the row; a view outside any
     * RecyclerView fails with a cast exception once its parent is not a View.
     */
    private fun item(view: View): View = if (view.parent is RecyclerView) view else item(view.parent as View)
}
