/*
 * Supplies the portrait share-ending layout to AbstractVideoEndingControlView and returns the
 * back, replay, next, next-name and unlock-tip views from it by id. Each accessor runs
 * findViewById on every call, so it finds a view only once that layout is part of this view's
 * hierarchy.
 */
package com.dallaren.android.ef.song.mv.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.dallaren.android.ef.song.R

class PortraitShareEndingControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractVideoEndingControlView(context, attrs, defStyleAttr) {
    /**
     * The layout resource id returned to the base class through this override.
     */
    override fun videoNormalEndingViewLayout() = R.layout.layout_video_share_ending_view_portrait

    override fun videoBackView(): ImageView? {
        // Looked up as AppCompatImageView, a subclass of ImageView, so it fits the return type;
        // the result is null if the id is absent.
        return findViewById<AppCompatImageView>(R.id.ivShareEndingBack)
    }

    override fun videoReplayView(): ImageView? {
        return findViewById(R.id.ivShareEndingReplay)
    }

    override fun videoNextView(): ImageView? {
        return findViewById(R.id.ivShareEndingNext)
    }

    override fun videoNextNameView(): TextView? {
        return findViewById(R.id.tvShareEndingNextSongName)
    }

    override fun videoUnlockTipView(): TextView? {
        return findViewById(R.id.tvShareEndingUnlockSong)
    }

    /**
     * This class supplies no current-name tag or current-name view, so both accessors return null
     * and callers must allow for that.
     */
    override fun videoCurrentNameTagView(): ImageView? {
        return null
    }

    override fun videoCurrentNameView(): TextView? {
        return null
    }
}
