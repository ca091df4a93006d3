package com.selrirex.android.store

import android.app.Application
import android.net.Uri
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import com.bytedance.lego.init.TaskDispatcher
import com.dallaren.android.ef.TestApp
import com.selrirex.android.monitor.api.http.NetworkHttpClient
import com.selrirex.android.network.api.CarrierRegionSharedPsDelegator
import com.selrirex.android.store.api.ColdStartModeSpDel
import com.selrirex.android.store.api.SaveMediaFileDel
import com.selrirex.android.store.api.StoreStateListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Key-value store and storage paths: the cold-start switch is read once per process, so a change
 * takes effect at the next start; the wait time has no limit until one is saved; a recorded video
 * is copied into the camera album; the manual carrier region is kept and sent with requests.
 */
@RunWith(RobolectricTestRunner::class)
class ColdStartModeSpTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun coldStartSwitchTakesEffectAtTheNextStart() {
        ColdStartModeSpDel.init(app)
        assertFalse(ColdStartModeSpDel.isTaskMode())
        assertEquals(Int.MAX_VALUE, ColdStartModeSpDel.getWaitTime())

        assertTrue(ColdStartModeSpDel.setTaskMode(true))
        assertTrue(ColdStartModeSpDel.setWaitTime(1500))
        // This process keeps the value it read first.
        assertFalse(ColdStartModeSpDel.isTaskMode())
        assertEquals(1500, ColdStartModeSpDel.getWaitTime())

        // The next start reads the saved switch.
        val nextStart = ColdStartModeSp().also { it.init(app) }
        assertTrue(nextStart.isTaskMode())
    }

    @Test
    fun recordedVideoIsCopiedIntoTheCameraAlbumAndAMissingOneFails() {
        val video = File(app.cacheDir, "work.mp4").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        val resolver = shadowOf(app.contentResolver)
        // The media store gives the first new row id 1; its file is where the copy goes.
        val album = ByteArrayOutputStream()
        resolver.registerOutputStream(Uri.parse("${MediaStore.Video.Media.EXTERNAL_CONTENT_URI}/1"), album)
        val states = ArrayList<String>()
        val listener = object : StoreStateListener {
            override fun onStart() { states.add("saved") }
            override fun onStop() { states.add("failed") }
        }

        SaveMediaFileDel.copyMp4ToDCIM(video.path, "work_42.mp4", listener)
        val row = resolver.insertStatements.single().contentValues
        assertEquals("work_42.mp4", row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("video/mp4", row.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals("DCIM/Camera", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertArrayEquals(video.readBytes(), album.toByteArray())

        SaveMediaFileDel.copyMp4ToDCIM(File(app.cacheDir, "gone.mp4").path, "gone.mp4", listener)
        assertEquals(listOf("saved", "failed"), states)
    }

    @Test
    fun savedCarrierRegionIsSentWithRequestsFromThenOn() {
        // the app's start tasks set up the store and TTNet
        TestApp.waitFor { TaskDispatcher.isFinished("TTNetInitTask") }
        val server = MockWebServer()
        repeat(2) { server.enqueue(MockResponse().setBody("ok")) }
        server.start()
        try {
            // The monitor's network client asks TTNet to add the common parameters.
            val client = NetworkHttpClient()
            assertEquals("ok", client.get(server.url("/monitor/config").toString(), HashMap(), null))
            assertEquals("", server.takeRequest().requestUrl!!.queryParameter("carrier_region"))

            CarrierRegionSharedPsDelegator.saveCarrierRegion("JP")
            assertEquals("JP", CarrierRegionSharedPsDelegator.getCarrierRegion())
            client.get(server.url("/monitor/config").toString(), HashMap(), null)
            assertEquals("JP", server.takeRequest().requestUrl!!.queryParameter("carrier_region"))
        } finally {
            server.shutdown()
        }
    }
}
