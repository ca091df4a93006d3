/*
 * Contract through which child pages drive their host: opening steps or the recording page,
 * controlling one shared audio player, caching and looking up recordings by question id, and
 * reading or setting completion flags held per question slot.
 */
package com.dallaren.android.ef.question.fill

import com.dallaren.android.mediaplayer.audio.AudioPlayer

interface ImageFillingCallback {
    fun closeImageFilling()
    fun openStep(step: Int, playAgain: Boolean, animated: Boolean)
    fun stopAudioPlayer()
    fun playAudio(
            id: String,
            playAgain: Boolean,
            playerStatusListener: AudioPlayer.PlayerStatusListener
    )

    fun enterOpenRecordView(step: Int, playAgain: Boolean, animated: Boolean)
    fun cachedRecode(questionId: String, filePath: String, duration: Long)
    fun getRecord(id: String): String?
    fun getRecordDuration(id: String): Int
    fun isQuestionFinished(index: Int): Boolean
    fun setQuestionFinished(index: Int, finished: Boolean)
    fun playAgain(step: Int)
    fun isInteractionPaused(): Boolean
}
