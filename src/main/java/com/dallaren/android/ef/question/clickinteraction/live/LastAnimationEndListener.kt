/*
 * Listens to one entry's animation and ignores start, repeat and cancel events. When the animation
 * ends and the entry is the last in firstList (index 2 of a three-item list), it marks the group's
 * right-answer animation as finished and asks the group to check whether to show the loading rank.
 */
package com.dallaren.android.ef.question.clickinteraction.live

import android.animation.Animator

class LastAnimationEndListener(
    private val index: Int,
    private val group: LivingClickMultiInterActionViewGroup,
    private val firstList: List<*>,
    private val secondList: List<*>,
    private val thirdList: List<*>
) :
    Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        // Only the animation of the last entry marks the right-answer animation as finished
        if (index + 1 == firstList.size) {
            group.isRightAnimEnd = true
            group.checkShowLoadingRank()
        }
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }

}
