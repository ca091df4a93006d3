/*
 * Tests whether a WebView renders mostly white by drawing it onto an off-screen bitmap and
 * counting pure white pixels. ProgressCheckTask runs the test and, while the page stays blank,
 * posts itself again on the main thread after four seconds until its run count reaches three.
 * scheduleCheck removes any pending post of that task.
 */
package com.dallaren.android.ef.webview.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.webkit.WebView
import com.dallaren.android.executor.DelayScheduler
import org.json.JSONObject

/**
 * 监测WebView是否处于白屏状态
 * 如果是，过一段时间进行重试检测
 */
class BlankPageDetector(val webView: WebView) {
    /**
     * Created at the WebView's size on the first check and reused, so later checks keep that first
     * size.
     */
    private var snapshot: Bitmap? = null
    private var canvas: Canvas? = null
    private var retryCount = 0 //检测次数，超过一定次数后放弃检测
    private val checkTask = ProgressCheckTask()
    private val whiteDrawable = ColorDrawable(Color.WHITE)
    fun scheduleCheck() {
        DelayScheduler.removeOnMain(checkTask)
    }

    private fun detectBlankPage(): Boolean {
        if (canvas == null) {
            try {
                // Throws when the view has zero width or height, for example before layout; the
                // check then reports not blank, and the canvas stays null so the next check tries
                // again.
                snapshot = Bitmap.createBitmap(webView.width, webView.height, Bitmap.Config.ARGB_4444)
                canvas = Canvas(snapshot!!)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                return false
            }
        }
        val background = webView.background
        // A white background makes transparent areas count as white; the original background is
        // put back right after drawing.
        webView.background = whiteDrawable
        webView.draw(canvas!!)
        webView.background = background
        return isMostlyWhite(snapshot!!)
    }

    private fun isMostlyWhite(bitmap: Bitmap): Boolean {
        val whiteThreshold = 0.5f
        val totalPixels = bitmap.width * bitmap.height
        var whitePixelCount = 0
        for (x in 0 until bitmap.width) {
            for (y in 0 until bitmap.height) {
                val pixelColor = bitmap.getPixel(x, y)
                if (pixelColor == Color.WHITE) {
                    whitePixelCount++
                }
            }
        }
        // Example: a 100 by 100 snapshot with 5,000 white pixels gives 0.5, which meets the
        // threshold.
        val whiteRatio = whitePixelCount * 1.0 / totalPixels
        return whiteRatio >= whiteThreshold
    }

    inner class ProgressCheckTask : Runnable {
        override fun run() {
            // Never reset, so only runs 1 and 2 can repost; the third run ends the chain even if
            // the page is still blank.
            retryCount++
            if (detectBlankPage()) {
                scheduleCheck()
                val data = JSONObject()
                data.put("url", webView.url)
                data.put("progress", webView.progress)
                if (retryCount < 3) {
                    DelayScheduler.postDelayedOnMain(4000L, checkTask)
                }
            }
        }
    }

    companion object
}
