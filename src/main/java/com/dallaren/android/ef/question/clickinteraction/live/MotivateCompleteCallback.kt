/*
 * Runs once the result panel completes: it resets the interaction container, then notifies the
 * group through onMotivatePost.
 */
package com.dallaren.android.ef.question.clickinteraction.live

class MotivateCompleteCallback(private val action: ShowMotivateAction) : () -> Unit {
    override operator fun invoke() {
        action.group.interactionContainer.reset()
        action.group.onMotivatePost()
    }
}
