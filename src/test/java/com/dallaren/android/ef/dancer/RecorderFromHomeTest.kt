/*
 * Follows the launch path from the launcher into home, with a dance id on the clipboard and home's
 * own permission dialog showing, then into the recorder and through its permission flow. Each
 * activity is built from the intent its predecessor started, as captured by that activity's
 * shadow, so every step runs in order on the test thread against the booted server.
 */
package com.dallaren.android.ef.dancer

import android.Manifest
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.fragment.app.DialogFragment
import com.dallaren.android.ef.LauncherActivity
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.TestApp.find
import com.dallaren.android.ef.TestApp.pass
import com.dallaren.android.ef.TestApp.waitFor
import com.dallaren.android.ef.home.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The recorder reached from home's clipboard dance dialog while home still asks for storage: it asks for
 * camera and microphone in its own dialog, and once the user allows them it shows the recording page.
 */
@RunWith(RobolectricTestRunner::class)
class RecorderFromHomeTest {
    private val server = TestApp.boot()

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Polls, passing 100 ms per round, until a showing dialog holds a view with text; lastOrNull
     * picks the most recently shown match, because several dialogs can be up at once.
     */
    private fun dialogWith(text: String): Dialog {
        var dialog: Dialog? = null
        waitFor {
            pass(100)
            dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && find(it.window!!.decorView, text) != null }
            dialog != null
        }
        return dialog!!
    }

    @Test
    fun theRecorderAsksForCameraAndMicrophoneWhileHomesStorageQuestionIsUp() {
        // Sets dance 201 up on the server, the dance that the clipboard text names.
        server.data().setDanceCourse(201, 1, true, true)
        val app = TestApp.app
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        // Waits until the launcher has started its next screen, so the clip is in place before
        // home is created from that intent.
        waitFor(100) { shadowOf(launcher).peekNextStartedActivity() != null }
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("", "dance_id=201"))
        val homeController = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(launcher).nextStartedActivity).setup()
        val home = homeController.get()
        // Home's storage question is a DialogFragment under this tag; requiring it to be showing
        // makes the recorder open while it is still up.
        val homeQuestion = home.supportFragmentManager.findFragmentByTag("ExRuntimePermissionUtil") as DialogFragment
        assertEquals(true, homeQuestion.dialog?.isShowing)

        find(dialogWith("一起来跳舞吧").window!!.decorView, "去表演")!!.performClick()
        val opened = shadowOf(home).nextStartedActivity
        // Home is paused before the recorder is built, the order the lifecycle follows when one
        // activity starts over another.
        homeController.pause()
        val recorder = Robolectric.buildActivity(DanceRecorderActivity::class.java, opened).setup().get()
        pass(100)
        // The recorder shows its own question under the same tag, and tvLeftButton on it leads to
        // the system permission request read below.
        val question = recorder.supportFragmentManager.findFragmentByTag("ExRuntimePermissionUtil") as DialogFragment
        question.dialog!!.findViewById<View>(com.dallaren.android.ef.common.ui.R.id.tvLeftButton).performClick()

        // No system prompt is shown here, so the test grants the requested permissions itself and
        // delivers PERMISSION_GRANTED for each one to the recorder.
        val request = shadowOf(recorder).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        recorder.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        waitFor { recorder.findViewById<View>(R.id.ivStartStopRecord) != null }
    }
}
