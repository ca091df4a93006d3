/*
 * Builds a share image when no cover could be loaded: the launcher icon combined with the share
 * mask, passed with the song to the activity's shareSong. It runs on the IO pool, started from
 * CoverBitmapTarget's failure callback.
 */
package com.dallaren.android.ef.song.musicplayer

import android.graphics.BitmapFactory
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.song.bean.CustomSongBean
import com.dallaren.android.ef.uikit.util.BitmapUtils

class ShareDefaultCoverAction(private val activity: MusicPlayerActivity, private val songBean: CustomSongBean) : () -> Unit {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8490).isSupported) {
            return;
        }

        val bitmap = BitmapFactory.decodeResource(activity.resources, R.mipmap.ef_common_ui_ic_launcher)
        val maskBitmap = BitmapFactory.decodeResource(activity.resources, R.drawable.ic_music_share_mask)

        // If combining returns null the bare icon is shared, and if the icon fails to decode the
        // mask alone is shared.
        val combinedBitmap = if (bitmap != null) (BitmapUtils.combineBitmaps(
            bitmap,
            maskBitmap
        ) ?: bitmap) else maskBitmap
        activity.shareSong(activity, combinedBitmap, songBean)
    }

}
