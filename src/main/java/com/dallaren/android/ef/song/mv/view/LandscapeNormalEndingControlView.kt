/*
 * Supplies the landscape normal-ending screen to AbstractVideoEndingControlView as a layout
 * resource plus the child views found in it. Each view getter first offers its call to PatchProxy
 * with the shared changeQuickRedirect. If a patch supports the call, the getter returns the
 * patch's result. Otherwise it returns the view looked up by id inside this view through the
 * synthetic accessors, which finds it only once this layout has been inflated here.
 */
package com.dallaren.android.ef.song.mv.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.song.R
import kotlinx.android.synthetic.main.layout_video_normal_ending_view_landscape.view.*

class LandscapeNormalEndingControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractVideoEndingControlView(context, attrs, defStyleAttr) {

    // This layout has neither a name tag nor an unlock tip, so both getters return null without
    // consulting PatchProxy.
    override fun videoCurrentNameTagView(): ImageView? {
        return null
    }

    override fun videoUnlockTipView(): TextView? {
        return null
    }

    // Resource whose child ids the getters below resolve; a layout without those ids leaves the
    // getters with nothing to find.
    override fun videoNormalEndingViewLayout(): Int {
        return R.layout.layout_video_normal_ending_view_landscape
    }

    override fun videoBackView(): ImageView {
        // When a patch reports the call supported, its result replaces the layout's back view; the
        // same pattern repeats in every getter below.
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8927)
        if (result.isSupported) {
            return result.result as ImageView
        }
        return ivNormalEndingBack
    }

    override fun videoCurrentNameView(): TextView {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8928)
        if (result.isSupported) {
            return result.result as TextView
        }
        return tvNormalEndingName
    }

    override fun videoReplayView(): ImageView {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8929)
        if (result.isSupported) {
            return result.result as ImageView
        }
        return ivEndingReplay
    }

    override fun videoNextView(): ImageView {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8930)
        if (result.isSupported) {
            return result.result as ImageView
        }
        return ivEndingNext
    }

    override fun videoNextNameView(): TextView {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8931)
        if (result.isSupported) {
            return result.result as TextView
        }
        return tvNormalEndingNextSongName
    }

    // Public static JVM field so a loaded patch can assign it; while it is null, no PatchProxy
    // call here reports support.
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
