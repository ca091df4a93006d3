/*
 * Two-view-model form of the guarded build: when the fragment's view exists and it is not being
 * removed, both current states are read together through withState and handed, with the
 * controller, to buildModels. A fragment without a view leaves the controller without new models.
 */
package com.dallaren.android.ef.baseapp.mvrx

import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.withState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.baseapp.BaseEpoxyFragment

class GuardedTwoStateBuild(
    private val fragment: BaseEpoxyFragment,
    private val viewModel1: BaseMvRxViewModel<*>,
    private val viewModel2: BaseMvRxViewModel<*>,
    private val buildModels: (EpoxyController, MvRxState, MvRxState) -> Unit
) : Function1<EpoxyController, Unit> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(controller: EpoxyController) {
        if (PatchProxy.proxy(arrayOf<Any?>(controller), this, changeQuickRedirect, false, 549).isSupported) {
            return
        }
        if (fragment.view != null && fragment.isRemoving.not()) {
            // A patch that handles the inner call returns from the state block only, so
            // buildModels is skipped but invoke still finishes normally.
            withState(viewModel1 as BaseMvRxViewModel<MvRxState>, viewModel2 as BaseMvRxViewModel<MvRxState>) { state1, state2 ->
                if (PatchProxy.proxy(arrayOf<Any?>(state1, state2), this, changeQuickRedirect, false, 550).isSupported) {
                    return@withState
                }
                buildModels(controller, state1, state2)
            }
        }
    }
}
