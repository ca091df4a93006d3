/*
 * Epoxy model view whose only content is layout_no_follow_song_view, inflated into this
 * FrameLayout when it is constructed.
 */
package com.dallaren.android.ef.song.playlist.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelView
import com.meituan.robust.ChangeQuickRedirect
import com.dallaren.android.ef.song.R

@ModelView
class NoFollowSongView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
    init {
        // Inflating with this view as root attaches the layout's views as children, so no addView
        // call is needed.
        inflate(context, R.layout.layout_no_follow_song_view, this)
    }
}
