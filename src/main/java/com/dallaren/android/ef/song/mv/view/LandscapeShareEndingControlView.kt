/*
 * Supplies the landscape share-ending screen to AbstractVideoEndingControlView as a layout
 * resource and getters for the views inside it. Unlike the normal landscape ending, it returns a
 * view for every getter, including the name tag and the unlock tip. Each getter first offers its
 * call to PatchProxy with the shared changeQuickRedirect and returns the patch's result when
 * supported. Otherwise it returns the view looked up by id inside this view, so the layout must
 * already be inflated here for the lookup to succeed.
 */
package com.dallaren.android.ef.song.mv.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.song.R
import kotlinx.android.synthetic.main.layout_video_share_ending_view_landscape.view.*

class LandscapeShareEndingControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractVideoEndingControlView(context, attrs, defStyleAttr) {

    // Resource that must contain every id the getters below resolve.
    override fun videoNormalEndingViewLayout(): Int {
        return R.layout.layout_video_share_ending_view_landscape
    }

    override fun videoBackView(): ImageView {
        // A supported patch result replaces the layout's back view; the same holds for each getter
        // below.
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8957)
        if (result.isSupported) {
            return result.result as ImageView
        }
        return ivShareEndingBack
    }

    override fun videoCurrentNameView(): TextView {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8958)
        if (result.isSupported) {
            return result.result as TextView
        }
        return tvShareEndingName
    }

    // Declared nullable by the base contract even though this layout supplies the tag view; the
    // nullable cast lets a patch return null.
    override fun videoCurrentNameTagView(): ImageView? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8959)
        if (result.isSupported) {
            return result.result as ImageView?
        }
        return ivShareEndingTag
    }

    override fun videoReplayView(): ImageView {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8960)
        if (result.isSupported) {
            return result.result as ImageView
        }
        return ivShareEndingReplay
    }

    override fun videoNextView(): ImageView {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8961)
        if (result.isSupported) {
            return result.result as ImageView
        }
        return ivShareEndingNext
    }

    override fun videoNextNameView(): TextView {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8962)
        if (result.isSupported) {
            return result.result as TextView
        }
        return tvShareEndingNextSongName
    }

    // Returns the unlock-song label, which the normal landscape ending lacks; the nullable cast
    // lets a patch return null.
    override fun videoUnlockTipView(): TextView? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8963)
        if (result.isSupported) {
            return result.result as TextView?
        }
        return tvShareEndingUnlockSong
    }

    // Public static JVM field that a loaded patch can assign; while it is null, no call in this
    // class is patched.
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
