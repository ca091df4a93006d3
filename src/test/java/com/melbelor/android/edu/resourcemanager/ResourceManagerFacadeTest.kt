/*
 * Each test boots the app, gets IResourceFacadeApi from ServiceManager and starts a download
 * through one of its preload methods. It then blocks on the latch inside Result until
 * onPreloadFinish reports. The outcome is read back through the matching fetch or check method,
 * which pins down how preload keys and fetch keys pair up. Audio preloading takes no callback, so
 * it is polled with TestApp.waitFor instead. The archive test serves its own zip from a separate
 * MockWebServer.
 */
package com.melbelor.android.edu.resourcemanager

import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.ef.TestApp
import com.dallaren.android.network.UrlConverterDelegator
import com.melbelor.android.edu.resourcemanager.api.IResourceFacadeApi
import com.melbelor.android.edu.resourcemanager.api.PreloadCallback
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Resource download and cache with the config the app's ResourceManagerInitTask sets (names resolve
 * through the app's CDN, here the API server stand-in): single files and audio are cached by key;
 * failed downloads and unsafe archives leave nothing ready.
 */
@RunWith(RobolectricTestRunner::class)
class ResourceManagerFacadeTest {

    /**
     * lateinit because both are set in setUp after the boot, giving a fresh pair for each test.
     */
    private lateinit var server: EfApiServer
    private lateinit var api: IResourceFacadeApi

    @Before
    fun setUp() {
        server = TestApp.boot()
        api = ServiceManager.getService(IResourceFacadeApi::class.java)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Builds a zip in memory from name-to-text pairs; names are written exactly as given, so an
     * entry name can hold a parent-directory path.
     */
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

    /**
     * Records the finish outcome; success stays null until onPreloadFinish runs, and the latch of
     * one lets await return.
     */
    private class Result : PreloadCallback {
        val done = CountDownLatch(1)
        var success: Boolean? = null
        var error: Exception? = null
        override fun onPreloadProgress(precent: Int) {}
        override fun onPreloadFinish(success: Boolean, e: Exception?) {
            this.success = success
            error = e
            done.countDown()
        }

        override fun onPreloadStart() {}

        fun await(): Result {
            // Fails after 20 seconds instead of hanging when no finish is ever reported.
            assertTrue("download did not finish", done.await(20, TimeUnit.SECONDS))
            return this
        }
    }

    @Test
    fun singleFilesAndAudioAreCachedByKey() {
        val result = Result()
        // a mini-game's resource key; its loader later asks for the request path ("/" + key)
        api.preloadSpecialFile("static/img/star.png", result)
        assertEquals(true, result.await().success)
        // Bytes 1 to 3 of a PNG file are the letters PNG, so the cached file is checked as a real
        // image; the fetch key is the preload key with a leading slash added.
        assertEquals("PNG", String(api.fetchSpecialFile("/static/img/star.png")!!.readBytes(), 1, 3))

        // The audio url is built from the server's port on the loopback address; the first
        // argument is the key that fetchAudioByUrl looks up later.
        api.preloadAudioByUrl("v42", "http://127.0.0.1:${server.port()}/static/audio/v42.mp3")
        TestApp.waitFor { api.fetchAudioByUrl("v42") != null }
        assertEquals("ID3-local-audio/v42.mp3", api.fetchAudioByUrl("v42")!!.readText())
        // Size and directories are checked after both downloads, so the cache already holds at
        // least these files.
        assertTrue(api.getUserCacheSize() > 0)
        assertTrue(api.getUserCacheDirs().isNotEmpty())
    }

    @Test
    fun aSpecialFileNamedWithALeadingSlashIsFoundByThatName() {
        val result = Result()
        // the mini-game's request path ("/" + key) as its resource key, the same for preload and fetch
        api.preloadSpecialFile("/static/img/moon.png", result)
        assertEquals(true, result.await().success)
        assertEquals("PNG", String(api.fetchSpecialFile("/static/img/moon.png")!!.readBytes(), 1, 3))
    }

    @Test
    fun failedDownloadReportsFailureAndLeavesNothingReady() {
        val key = "/static/gone/class-2.zip"
        // The key goes through the app's url converter to get the full url, and the same key is
        // used afterwards for the cache check.
        val url = UrlConverterDelegator.fetchWholeUrlForObj(key)
        val result = Result()
        api.preloadResource("class-2", url, result)
        result.await()
        assertEquals(false, result.success)
        assertNotNull(result.error)
        // After the failure, the cache check on the key and the name class-2 must be false.
        assertFalse(api.checkHadCacheZipFile(key, "class-2"))
    }

    @Test
    fun archiveWithAnEntryOutsideItsFolderIsNotUnpacked() {
        // a hostile archive, which the API server stand-in does not hold
        val evil = MockWebServer()
        // One entry stays inside the folder and one climbs two levels up; the response is queued
        // before start, so the first request receives it.
        evil.enqueue(MockResponse().setBody(Buffer().write(zip("ok.txt" to "fine", "../../escape.txt" to "bad"))))
        evil.start()
        try {
            val url = evil.url("/pkg/evil.zip").toString()
            val result = Result()
            api.preloadResource("class-3", url, result)
            result.await()
            // Only the missing folder is asserted; the finish is awaited, but whether it reported
            // success is not checked.
            assertNull(api.fetchResourceFolder("class-3", url))
        } finally {
            // Shut down in finally so the extra server stops even when an assertion fails.
            evil.shutdown()
        }
    }
}
