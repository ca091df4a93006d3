/*
 * Immutable MvRx state that pairs an Int interaction status, zero by default, with an optional
 * InteractionTask.
 */
package com.dallaren.android.ef.coursedetail.state

import com.airbnb.mvrx.MvRxState
import com.dallaren.android.ef.coursedetail.interaction.InteractionTask

data class InteractionDispatchState(
    val interactionStatus: Int = 0,
    val interactionTask: InteractionTask? = null
) : MvRxState
