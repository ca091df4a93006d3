/*
 * Supplies the landscape layout and its child views to AbstractVideoControlView: one layout
 * resource, the playing-control child, and two ending views. The ending list is built once, on the
 * first request, and that same list is returned on every later call.
 */
package com.dallaren.android.ef.song.mv.view

import android.content.Context
import android.util.AttributeSet
import com.dallaren.android.ef.song.R

/**
 * 横屏控制UI层
 */
class LandscapeVideoControlView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AbstractVideoControlView(context, attrs, defStyleAttr) {
    override fun videoControlViewLayout(): Int = R.layout.layout_video_control_view_landscape

    override fun videoControlPlayingView(): AbstractVideoPlayingControlView =
            findViewById<LandscapePlayingControlView>(R.id.lPlayingControlView)

    private var endingViewList: List<Pair<AbstractVideoEndingControlView, Int>>? = null

    // 横屏模式下有两个结束View
    override fun videoControlEndingView(): List<Pair<AbstractVideoEndingControlView, Int>> {
        // The null check is repeated inside the lock so that when two threads both see null, the
        // list is still built only once. Calls made after it exists skip the lock entirely.
        if (endingViewList == null) {
            synchronized(this) {
                if (endingViewList == null) {
                    endingViewList = mutableListOf<Pair<AbstractVideoEndingControlView, Int>>().apply {
                        add(Pair(findViewById<LandscapeNormalEndingControlView>(R.id.lNormalEndingView), 0))
                        add(Pair(findViewById<LandscapeShareEndingControlView>(R.id.lShareEndingView), 1))
                    }
                }
            }
        }
        return endingViewList!!
    }

}
