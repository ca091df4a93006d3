/*
 * Runs after the answer video is hidden. It detaches the answer-success listener and the video
 * view, then either finishes the set or loads and voices the question at currentIndex.
 */
package com.dallaren.android.ef.question.mindmap

/**
 * [AnswerVideoEventListener.onCompletion]
 */
internal class NextQuestionAction(
    private val host: AnswerVideoEventListener
) : Function0<Unit> {
    override fun invoke() {
        host.group.lavAnswerSuccess.removeAnimatorListener(host.group.answerSuccessCallback)
        host.group.removeView(host.group.videoView)
        // Before completion, the stored option pulse is cancelled.
        if (host.group.currentIndex == host.group.questionCount) {
            host.group.lastAnimatorSet?.cancel()
            host.group.onAllOptionsCorrect()
        } else {
            // The drag state is reset so the new question starts with zero errors.
            host.group.dragErrorTimes = 0
            host.group.isMoveAbleDrag = true
            host.group.lavAudioPlay?.isEnabled = true
            host.group.setNextAnswerView(host.group.currentIndex)
            host.group.playQuestionAudio(host.group.currentIndex,false)
        }
    }
}
