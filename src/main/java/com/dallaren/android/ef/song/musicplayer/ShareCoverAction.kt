/*
 * Builds a share image from a loaded cover and passes it, with the song, to the activity's
 * shareSong. A cover larger than 30 KB is reduced through BitmapUtils, and the launcher icon is
 * used if that returns null. The result is combined with a mask drawable; if combining fails, the
 * uncombined bitmap is shared. It runs as a job on the IO pool, queued by CoverBitmapTarget.
 */
package com.dallaren.android.ef.song.musicplayer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.song.bean.CustomSongBean
import com.dallaren.android.ef.uikit.util.BitmapUtils

class ShareCoverAction(
    private val activity: MusicPlayerActivity,
    private val resource: Bitmap,
    private val songBean: CustomSongBean
) : () -> Unit {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8491).isSupported) {
            return;
        }

        val maxSizeInKB = 30
        // Example: a 200×200 ARGB_8888 cover holds 160000 bytes, over 30 × 1024 = 30720, so it
        // goes to limitBitmapSize. An 80×80 one at 25600 bytes is used unchanged.
        val limitedSizeBitmap: Bitmap? = if (resource.byteCount > maxSizeInKB * 1024) {
            BitmapUtils.limitBitmapSize(resource, 85f)
        } else resource


        // Fall back to the launcher icon only when no cover is available
        val bitmap = limitedSizeBitmap ?: BitmapFactory.decodeResource(
            activity.resources,
            R.mipmap.ef_common_ui_ic_launcher
        )
        val maskBitmap = BitmapFactory.decodeResource(
            activity.resources,
            R.drawable.ic_music_share_mask
        )

        // The last branch is taken only when the launcher icon decode also yields null; the mask
        // alone is then shared.
        val combinedBitmap =
            if (bitmap != null) (BitmapUtils.combineBitmaps(
                bitmap,
                maskBitmap
            ) ?: bitmap) else maskBitmap
        activity.shareSong(
            activity,
            combinedBitmap,
            songBean
        )
    }

}
