package com.dallaren.android.ef.ui.dialog

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dallaren.android.ef.common.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The common dialog other screens open through its builder: the title goes into the content line, the
 * positive text onto the left button, a button without text and the close button are hidden, the card sits
 * in the middle of the window, and a tap on the left button reaches the listener with the button's id.
 */
@RunWith(RobolectricTestRunner::class)
// A rule test: it uses none of the app's services (the dialog's layout and listeners only), so it runs in a plain Application.
@Config(application = Application::class)
class ExCommonDialogTest {

    @Test
    fun builderShowsTitleAndPositiveButtonAndReportsTheTap() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var tapped = -1
        val builder = ExCommonDialog.create(activity)
            .setTitle("确定要退出吗？")
            .setPositiveButton("继续学习")
            .setPositiveListener { _, which -> tapped = which }
        builder.show()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = builder.getDialog()
        assertTrue(dialog.isShowing)
        assertEquals("确定要退出吗？", dialog.findViewById<TextView>(R.id.tvDialogContent).text.toString())
        val left = dialog.findViewById<TextView>(R.id.tvLeftButton)
        assertEquals("继续学习", left.text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tvRightButton).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.ivCloseButton).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tvDialogSubContent).visibility)
        // the card sits in the middle of its full-screen window
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val card = dialog.findViewById<View>(R.id.clAnimContent)
        val at = IntArray(2).also { card.getLocationInWindow(it) }
        val window = dialog.window!!.decorView
        assertEquals(window.width / 2f, at[0] + card.width / 2f, 1f)
        assertEquals(window.height / 2f, at[1] + card.height / 2f, 1f)

        left.performClick()
        assertEquals(R.id.tvLeftButton, tapped)
    }
}
