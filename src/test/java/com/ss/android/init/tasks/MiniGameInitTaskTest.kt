package com.ss.android.init.tasks

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.bytedance.lego.init.InitScheduler
import com.bytedance.lego.init.TaskDispatcher
import com.bytedance.lego.init.config.InitConfig
import com.bytedance.lego.init.model.InitPeriod
import com.dallaren.android.appcontext.IAppConfig
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.home.HomeConfig
import com.facebook.soloader.SoLoader
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ss.android.ey.eduminigame.init.MiniGameInitializer
import com.tt.xs.miniapp.net.NetBus
import com.tt.xs.miniapphost.MiniAppManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The mini-game start as the app runs it: MiniGameInitTask waits in its period for the privacy
 * anchor (released by the agreement event), then picks the online environment and initialises the
 * mini-game module, which builds its HTTP client and, half a second later, starts the mini-app
 * host (MiniAppManager) with the host's init parameters from its essential depend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MiniGameInitTaskTest {

    private fun await(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun taskRunsAfterThePrivacyAnchorAndStartsTheMiniAppHost() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        TestApp.register(IAppConfig::class.java, "test") { name, _ -> if (name == "getAid") 1234 else null }
        // no native libraries under Robolectric: SoLoader's own test mode (its loads are no-ops)
        SoLoader.setInTestMode()
        InitScheduler.initialize(InitConfig.Builder(app, true, app.packageName).setEnabled(false).setDebug(false).build())
        InitScheduler.initTasks()

        InitScheduler.runPeriod(InitPeriod.APP_ATTACHBASE2SUPER)
        InitScheduler.runPeriodAsync(InitPeriod.APP_ATTACHBASE2SUPER)
        await { TaskDispatcher.isFinished("StoreInitTask") }
        InitScheduler.runPeriod(InitPeriod.APP_SUPER2ATTACHBASEEND)
        InitScheduler.runPeriodAsync(InitPeriod.APP_SUPER2ATTACHBASEEND)
        Thread.sleep(100)
        // first launch: held until the user agrees
        assertFalse(TaskDispatcher.isFinished("MiniGameInitTask"))
        HomeConfig.onAgreementAccepted()
        await {
            // the agreement event, as the launcher posts it (again until the anchor's observer is in)
            LiveEventBus.get<Any>("event_bus_on_agree_privacy").post(true)
            TaskDispatcher.isFinished("MiniGameInitTask")
        }
        assertNotNull(NetBus.okHttpClient)
        assertEquals("", MiniGameInitializer.getUrlGenerator()!!.resolveBaseUrl(null))

        await { MiniAppManager.getInst().initParams != null }
        val params = MiniAppManager.getInst().initParams
        assertEquals("1234", params.appId)
        // release build, edu platform on, online: the online meta server
        assertEquals("https://game-meta.example/api/apps/v1/meta", params.getHostStr(1001, "default"))
        assertTrue(MiniGameInitializer.getServerEnv().name.endsWith("ONLINE"))
    }
}
