/*
 * Gives AbstractVideoEndingControlView the portrait ending layout and looks up that layout's
 * widgets by id each time a getter is called, keeping nothing cached.
 */
package com.dallaren.android.ef.song.mv.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.dallaren.android.ef.song.R

/**
 * 竖屏模式的结束视图
 */
class PortraitNormalEndingControlView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AbstractVideoEndingControlView(context, attrs, defStyleAttr) {

    override fun videoNormalEndingViewLayout(): Int = R.layout.layout_video_normal_ending_view_portrait

    /**
     * Looked up as AppCompatImageView but returned as ImageView. Each of these getters runs
     * findViewById again on every call.
     */
    override fun videoBackView(): ImageView = findViewById<AppCompatImageView>(R.id.ivNormalEndingBack)

    override fun videoReplayView(): ImageView = findViewById(R.id.ivNormalEndingReplay)

    override fun videoNextNameView(): TextView = findViewById(R.id.tvNormalEndingNextSongName)

    override fun videoNextView(): ImageView = findViewById(R.id.ivNormalEndingNext)


    // 以下UI在竖屏这里暂时用不到
    override fun videoCurrentNameTagView(): ImageView? = null
    /**
     * Like the name-tag getter above, these return null because this portrait layout provides no
     * such widgets.
     */
    override fun videoCurrentNameView(): TextView? = null
    override fun videoUnlockTipView(): TextView? = null

}
