package com.dallaren.android.ef.settings.impl

import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.TestApp.waitFor
import com.selrirex.android.settings.api.EfBusinessSettings
import com.selrirex.android.settings.api.EfCommonSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Remote settings as the app gets them: once AppLog has a device id (SlardarInitTask), the start fetches
 * /service/settings/v3/ from the API server stand-in through TTNet (ExTTNetHandler behind TTNetHandlerDel),
 * and the settings services (EfCommonSettings/EfBusinessSettings -> EfSettingsImpl) read the fetched values.
 */
@RunWith(RobolectricTestRunner::class)
class ServerSettingsTest {
    private val server = TestApp.boot()

    @After
    fun tearDown() {
        runCatching { server.shutdown() }
    }

    @Test
    fun theStartFetchesTheSettingsOnce() {
        val common = ServiceManager.getService(EfCommonSettings::class.java)
        val business = ServiceManager.getService(EfBusinessSettings::class.java)
        waitFor(100) { business.getSingSoundScoreThreshold() == 50 }
        assertEquals("1080p", common.getVideoResolution())
        assertEquals(70, business.getDubRecordAutoStopScore())
        assertEquals(listOf("127.0.0.1", "app\\.example"), common.getWebJsbAllowDomain())
        assertTrue(ServerSettingStore.settings!!.contains("ef_config_android"))

        // fetched once: a later call does not go to the server again (with the server down it would fail)
        server.shutdown()
        SettingManager.getServerSettings(TestApp.app, SettingsResponseBody::class.java)
        assertEquals(50, business.getSingSoundScoreThreshold())
    }
}
