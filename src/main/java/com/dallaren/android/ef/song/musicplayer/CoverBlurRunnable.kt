/*
 * Runs on the UI thread after a blur finishes and sets the blurred bitmap as the root layout's
 * background. First it checks the root layout's tag against the cover URL of the action that
 * produced the bitmap. If another cover was loaded meanwhile, CoverLoadAction has already
 * overwritten the tag, and this result is discarded.
 */
package com.dallaren.android.ef.song.musicplayer

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.RelativeLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.song.R

class CoverBlurRunnable(private val blurAction: CoverBlurAction, private val blurredBitmap: Bitmap?) :
        Runnable {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8463).isSupported) {
            return;
        }

        // Only apply the blurred background if the cover has not changed in the meantime
        if (blurAction.activity.findViewById<RelativeLayout>(R.id.layRoot).tag != blurAction.coverUrl) {
            // Example: covers A and then B load, so the tag now holds B's URL. The runnable for A
            // returns here, and only B's blur is shown.
            return
        }

        blurAction.activity.findViewById<RelativeLayout>(R.id.layRoot).background = BitmapDrawable(
                blurAction.activity.findViewById<RelativeLayout>(R.id.layRoot).context.resources,
                blurredBitmap
        )
    }

}
