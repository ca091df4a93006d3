/*
 * Treats a dispatch state as active only when its interactionStatus is 1 or 2.
 */
@file:JvmName("InteractionStateChecker")

package com.dallaren.android.ef.coursedetail.state

public fun isInteractionActive(state: InteractionDispatchState): Boolean {
    return state.interactionStatus == 1 || state.interactionStatus == 2
}
