/*
 * When the audio player reports the Ended state for any key, this fades out the question's
 * analysis view if one exists, and the view closes once the fade finishes.
 */
package com.dallaren.android.ef.question

import com.dallaren.android.mediaplayer.audio.AudioPlayer

class AudioStatusListener(val questionView: QuestionView) :
    AudioPlayer.PlayerStatusListener {

    override fun onPlayerStatusChanged(key: String, playerState: AudioPlayer.PlayerState) {
        if (playerState == AudioPlayer.PlayerState.Ended) {
            questionView.questionAnalysisView?.disappear(CloseOnStopCallback(this))
        }
    }
}
