package com.ss.android.ex.ui.mvrx.core

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.BaseMvRxFragment
import com.dallaren.android.ef.R

/**
 * The ex UI kit's list fragment: it shows [contentLayoutId], finds the layout's
 * R.id.recyclerView (null when the layout has none) and binds the controller that [epoxyController] makes;
 * every state change rebuilds the models, and pending builds are dropped with the view.
 */
abstract class ExMvRxBaseFragment(@LayoutRes contentLayoutId: Int) : BaseMvRxFragment(contentLayoutId) {
    var recyclerView: EpoxyRecyclerView? = null
        private set

    protected val controller: MvRxEpoxyController by lazy { epoxyController() }

    abstract fun epoxyController(): MvRxEpoxyController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller.onRestoreInstanceState(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView?.setController(controller)
    }

    override fun invalidate() {
        recyclerView?.requestModelBuild()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        controller.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        controller.cancelPendingModelBuild()
        recyclerView = null
        super.onDestroyView()
    }
}
