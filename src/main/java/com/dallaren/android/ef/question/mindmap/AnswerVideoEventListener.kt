/*
 * Reacts to answer-video playback events for the mind map question. When a video finishes, it
 * either just removes the video after the last question, or advances currentIndex and hides the
 * video with NextQuestionAction to load the next question.
 */
package com.dallaren.android.ef.question.mindmap

import com.dallaren.android.mediaplayer.player.PlayerEventListener

internal class AnswerVideoEventListener(
    val group: MindMapViewGroup
) : PlayerEventListener {

    override fun onCompletion() {
        group.updateQuestionState(group.isForeground, 5)
        // With currentIndex already at questionCount, the index is not advanced.
        if (group.currentIndex == group.questionCount) {
            group.hideVideo(group.videoView,  RemoveVideoAction(this))
            return
        }
        // The error count is stored under the advanced index, so going from 1 to 2 stores it under
        // "2".
        group.currentIndex++
        group.errTimesDistribution.put(group.currentIndex.toString(), group.dragErrorTimes.toString())
        // If this increment reached questionCount, NextQuestionAction completes the set.
        group.hideVideo(group.videoView,  NextQuestionAction(this))
    }

    override fun onPlaybackStateChanged(state: Int) {}

    override fun onBufferingUpdate(percent: Int) {}

    override fun onPrepared() {
        group.updateQuestionState(group.isForeground, 6)
    }

    override fun onRenderStart() {
        group.updateQuestionState(group.isForeground, 6)
    }

    override fun onLoadStateChanged(loadState: Int) {}

    override fun onError(code: Int, description: String?) {}
}
