/*
 * Turns the outcome of a bitmap load into a share of the given song, run on the IO pool. A
 * successful load hands the bitmap to ShareCoverAction. A failed load hands only the activity and
 * song to ShareDefaultCoverAction. So each outcome queues one share job. Both callbacks first ask
 * PatchProxy whether the call is redirected, and return at once if it is.
 */
package com.dallaren.android.ef.song.musicplayer

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.song.bean.CustomSongBean
import com.dallaren.android.threadpool.PrekThreadUtils

class CoverBitmapTarget(
    private val activity: MusicPlayerActivity,
    private val songBean: CustomSongBean
) :
    CustomTarget<Bitmap>() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    resource,
                    transition
                ), this, changeQuickRedirect, false, 8488
            ).isSupported
        ) {
            return;
        }

        // Scaling, decoding and combining bitmaps happen in the IO job, not in this callback.
        PrekThreadUtils.runOnIo(ShareCoverAction(activity, resource, songBean))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (PatchProxy.proxy(arrayOf<Any?>(errorDrawable), this, changeQuickRedirect, false, 8489).isSupported) {
            return;
        }

        // With no cover available, the share is built from the launcher icon and the mask alone.
        PrekThreadUtils.runOnIo(ShareDefaultCoverAction(activity, songBean))
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }

}
