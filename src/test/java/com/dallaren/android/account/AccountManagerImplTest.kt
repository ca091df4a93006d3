/*
 * Drives a whole SMS sign-in and then a log-out through the account SDK's API, with the server
 * that TestApp.boot starts. It then checks what AccountManagerDelegator reports and which
 * callbacks fired. Both listeners are registered before the sign-in, so its one state change is
 * caught. Each SDK call is followed by draining the main looper so that its callbacks and state
 * updates run before anything is read.
 */
package com.dallaren.android.account

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.bytedance.sdk.account.c.AccountSdk
import com.dallaren.android.ef.TestApp
import com.selrirex.android.account.api.AccountManagerDelegator
import com.selrirex.android.account.api.IAccountManager
import com.selrirex.android.account.api.listener.AccountListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Account state as the other parts reach it: AccountManagerDelegator (registered IAccountManager ->
 * AccountManagerImpl) over the account SDK. Signing in with an SMS code reaches the account
 * listeners; logging out reaches the log-out listeners and clears the log-in state.
 */
@RunWith(RobolectricTestRunner::class)
class AccountManagerImplTest {

    @Test
    fun signInAndLogOutReachTheListeners() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val server = TestApp.boot()

        // states keeps every isLogin value reported, in order; logOuts counts the onLogOut calls.
        val states = ArrayList<Boolean>()
        var logOuts = 0
        AccountManagerDelegator.addAccountListener(object : AccountListener {
            override fun onAccountStateChanged(isLogin: Boolean, source: Int) {
                states.add(isLogin)
            }
        })
        AccountManagerDelegator.registerLogOutListener(object : IAccountManager.LogOutListener {
            override fun onLogOut() {
                logOuts++
            }
        })

        val mobile = "13800138000"
        val api = AccountSdk.getAccountApi(app)
        // The callbacks are empty subclasses, because the test reads the outcome from
        // AccountManagerDelegator rather than from the callbacks. The code that is sent lands in
        // the AccountSDK log, where TestApp.sentCode finds it.
        api.sendCode(mobile, null, 24, object : com.bytedance.sdk.account.e.b.a.SendSmsCodeCallback() {})
        // Lets the send run on the main looper before its logged code is read back on the next
        // line.
        shadowOf(Looper.getMainLooper()).idle()
        api.smsLogin(mobile, TestApp.sentCode(mobile), null,
            object : com.bytedance.sdk.account.e.b.a.SmsLoginCallback() {})
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(AccountManagerDelegator.isLogin())
        assertTrue(AccountManagerDelegator.getUserId() > 0)
        assertEquals(mobile, AccountManagerDelegator.getMobile())
        // Exactly one change, to true, was reported: the sign-in itself.
        assertEquals(listOf(true), states)
        assertEquals(0, logOuts)

        AccountManagerDelegator.logout()
        // Needed before the checks, because the log-out listeners and state are updated through
        // the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        // One log-out gives exactly one onLogOut. The states list is not checked again after this
        // point.
        assertEquals(1, logOuts)
        assertFalse(AccountManagerDelegator.isLogin())
        server.shutdown()
    }
}
