/*
 * Epoxy build callback that, while the fragment has a view and is not being removed, reads the
 * current states of three view models in one withState call and passes them with the controller to
 * buildModels. The patch hook is consulted twice: once for the whole call and once inside the
 * state block.
 */
package com.dallaren.android.ef.baseapp.mvrx

import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.withState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.baseapp.BaseEpoxyFragment

class GuardedThreeStateBuild(
    private val fragment: BaseEpoxyFragment,
    private val viewModel1: BaseMvRxViewModel<*>,
    private val viewModel2: BaseMvRxViewModel<*>,
    private val viewModel3: BaseMvRxViewModel<*>,
    private val buildModels: (EpoxyController, MvRxState, MvRxState, MvRxState) -> Unit
) : Function1<EpoxyController, Unit> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(controller: EpoxyController) {
        if (PatchProxy.proxy(arrayOf<Any?>(controller), this, changeQuickRedirect, false, 551).isSupported) {
            return
        }
        if (fragment.view != null && fragment.isRemoving.not()) {
            // The casts only fix the type parameter for withState; each state then arrives as
            // plain MvRxState, so buildModels must cast to the concrete state classes itself.
            withState(
                viewModel1 as BaseMvRxViewModel<MvRxState>,
                viewModel2 as BaseMvRxViewModel<MvRxState>,
                viewModel3 as BaseMvRxViewModel<MvRxState>
            ) { state1, state2, state3 ->
                if (PatchProxy.proxy(arrayOf<Any?>(state1, state2, state3), this, changeQuickRedirect, false, 552).isSupported) {
                    // Returns from the state block only, so buildModels is skipped while invoke
                    // still completes normally.
                    return@withState
                }
                buildModels(controller, state1, state2, state3)
            }
        }
    }
}
