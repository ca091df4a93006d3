/*
 * Creates a controller whose models are built from the view model's state, only while the fragment
 * view exists and is not being removed.
 */
package com.ss.android.ex.ui.mvrx.core

import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.withState

/**
 * 功能：生成一个只在 Fragment 的 View 可用时读取状态并构建 model 的 Controller
 */
fun <S : MvRxState, A : com.airbnb.mvrx.BaseMvRxViewModel<S>> ExMvRxBaseFragment.simpleController(
    viewModel: A,
    buildModels: EpoxyController.(state: S) -> Unit
) = MvRxEpoxyController {
    if (view != null && !isRemoving) {
        withState(viewModel) { state -> buildModels(state) }
    }
}
