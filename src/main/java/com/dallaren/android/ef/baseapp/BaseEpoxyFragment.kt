/*
 * Base fragment for Epoxy list pages. Subclasses supply the controller, and that controller is
 * shared by state restore, view binding and state saving. onViewCreated wires the optional refresh
 * layout to refresh() and binds the recycler view to the controller. invalidate then requests a
 * new model build, and a build still pending is cancelled when the view goes away.
 */
package com.dallaren.android.ef.baseapp

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyRecyclerView
import com.dallaren.android.ef.baseapp.mvrx.MvRxEpoxyController
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 使用Epoxy的UI页面
 */
abstract class BaseEpoxyFragment(@LayoutRes contentLayoutId: Int = R.layout.ef_baseapp_fragment_base_epoxy_layout) : BaseFragment(contentLayoutId) {
    lateinit var recyclerView: EpoxyRecyclerView
        protected set

    /**
     * Created once per fragment on first access, so the restore call in onCreate already runs
     * createController before any view exists.
     */
    val epoxyController: MvRxEpoxyController by lazy { createController() }

    /**
     * 使用SmartRefreshLayout，需要开启下拉刷新，就需要赋值
     */
    var refreshLayout: SmartRefreshLayout? = null
        private set

    /**
     * 子类可以通过重写该方法来赋值refreshLayout
     */
    @IdRes
    open fun getRefreshLayoutId() = R.id.refreshLayout

    @IdRes
    open fun getRecyclerViewId() = R.id.recyclerView

    abstract fun createController(): MvRxEpoxyController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //根据 state 恢复 controller 中 adapter 的一些状态
        epoxyController.onRestoreInstanceState(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        refreshLayout = view.findViewById(getRefreshLayoutId())
        refreshLayout?.setOnRefreshListener { refresh() }

        recyclerView = view.findViewById(getRecyclerViewId())
        recyclerView.setController(epoxyController)
    }

    override fun invalidate() {
        // Relies on onViewCreated having assigned recyclerView; the lateinit property throws if
        // this runs before the view is set up.
        recyclerView.requestModelBuild()
    }

    open fun refresh() {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 在 Activity 被系统销毁并恢复的时候，保存 adapter 的一些状态，这样在 restore 的时候可以恢复
        epoxyController.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        epoxyController.cancelPendingModelBuild()
        super.onDestroyView()
    }
}
