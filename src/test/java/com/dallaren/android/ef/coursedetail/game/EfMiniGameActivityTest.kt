package com.dallaren.android.ef.coursedetail.game

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.router.SmartRouter
import com.dallaren.android.appcontext.IAppConfig
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.coursedetail.api.IMiniGameBridgeApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The mini-game host as the route opens it; the game's bridges hide the loading and close it through IMiniGameBridgeApi. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EfMiniGameActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun open(url: String, gameId: String?): EfMiniGameActivity {
        ServiceManager.registerInstance(IAppConfig::class.java, Proxy.newProxyInstance(IAppConfig::class.java.classLoader, arrayOf(IAppConfig::class.java)) { _, method, _ ->
            when (method.name) {
                "getContext", "getApplication" -> app
                "getChannel", "getAppName", "getVersionName" -> "test"
                "getAid", "getVersionCode", "getUpdateVersionCode" -> 10805
                else -> if (method.returnType == java.lang.Boolean.TYPE) false else null
            }
        } as IAppConfig)
        SmartRouter.buildRoute(app, url).apply { if (gameId != null) withParam("game_id", gameId) }.open()
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<EfMiniGameActivity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun routeHostsTheGameAndTheBridgesHideTheLoadingAndClose() {
        val activity = open("//ef/minigame/entrance", "g_fruit")
        assertEquals(EfMiniGameLandscapeActivity::class.java, activity.javaClass)
        assertNotNull(activity.findViewById<View>(R.id.loadingContainer))
        (activity as IMiniGameBridgeApi).onFinish()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.findViewById<View>(R.id.loadingContainer))
        activity.onClose()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutAGameIdThePortraitEntranceCloses() {
        assertTrue(open("//ef/minigame/portrait_entrance", null).isFinishing)
    }
}
