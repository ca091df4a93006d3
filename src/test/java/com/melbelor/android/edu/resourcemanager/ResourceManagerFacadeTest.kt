package com.melbelor.android.edu.resourcemanager

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.bytedance.news.common.service.manager.ServiceManager
import com.melbelor.android.edu.resourcemanager.api.IResourceFacadeApi
import com.melbelor.android.edu.resourcemanager.api.PreloadCallback
import com.melbelor.android.edu.resourcemanager.api.ResourceConfig
import com.melbelor.android.edu.resourcemanager.api.UnzipMethod
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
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
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Resource download and cache: a class package is downloaded through the downloader, unzipped, and
 * its files are found through the read session bound to the screen; audio and single files are
 * cached by key. Failed downloads and unsafe archives leave nothing ready.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceManagerFacadeTest {

    private lateinit var server: MockWebServer
    private lateinit var api: IResourceFacadeApi
    private val files = HashMap<String, ByteArray>()

    private val config = object : ResourceConfig {
        // Relative names resolve against the test server, as the app resolves them against its CDN.
        override fun resolveName(name: String): String =
            if (name.startsWith("http")) name else server.url("/obj/" + name.removePrefix("/")).toString()

        override fun getUnzipMethod(): UnzipMethod = UnzipMethod.SMART
    }

    @Before
    fun setUp() {
        server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = files[request.path] ?: return MockResponse().setResponseCode(404)
                return MockResponse().setBody(Buffer().write(body))
            }
        }
        server.start()
        api = ServiceManager.getService(IResourceFacadeApi::class.java)
        api.init(ApplicationProvider.getApplicationContext(), config)
        api.clearAll()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun zip(vararg entries: Pair<String, String>): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zos ->
            entries.forEach { (name, text) ->
                zos.putNextEntry(ZipEntry(name))
                zos.write(text.toByteArray())
                zos.closeEntry()
            }
        }
        return out.toByteArray()
    }

    private class Result : PreloadCallback {
        val done = CountDownLatch(1)
        var success: Boolean? = null
        var error: Exception? = null
        var started = false
        override fun onPreloadProgress(precent: Int) {}
        override fun onPreloadFinish(success: Boolean, e: Exception?) {
            this.success = success
            error = e
            done.countDown()
        }

        override fun onPreloadStart() {
            started = true
        }

        fun await(): Result {
            assertTrue("download did not finish", done.await(20, TimeUnit.SECONDS))
            return this
        }
    }

    @Test
    fun classPackageIsDownloadedUnzippedAndReadThroughTheBoundSession() {
        files["/pkg/class-1.zip"] = zip("pic/cover.png" to "cover", "audio_intro.mp3" to "intro")
        val url = server.url("/pkg/class-1.zip").toString()

        val result = Result()
        api.preloadResource("class-1", url, result)
        result.await()

        assertTrue(result.started)
        assertEquals(true, result.success)
        assertTrue(api.checkHadCacheZipFile(url, "class-1"))
        assertNotNull(api.fetchResourceFolder("class-1", url))

        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // Without a session nothing is found.
        assertNull(api.fetchResource(activity, "audio/intro.mp3"))
        api.bindReadSession(activity, "class-1", url)
        // Keys use "/" where the package's flat file names use "_".
        val file = api.fetchResource(activity, "audio/intro.mp3")
        assertNotNull(file)
        assertEquals("intro", file!!.readText())
        api.unBindReadSession(activity)
        assertNull(api.fetchResource(activity, "audio/intro.mp3"))

        // A second preload of a ready package reports done at once and starts no download.
        val requestsBefore = server.requestCount
        val again = Result()
        assertNull(api.preloadResource("class-1", url, again))
        assertEquals(true, again.await().success)
        assertEquals(requestsBefore, server.requestCount)
    }

    @Test
    fun singleFilesAndAudioAreCachedByKey() {
        files["/obj/anim/star.json"] = "{\"v\":1}".toByteArray()
        val result = Result()
        api.preloadSpecialFile("/anim/star.json", result)
        assertEquals(true, result.await().success)
        assertEquals("{\"v\":1}", api.fetchSpecialFile("anim/star.json")!!.readText())

        files["/audio/v42.mp3"] = "mp3".toByteArray()
        api.preloadAudioByUrl("v42", server.url("/audio/v42.mp3").toString())
        var audio = api.fetchAudioByUrl("v42")
        val deadline = System.currentTimeMillis() + 20000
        while (audio == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            audio = api.fetchAudioByUrl("v42")
        }
        assertEquals("mp3", audio!!.readText())
        assertTrue(api.getUserCacheSize() > 0)
        assertTrue(api.getUserCacheDirs().isNotEmpty())
    }

    @Test
    fun failedDownloadReportsFailureAndLeavesNothingReady() {
        val url = server.url("/pkg/missing.zip").toString()
        val result = Result()
        api.preloadResource("class-2", url, result)
        result.await()
        assertEquals(false, result.success)
        assertNotNull(result.error)
        assertFalse(api.checkHadCacheZipFile(url, "class-2"))
    }

    @Test
    fun archiveWithAnEntryOutsideItsFolderIsNotUnpacked() {
        files["/pkg/evil.zip"] = zip("ok.txt" to "fine", "../../escape.txt" to "bad")
        val url = server.url("/pkg/evil.zip").toString()
        val result = Result()
        api.preloadResource("class-3", url, result)
        result.await()
        assertFalse(api.checkHadCacheZipFile(url, "class-3"))
        assertNull(api.fetchResourceFolder("class-3", url))
    }
}
