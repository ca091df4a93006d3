/*
 * Loads images through loadUrl and ImageRequestFactory into views laid out at 40×40 px, using URLs
 * on the local test server. Each test waits on a callback or listener. It then checks the URL that
 * was actually requested, which carries a "~40x0.image" suffix taken from the view's width. It
 * also checks the colour drawn at the view's centre, or the DataSource Glide reports. A missing
 * file must show the black error image and report failure. With caching off, two loads of one URL
 * must both come from the network.
 */
package com.dallaren.android.image

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bytedance.ef.apiserver.EfApiServer
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.ui.image.ImageRequestFactory
import com.dallaren.android.image.display.ImageCallback
import com.dallaren.android.image.display.loadUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Screens show images through ImageLoadHelper: Lighten hands the request (with the CDN resize suffix for the
 * view's width) to Glide, which fetches it from the API server stand-in; when the url cannot be fetched the view's
 * drawee hierarchy shows the error image and the callback is told.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageLoadHelperTest {
    private lateinit var server: EfApiServer
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        server = TestApp.boot()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Idling the main looper lets layout run, so the view has its 40 px width before a load reads
     * it for the URL suffix.
     */
    private fun <T : ImageView> attach(view: T): T {
        activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(40, 40)) })
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    /**
     * Sleeps and drains the main looper in turn for up to 10 s. On timeout it returns quietly, and
     * the assertions that follow decide the outcome.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The colour the view shows at its centre. */
    private fun shownColor(view: ImageView): Int =
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }.getPixel(20, 20)

    @Test
    fun missingImageShowsErrorImageAndReportsFailure() {
        val view = attach(ImageView(activity))
        var failedUrl: String? = null
        // android.R.color.black is the error image, so a failed load leaves the view's centre
        // black.
        loadUrl(view, "http://127.0.0.1:${server.port()}/static/gone/none.png", error = android.R.color.black,
            callback = object : ImageCallback {
                override fun onSuccess(url: String, drawable: Drawable?) {}

                override fun onFailure(url: String, e: Exception) {
                    failedUrl = url
                }
            })
        waitFor { failedUrl != null }

        // The url asked for carries the view's width (the CDN resize suffix).
        assertNotNull(failedUrl)
        // The failure reports the URL as it was actually requested, with the width suffix
        // appended.
        assertTrue(failedUrl!!.endsWith("/static/gone/none.png~40x0.image"))
        assertEquals(Color.BLACK, shownColor(view))
    }

    @Test
    fun imageFromTheServerIsShown() {
        val view = attach(ImageView(activity))
        var shownUrl: String? = null
        loadUrl(view, "http://127.0.0.1:${server.port()}/static/img/avatar.png", callback = object : ImageCallback {
            override fun onSuccess(url: String, drawable: Drawable?) {
                shownUrl = url
            }

            override fun onFailure(url: String, e: Exception) {}
        })
        waitFor { shownUrl != null }

        assertTrue(shownUrl!!.endsWith("/static/img/avatar.png~40x0.image"))
        // the image the server sends for that url
        val served = java.net.URL(shownUrl!!).openStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(served.getPixel(0, 0), shownColor(view))
    }

    @Test
    fun smartImageViewTellsItsCallbackOfTheImage() {
        val view = attach(PreKImageView(activity))
        var shownUrl: String? = null
        loadUrl(view, "http://127.0.0.1:${server.port()}/static/img/avatar.png", callback = object : ImageCallback {
            override fun onSuccess(url: String, drawable: Drawable?) {
                shownUrl = url
            }

            override fun onFailure(url: String, e: Exception) {}
        })
        waitFor { shownUrl != null }

        assertNotNull(shownUrl)
        assertTrue(shownUrl!!.endsWith("/static/img/avatar.png~40x0.image"))
    }

    @Test
    fun imageRequestWithCacheOffFetchesTheImageEachTime() {
        val url = "http://127.0.0.1:${server.port()}/cdn/avatar.png"
        val sources = mutableListOf<DataSource?>()
        // loaded is 0 on the first round and 1 on the second, so each waitFor waits for that
        // round's own result.
        repeat(2) { loaded ->
            val view = attach(ImageView(activity))
            // With caching off, the second round cannot be satisfied from memory or disk.
            ImageRequestFactory(activity).fromUrl(url).setCacheEnabled(false).loadWithWidth(40)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?,
                                              isFirstResource: Boolean): Boolean = false

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?,
                                                 dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // Records where Glide reports the resource came from.
                        sources.add(dataSource)
                        return false
                    }
                }).into(view)
            waitFor { sources.size > loaded }
        }

        // With caching off the second load is fetched again, not taken from a cache.
        assertEquals(listOf(DataSource.REMOTE, DataSource.REMOTE), sources)
    }
}
