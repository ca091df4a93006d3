/*
 * Shows a trial-sale card image loaded from a URL, with its height derived from the screen width.
 * Each instance reports a show event when it is constructed. sellCard holds the SellTrialCard prop
 * behind a PatchProxy-checked getter, and clicks reach an optional listener through a throttled
 * listener on the whole card. afterPropSet writes into layoutParams, so it needs layout params to
 * be present already.
 */
package com.dallaren.android.ef.course.view.coursetab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.selrirex.android.network.api.HostApiDelegator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.course.R
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ef.course.tracker.CourseTracker
import com.dallaren.android.ui.view.setThrottledClickListener
import com.dallaren.android.ui.widget.RoundImageView

@ModelView
class SellCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private lateinit var sellCardValue: Pb_EfApiCommon.SellTrialCard

    @set:ModelProp
    var sellCard: Pb_EfApiCommon.SellTrialCard
        get() {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1165)
            if (result.isSupported) {
                return result.result as Pb_EfApiCommon.SellTrialCard
            }
            // Reading sellCard before it is assigned throws, just as a Kotlin lateinit property
            // would.
            return if (!this::sellCardValue.isInitialized) throw UninitializedPropertyAccessException("lateinit property sellCard has not been initialized")
            else sellCardValue
        }
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 1166).isSupported) return
            sellCardValue = value
        }

    @ModelProp
    fun setCourseImage(cover: String?) {
        if (PatchProxy.proxy(arrayOf(cover), this, changeQuickRedirect, false, 1167).isSupported) return
        findViewById<RoundImageView>(R.id.ivSellCard).loadImage(cover)
    }

    fun setClick(callback: View.OnClickListener?) {
        if (PatchProxy.proxy(arrayOf(callback), this, changeQuickRedirect, false, 1168).isSupported) return
        setThrottledClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 1172).isSupported) return@setThrottledClickListener
            callback?.onClick(it)
        }
    }

    fun afterPropSet() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1169).isSupported) return
        // keeps a 343:136 aspect ratio inside the horizontal margins
        val percent = (AppContextHolder.getScreenWidth() - 2 * resources.getDimensionPixelOffset(R.dimen.size_16_dp)) * 136 / 343
        layoutParams.height = percent
    }

    init {
        // This runs in the constructor, so the show event is reported once per view instance
        // created, not each time new props are bound. The tracked URL is getEfUrl() followed by
        // "/trial-course".
        CourseTracker.reportMessageShow(HostApiDelegator.getEfUrl() + "/trial-course")
    }
}
