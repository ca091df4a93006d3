/*
 * Holds startup until the user agrees to the privacy terms. The constructor subscribes
 * privacyAgreedObserver to the event_bus_on_agree_privacy bus. When
 * HomeConfig.shouldShowPrivacyPopup() is true, run creates a one-count latch and blocks the
 * calling thread until the observer counts it down, then unsubscribes. When no popup is needed,
 * run only removes the observer and returns.
 */
package com.ss.android.init.tasks

import androidx.lifecycle.Observer
import com.bytedance.lego.init.model.InitTask
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.home.HomeConfig
import java.util.concurrent.CountDownLatch

class PrivacyAnchorTask : InitTask() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Null until run decides to wait; the observer counts down only a latch that exists.
     */
    private var countDownLatch: CountDownLatch? = null

    private val privacyAgreedObserver = object : Observer<Any> {
        override fun onChanged(value: Any) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 14024).isSupported) {
                return
            }
            if (value != null) {
                countDownLatch?.countDown()
            }
        }
    }

    init {
        LiveEventBus.get<Any>("event_bus_on_agree_privacy")
            .observeForever(privacyAgreedObserver)
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14023).isSupported) {
            return
        }
        if (HomeConfig.shouldShowPrivacyPopup()) {
            countDownLatch = CountDownLatch(1)
            countDownLatch!!.await()
        }
        LiveEventBus.get<Any>("event_bus_on_agree_privacy").removeObserver(privacyAgreedObserver)

    }
}
