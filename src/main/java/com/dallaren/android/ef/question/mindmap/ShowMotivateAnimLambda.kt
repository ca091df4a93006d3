/*
 * Starts the container's motivation animation with the stored point balance, points earned, max
 * and lesson flags, and reports its end back to that container.
 */
package com.dallaren.android.ef.question.mindmap

class ShowMotivateAnimLambda (
    private val group: MindMapViewGroup,
    private val pointBalance: Int,
    private val pointEarned: Int,
    private val isMax: Boolean,
    private val hasValidLesson: Boolean
) : Function0<Unit> {
    override fun invoke() {
        group.interactionContainer.showMotivateAnim(
            pointBalance,
            pointEarned,
            isMax,
            hasValidLesson,
            false
        ) {
            // The completion is forwarded to the same container's onMotivateAnimEnd rather than
            // handled in this class.
            group.interactionContainer.onMotivateAnimEnd()
        }
    }
}
