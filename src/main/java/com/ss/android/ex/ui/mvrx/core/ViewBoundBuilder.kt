/*
 * Runs buildModels on the given controller, but only while the fragment has a view and is not
 * being removed; no view model state is read.
 */
package com.ss.android.ex.ui.mvrx.core

import com.airbnb.epoxy.EpoxyController

/**
 * 功能：生成一个保证 MvRx Controller build 时机在 View 可用后的 lambda
 */
class ViewBoundBuilder(
    private val fragment: ExMvRxBaseFragment,
    private val buildModels: EpoxyController.() -> Unit
) : (EpoxyController) -> Unit {

    override fun invoke(controller: EpoxyController) {
        if (fragment.view != null && !fragment.isRemoving) {
            buildModels.invoke(controller)
        }
    }
}
