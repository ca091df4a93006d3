package com.ss.android.init.tasks

import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.ef.TestApp
import com.dallaren.android.network.UrlConverterDelegator
import com.melbelor.android.edu.resourcemanager.api.IResourceFacadeApi
import com.melbelor.android.edu.resourcemanager.api.PreloadCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * A class package as the app gets it: ResourceManagerInitTask sets the resource manager up with the
 * app's URL converter (IUrlConverter -> UrlConverterImpl, the CDN prefix + "obj/" + key); the key the
 * API hands out (module.resource_package_url), made whole as CourseCacheManager does, is downloaded
 * from the CDN (the API server stand-in) and unzipped into the class's folder.
 */
@RunWith(RobolectricTestRunner::class)
class ResourceManagerInitTaskTest {

    @Test
    fun classPackageKeyIsResolvedThroughTheCdnAndUnzipped() {
        val server = TestApp.boot()
        try {
            // the key the API hands out, made whole as CourseCacheManager does
            val key = "/static/zip/c101_1.zip"
            val url = UrlConverterDelegator.fetchWholeUrlForObj(key)
            assertTrue(url, url.startsWith("https://sf1.static-cdn.example/obj/"))

            val api = ServiceManager.getService(IResourceFacadeApi::class.java)
            val done = CountDownLatch(1)
            var success: Boolean? = null
            api.preloadResource("c101", url, object : PreloadCallback {
                override fun onPreloadStart() {}
                override fun onPreloadProgress(precent: Int) {}
                override fun onPreloadFinish(ok: Boolean, e: Exception?) {
                    success = ok
                    done.countDown()
                }
            })
            assertTrue("download did not finish", done.await(20, TimeUnit.SECONDS))
            assertEquals(true, success)
            val folder = api.fetchResourceFolder("c101", url)!!
            assertTrue(File(folder, "c101_1/manifest.json").readText().contains("\"key\":\"c101_1\""))
            // the course's cache check asks with the key
            assertTrue(api.checkHadCacheZipFile(key, "c101"))
        } finally {
            server.shutdown()
        }
    }
}
