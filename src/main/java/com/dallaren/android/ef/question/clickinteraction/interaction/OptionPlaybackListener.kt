/*
 * Advances the option-audio chain started by playSpecificOptionAudio. Each finished clip starts
 * the next index, the last one calls onDone, and the option that owned the finished clip has its
 * state set to true.
 */
package com.dallaren.android.ef.question.clickinteraction.interaction

import com.dallaren.android.ef.question.clickinteraction.animation.OptionSelectAnimator
import com.dallaren.android.mediaplayer.audio.AudioPlayer

internal class OptionPlaybackListener(
    private val audioIds: List<String>,
    private val group: BaseClickInteractionViewGroup,
    private val index: Int,
    private val onDone: () -> Unit
) : AudioPlayer.PlayerStatusListener {

    override fun onPlayerStatusChanged(id: String, state: AudioPlayer.PlayerState) {
        when {
            state == AudioPlayer.PlayerState.Ended -> {
                // Example: with three ids, Ended at index 2 calls onDone instead of requesting
                // index 3. An Error only stops the icon, ending the chain without onDone.
                if (index < audioIds.size - 1) {
                    group.playSpecificOptionAudio(index + 1, onDone)
                } else {
                    onDone()
                }
                OptionSelectAnimator.setOptionState(group.optionViews[group.optionViewIndexForAudio(index)], true)
            }
            state is AudioPlayer.PlayerState.Error -> {
                group.stopAudioAnimation()
            }
        }
    }
}
