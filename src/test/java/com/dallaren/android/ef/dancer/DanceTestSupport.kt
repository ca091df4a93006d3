package com.dallaren.android.ef.dancer

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.bytedance.ef.api.EfApiClient
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.rpc.m
import com.dallaren.android.appcontext.IAppConfig
import com.selrirex.android.monitor.api.tracker.IPrekTracker
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration

/** What the dance tests share: the app config the pages read, the API client's host, view lookups and waiting. */
object DanceTestSupport {
    fun <T> register(cls: Class<T>, answer: (String, Array<Any?>?) -> Any?) {
        ServiceManager.registerInstance(cls, cls.cast(Proxy.newProxyInstance(cls.classLoader, arrayOf(cls)) { _, method, args ->
            answer(method.name, args) ?: if (method.returnType == java.lang.Boolean.TYPE) false else null
        }))
    }

    fun start(): Application {
        val app = ApplicationProvider.getApplicationContext<Application>()
        register(IAppConfig::class.java) { name, _ ->
            when (name) {
                "getContext", "getApplication" -> app
                "getChannel", "getAppName", "getVersionName" -> "test"
                "getAid", "getVersionCode", "getUpdateVersionCode" -> 10805
                else -> if (name.startsWith("is")) false else null
            }
        }
        register(IPrekTracker::class.java) { _, _ -> null }
        m.ap(EfApiClient.getServiceClass()).jd("https://ef.invalid")
        return app
    }

    fun find(root: View?, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Lets the main looper's clock run, so throttled clicks, delayed posts and animations go on. */
    fun pass(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}
