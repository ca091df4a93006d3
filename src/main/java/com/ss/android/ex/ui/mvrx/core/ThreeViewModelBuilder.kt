/*
 * Serves as an Epoxy controller's build function that reads three view models' current states and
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
class ThreeViewModelBuilder(
    private val fragment: ExMvRxBaseFragment,
    private val viewModel1: BaseMvRxViewModel<MvRxState>,
    private val viewModel2: BaseMvRxViewModel<MvRxState>,
    private val viewModel3: BaseMvRxViewModel<MvRxState>,

    private val buildModels: EpoxyController.(state1: MvRxState, state2: MvRxState, state3: MvRxState) -> Unit
) : (EpoxyController) -> Unit {

    override fun invoke(controller: EpoxyController) {
        // Skips the build when the fragment has no view or is being removed.
        if (fragment.view != null && !fragment.isRemoving) {
            // state1 to state3 come from viewModel1 to viewModel3, in that order.
            withState(viewModel1, viewModel2, viewModel3) { state1, state2, state3 ->
                buildModels.invoke(controller, state1, state2, state3)
            }
        }
    }
}
