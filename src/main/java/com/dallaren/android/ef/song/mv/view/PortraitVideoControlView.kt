/*
 * Supplies the portrait control layout to AbstractVideoControlView and finds its playing-control
 * child by id. On the first request it also builds a list that pairs the normal and share ending
 * views with the integers 0 and 1. That list is then cached and reused on every later call.
 */
package com.dallaren.android.ef.song.mv.view

import android.content.Context
import android.util.AttributeSet

import com.dallaren.android.ef.song.R

import kotlin.Pair

class PortraitVideoControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractVideoControlView(context, attrs, defStyleAttr) {
    override fun videoControlViewLayout() = R.layout.layout_video_control_view_portrait
    override fun videoControlPlayingView(): AbstractVideoPlayingControlView? {
        // Looked up on each call, and null if the id is missing from the hierarchy.
        return findViewById<PortraitPlayingControlView>(R.id.pPlayingControlView)
    }

    /**
     * Null until the first videoControlEndingView call fills it, then holds the same list.
     */
    private var endingViewList: List<Pair<AbstractVideoEndingControlView, Int>>? = null

    override fun videoControlEndingView(): List<Pair<AbstractVideoEndingControlView, Int>>? {
        if (endingViewList == null) {
            // Double-checked: the outer test skips the lock once the list is filled, and the inner
            // test stops a thread that waited on the lock from building it a second time.
            synchronized(this) {
                if (endingViewList == null) {
                    // Order is fixed, with the normal view paired with 0 first and the share view
                    // paired with 1 second.
                    endingViewList = mutableListOf<Pair<AbstractVideoEndingControlView, Int>>().also { list ->
                        list.add(
                            Pair(
                                findViewById<PortraitNormalEndingControlView>(R.id.pNormalEndingView),
                                0
                            )
                        )
                        list.add(
                            Pair(
                                findViewById<PortraitShareEndingControlView>(R.id.pShareEndingView),
                                1
                            )
                        )
                    }
                }
            }
        }
        // Not null after the first call, because the block above always assigns a list.
        return endingViewList
    }
}
