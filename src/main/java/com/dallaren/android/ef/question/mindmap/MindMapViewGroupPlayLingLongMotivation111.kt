/*
 * Click handler that skips the motivation video. It stops the player, reports state 5, and hides
 * the video view with an action that then removes it from the group.
 */
package com.dallaren.android.ef.question.mindmap

import android.view.View

/**
 * [playLingLongMotivation]
 */
internal class MindMapViewGroupPlayLingLongMotivation111(
    val parent: MindMapViewGroupPlayLingLongMotivation11
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // If videoPlayer is null, the stop is skipped, but the state update and hide still run.
        parent.parent.group.videoPlayer?.stop()
        parent.parent.group.updateQuestionState(
            parent.parent.group.isForeground,
            5
        )
        parent.parent.group.hideVideo(
            parent.parent.group.videoView,
            MindMapViewGroupPlayLingLongMotivation11111_(
                this
            ))
    }
}
