package com.dallaren.android.ef.login

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.appcontext.IAppConfig
import com.dallaren.android.ef.TestApp
import com.selrirex.android.account.api.AccountManagerDelegator
import com.selrirex.android.login.api.ILoginService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * SMS-code login through the registered ILoginService (as the JS bridge's sendCode and
 * loginWithCode reach it): a wrong code leaves the user logged out, the code sent logs in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginServiceImplTest {

    @Test
    fun sentCodeLogsInAndAWrongCodeDoesNot() {
        TestApp.register(IAppConfig::class.java)
        AccountManagerDelegator.startPollingAndMonitor()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val service = ServiceManager.getService(ILoginService::class.java)!!
        val mobile = "13900139000"

        service.sendCode(activity, mobile, "", 24, object : ILoginService.SendCodeCallback() {})
        shadowOf(Looper.getMainLooper()).idle()
        val sent = TestApp.sentCode(mobile)

        service.loginWithAuthCode(activity, mobile, sent + "9", "", object : ILoginService.LoginAuthCodeCallback() {})
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AccountManagerDelegator.isLogin())

        service.loginWithAuthCode(activity, mobile, sent, "", object : ILoginService.LoginAuthCodeCallback() {})
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AccountManagerDelegator.isLogin())
    }
}
