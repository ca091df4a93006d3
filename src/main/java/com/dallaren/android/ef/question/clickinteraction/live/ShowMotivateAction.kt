/*
 * Shows the result panel with the star count, balance and points earned, and passes a
 * MotivateCompleteCallback to run once the panel completes.
 */
package com.dallaren.android.ef.question.clickinteraction.live

import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.ss.android.edu.motivate_api.MotivateApi

class ShowMotivateAction(
    val group: LivingClickMultiInterActionViewGroup,
    private val balance: Int,
    private val star: Int,
    private val pointEarned: Int,
    private val isMax: Boolean,
    private val hasValidLesson: Boolean
) :
    () -> Unit {
    override fun invoke() {
        val api = SafeServiceManager.getService(MotivateApi::class)
        // A missing service or an unset points value both yield 0.
        val accountPoints = api?.accountPoints?.value ?: 0
        // Fall back to the account's current points when no balance was given
        val finalBalance = if (balance == 0) accountPoints else balance
        // For example, a balance of 0 with 120 account points shows 120, while a balance of 50
        // shows 50 whatever the account holds.
        group.interactionContainer.showResultPanel(
            star, finalBalance, pointEarned, false,
            isMax, hasValidLesson, MotivateCompleteCallback(this)
        )
    }
}
