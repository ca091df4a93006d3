/*
 * Walks through the app's first screens the way a user would and records them. It starts the
 * launcher and waits, accepts the agreement dialog if one is showing, and builds whichever
 * activity the launcher started next. It then collects that screen's visible texts and draws its
 * view tree into a PNG. The idle helper advances the looper clock and the real clock together,
 * since part of the start-up work runs on other threads in real time. screen.txt is written only
 * after the server shuts down, so a failure during the walk leaves no text report.
 */
package com.dallaren.android.ef

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.bytedance.ef.apiserver.EfApiServer
import com.dallaren.android.ef.home.ui.AgreementDialogFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (README "Start"; not part of the test run, surefire picks only *Test classes):
 * boots the app as Android does (EFApplication from the manifest, LauncherActivity by MAIN/LAUNCHER)
 * against the API server stand-in, agrees to the first-launch agreement as a user would, follows
 * the route it opens, and writes the texts of the screen it reaches to target/boot/screen.txt and
 * its picture (native graphics) to target/boot/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BootRun {

    /**
     * Works in 10 ms rounds, each idling the looper for 10 ms and then sleeping 10 ms. For
     * example, idle(600) runs 60 rounds, while any value below 10 runs none.
     */
    private fun idle(ms: Long) {
        repeat((ms / 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Depth-first, in child order. A view that is not VISIBLE is skipped together with its whole
     * subtree, and blank texts are left out.
     */
    private fun texts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) {
            return
        }
        if (view is TextView && view.text.isNotBlank()) {
            out.add(view.text.toString())
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                texts(view.getChildAt(i), out)
            }
        }
    }

    @Test
    fun boot() {
        val server = EfApiServer.start()
        // The project root holds the manifest; surefire runs in the module's directory below it.
        var root = File(System.getProperty("user.dir")).absoluteFile
        // Climbs from the working directory until it finds a directory holding the manifest. If
        // none exists, it stops at the filesystem root and target/boot is created there.
        while (!File(root, "src/main/AndroidManifest.xml").exists() && root.parentFile != null) {
            root = root.parentFile
        }
        val out = File(root, "target/boot")
        out.mkdirs()
        val report = StringBuilder()
        try {
            var screen: Activity = Robolectric.buildActivity(
                LauncherActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            ).setup().get()
            // Gives the delayed agreement dialog time to show before the fragment manager is
            // queried.
            idle(600)
            val agreement = (screen as LauncherActivity).supportFragmentManager
                .findFragmentByTag(AgreementDialogFragment::class.java.simpleName) as AgreementDialogFragment?
            if (agreement != null) {
                val dialogTexts = ArrayList<String>()
                texts(agreement.requireView(), dialogTexts)
                report.append("== agreement (first launch)\n").append(dialogTexts.joinToString("\n")).append('\n')
                agreement.requireView().findViewById<Button>(R.id.agreeBtn).performClick()
                idle(200)
            }
            // nextStartedActivity takes the recorded intent. If it is null or has no component,
            // the launcher itself is the screen that gets reported.
            val next = shadowOf(screen).nextStartedActivity
            if (next?.component != null) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<out Activity>
                screen = Robolectric.buildActivity(cls, next).setup().get()
                idle(1500)
            }
            val root = screen.window.decorView
            val screenTexts = ArrayList<String>()
            texts(root, screenTexts)
            report.append("== ").append(screen.javaClass.name).append('\n').append(screenTexts.joinToString("\n")).append('\n')
            // Falls back to 1080 by 1920 when the decor view was never given a size, for example a
            // width of 0.
            val width = if (root.width > 0) root.width else 1080
            val height = if (root.height > 0) root.height else 1920
            // Measuring and laying out at exactly that size gives every view bounds, so the draw
            // below covers the whole bitmap.
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, width, height)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            FileOutputStream(File(out, "screen.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } finally {
            server.shutdown()
        }
        File(out, "screen.txt").writeText(report.toString())
        // The same report is also printed to standard output.
        println(report)
    }
}
