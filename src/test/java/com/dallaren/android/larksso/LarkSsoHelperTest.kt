package com.dallaren.android.larksso

import com.bytedance.sso.lark.LarkSSOManager
import com.dallaren.android.ef.TestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home screen hands the Lark SSO manager the app's adapters; when the SSO page reports success, the time is
 * kept (so the next check knows when the last one was) and the app's success listener is told.
 */
@RunWith(RobolectricTestRunner::class)
class LarkSsoHelperTest {
    @Test
    fun ssoSuccessKeepsTheTimeAndTellsTheListener() {
        TestApp.boot().shutdown()
        var told = 0
        LarkSsoHelper.setSuccessListener(object : SsoSuccessCallback {
            override fun onSuccess() {
                told++
            }
        })
        LarkSSOManager.getInstance().setCallback(LarkSsoHelper)
        LarkSSOManager.getInstance().setDepend(LarkSsoConfig)

        // What LarkSSOActivity calls once the SSO page reaches its success url.
        val callback = LarkSSOManager.getInstance().callback
        callback.setLoginTime(1_700_000_000_000L)
        callback.clearSession()

        assertEquals(1, told)
        assertEquals(1_700_000_000_000L, LarkSsoConfig.getLastCheckTime())
    }
}
