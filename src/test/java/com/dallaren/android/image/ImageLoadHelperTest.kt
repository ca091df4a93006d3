package com.dallaren.android.image

import android.app.Activity
import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.ef.apiserver.EfApiServer
import com.dallaren.android.image.display.ImageCallback
import com.dallaren.android.image.display.loadUrl
import com.bytedance.lighten.core.utils.TagCompat
import com.bytedance.lighten.loader.attr.generic.GenericDraweeHierarchy
import com.bytedance.lighten.loader.attr.view.DraweeHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Screens show images through ImageLoadHelper.loadUrl: Lighten hands the request to Glide, which fetches the url
 * from the API server stand-in; the image (or the error image) ends up in the view and the callback is told.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageLoadHelperTest {
    private lateinit var server: EfApiServer
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        server = EfApiServer.start()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        PreKImageLoader.init(activity)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun url(path: String) = "http://127.0.0.1:${server.port()}$path"

    private fun <T : ImageView> attach(view: T): T {
        activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(40, 40)) })
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private class Result : ImageCallback {
        var url: String? = null
        var error: Exception? = null
        override fun onSuccess(url: String, drawable: Drawable?) {
            this.url = url
        }

        override fun onFailure(url: String, e: Exception) {
            this.url = url
            error = e
        }
    }

    @Test
    fun urlImageReachesImageViewAndCallback() {
        val view = attach(ImageView(activity))
        val result = Result()
        loadUrl(view, url("/static/img/avatar.png"), callback = result)
        waitFor { result.url != null }

        // The url asked for carries the view's width (the CDN resize suffix), and the image is shown.
        assertNull(result.error)
        assertTrue(result.url!!.endsWith("/static/img/avatar.png~40x0.image"))
        val hierarchy = (TagCompat.getTag(view) as DraweeHolder<*>).hierarchy as GenericDraweeHierarchy
        assertTrue(hierarchy.shownDrawable is BitmapDrawable)
        assertTrue(view.drawable === hierarchy.topLevelDrawable)
    }

    @Test
    fun missingImageShowsErrorImageAndReportsFailure() {
        val view = attach(ImageView(activity))
        val result = Result()
        loadUrl(view, url("/static/img/none.gif"), error = android.R.color.black, callback = result)
        waitFor { result.url != null }

        assertNotNull(result.error)
        val hierarchy = (TagCompat.getTag(view) as DraweeHolder<*>).hierarchy as GenericDraweeHierarchy
        assertTrue(hierarchy.shownDrawable is ColorDrawable)
    }

    @Test
    fun preKImageViewShowsTheFetchedBitmap() {
        val view = attach(PreKImageView(activity))
        loadUrl(view, url("/static/img/song_1.png"))
        val hierarchy = (view as com.bytedance.lighten.loader.SmartImageView).hierarchy as GenericDraweeHierarchy
        waitFor { hierarchy.shownDrawable is BitmapDrawable }

        val shown = hierarchy.shownDrawable as BitmapDrawable
        assertEquals(1, shown.bitmap.width)
        assertTrue(view.drawable === hierarchy.topLevelDrawable)
    }
}
