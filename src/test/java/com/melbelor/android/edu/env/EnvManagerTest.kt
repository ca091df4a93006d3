package com.melbelor.android.edu.env

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.appcontext.IAppConfig
import com.melbelor.android.edu.env.api.IEnvManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Proxy

/**
 * The admin environment switch (IEnvManager from ServiceManager, as UserTokenInterceptor reads it):
 * a release build changes nothing; an admin build clears the app's data, then keeps BOE and PPE apart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnvManagerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var admin = false

    @Test
    fun theSwitchClearsTheDataAndKeepsBoeAndPpeApartOnlyInAdminBuilds() {
        ServiceManager.registerInstance(IAppConfig::class.java, Proxy.newProxyInstance(
            IAppConfig::class.java.classLoader, arrayOf(IAppConfig::class.java)
        ) { _, method, _ ->
            when (method.name) {
                "getContext", "getApplication" -> app
                "getAid" -> 10805
                "isAdminMode" -> admin
                else -> if (method.returnType == java.lang.Boolean.TYPE) false else null
            }
        } as IAppConfig)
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
