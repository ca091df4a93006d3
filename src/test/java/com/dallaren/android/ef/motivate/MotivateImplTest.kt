/*
 * Checks the points service that ServiceManager provides. Its accountPoints LiveData starts at 0.
 * refreshAccountPoints then loads the balance 20 from the booted server, and updateAccountPoints
 * drops a negative value while publishing a positive one.
 */
package com.dallaren.android.ef.motivate

import android.app.Application
import android.os.Looper
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.ef.TestApp
import com.ss.android.edu.motivate_api.MotivateApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Points ("guaguaguo"): the registered MotivateApi refreshes the balance from get_guaguaguo_quantity
 * and shows it through accountPoints, as the mine tab observes it.
 */
@RunWith(RobolectricTestRunner::class)
class MotivateImplTest {
    /**
     * Booted when the instance is built; JUnit makes a new instance for each test, so each test
     * gets its own server, shut down in tearDown.
     */
    private val server = TestApp.boot()

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun refreshShowsTheServerBalanceAndIgnoresNegativeUpdates() {
        val api = ServiceManager.getService(MotivateApi::class.java)!!
        val seen = ArrayList<Int>()
        // observeForever delivers the current value at once and then every later change, so seen
        // records the whole sequence in order.
        api.accountPoints.observeForever { seen.add(it) }

        api.refreshAccountPoints()
        // Polls for up to 10 s. Each pass idles the main looper so a posted value is delivered,
        // and the sleep gives the network thread time to answer.
        val deadline = System.currentTimeMillis() + 10_000
        while (api.accountPoints.value != 20 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(20, api.accountPoints.value)

        // The -5 update must add nothing to seen, while 25 is appended: that is how the list
        // becomes 0, 20, 25.
        api.updateAccountPoints(0L, -5)
        api.updateAccountPoints(0L, 25)
        assertEquals(listOf(0, 20, 25), seen)
    }
}
