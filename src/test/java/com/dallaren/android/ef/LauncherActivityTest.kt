package com.dallaren.android.ef

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.lego.init.TaskDispatcher
import com.dallaren.android.ef.TestApp.waitFor
import com.dallaren.android.ef.home.HomeConfig
import com.dallaren.android.ef.home.ui.AgreementDialogFragment
import com.dallaren.android.ef.home.ui.HomeActivity
import com.dallaren.android.ef.home.ui.view.HomeTabViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.dallaren.android.ef.homepage.store.HomePageStore
import com.dallaren.android.ef.homepage.store.SplashData
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial
import com.dallaren.android.ef.webview.WebViewActivity
import com.ss.android.common.applog.AppLog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * LauncherActivity as the launcher icon starts it (MAIN/LAUNCHER) in the app the manifest names: the
 * first launch shows the agreement 200 ms after onCreate; agreeing stores it, releases the start
 * tasks held by PrivacyAnchorTask and leaves for home; the agreement's links open their pages;
 * disagreeing closes the launcher; a later launch skips the agreement and shows the splash material
 * home cached, whose tapped picture home opens.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    // A first launch shows the agreement before the start tasks run: the API server stand-in is started on its own.
    private var server: EfApiServer? = null

    private fun firstLaunch(): LauncherActivity {
        server = EfApiServer.start()
        return launch()
    }

    @After
    fun tearDown() {
        server?.shutdown()
    }

    /** The events the app's tracker put into the device log (AppLog). */
    private fun events() = ShadowLog.getLogsForTag(AppLog.TAG).map { it.msg }
        .filter { it.startsWith("event ") }.map { it.split(" ")[1] }

    private fun launch(): LauncherActivity = Robolectric.buildActivity(
        LauncherActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup().get()

    /** The dialog comes 200 ms after onCreate (an Rx delay in real time, then the main thread). */
    private fun agreementDialog(activity: LauncherActivity): AgreementDialogFragment? {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            val dialog = activity.supportFragmentManager
                .findFragmentByTag(AgreementDialogFragment::class.java.simpleName) as AgreementDialogFragment?
            if (dialog != null) {
                return dialog
            }
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun firstLaunchAgreeReleasesTheStartAndLeaves() {
        val activity = firstLaunch()
        val dialog = agreementDialog(activity)
        assertNotNull(dialog)
        assertFalse(activity.isFinishing)
        assertTrue(events().contains("popup_personal_information_protection"))
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        dialog!!.requireView().findViewById<Button>(R.id.agreeBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(HomeConfig.isFirstLaunch())
        assertTrue(activity.isFinishing)
        assertTrue(events().contains("click_personal_information_protection"))
        // The route //home/tab_home opened the home screen, told that this is the first entry.
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertTrue(home.getBooleanExtra("first_enter_app", false))
        val homeActivity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Its tab bar holds a tab for each registered tab service (the mine tab at least).
        val tabBar = homeActivity.findViewById<HomeTabViewGroup>(com.dallaren.android.ef.home.R.id.homeBottomTab)
        assertTrue(tabBar.childCount > 0)
        assertNotNull(homeActivity.getCurrentTab())
        var released = false
        repeat(300) {
            if (!released) {
                shadowOf(Looper.getMainLooper()).idle()
                released = TaskDispatcher.isFinished("PrivacyAnchorTask")
                Thread.sleep(10)
            }
        }
        assertTrue(released)
    }

    @Test
    fun disagreeClosesTheLauncher() {
        val activity = firstLaunch()
        agreementDialog(activity)!!.requireView().findViewById<Button>(R.id.notAgreeBtn).performClick()
        assertTrue(activity.isFinishing)
        assertTrue(HomeConfig.isFirstLaunch())
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        val activity = firstLaunch()
        val content = agreementDialog(activity)!!.requireView().findViewById<TextView>(R.id.tvAgreementContent)
        val text = content.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf("《用户协议》", "《隐私政策》"), links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        val pages = links.map { link ->
            link.onClick(content)
            shadowOf(activity).nextStartedActivity
        }
        assertEquals(listOf(WebViewActivity::class.java.name, WebViewActivity::class.java.name), pages.map { it.component!!.className })
        assertTrue(pages[0].getStringExtra("uri")!!.endsWith("/agreement/user"))
        assertTrue(pages[1].getStringExtra("uri")!!.endsWith("/agreement/privacy"))
    }

    @Test
    fun laterLaunchSkipsTheAgreement() {
        server = TestApp.boot()
        val activity = launch()
        assertNull(agreementDialog(activity))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tappedSplashPictureOpensItsMaterialFromHome() {
        server = TestApp.boot()
        // The first visit of home caches the splash material (get_homepage_material).
        val first = launch()
        Robolectric.buildActivity(HomeActivity::class.java, shadowOf(first).nextStartedActivity).setup()
        waitFor { HomePageStore.getSplashData() != null }

        val launcher = launch()
        val picture = launcher.findViewById<View>(R.id.ivSplash)
        waitFor { picture.isShown }
        picture.performClick()
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val opened = ArrayList<Intent>()
        waitFor(100) {
            opened.addAll(generateSequence { shadowOf(home).nextStartedActivity })
            opened.any { it.component?.className == WebViewActivity::class.java.name }
        }
        val page = opened.first { it.component?.className == WebViewActivity::class.java.name }
        assertTrue(page.getStringExtra("uri")!!.endsWith("/static/page/material_1.html"))
    }

    @Test
    fun splashMaterialWithoutPictureGoesStraightHome() {
        server = TestApp.boot()
        val material = Pb_EfApiGoodsV1GetHomepageMaterial.Material()
        material.endTime = Long.MAX_VALUE
        HomePageStore.saveSplashData(SplashData(data = material))

        val launcher = launch()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(launcher.isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component?.className)
    }
}
