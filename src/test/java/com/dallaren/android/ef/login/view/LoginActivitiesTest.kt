/*
 * Drives each login screen the way a user would. Every test boots a fresh server and a bare host
 * activity. A screen is opened through SmartRouter or the login service, and the started intent is
 * followed with next(), which builds the real activity from it. Fields are typed and buttons
 * clicked, and then the test waits on a toast, the screen finishing or the account's login state.
 * Work posted to the main looper needs idle(), while work on other threads is awaited with
 * waitFor. The helpers also sign in through the account API, dismiss the post-login notice and
 * measure a button's colours and contrast.
 */
package com.dallaren.android.ef.login.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.router.SmartRouter
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.TestApp.waitFor
import com.dallaren.android.ef.R
import com.dallaren.android.ef.mine.ui.AboutActivity
import com.selrirex.android.account.api.AccountManagerDelegator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.dallaren.android.ef.login.captcha.InputCaptchaDialog
import com.dallaren.android.ef.latestToastText

/**
 * Login screens opened by their routes, through the account SDK stand-in: SMS code (with the
 * post-login notice), a password set with the sent code (from the login screen, and from a web page's route), password login (a wrong password refused), one-key login without a carrier
 * and with a SIM, the captcha asked after three wrong codes, and the identity check that opens the next route.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivitiesTest {
    /**
     * Supplies the account API's context and the display density used to turn dp sizes into
     * pixels.
     */
    private val app = TestApp.app
    /**
     * Booted in setUp and shut down in tearDown, so each test gets its own server.
     */
    private lateinit var server: EfApiServer
    /**
     * The context that routes open from and that launchLogin starts from; next(host, …) reads the
     * intents it started.
     */
    private lateinit var host: AppCompatActivity
    /**
     * The default number; TestApp.sentCode(mobile) returns the code last sent to it.
     */
    private val mobile = "13700137002"

    @Before
    fun setUp() {
        server = TestApp.boot()
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Runs only the tasks already queued on the main looper; results from other threads still need
     * waitFor.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Signs [mobile] in with the code the stand-in sent, through the account SDK. */
    private fun signInByCode() {
        // smsLogin passes the code TestApp.sentCode reports for the number, so the send runs first
        // and the looper is idled before the code is read.
        val account = com.bytedance.sdk.account.c.AccountSdk.getAccountApi(app)
        // The callbacks are empty, so the outcome is judged only by later state such as isLogin.
        account.sendCode(mobile, null, 24, object : com.bytedance.sdk.account.e.b.a.SendSmsCodeCallback() {})
        idle()
        account.smsLogin(mobile, TestApp.sentCode(mobile), null, object : com.bytedance.sdk.account.e.b.a.SmsLoginCallback() {})
        idle()
    }

    /**
     * nextStartedActivity removes the intent from the queue, so each call takes the next screen in
     * order. Building the activity from that intent hands it the route's extras.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // Fails with a null pointer if `from` started nothing.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun route(url: String, vararg params: Pair<String, Any>) {
        // Each pair becomes an extra through withParam before open starts the activity from the
        // host.
        val route = SmartRouter.buildRoute(host, url)
        params.forEach { route.withParam(it.first, it.second) }
        route.open()
    }

    /** The post-login notice (AccountGuideDialog): "I know" finishes it and the login. */
    private fun acknowledgeNotice(screen: AppCompatActivity) {
        // The notice appears only after the login result comes back, so the test polls for the
        // fragment.
        waitFor { screen.supportFragmentManager.findFragmentByTag("AccountGuideDialog") != null }
        val guide = screen.supportFragmentManager.findFragmentByTag("AccountGuideDialog") as DialogFragment
        guide.requireView().findViewById<View>(R.id.tvIKnow).performClick()
    }

    /** The colour of [button]'s background in the state the button is in. */
    private fun background(button: TextView) = (button.background.current as GradientDrawable).color!!.defaultColor

    /** The contrast ratio of [button]'s text on its background in its present state (WCAG relative luminance). */
    private fun contrast(button: TextView): Double {
        // This is WCAG relative luminance: each channel is scaled to 0–1, linearised below 0.03928
        // by dividing by 12.92 and above it by the 2.4 power curve, then weighted. White gives 1.0
        // and black gives 0.0.
        fun luminance(c: Int) = listOf(Color.red(c), Color.green(c), Color.blue(c)).map { it / 255.0 }
            .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }
            .let { 0.2126 * it[0] + 0.7152 * it[1] + 0.0722 * it[2] }
        val (a, b) = luminance(background(button)) to luminance(button.currentTextColor)
        // Using max and min makes the ratio independent of which colour is lighter. White on black
        // gives (1 + 0.05) / (0 + 0.05) = 21; the 4.5 the tests ask for is WCAG's AA minimum for
        // normal text.
        return (maxOf(a, b) + 0.05) / (minOf(a, b) + 0.05)
    }

    @Test
    fun smsCodeLoginShowsTheUserNoticeThenLogsIn() {
        route("//login/authCodeLogin")
        val number = next(host, AuthCodeLoginActivity::class.java)
        number.findViewById<EditText>(R.id.etNumber).setText(mobile)
        // The arrow sends the code and opens the code-entry screen.
        number.findViewById<View>(R.id.ivLaunchInputAuthCode).performClick()
        val code = next(number, InputAuthCodeActivity::class.java)
        // Lets the send finish so that sentCode has a value.
        idle()

        // Filling the code field submits it; no confirm button is clicked.
        code.findViewById<EditText>(R.id.etCaptcha0).setText(TestApp.sentCode(mobile))
        acknowledgeNotice(code)
        // The screen ends only after the notice is acknowledged.
        waitFor { code.isFinishing }
        assertTrue(AccountManagerDelegator.isLogin())
        waitFor { latestToastText() == "登录成功" }
    }

    @Test
    fun aPasswordSetWithTheSentCodeLogsIn() {
        // Opened from the login screen, with the number and type passed as extras.
        route("//login/setPassword", "mobile_no" to mobile, "type" to 2)
        val set = next(host, SetPasswordActivity::class.java)
        idle()
        // The idle above let the screen send the code that is read here.
        set.findViewById<EditText>(R.id.etAuthCode).setText(TestApp.sentCode(mobile))
        set.findViewById<EditText>(R.id.etPassword).setText("abc12345")
        set.findViewById<View>(R.id.tvConfirm).performClick()
        acknowledgeNotice(set)
        waitFor { set.isFinishing }
        assertTrue(AccountManagerDelegator.isLogin())
    }

    @Test
    fun aPasswordSetFromAWebPagesRouteShowsAWrongCodeThenEnds() {
        signInByCode()

        // The type comes in the URL's query here rather than as an extra.
        route("//login/setPassword?type=0") // as the web bridge's open gives it
        val set = next(host, SetPasswordActivity::class.java)
        idle()
        // A wrong code, so the first confirm must fail.
        set.findViewById<EditText>(R.id.etAuthCode).setText("0000")
        set.findViewById<EditText>(R.id.etPassword).setText("abc67890")
        TestApp.tap(set.findViewById(R.id.tvConfirm))
        waitFor { latestToastText() == "验证码错误" }
        // After the failure the button shows its label again, which lets the second attempt go
        // through.
        assertEquals("完成", set.findViewById<TextView>(R.id.tvConfirm).text.toString())
        set.findViewById<EditText>(R.id.etAuthCode).setText(TestApp.sentCode(mobile))
        TestApp.tap(set.findViewById(R.id.tvConfirm))
        acknowledgeNotice(set)
        waitFor { set.isFinishing }
    }

    @Test
    fun passwordLoginRefusesAWrongPasswordAndLogsInWithTheRightOne() {
        // A password set before (the set-password page's path above), then logged out.
        val account = com.bytedance.sdk.account.c.AccountSdk.getAccountApi(app)
        // The code is sent and then used to set the password, which leaves the user signed in, so
        // the test logs out and waits for that to take effect.
        account.sendCode(mobile, null, 24, object : com.bytedance.sdk.account.e.b.a.SendSmsCodeCallback() {})
        idle()
        account.resetPassword(TestApp.sentCode(mobile), "abc12345", null, object : com.bytedance.sdk.account.e.b.a.ResetPasswordCallback() {})
        idle()
        AccountManagerDelegator.logout()
        waitFor { !AccountManagerDelegator.isLogin() }

        route("//login/passwordLogin", "mobile_no" to mobile)
        val login = next(host, NormalLoginActivity::class.java)
        idle()
        // the login button and the links under it are a finger's size
        for (id in listOf(R.id.tvLogin, R.id.tvTypeSwitch, R.id.tvFindPassword)) {
            // The 48 dp minimum touch height in pixels; at density 2 the view must be at least 96
            // px tall.
            assertTrue(login.findViewById<View>(id).height >= 48 * app.resources.displayMetrics.density)
        }
        // before a password the button is off, then on after typing: each state its own background, its text readable
        val button = login.findViewById<TextView>(R.id.tvLogin)
        assertFalse(button.isEnabled)
        // Recorded so the enabled state can be shown to use a different background.
        val off = background(button)
        assertTrue(contrast(button) >= 4.5)
        // Typing into etAuthCode is what enables the button on this screen.
        login.findViewById<EditText>(R.id.etAuthCode).setText("abc99999")
        assertTrue(button.isEnabled)
        assertNotEquals(off, background(button))
        assertTrue(contrast(button) >= 4.5)
        button.performClick()
        waitFor { latestToastText() == "账号或密码错误" }
        // The refusal must leave the user logged out.
        assertFalse(AccountManagerDelegator.isLogin())
        Thread.sleep(1100) // the login button takes one tap a second
        login.findViewById<EditText>(R.id.etAuthCode).setText("abc12345")
        login.findViewById<View>(R.id.tvLogin).performClick()
        acknowledgeNotice(login)
        waitFor { login.isFinishing }
        assertTrue(AccountManagerDelegator.isLogin())
    }

    @Test
    fun oneKeyLoginWithoutACarrierFailsAndOffersTheSmsLogin() {
        // No SIM operator is set in this test, unlike the SIM test below, so the one-key attempt
        // fails.
        route("//login/oneKeyLogin", "provider" to "mobile", "mobile_mask_no" to "137****7002")
        val oneKey = next(host, OneKeyLoginActivity::class.java)
        oneKey.findViewById<View>(R.id.tvLogin).performClick()
        waitFor { latestToastText() == "登录失败" }

        // The fallback opens code login and finishes the one-key screen.
        oneKey.findViewById<View>(R.id.tvOtherLogin).performClick()
        next(oneKey, AuthCodeLoginActivity::class.java)
        assertTrue(oneKey.isFinishing)
    }

    @Test
    fun launchLoginOffersOneKeyLoginForTheSimsNumberAndSignsItIn() {
        val telephony = shadowOf(app.getSystemService(TelephonyManager::class.java))
        telephony.setSimOperator("46000")
        // With this line number the masked number shown is "137****7005": the +86 prefix is
        // dropped and the first three and last four digits are kept.
        telephony.setLine1Number("+8613700137005")
        ServiceManager.getService(com.selrirex.android.login.api.LoginApi::class.java)!!.launchLogin(host, "mine", 8)
        // launchLogin starts the screen asynchronously; peek leaves the intent in the queue for
        // next() to take.
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        val oneKey = next(host, OneKeyLoginActivity::class.java)
        assertEquals("137****7005", oneKey.findViewById<TextView>(R.id.tvMobileMaskNo).text.toString())
        // the one-key button reads as a button (its own background, its text readable) and takes a finger
        val button = oneKey.findViewById<TextView>(R.id.tvLogin)
        assertTrue(button.isEnabled)
        // A white background would not read as a button.
        assertNotEquals(Color.WHITE, background(button))
        assertTrue(contrast(button) >= 4.5)

        TestApp.tap(button)
        waitFor { oneKey.isFinishing }
        // The account stores the SIM's number without the +86 prefix.
        assertEquals("13700137005", AccountManagerDelegator.getMobile())
        assertEquals("登录成功", latestToastText())
    }

    @Test
    fun afterThreeWrongCodesTheLoginAsksACaptchaAndGoesThroughWithItsText() {
        // A number of its own, so its wrong tries start from zero.
        val number = "13700137003"
        route("//login/inputAuthCode", "mobile_no" to number, "no_need_complete_info" to true)
        val again = next(host, InputAuthCodeActivity::class.java)
        idle()
        val field = again.findViewById<EditText>(R.id.etCaptcha0)
        // Each four-character entry is submitted, and idling after each one lets its failure be
        // handled before the next try.
        repeat(3) { field.setText("0000"); idle() }
        // the number asks a captcha now; on the same screen, the retry sends the right code typed last
        field.setText(TestApp.sentCode(number))
        idle()
        // Fails with a cast error if the latest dialog is not the captcha dialog.
        var captcha = ShadowDialog.getLatestDialog() as InputCaptchaDialog
        captcha.findViewById<EditText>(R.id.captcha_edit)!!.setText("0000")
        captcha.findViewById<View>(R.id.input_ok)!!.performClick()
        idle()
        // A wrong captcha keeps the screen open.
        assertFalse(again.isFinishing)
        // Looked up again, since the dialog showing the error may be a new instance.
        captcha = ShadowDialog.getLatestDialog() as InputCaptchaDialog
        assertEquals("图片验证码错误", captcha.findViewById<TextView>(R.id.error)!!.text.toString())

        // The text the captcha image shows, which lets the login go through.
        captcha.findViewById<EditText>(R.id.captcha_edit)!!.setText(TestApp.shownCaptcha())
        captcha.findViewById<View>(R.id.input_ok)!!.performClick()
        waitFor { again.isFinishing }
        assertEquals(number, AccountManagerDelegator.getMobile())
    }

    @Test
    fun identityCheckWithTheSentCodeOpensTheNextRoute() {
        // The identity check runs for a user who is already signed in.
        signInByCode()

        route("//login/verifyIdentity", "next_route_url" to "//mine/about")
        val verify = next(host, VerifyIdentityActivity::class.java)
        idle()
        // the code went out: its countdown shows whole, clear of the window's edge by the login screens' side padding
        val countdown = verify.findViewById<TextView>(R.id.tvSendAuthCode)
        // The x position on screen is taken; adding the width gives the countdown's right edge.
        val at = IntArray(2).also { countdown.getLocationOnScreen(it) }
        assertTrue(countdown.text.endsWith("秒") && countdown.lineCount == 1)
        // The edge must stay 24 dp clear of the window's width; with a 360 px window at density 1,
        // the right edge must be at most 336.
        assertTrue(at[0] + countdown.width <= verify.window.decorView.width - 24 * app.resources.displayMetrics.density)
        verify.findViewById<EditText>(R.id.etAuthCode).setText("0000")
        verify.findViewById<View>(R.id.tvConfirm).performClick()
        idle()
        // A wrong code leaves the check open and starts no route.
        assertFalse(verify.isFinishing)

        verify.findViewById<EditText>(R.id.etAuthCode).setText(TestApp.sentCode(mobile))
        verify.findViewById<View>(R.id.tvConfirm).performClick()
        idle()
        assertTrue(verify.isFinishing)
        // The check opens next_route_url, and //mine/about resolves to AboutActivity.
        assertEquals(AboutActivity::class.java.name, shadowOf(verify).nextStartedActivity.component!!.className)
    }

    @Test
    fun aNumberTypedWithSpacesGetsItsCodeAndLogsInAsTheNumber() {
        route("//login/normalLogin", "mobile_no" to "137 0013 7002")
        val login = next(host, NormalLoginActivity::class.java)
        idle()
        // The code is sent for the number with its spaces removed, which is why sentCode(mobile)
        // finds it.
        login.findViewById<View>(R.id.tvSendAuthCode).performClick()
        idle()
        login.findViewById<EditText>(R.id.etAuthCode).setText(TestApp.sentCode(mobile))
        acknowledgeNotice(login)
        waitFor { login.isFinishing }
        // The account holds the digits without spaces.
        assertEquals(mobile, AccountManagerDelegator.getMobile())
    }

    @Test
    fun aPastedNumberShowsInThreeFourFourGroupsWithTheCursorAtItsEnd() {
        route("//login/authCodeLogin")
        val number = next(host, AuthCodeLoginActivity::class.java).findViewById<EditText>(R.id.etNumber)
        number.setText(mobile)
        // 11 digits plus 2 spaces make 13 characters.
        assertEquals("137 0013 7002", number.text.toString())
        // A selection end of 13 puts the cursor after the last digit.
        assertEquals(13, number.selectionEnd)
    }
}
