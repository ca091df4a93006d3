/*
 * Drives PayManager.pay from a plain AppCompatActivity and collects every result code in a list or
 * queue, so the tests can assert both the order and the number of answers. The WeChat test first
 * checks the immediate answer and that WxCallbackHolder holds nothing afterwards. It then installs
 * its own callback and feeds two responses to the entry page. The Alipay test waits on a blocking
 * queue with a timeout.
 */
package com.dallaren.android.pay

import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.pay.PayPlatform
import com.dallaren.android.ef.pay.business.bean.PayInfo
import com.dallaren.android.pay.wxapi.WXPayEntryActivity
import com.dallaren.android.pay.wxapi.WxCallbackHolder
import com.dallaren.android.pay.wxapi.WxResultCallback
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Payments (the pay stand-ins answer unpaid): WeChat pay without WeChat answers -5 at once; WeChat's answer
 * reaches the pay entry page under the app package's name, goes to the pending callback once and closes the
 * page; an Alipay order without a pay url answers -3.
 */
@RunWith(RobolectricTestRunner::class)
class PayManagerTest {
    /**
     * JUnit makes a new instance for each test method, so each test boots the app afresh and
     * tearDown shuts that server down.
     */
    private val server = TestApp.boot()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun wechatPayAndItsResultPage() {
        val results = ArrayList<Int>()
        // The -5 arrives before pay returns, which is why a plain ArrayList is enough here.
        PayManager.pay(activity, PayInfo(appId = "wx_app", prepayId = "prepay_1"), PayPlatform.WXPAY) { results.add(it) }
        assertEquals(listOf(-5), results)
        assertNull(WxCallbackHolder.getCallback())

        // WeChat opens <app package>.wxapi.WXPayEntryActivity.
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent().setClassName(app, app.packageName + ".wxapi.WXPayEntryActivity")
        // The name under the app package resolves to an entry whose targetActivity is
        // WXPayEntryActivity, so this checks the manifest mapping that WeChat relies on.
        assertEquals(WXPayEntryActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.targetActivity)
        WxCallbackHolder.setCallback(object : WxResultCallback {
            override fun onResult(errCode: Int) {
                results.add(errCode)
            }
        })
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).setup().get()
        // Cancel comes first, then OK; ERR_USER_CANCEL is -2, and only that code is recorded, so
        // one result reaches the pending callback and the later OK adds nothing.
        entry.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        entry.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        assertEquals(listOf(-5, -2), results)
        assertTrue(entry.isFinishing)
    }

    @Test
    fun anAlipayOrderWithoutUrlIsRefused() {
        val results = LinkedBlockingQueue<Int>()
        // An empty PayInfo carries no pay url; poll returns null after five seconds without an
        // answer, which fails the assertEquals.
        PayManager.pay(activity, PayInfo(), PayPlatform.ALIPAY) { results.add(it) }
        assertEquals(-3, results.poll(5, TimeUnit.SECONDS))
    }
}
