package com.melbelor.android.edu.env

import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.ef.TestApp
import com.melbelor.android.edu.env.api.IEnvManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The admin environment switch (IEnvManager from ServiceManager, as UserTokenInterceptor reads it):
 * the app is a release build (AppConfigImpl.isAdminMode is false), so the switch clears no data and
 * sets neither BOE nor PPE.
 */
@RunWith(RobolectricTestRunner::class)
class EnvManagerTest {
    private val app = TestApp.app

    @Test
    fun theSwitchChangesNothingInTheReleaseBuild() {
        val env = ServiceManager.getService(IEnvManager::class.java)
        val kept = File(app.filesDir, "old.bin").apply { writeText("x") }
        var calls = 0
        env.saveAdminUsePPE(true, { calls++ }, { calls++ })
        env.saveAdminUseBoe(true, { calls++ }, { calls++ })
        assertEquals(0, calls)
        assertTrue(kept.exists())
        assertFalse(env.getAdminUsePPE())
        assertFalse(env.getAdminUseBoe())
    }
}
