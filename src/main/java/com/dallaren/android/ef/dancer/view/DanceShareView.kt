/*
 * Horizontal row of share actions inflated from a layout. Each item forwards its click, through
 * setDelayedClickListener, to one ShareClickListener method. The listener is set later with
 * setOnItemClickListener. Clicks before that, or on an item view that is absent, do nothing,
 * because both the item and the listener are null-checked.
 */
package com.dallaren.android.ef.dancer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import com.dallaren.android.ef.dancer.R
import com.dallaren.android.ui.view.setDelayedClickListener
import kotlinx.android.synthetic.main.ef_dancer_impl_layout_dance_share.*

class DanceShareView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    // One receiver for all five items; each call to setOnItemClickListener replaces it.
    private var onItemClickListener: ShareClickListener? = null

    init {
        // Inflates with this view as root, so the item views become its children and the synthetic
        // ids below resolve against it.
        LayoutInflater.from(context).inflate(R.layout.ef_dancer_impl_layout_dance_share, this)
        // The row takes the sheet's width, its items sharing it.
        isFillViewport = true
        // Lets the children draw outside their own bounds.
        clipChildren = false

        layShareWeChat?.setDelayedClickListener {
            onItemClickListener?.onShareWeChat()
        }

        layShareFriendZone?.setDelayedClickListener {
            onItemClickListener?.onShareFriendZone()
        }

        layRecordOneMore?.setDelayedClickListener {
            onItemClickListener?.onRecordOneMore()
        }

        laySaveInAlbum?.setDelayedClickListener {
            onItemClickListener?.onSaveInAlbum()
        }

        layDeleteWorks?.setDelayedClickListener {
            onItemClickListener?.onDeleteWorks()
        }
    }

    fun setOnItemClickListener(listener: ShareClickListener) {
        this.onItemClickListener = listener
    }
}
