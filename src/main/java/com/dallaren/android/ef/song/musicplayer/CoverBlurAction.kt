/*
 * Blurs a loaded cover drawable on a worker thread and posts the result back to the root layout.
 * It is created by CoverLoadAction, which passes only BitmapDrawable instances and first stores
 * coverUrl in the root layout's tag. CoverBlurRunnable later compares that tag with this action's
 * coverUrl, so a blur for an outdated cover is dropped.
 */
package com.dallaren.android.ef.song.musicplayer

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.RelativeLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.uikit.util.BitmapUtils

/**
 * activity and coverUrl stay public because CoverBlurRunnable reads them back when applying the
 * result.
 */
class CoverBlurAction(
    val activity: MusicPlayerActivity,
    private val drawable: Drawable,
    val coverUrl: String
) : () -> Unit {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8462).isSupported) {
            return;
        }

        val blurredBitmap = BitmapUtils.scaleAndBlurBitmap(
            activity.findViewById<RelativeLayout>(R.id.layRoot).context,
            (drawable as BitmapDrawable).bitmap,
            0.2f,
            25f,
            false
        )
        // Apply the result back on the UI thread
        activity.findViewById<RelativeLayout>(R.id.layRoot).post(
            CoverBlurRunnable(
                this,
                blurredBitmap
            )
        )
    }

}
