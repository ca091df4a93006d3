package com.melbelor.android.edu.env

import android.app.Application
import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.appcontext.IAppConfig
import com.dallaren.android.ef.TestApp
import com.melbelor.android.edu.env.api.IEnvManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The admin environment switch (IEnvManager from ServiceManager, as UserTokenInterceptor reads it):
 * a release build changes nothing; an admin build clears the app's data, then keeps BOE and PPE apart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnvManagerTest {
    private val app = TestApp.app
    private var admin = false

    @Test
    fun theSwitchClearsTheDataAndKeepsBoeAndPpeApartOnlyInAdminBuilds() {
        TestApp.register(IAppConfig::class.java) { name, _ -> if (name == "getAid") 10805 else if (name == "isAdminMode") admin else null }
        val env = ServiceManager.getService(IEnvManager::class.java)
        var calls = 0
        env.saveAdminUsePPE(true, { calls++ }, { calls++ })
        assertEquals(0, calls)
        assertFalse(env.getAdminUsePPE())

        admin = true
        val stale = File(app.filesDir, "old.bin").apply { writeText("x") }
        env.saveAdminUsePPE(true, { calls++ }, { calls++ })
        assertEquals(2, calls)
        assertFalse(stale.exists())
        assertTrue(env.getAdminUsePPE())
        assertFalse(env.getAdminUseBoe())

        env.saveAdminUseBoe(true, {}, {})
        assertTrue(env.getAdminUseBoe())
        assertFalse(env.getAdminUsePPE())
    }
}
