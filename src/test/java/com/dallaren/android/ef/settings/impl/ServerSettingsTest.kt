package com.dallaren.android.ef.settings.impl

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.appcontext.IAppConfig
import com.dallaren.android.ef.TestApp
import com.selrirex.android.settings.api.EfBusinessSettings
import com.selrirex.android.settings.api.EfCommonSettings
import com.ss.android.init.tasks.StoreInitTask
import com.ss.android.init.tasks.TTNetInitTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException

/**
 * Remote settings as the app gets them: TTNetInitTask starts TTNet (ExTTNetHandler behind
 * TTNetHandlerDel), SettingManager.getServerSettings fetches /service/settings/v3/ from the API
 * server stand-in, and the settings services (EfCommonSettings/EfBusinessSettings -> EfSettingsImpl)
 * read the fetched values; until a fetch succeeds they answer their defaults.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerSettingsTest {

    @Test
    fun settingsComeFromTheServerOnceAndDefaultsStandUntilThen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The app config (another part's service) only has to give the context here.
        TestApp.register(IAppConfig::class.java, "")
        StoreInitTask().run()
        TTNetInitTask().run()
        val common = ServiceManager.getService(EfCommonSettings::class.java)
        val business = ServiceManager.getService(EfBusinessSettings::class.java)

        // server down: the fetch fails to its caller and the defaults stand
        EfApiServer.start().shutdown()
        try {
            SettingManager.getServerSettings(app, SettingsResponseBody::class.java)
            fail("the fetch should fail while the server is down")
        } catch (expected: IOException) {
        }
        assertEquals(40, business.getSingSoundScoreThreshold())
        assertEquals("720p", common.getVideoResolution())
        assertEquals(60, business.getDubRecordAutoStopScore())

        val server = EfApiServer.start()
        try {
            SettingManager.getServerSettings(app, SettingsResponseBody::class.java)
            assertEquals(50, business.getSingSoundScoreThreshold())
            assertEquals("1080p", common.getVideoResolution())
            assertEquals(70, business.getDubRecordAutoStopScore())
            assertEquals(listOf("127.0.0.1"), common.getWebJsbAllowDomain())
            assertTrue(ServerSettingStore.settings!!.contains("ef_config_android"))

            // fetched once: a later call does not go to the server again
            val requests = server.requestCount()
            SettingManager.getServerSettings(app, SettingsResponseBody::class.java)
            assertEquals(requests, server.requestCount())
        } finally {
            server.shutdown()
        }
    }
}
