/*
 * Follows audio playback against the subtitle list of a PoetryListenReadView. Each progress tick
 * works out the current entry index from the play time and stores it on the view. A change of
 * index recolors the poem. In state 2, playback pauses at the end of a line that has no recorded
 * score yet.
 */
package com.dallaren.android.ef.question.read

import com.dallaren.android.log.LogDelegator
import com.dallaren.android.mediaplayer.audio.AudioPlayer
import com.dallaren.android.threadpool.PrekThreadUtils

internal class AudioProgressListener(private val view: PoetryListenReadView) :
    AudioPlayer.ProgressListener {
    override fun onProgress(audioId: String, currentTime: Int, progress: Float) {
        // Ticks are dropped while the view is paused, in state 3, or when the player reports it is
        // not playing, so the index stays where it was.
        if (view.isPaused || view.currentState == 3 || !view.audioPlayer.isPlaying()) {
            return
        }

        val lastIndex = view.currentEntryIndex
        val index = getEntryIndex(currentTime.toFloat(), lastIndex)
        view.currentEntryIndex = index
        if (lastIndex != index) {
            view.changeReadPoetryColor()
        }

        if (view.currentState == 2) {
            LogDelegator.d("PoetryListenReadView", "index $index size ${view.subTitleList.size}")
            if (index < view.subTitleList.size) {
                LogDelegator.d(
                    "PoetryListenReadView",
                    "currentTime $currentTime endTime ${view.subTitleList[index].endTime}"
                )
                if (currentTime >= view.subTitleList[index].endTime) {
                    // Pause at the end of the current line if it has no score yet
                    PrekThreadUtils.runOnMainThread {
                        // The record state and score are read again on the main thread, so a score
                        // stored between the tick and this block keeps playback running.
                        if ((view.currentRecordState() == 0 || view.currentRecordState() == 1)
                            && view.recordScores.get(
                                index,
                                -1
                            ) == -1
                        ) {
                            view.audioPlayer.pause()
                            view.updateRecordState(2)
                        }
                    }
                }
            }
        }
    }

    /**
     * With three entries, index 1, and a time past entry 2's start, state 1 gives 2. Other states
     * give 2 only if entry 1 has a score, else 1. A negative index becomes 0, and an index at or
     * past the size comes back unchanged.
     */
    private fun getEntryIndex(currentTime: Float, index: Int): Int {
        var newIndex = index
        if (index < 0) {
            newIndex = 0
        } else if (newIndex < view.subTitleList.size) {
            if (newIndex + 1 < view.subTitleList.size) {
                if (currentTime >= view.subTitleList[newIndex + 1].startTime) {
                    if (view.currentState == 1) {
                        newIndex += 1
                    } else if (view.recordScores.get(newIndex, -1) != -1) {
                        newIndex += 1
                    }
                }

            } else {
                // Last entry: move past the end once its end time is reached
                if (currentTime >= view.subTitleList[newIndex].endTime && view.currentState == 1) {
                    newIndex = view.subTitleList.size
                }
            }
        }
        return newIndex
    }
}
