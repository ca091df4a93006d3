package com.dallaren.android.ef.facetime

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.bytedance.ef.api.EfApiClient
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.router.SmartRouter
import com.bytedance.rpc.m
import com.dallaren.android.appcontext.IAppConfig
import com.selrirex.android.monitor.api.tracker.IPrekTracker
import com.dallaren.android.ef.R
import com.dallaren.android.ef.coursedetail.api.ILegoResourceFetcher
import com.dallaren.android.ef.lego.LegoVideoModuleData
import com.dallaren.android.store.StoreManagerDelegator
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import java.time.Duration

/**
 * Teacher video call (//facetime/entrance, as the course detail opens it): the module's lego
 * resource gives the video, the call rings, and answering (or five seconds without an answer)
 * switches to the video beside the camera preview.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaceTimeActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: EfApiServer
    private val askedKeys = ArrayList<String>()

    @Before
    fun setUp() {
        server = EfApiServer.start()
        ServiceManager.registerInstance(IAppConfig::class.java, Proxy.newProxyInstance(
            IAppConfig::class.java.classLoader, arrayOf(IAppConfig::class.java)
        ) { _, method, _ ->
            when (method.name) {
                "getContext", "getApplication" -> app
                "getChannel", "getAppName", "getVersionName" -> "test"
                "getAid", "getVersionCode", "getUpdateVersionCode" -> 10805
                else -> if (method.returnType == java.lang.Boolean.TYPE) false else null
            }
        } as IAppConfig)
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
        ServiceManager.registerInstance(IPrekTracker::class.java, Proxy.newProxyInstance(
            IPrekTracker::class.java.classLoader, arrayOf(IPrekTracker::class.java)
        ) { _, method, _ -> if (method.returnType == java.lang.Boolean.TYPE) false else null } as IPrekTracker)
        StoreManagerDelegator.init(app)
        m.ap(EfApiClient.getServiceClass()).jd("https://ef.invalid")
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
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
