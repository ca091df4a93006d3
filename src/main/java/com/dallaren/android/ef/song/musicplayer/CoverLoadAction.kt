/*
 * Starts a background blur when a cover drawable has been loaded for the player screen. Only
 * BitmapDrawable results are blurred; any other drawable leaves the tag and background unchanged.
 * CoverBlurRunnable compares against the tag written here, so the tag must be set before the blur
 * is queued.
 */
package com.dallaren.android.ef.song.musicplayer

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.RelativeLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.song.R
import com.dallaren.android.threadpool.PrekThreadUtils

class CoverLoadAction(private val activity: MusicPlayerActivity) : (String, Drawable) -> Unit {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(coverUrl: String, drawable: Drawable) {
        if (PatchProxy.proxy(arrayOf<Any?>(coverUrl, drawable), this, changeQuickRedirect, false, 8461).isSupported) {
            return;
        }


        if (drawable is BitmapDrawable) {
            // Remember which cover the pending blur belongs to
            activity.findViewById<RelativeLayout>(R.id.layRoot).tag = coverUrl
            // The blur runs on the computation pool, and its result returns through
            // CoverBlurRunnable on the UI thread.
            PrekThreadUtils.runOnComputation(CoverBlurAction(activity, drawable, coverUrl))
        }
    }

}
