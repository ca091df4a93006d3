package com.ss.android.init.tasks

import com.bytedance.lego.init.TaskDispatcher
import com.dallaren.android.ef.TestApp
import com.facebook.soloader.SoLoader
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

/**
 * The mini-game start as the app runs it: MiniGameInitTask waits in its period for the privacy
 * anchor (released by the agreement event), then picks the online environment and initialises the
 * mini-game module, which builds its HTTP client and, half a second later, starts the mini-app
 * host (MiniAppManager) with the host's init parameters from its essential depend.
 */
@RunWith(RobolectricTestRunner::class)
class MiniGameInitTaskTest {

    @Test
    fun taskRunsAfterThePrivacyAnchorAndStartsTheMiniAppHost() {
        // no native libraries under Robolectric: SoLoader's own test mode (its loads are no-ops)
        SoLoader.setInTestMode()
        TestApp.waitFor { TaskDispatcher.isFinished("StoreInitTask") }
        // first launch: held until the user agrees
        assertFalse(TaskDispatcher.isFinished("MiniGameInitTask"))
        val server = TestApp.boot()
        try {
            assertTrue(TaskDispatcher.isFinished("MiniGameInitTask"))
            assertNotNull(NetBus.okHttpClient)
            assertEquals("", MiniGameInitializer.getUrlGenerator()!!.resolveBaseUrl(null))

            TestApp.waitFor(step = 100) { MiniAppManager.getInst().initParams != null }
            // release build, edu platform on: online
            assertTrue(MiniGameInitializer.getServerEnv().name.endsWith("ONLINE"))
        } finally {
            server.shutdown()
        }
    }
}
