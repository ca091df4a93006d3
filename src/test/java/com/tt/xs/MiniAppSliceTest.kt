/*
 * Exercises parts of the mini-app SDK after the host has started. Before each test SoLoader goes
 * into test mode, TestApp.boot starts the app, and the test waits until MiniAppManager holds this
 * application context. Each test then calls one SDK class directly and checks its answer: the
 * getSystemInfo and setStorageSync controllers, TTGameStuckDetector, PermissionsResultAction or
 * StreamLoadFileManager. Detector and permission results are read only after main-looper tasks
 * have run.
 */
package com.tt.xs

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.bytedance.ef.apiserver.EfApiServer
import com.dallaren.android.ef.TestApp
import com.facebook.soloader.SoLoader
import com.helium.HeliumApp
import com.tt.xs.miniapp.MiniAppContext
import com.tt.xs.miniapp.game.TTGameStuckDetector
import com.tt.xs.miniapp.game.TTGameStuckDetector.StuckReason
import com.tt.xs.miniapp.manager.StreamLoadFileManager
import com.tt.xs.miniapp.msg.ApiGetSystemInfoCtrl
import com.tt.xs.miniapp.msg.sync.SetStorageSyncCtrl
import com.tt.xs.miniapp.util.SystemInfoManager
import com.tt.xs.miniapp.permission.PermissionsResultAction
import com.tt.xs.miniapphost.MiniAppManager
import com.tt.xs.option.ext.ApiHandlerCallback
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The mini-app SDK pieces the host's mini-app manager runs once the app has started it: a game's
 * getSystemInfo and setStorageSync calls, the game stuck detector over the engine's frame monitor, permission results
 * and the package download-type mark.
 */
@RunWith(RobolectricTestRunner::class)
class MiniAppSliceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private lateinit var server: EfApiServer

    /** The host as the app starts it: MiniGameInitTask, once the user has agreed, starts MiniAppManager. */
    @Before
    fun startHost() {
        // no native libraries under Robolectric: SoLoader's own test mode (its loads are no-ops)
        SoLoader.setInTestMode()
        server = TestApp.boot()
        // An identity check against this test's application; host start runs later than boot
        // returns, so this waits for it.
        TestApp.waitFor(step = 100) { MiniAppManager.getApplicationContext() === app }
    }

    @After
    fun tearDown() = server.shutdown()

    private fun await(condition: () -> Boolean) {
        // Up to 500 rounds of running main-looper tasks, checking, and sleeping 10 ms. That is
        // about five seconds, after which it throws instead of letting the test go on.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun getSystemInfoAnswersTheDisplayAndDeviceOfTheGame() {
        var answer: String? = null
        // The answer is read right after act returns, so the callback for id 3 must have run by
        // then. Other ids are ignored.
        ApiGetSystemInfoCtrl("{}", 3, ApiHandlerCallback { id, r -> if (id == 3) answer = r }).act()
        val screen = JSONObject(answer!!)
        val density = app.resources.displayMetrics.density
        assertEquals("getSystemInfo:ok", screen.getString("errMsg"))
        // screenWidth is in logical pixels, rounded up. For example, 480 px at density 1.5 gives
        // 320.
        assertEquals(Math.ceil(app.resources.displayMetrics.widthPixels / density.toDouble()).toInt(), screen.getInt("screenWidth"))
        assertEquals("Android", screen.getString("platform"))
        // no device scores kept: all four are -1
        assertEquals(-1, screen.getJSONObject("deviceScore").getInt("cpu"))
        // the game's own view size stands for the screen, in logical pixels, its height by its aspect
        val view = object : SystemInfoManager.DisplayViewCallback {
            // 400 by 600 logical pixels turned into physical ones, for example 800 by 1200 at
            // density 2. The manager must divide them back to 400 and 600.
            override fun getDisplayWidth() = (400 * density).toInt()
            override fun getDisplayHeight() = (600 * density).toInt()
        }
        val manager = SystemInfoManager(MiniAppContext()).apply { setScreenViewCallback(view) }
        val inView = manager.systemInfo
        assertEquals(400, inView.getInt("screenWidth"))
        assertEquals(600, inView.getInt("screenHeight"))
    }

    @Test
    fun setStorageSyncStoresTheValueAndAnswersOk() {
        // The stored preference value is a JSON object holding the data field, kept in the
        // tma_storage preferences under the key.
        val answer = JSONObject(SetStorageSyncCtrl("""{"key":"best","data":"42","dataType":"String"}""").act())
        assertEquals("setStorageSync:ok", answer.getString("errMsg"))
        val stored = app.getSharedPreferences("tma_storage", 0).getString("best", null)!!
        assertEquals("42", JSONObject(stored).getString("data"))
        // An argument that is not JSON answers an errMsg starting with setStorageSync:fail rather
        // than throwing.
        assertTrue(JSONObject(SetStorageSyncCtrl("not json").act()).getString("errMsg").startsWith("setStorageSync:fail"))
    }

    @Test
    fun stuckDetectorReportsABlockedFrameOrAFloodOfScriptErrors() {
        // A fresh detector per case. Script errors are added before startDetect, the first
        // reported reason is taken, and the detector is stopped so it cannot report into the next
        // case.
        fun detect(engine: HeliumApp, jsErrors: Int): StuckReason {
            var reason: StuckReason? = null
            val detector = TTGameStuckDetector(MiniAppContext(), engine) { reason = it }
            repeat(jsErrors) { detector.addUnCaughtJSError() }
            detector.startDetect()
            await { reason != null }
            detector.stopDetect()
            return reason!!
        }
        // last frame more than 8 s ago: the game thread is blocked
        assertEquals(StuckReason.THREAD_BLOCK, detect(HeliumApp().apply { enterFrameTimeMs = System.currentTimeMillis() - 9_000 }, 0))
        // frames go on, but over 200 script errors while nothing is drawn
        assertEquals(StuckReason.JS_ERROR, detect(HeliumApp().apply { enterFrameTimeMs = System.currentTimeMillis() }, 201))
    }

    @Test
    fun permissionActionIsGrantedOnlyOnceEveryPermissionIsGranted() {
        val results = mutableListOf<String>()
        // Anonymous subclass exposing registerPermissions and onResult through want and result.
        val action = object : PermissionsResultAction() {
            override fun onGranted() { results += "granted" }
            override fun onDenied(permission: String) { results += "denied $permission" }
            fun want(vararg p: String) = registerPermissions(p.toSet())
            fun result(p: String, r: Int) = onResult(p, r)
        }
        action.want(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // onResult answers false while another registered permission is still pending, and true
        // once all have answered.
        assertFalse(action.result(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED))
        assertTrue(action.result(Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED))
        // onGranted is only recorded after main-looper tasks run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("granted"), results)
        results.clear()
        action.want(Manifest.permission.CAMERA)
        // A single denial ends the new request and reports that permission through onDenied.
        assertTrue(action.result(Manifest.permission.CAMERA, PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("denied ${Manifest.permission.CAMERA}", results.last())
    }

    @Test
    fun streamDownloadTypeIsMarkedByItsLoadMode() {
        // 1 = preload, 3 = async; 0 leaves the mark as it is, other modes mark a normal download
        StreamLoadFileManager.updateDownloadTypeFile("tt01", 1)
        // The mark is kept per id, so each read returns what the last nonzero mode wrote.
        assertEquals(2, StreamLoadFileManager.getDownloadTypeFile("tt01"))
        StreamLoadFileManager.updateDownloadTypeFile("tt01", 0)
        assertEquals(2, StreamLoadFileManager.getDownloadTypeFile("tt01"))
        StreamLoadFileManager.updateDownloadTypeFile("tt01", 3)
        assertEquals(1, StreamLoadFileManager.getDownloadTypeFile("tt01"))
        // Mode 2 is one of the other modes.
        StreamLoadFileManager.updateDownloadTypeFile("tt01", 2)
        assertEquals(0, StreamLoadFileManager.getDownloadTypeFile("tt01"))
    }
}
