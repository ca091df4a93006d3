/*
 * Opens the call screen through the router with course parameters and checks the two ways out of
 * ringing: the answer button and the timer. Here the server is booted in a @Before method. ringing
 * returns only once the main looper has a delayed task queued, which both tests rely on.
 */
package com.dallaren.android.ef.facetime

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.router.SmartRouter
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.TestApp.waitFor
import com.dallaren.android.ef.R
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
 * resource (from the API server stand-in) gives the video, the call rings, and answering (or five seconds without an answer)
 * switches to the video beside the camera preview.
 */
@RunWith(RobolectricTestRunner::class)
class FaceTimeActivityTest {
    private val app = TestApp.app
    /**
     * lateinit because the server is started in setUp rather than when the test object is built.
     */
    private lateinit var server: EfApiServer

    @Before
    fun setUp() {
        server = TestApp.boot()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun ringing(): FaceTimeActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // resource_key names the lego JSON on the server for class c101, module 1.
        SmartRouter.buildRoute(host, "//facetime/entrance").withParam("class_id", "c101")
            .withParam("module_seq_no", 1).withParam("module_type", 1).withParam("resource_key", "lego/c101_1.json").open()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(FaceTimeActivity::class.java.name, intent.component!!.className)
        val call = Robolectric.buildActivity(FaceTimeActivity::class.java, intent).setup().get()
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
        // Answering removes the calling layout from the hierarchy rather than hiding it, so
        // findViewById returns null.
        assertNull(call.findViewById<View>(R.id.clCalling))
        assertEquals(View.VISIBLE, call.findViewById<View>(R.id.clFaceTime).visibility)
    }

    @Test
    fun anUnansweredCallIsAnsweredAfterFiveSeconds() {
        val call = ringing()
        assertNotNull(call.findViewById<View>(R.id.clCalling))
        // Advances the main looper's clock by five seconds, which runs the pending timer without
        // any click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNull(call.findViewById<View>(R.id.clCalling))
        assertEquals(View.VISIBLE, call.findViewById<View>(R.id.clFaceTime).visibility)
    }
}
