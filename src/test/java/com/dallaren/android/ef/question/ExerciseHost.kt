package com.dallaren.android.ef.question

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.bytedance.ef.api.EfApiClient
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.ef.ef_api_class_live_match_v1_leaderboard.proto.Pb_EfApiClassLiveMatchV1Leaderboard
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.rpc.m
import com.dallaren.android.appcontext.IAppConfig
import com.dallaren.android.ef.question.api.InteractionContainer
import com.selrirex.android.monitor.api.tracker.IPrekTracker
import com.selrirex.android.settings.api.EfBusinessSettings
import com.ss.ttuploader.UploadHost
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** What the lesson host gives an exercise page in the tests: the container that shows the result panel
 *  and closes, the other parts' services with defaults, the API server stand-in and an activity. */
class ExerciseHost {
    val panels = ArrayList<Int>()
    var closed = 0
    val server: EfApiServer
    val activity: FragmentActivity
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java)

    val container = object : InteractionContainer {
        override fun reset() {}
        override fun openContainer(dark: Boolean) {}
        override fun closeContainer(dark: Boolean) { closed++ }
        override fun showLeaderboard(model: Pb_EfApiClassLiveMatchV1Leaderboard.LeaderboardData, finish: Boolean,
                                     onItem1Clicked: () -> Unit, onItem2Clicked: () -> Unit) {}
        override fun showQuickView() {}
        override fun animateMotivate(star: Int, balance: Int, earned: Int, correct: Boolean, isVip: Boolean,
                                     showGetCoin: Boolean, onAnimationEnd: () -> Unit) {
            panels.add(star)
            onAnimationEnd()
        }
        override fun animateGetCoin(balance: Int, earned: Int, correct: Boolean, isVip: Boolean, showGetCoin: Boolean,
                                    onAnimationEnd: () -> Unit) {}
        override fun getScoreRange() = intArrayOf(0, 0)
        override fun obtainModuleTrackData(): JSONObject? = null
        override fun currentLevelName() = "L1"
        override val rank = 0
    }

    init {
        val app = ApplicationProvider.getApplicationContext<Application>()
        for (cls in listOf(IAppConfig::class.java, EfBusinessSettings::class.java, IPrekTracker::class.java)) register(cls, app)
        server = EfApiServer.start()
        m.ap(EfApiClient.getServiceClass()).jd("https://ef.invalid")
        UploadHost.set("127.0.0.1:" + server.port())
        activity = controller.setup().get()
    }

    private fun <T> register(cls: Class<T>, app: Application) {
        ServiceManager.registerInstance(cls, cls.cast(Proxy.newProxyInstance(cls.classLoader, arrayOf(cls)) { _, method, _ ->
            when {
                method.name == "getContext" || method.name == "getApplication" -> app
                method.returnType == String::class.java -> "test"
                method.returnType == Int::class.javaPrimitiveType -> 0
                method.returnType == Long::class.javaPrimitiveType -> 0L
                method.returnType == Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        }))
    }

    fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    fun close() {
        controller.destroy()
        server.shutdown()
    }
}
