/*
 * Serves as an Epoxy controller's build function that reads two view models' current states and
 * hands them to buildModels on that controller.
 */
package com.ss.android.ex.ui.mvrx.core

import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.withState

/**
 * 功能：生成一个保证 MvRx Controller build 时机在 View 可用后的 lambda
 */
class TwoViewModelBuilder(
    private val fragment: ExMvRxBaseFragment,
    private val viewModel1: BaseMvRxViewModel<MvRxState>,
    private val viewModel2: BaseMvRxViewModel<MvRxState>,
    private val buildModels: EpoxyController.(state1: MvRxState, state2: MvRxState) -> Unit
) : (EpoxyController) -> Unit {

    override fun invoke(controller: EpoxyController) {
        // buildModels is not called while the fragment's view is null or the fragment is being
        // removed.
        if (fragment.view != null && !fragment.isRemoving) {
            withState(viewModel1, viewModel2) { state1, state2 ->
                buildModels.invoke(controller, state1, state2)
            }
        }
    }
}
