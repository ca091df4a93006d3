package com.dallaren.android.ef.facetime

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.router.SmartRouter
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.TestApp.waitFor
import com.dallaren.android.ef.R
import com.dallaren.android.ef.coursedetail.api.ILegoResourceFetcher
import com.dallaren.android.ef.lego.LegoVideoModuleData
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Teacher video call (//facetime/entrance, as the course detail opens it): the module's lego
 * resource gives the video, the call rings, and answering (or five seconds without an answer)
 * switches to the video beside the camera preview.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaceTimeActivityTest {
    private val app = TestApp.app
    private lateinit var server: EfApiServer
    private val askedKeys = ArrayList<String>()

    @Before
    fun setUp() {
        server = TestApp.serve()
        // The lego fetcher is the course-detail part's service; here it answers the module's video.
        ServiceManager.registerInstance(ILegoResourceFetcher::class.java, object : ILegoResourceFetcher {
            override fun fetchByModuleInfo(classId: String, moduleSeqNo: Int, moduleType: Int,
                                           onSuccess: (LegoVideoModuleData) -> Unit, onFailure: (String?) -> Unit): Disposable = Disposables.empty()

            override fun fetchByResourceKey(resourceKey: String, onSuccess: (LegoVideoModuleData) -> Unit,
                                            onFailure: (String?) -> Unit): Disposable {
                askedKeys.add(resourceKey)
                onSuccess(LegoVideoModuleData(vid = "vc_c101_1", duration = 60000L))
                return Disposables.empty()
            }
        })
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun ringing(): FaceTimeActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SmartRouter.buildRoute(host, "//facetime/entrance").withParam("class_id", "c101")
            .withParam("module_seq_no", 1).withParam("module_type", 1).withParam("resource_key", "").open()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(FaceTimeActivity::class.java.name, intent.component!!.className)
        val call = Robolectric.buildActivity(FaceTimeActivity::class.java, intent).setup().get()
        waitFor { askedKeys.isNotEmpty() }
        // ringing: the five-second answer timer is set
        waitFor { shadowOf(Looper.getMainLooper()).nextScheduledTaskTime != Duration.ZERO }
        return call
    }

    @Test
    fun answeringTheRingingCallShowsTheTeacherVideo() {
        val call = ringing()
        assertEquals(View.VISIBLE, call.findViewById<View>(R.id.clCalling).visibility)
        assertEquals(View.GONE, call.findViewById<View>(R.id.clFaceTime).visibility)

        call.findViewById<View>(R.id.ivAnswerCall).performClick()
        assertNull(call.findViewById<View>(R.id.clCalling))
        assertEquals(View.VISIBLE, call.findViewById<View>(R.id.clFaceTime).visibility)
    }

    @Test
    fun anUnansweredCallIsAnsweredAfterFiveSeconds() {
        val call = ringing()
        assertNotNull(call.findViewById<View>(R.id.clCalling))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNull(call.findViewById<View>(R.id.clCalling))
        assertEquals(View.VISIBLE, call.findViewById<View>(R.id.clFaceTime).visibility)
    }
}
