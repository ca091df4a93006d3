package com.dallaren.android.ef

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.os.Bundle
import com.bytedance.lego.init.TaskDispatcher
import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.ef.home.HomeConfig
import com.dallaren.android.ef.home.ui.AgreementDialogFragment
import com.dallaren.android.ef.home.ui.HomeActivity
import com.dallaren.android.ef.home.ui.view.HomeTabViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.selrirex.android.monitor.api.tracker.CustomHeader
import com.selrirex.android.monitor.api.tracker.IPrekTracker
import com.selrirex.android.monitor.api.tracker.TrackerPayload
import org.json.JSONObject
import java.time.Duration

/**
 * LauncherActivity as the launcher icon starts it (MAIN/LAUNCHER) in the app the manifest names: the
 * first launch shows the agreement 200 ms after onCreate; agreeing stores it, releases the start
 * tasks held by PrivacyAnchorTask and leaves for home; disagreeing closes the launcher; a later
 * launch skips the agreement.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    /**
     * A tracker that keeps the event names the screens send.
     */
    private object RecordingTracker : IPrekTracker {
        val events = ArrayList<String>()
        override fun onEventV3(event: String, params: JSONObject, enableMonitor: Boolean) {
            events.add(event)
        }
        override fun onEventV3(event: String, params: TrackerPayload, enableMonitor: Boolean) {
            events.add(event)
        }
        override val header: Bundle get() = Bundle()
        override val customHeader: CustomHeader get() = CustomHeader()
        override fun updateLogCommonParams(isLogin: Boolean, payLabel: Int) {}
        override fun monitorStatusAndEvent(event: String, params: JSONObject) {}
    }

    @Before
    fun setUp() {
        RecordingTracker.events.clear()
        ServiceManager.registerInstance(IPrekTracker::class.java, RecordingTracker)
    }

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
        val activity = launch()
        val dialog = agreementDialog(activity)
        assertNotNull(dialog)
        assertFalse(activity.isFinishing)
        assertTrue(RecordingTracker.events.contains("popup_personal_information_protection"))
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        dialog!!.requireView().findViewById<Button>(R.id.agreeBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(HomeConfig.isFirstLaunch())
        assertTrue(activity.isFinishing)
        assertTrue(RecordingTracker.events.contains("click_personal_information_protection"))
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
        val activity = launch()
        agreementDialog(activity)!!.requireView().findViewById<Button>(R.id.notAgreeBtn).performClick()
        assertTrue(activity.isFinishing)
        assertTrue(HomeConfig.isFirstLaunch())
    }

    @Test
    fun laterLaunchSkipsTheAgreement() {
        HomeConfig.onAgreementAccepted()
        val activity = launch()
        assertNull(agreementDialog(activity))
        assertTrue(activity.isFinishing)
    }
}
