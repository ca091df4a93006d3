/*
 * Hide callback used after the final answer video, and it only detaches the video view.
 */
package com.dallaren.android.ef.question.mindmap

/**
 *[AnswerVideoEventListener.onCompletion]
 */
internal class RemoveVideoAction(
    private val host: AnswerVideoEventListener
) : Function0<Unit> {
    override fun invoke() {
        host.group.removeView(host.group.videoView)
    }
}
