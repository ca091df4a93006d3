/*
 * Supplies AbstractUnlockShareView with the end-of-share layout and the views inside it for the
 * two share targets, the "more" link and the cancel control. Each view is looked up through Kotlin
 * synthetic accessors on this view's own hierarchy.
 */
package com.dallaren.android.ef.song.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.dallaren.android.ef.song.R
import com.dallaren.android.song.songlist.SongBean
import kotlinx.android.synthetic.main.layout_unlock_song_share_end.*

@SuppressLint("ViewConstructor")
class UnlockShareEndView(ctx: Context, bean: SongBean, dismiss: () -> Unit) :
    AbstractUnlockShareView(ctx, bean, dismiss) {

    override fun unlockShareViewLayout(): Int {
        return R.layout.layout_unlock_song_share_end
    }

    override fun wxFriendView(): View? {
        return ivWxFriend
    }

    override fun wxZoneView(): View? {
        return ivWxZone
    }

    override fun detailView(): View? {
        return tvMore
    }

    override fun cancelView(): View? {
        return vCancel
    }
}
