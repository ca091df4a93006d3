/*
 * Creates MvRxEpoxyController instances whose build step reads one view model's current state and
 * forwards it, with the controller, to a caller lambda. The build is skipped when the fragment has
 * no view or is being removed. buildSimpleController takes a plain two-argument lambda, and the
 * simpleController extension adapts a receiver-style lambda onto it so list fragments can add
 * models directly against the controller.
 */
package com.dallaren.android.ef.baseapp.mvrx

import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.withState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dallaren.android.ef.baseapp.BaseEpoxyFragment

object MvRxControllers {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 构建依赖于 MvRx 当前状态的 [EpoxyController]。
     *
     * [fragment] 的 view 为空或正在被移除时，不会调用 [buildModels]
     *
     * @param fragment 持有[EpoxyController] 或者 [EpoxyRecyclerView] 的碎片
     * @param buildModels 构建模型时以当前状态调用，并且 [fragment] 依然存在
     */
    @JvmStatic
    fun <S : MvRxState, A : MvRxViewModel<S>> buildSimpleController(
        fragment: BaseEpoxyFragment,
        viewModel: A,
        buildModels: (EpoxyController, S) -> Unit
    ): MvRxEpoxyController {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(fragment, viewModel, buildModels), null, changeQuickRedirect, true, 543)
        if (result.isSupported) {
            return result.result as MvRxEpoxyController
        }
        // The returned controller keeps this closure, so fragment and viewModel stay captured for
        // its lifetime, and each build reads the state current at that moment rather than a state
        // from creation time.
        return MvRxEpoxyController { controller ->
            if (PatchProxy.proxy(arrayOf<Any?>(controller), this, changeQuickRedirect, false, 547).isSupported) {
                return@MvRxEpoxyController
            }
            if (fragment.view != null && fragment.isRemoving.not()) {
                withState(viewModel) {
                    if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 548).isSupported) {
                        return@withState
                    }
                    buildModels(controller, it)
                }
            }
        }
    }
}

/** The builder form the list fragments call: [buildModels] runs on the controller with the current state. */
fun <S : MvRxState, A : MvRxViewModel<S>> BaseEpoxyFragment.simpleController(
    viewModel: A,
    buildModels: EpoxyController.(S) -> Unit
): MvRxEpoxyController = MvRxControllers.buildSimpleController(this, viewModel) { controller, state -> controller.buildModels(state) }
