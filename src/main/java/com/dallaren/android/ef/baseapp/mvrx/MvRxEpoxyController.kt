/*
 * Async Epoxy controller that delegates buildModels to a constructor lambda, handing it the
 * controller itself. The default lambda adds nothing, so a bare instance builds an empty list.
 * Unless a patch takes over, each build runs the lambda exactly once.
 */
package com.dallaren.android.ef.baseapp.mvrx

import android.annotation.SuppressLint
import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.EpoxyController
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 由 [buildModelsCallback] 构建模型的 [AsyncEpoxyController]
 */
open class MvRxEpoxyController(val buildModelsCallback: (EpoxyController) -> Unit = {}) : AsyncEpoxyController() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @SuppressLint("MissingSuperCall")
    override fun buildModels() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 541).isSupported) {
            return
        }
        buildModelsCallback(this)
    }
}
