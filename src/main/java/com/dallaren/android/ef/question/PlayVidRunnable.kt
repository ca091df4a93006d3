/*
 * A Runnable that plays the given vid through the question view's audio player, passing the vid as
 * both arguments.
 */
package com.dallaren.android.ef.question

class PlayVidRunnable(
    private val vid: String,
    private val questionView: QuestionView
) : Runnable {
    override fun run() {
        questionView.audioPlayer.play(vid, vid)
    }
}
