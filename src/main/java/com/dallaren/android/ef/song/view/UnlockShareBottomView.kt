/*
 * Bottom-style variant of AbstractUnlockShareView. It gives the base class its layout resource and
 * the views for WeChat friend, WeChat zone and "more". It returns null for cancelView, so this
 * variant has no cancel view.
 */
package com.dallaren.android.ef.song.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallaren.android.ef.song.R
import com.dallaren.android.song.songlist.SongBean

/**
 * Title: UnlockShareBottomView
 * <p>
 * Description: 底部样式
 * <p>
 */
@SuppressLint("ViewConstructor")
class UnlockShareBottomView(ctx: Context, bean: SongBean, dismiss: () -> Unit) :
    AbstractUnlockShareView(ctx, bean, dismiss) {
    override fun unlockShareViewLayout() = R.layout.layout_unlock_song_share_bottom

    override fun wxFriendView(): View {
        return findViewById<ImageView>(R.id.ivWxFriend)
    }

    override fun wxZoneView(): View {
        return findViewById<ImageView>(R.id.ivWxZone)
    }

    override fun detailView(): View {
        return findViewById<TextView>(R.id.tvMore)
    }

    override fun cancelView(): View? {
        return null
    }
}
