package com.dallaren.android.ef

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.bytedance.lego.init.TaskDispatcher
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.home.HomeConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The application as Android creates it from the manifest (.EFApplication): attachBaseContext and
 * onCreate run the APP periods through InitScheduler, and on a first launch PrivacyAnchorTask holds
 * its worker until the agreement event that LauncherActivity posts.
 */
@RunWith(RobolectricTestRunner::class)
class EFApplicationTest {

    private fun awaitFinished(taskId: String, poke: () -> Unit = {}): Boolean {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            poke()
            if (TaskDispatcher.isFinished(taskId)) {
                return true
            }
            Thread.sleep(10)
        }
        return false
    }

    @Test
    fun manifestApplicationRunsItsPeriodsAndWaitsForTheAgreement() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app is EFApplication)
        // AppConfigImpl.setApp in attachBaseContext, reached through the IAppConfig service.
        assertSame(app, AppConfigDelegate.getApplication())
        // A UI-thread task that follows SlardarInitTask of a later period: started on the main thread
        // once that one finished.
        assertTrue(awaitFinished("AppLifeCycleInitTask"))
        assertTrue(awaitFinished("StoreInitTask"))

        assertTrue(HomeConfig.isFirstLaunch())
        assertFalse(TaskDispatcher.isFinished("PrivacyAnchorTask"))
        HomeConfig.onAgreementAccepted()
        assertTrue(awaitFinished("PrivacyAnchorTask") {
            LiveEventBus.get<Any>("event_bus_on_agree_privacy").post(true)
        })
    }
}
