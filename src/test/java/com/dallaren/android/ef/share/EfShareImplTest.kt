/*
 * Drives IShareApi.share on a plain activity against the booted test server. With an empty
 * platform, share shows a channel panel. The test taps the WeChat friends item, which closes the
 * panel, reports channel wx to the ChannelListener and ends with ShareReturn(10002, "wx"). Passing
 * "wx" directly skips the panel and yields that same result exactly once.
 */
package com.dallaren.android.ef.share

import android.app.Activity
import android.os.Looper
import android.view.View
import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.TestApp.find
import com.selrirex.android.share.api.ChannelListener
import com.selrirex.android.share.api.IShareApi
import com.selrirex.android.share.api.ShareCallback
import com.selrirex.android.share.api.ShareData
import com.selrirex.android.share.api.ShareReturn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** IShareApi: without a platform the panel lets the user pick one; WeChat missing on the device fails the share. */
@RunWith(RobolectricTestRunner::class)
class EfShareImplTest {
    /**
     * JUnit makes a new instance for each test, so each test boots its own server and tearDown
     * shuts it down.
     */
    private val server = TestApp.boot()

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun panelPicksTheChannelAndAMissingWeChatFailsTheShare() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val results = ArrayList<ShareReturn>()
        val channels = ArrayList<String>()
        // An empty platform string is what makes share show the panel instead of going straight to
        // a channel.
        ServiceManager.getService(IShareApi::class.java).share(
            ShareData(activity, "", "儿歌", "一起听", h5Url = "https://ef.invalid/wx-music?id=101"),
            object : ShareCallback { override fun onShareResult(shareReturn: ShareReturn) { results.add(shareReturn) } },
            object : ChannelListener { override fun onChannelSelected(channel: String) { channels.add(channel) } })
        shadowOf(Looper.getMainLooper()).idle()

        val panel = ShadowDialog.getLatestDialog()
        assertTrue(panel.isShowing)
        var item: View = find(panel.window!!.decorView, "微信好友")!!
        // The found item is the label; the loop climbs to the nearest ancestor that has a click
        // listener, since the label itself may have none.
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.performClick()

        assertFalse(panel.isShowing)
        assertEquals(listOf("wx"), channels)
        // the missing app is told at once, and the page is not handed to the SDK
        assertEquals(ShareReturn(10002, "wx"), results.first())
    }

    @Test
    fun aMissingWeChatFailsTheShareOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val results = ArrayList<ShareReturn>()
        ServiceManager.getService(IShareApi::class.java).share(
            ShareData(activity, "wx", "儿歌", "一起听", h5Url = "https://ef.invalid/wx-music?id=101"),
            object : ShareCallback { override fun onShareResult(shareReturn: ShareReturn) { results.add(shareReturn) } }, null)
        shadowOf(Looper.getMainLooper()).idle()

        // Comparing the whole list, not just the first entry, checks that no second result
        // follows.
        assertEquals(listOf(ShareReturn(10002, "wx")), results)
    }
}
