/*
 * Wraps an Epoxy model-building lambda so that it runs only while the fragment still has a view
 * and is not being removed; otherwise the build adds nothing. Instances are Function1 values,
 * usable wherever an (EpoxyController) -> Unit is expected.
 */
package com.dallaren.android.ef.baseapp.mvrx

import com.airbnb.epoxy.EpoxyController
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.baseapp.BaseEpoxyFragment

class GuardedBuildModels(
    private val fragment: BaseEpoxyFragment,
    private val buildModels: (EpoxyController) -> Unit
) : Function1<EpoxyController, Unit> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(epoxyController: EpoxyController) {
        if (PatchProxy.proxy(arrayOf<Any?>(epoxyController), this, changeQuickRedirect, false, 546).isSupported) {
            return
        }
        if (fragment.view != null && fragment.isRemoving.not()) {
            buildModels(epoxyController)
        }
    }

}
