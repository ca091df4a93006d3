/*
 * Shows a splash image from a homepage material with a three-second countdown, then reports the
 * end to a SplashFinishListener. render stores the listener and the first-entry flag. It exits at
 * once through onCountdownFinish when the material is missing, expired by server time, or has no
 * first picture URL. Otherwise it loads the image, wires the clicks, starts the countdown and
 * records a show event. The countdown runnable reposts itself every second until the counter
 * reaches zero, and each finish removes it before calling the listener.
 */
package com.dallaren.android.ef

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial
import com.selrirex.android.monitor.api.PrekTrackDelegate
import com.selrirex.android.networktime.api.NetworkTimeManager
import com.dallaren.android.ef.ui.image.ImageLoadCallback
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ui.view.visible

import kotlinx.android.synthetic.main.layout_splash.view.*

import org.json.JSONObject

class SplashView : RelativeLayout {
    private var onSplashFinish: SplashFinishListener? = null
    /**
     * Seconds left: starting from 3, render posts the first tick, ticks take it to 2, 1 and then
     * 0, and the fourth doCountdown call finishes, about three seconds in.
     */
    private var countdownValue = 3
    /**
     * Used only to choose the active_type value sent with both tracking events.
     */
    private var firstEnterApp = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflates the splash layout into this view itself, which supplies ivSplash and
        // tvCountdown through the synthetic view accessors.
        LayoutInflater.from(context).inflate(R.layout.layout_splash, this)
    }

    fun render(
        material: Pb_EfApiGoodsV1GetHomepageMaterial.Material?,
        onSplashFinish: SplashFinishListener? = null,
        firstEnterApp: Boolean
    ) {
        this.onSplashFinish = onSplashFinish
        this.firstEnterApp = firstEnterApp
        // No material or an expired one: finish the splash right away
        if (material == null || NetworkTimeManager.getServerTimeNow() > material.endTime) {
            onCountdownFinish()
            return
        }
        // Without a usable first picture this finishes right away without showing the view.
        if (material.pic == null || material.pic.size <= 0 || TextUtils.isEmpty(material.pic[0].picShortUrl)) {
            onCountdownFinish()
            return
        }
        // A failed image load ends the splash with a null material and cancels the countdown,
        // while a successful load needs no extra action here.
        ivSplash.loadImage(material.pic[0].picShortUrl, callback = object : ImageLoadCallback {
            override fun onLoadFailure(url: String?, exception: Exception) {
                this@SplashView.onCountdownFinish()
            }

            override fun onLoadSuccess(url: String?, drawable: Drawable) {
            }
        })
        visible()
        // Tapping the image is the only exit that hands the material to the listener, and it also
        // records a click.
        ivSplash.setOnClickListener {
            this.onCountdownFinish(material)
            trackClick(material.jumpUrl, material.materialId, 1)
        }
        // Tapping the countdown text skips the rest of the wait and finishes with a null material.
        tvCountdown.setOnClickListener {
            this.onCountdownFinish()
        }
        doCountdown()
        trackShow(material.jumpUrl, material.materialId, 1)
    }

    /**
     * Finishes when the counter is zero, and otherwise schedules one more tick a second later. It
     * is called first from render and then by each tick.
     */
    private fun doCountdown() {
        if (countdownValue == 0) {
            onCountdownFinish()
        } else {
            postDelayed(countDownRunnable, 1000)
        }
    }

    // Ticks once per second until the countdown reaches zero
    private val countDownRunnable = Runnable {
        countdownValue -= 1
        doCountdown()
    }

    /**
     * Removing the pending tick first keeps a later tick from calling the listener a second time
     * after an early exit such as a click.
     */
    private fun onCountdownFinish(material: Pb_EfApiGoodsV1GetHomepageMaterial.Material? = null) {
        removeCallbacks(countDownRunnable)
        onSplashFinish?.onFinish(material)
    }

    /**
     * Drops any pending tick so the countdown stops once the view leaves the window, and the
     * listener is not called here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(countDownRunnable)
    }

    /**
     * Sends open_screen_show. The caller passes the material's jumpUrl as course_package_type, its
     * materialId as ad_id, and rank 1.
     */
    private fun trackShow(
        course_package_type: String,
        ad_id: String,
        rank: Int
    ) {
        val data = JSONObject()
        data.put("pve_pre", "/home_page/0/0")
        data.put("pve_cur", "open_screen_page/open_screen/0")
        data.put("course_package_type", course_package_type)
        data.put("ad_id", ad_id)
        data.put("rank", rank)
        val activeType = if (firstEnterApp) "first_active" else "no_first_active"
        data.put("active_type", activeType)
        PrekTrackDelegate.onEventV3("open_screen_show", data)
    }

    /**
     * Builds the same payload as trackShow, except that pve_cur ends in click and the event is
     * named open_screen_click.
     */
    private fun trackClick(
        course_package_type: String,
        ad_id: String,
        rank: Int
    ) {
        val data = JSONObject()
        data.put("pve_pre", "/home_page/0/0")
        data.put("pve_cur", "open_screen_page/open_screen/click")
        data.put("course_package_type", course_package_type)
        data.put("ad_id", ad_id)
        data.put("rank", rank)
        val activeType = if (firstEnterApp) "first_active" else "no_first_active"
        data.put("active_type", activeType)

        PrekTrackDelegate.onEventV3("open_screen_click", data)
    }

    /**
     * Receives null on every exit except an image click.
     */
    interface SplashFinishListener {
        fun onFinish(material: Pb_EfApiGoodsV1GetHomepageMaterial.Material?)
    }
}
