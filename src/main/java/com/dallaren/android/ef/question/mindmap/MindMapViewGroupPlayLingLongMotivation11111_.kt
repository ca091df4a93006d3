/*
 * The hide callback for the skip click, which detaches the group's video view after hiding.
 */
package com.dallaren.android.ef.question.mindmap

/**
 * [playLingLongMotivation]
 */
internal class MindMapViewGroupPlayLingLongMotivation11111_(
    private val host: MindMapViewGroupPlayLingLongMotivation111
) : Function0<Unit> {
    override fun invoke() {
        host.parent.parent.group.removeView(host.parent.parent.group.videoView)
    }
}
