/*
 * An Epoxy model view that inflates the header layout into itself once, at construction, and shows
 * text passed to setTitle.
 */
package com.dallaren.android.ef.song.mv.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.airbnb.epoxy.ModelView
import com.dallaren.android.ef.song.R

@ModelView
class SongVideoHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.layout_song_video_header, this)
    }

    fun setTitle(text: CharSequence) {
        // Finds tvTitle again on each call, so that id must exist in the inflated layout.
        findViewById<TextView>(R.id.tvTitle).text = text
    }
}
