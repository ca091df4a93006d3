/*
 * When the end audio's callback fires, it clears the replay flag and hides the hand guide.
 */
package com.dallaren.android.ef.question.mindmap

internal class LingLongEndAudioCallback(
    private val host: LingLongEndAudioRunnable
) : Function0<Unit> {
    override fun invoke() {
        host.group.isNeedReplayLingLongEnd = false
        host.group.hideHandGuide()
    }
}
