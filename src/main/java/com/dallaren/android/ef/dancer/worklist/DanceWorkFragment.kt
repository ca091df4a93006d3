/*
 * Shows the user's dance works as a three-column grid driven by DanceWorkViewModel state, with
 * pull-to-refresh, scroll paging and placeholder views. onResume, pull-to-refresh and the error
 * view's retry call fetchDanceWorkList(false), while scrolling near the end calls it with true.
 * Every state change rebuilds the Epoxy models in epoxyController, which also finishes the refresh
 * animation and turns pull-to-refresh on or off. A tapped work either gets deleted with a toast or
 * opens the dance player.
 */
package com.dallaren.android.ef.dancer.worklist

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.bytedance.router.SmartRouter
import com.selrirex.android.standard.ui.ExToastUtil
import com.selrirex.android.standard.ui.modelview.emptyView
import com.selrirex.android.standard.ui.modelview.footerView
import com.selrirex.android.standard.ui.refresh.PrekSmartRefreshLayout
import com.dallaren.android.ef.dancer.R
import com.dallaren.android.ef.dancer.api.DanceApi
import com.dallaren.android.ef.dancer.api.EfDanceApiDelegate
import com.dallaren.android.ef.ui.modelview.ErrorViewModel
import com.dallaren.android.ef.ui.modelview.LoadingViewModel
import com.dallaren.android.threadpool.PrekThreadUtils
import com.dallaren.android.ui.view.dpToPx
import com.ss.android.ex.ui.mvrx.core.ExMvRxBaseFragment
import com.ss.android.ex.ui.mvrx.core.simpleController
import java.io.Serializable

/**
 * 作品列表
 */
class DanceWorkFragment: ExMvRxBaseFragment(R.layout.ef_dancer_impl_fragment_dance_work) {
    private val danceWorkViewModel: DanceWorkViewModel by fragmentViewModel(DanceWorkViewModel::class)
    /**
     * Null until onViewCreated finds it; every use goes through ?. so earlier calls are skipped.
     */
    private var refreshLayout: PrekSmartRefreshLayout? = null
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshLayout = view.findViewById(R.id.refreshLayout)
        // Integer division splits the width left after three covers and two margins into six
        // parts; e.g. a 1200px screen with 327px covers and 48px margins gives (1200 - 981 - 96) /
        // 6 = 20px.
        context?.let { context ->
            // Spacing for a 3-column grid of 109dp covers with 16dp side margins
            val spaceWidth = (AppContextHolder.getScreenWidth() -
                dpToPx(109) * 3 - dpToPx(16) * 2) /
                6

            // GridLayoutManager extends LinearLayoutManager, so the cast in
            // triggerLoadMoreIfNeeded succeeds for this grid.
            recyclerView?.layoutManager = GridLayoutManager(context, 3)
            // The column count must match the span count of 3 above, since the decoration derives
            // the column from position % column.
            recyclerView?.addItemDecoration(
                SpaceItemDecoration(
                    spaceWidth,
                    3
                )
            )
        }
        init()
    }

    override fun onResume() {
        super.onResume()
        danceWorkViewModel.fetchDanceWorkList(false)
    }

    private fun init() {
        // With no animator, changes from each model rebuild appear without the default add, move
        // and change animations.
        recyclerView?.itemAnimator = null
        recyclerView?.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                triggerLoadMoreIfNeeded(dy)
            }
        })
        refreshLayout?.setOnRefreshListener {
            danceWorkViewModel.fetchDanceWorkList(false)
        }
    }

    /**
     * Only downward scrolls page, once the last visible position reaches the final two adapter
     * positions, which include the footer model; e.g. 10 works plus footer gives itemCount 11, so
     * loading starts when position 9 shows.
     */
    private fun triggerLoadMoreIfNeeded(dy: Int) {
        if (dy > 0) {
            val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
            if (layoutManager != null) {
                // Returns when no adapter is attached yet.
                val itemCount = recyclerView?.adapter?.itemCount ?: return
                if (layoutManager.findLastVisibleItemPosition() >= itemCount - 2 && itemCount > 0) {
                    danceWorkViewModel.fetchDanceWorkList(true)
                }
            }
        }
    }

    override fun epoxyController() = simpleController(danceWorkViewModel) { state ->
        when {
            // An empty list with a failed request gets the full-page error view; the refresh is
            // finished as failed and then disabled.
            state.danceWorkListResponse is Fail && state.danceWorkList.isEmpty() -> {
                PrekThreadUtils.runOnMainThread {
                    refreshLayout?.finishRefresh(false)
                }
                refreshLayout?.setEnableRefresh(false)
                ErrorViewModel().apply {
                    id("errorView")
                    setCallBack { _ ->
                        danceWorkViewModel.fetchDanceWorkList(false)
                    }
                }.addTo(this)
            }
            // Reached by Success or Loading, and by Fail only when works are already listed,
            // because the branch above takes Fail with an empty list; Uninitialized falls to the
            // empty else.
            state.danceWorkListResponse is Success || state.danceWorkListResponse is Loading ||
                state.danceWorkListResponse is Fail -> {
                // The refresh is finished only once a request ends, reported as successful only
                // for Success.
                if (state.danceWorkListResponse !is Loading) {
                    PrekThreadUtils.runOnMainThread {
                        refreshLayout?.finishRefresh(state.danceWorkListResponse is Success)
                    }
                }

                if (state.danceWorkList.isEmpty()) {
                    refreshLayout?.setEnableRefresh(false)

                    // Here else can only be Loading, so an empty list shows the spinner until the
                    // first response arrives.
                    when(state.danceWorkListResponse) {
                        is Success -> {
                            emptyView {
                                id("emptyView")
                                emptyText(R.string.ef_dancer_impl_empty_work)
                                emptyImage(R.drawable.ef_dancer_impl_empty_work)
                                emptyButton(R.string.ef_dancer_impl_go_to_shoot)
                                setEmptyClick(object: View.OnClickListener {
                                    override fun onClick(view: View?) {
                                        EfDanceApiDelegate.enterShootListActivity(context)
                                    }
                                })
                            }
                        }
                        else -> {
                            LoadingViewModel().apply {
                                id("loadingView")
                            }.addTo(this)
                        }
                    }

                } else {
                    // Refresh is re-enabled only after a Success; during Loading or Fail it keeps
                    // its previous state.
                    if (state.danceWorkListResponse is Success) {
                        refreshLayout?.setEnableRefresh(true)
                    }
                    state.danceWorkList.forEachIndexed { index, workInfo ->
                        DanceWorkItemViewModel().apply {
                            // Ids join index and workId, or use the index alone when workInfo or
                            // workId is null; e.g. index 2 with workId 55 gives "255".
                            id(index.toString() + (workInfo?.workId ?: ""))
                            setUserWorkInfo(workInfo)
                            click { it ->
                                if (it == null) return@click
                                // A work with visibleStatus 3 is removed through the view model
                                // and a toast is shown instead of opening the player.
                                if (it.visibleStatus == 3) {
                                    danceWorkViewModel.deleteDanceWork(it)
                                    PrekThreadUtils.runOnMainThread {
                                        ExToastUtil.showToast(R.string.ef_dancer_impl_audit_failed_toast)
                                        DanceApi.workDeletedToast(it)
                                    }
                                    return@click
                                }
                                openDancePlayer(it)
                            }
                        }.addTo(this)
                    }

                    // The footer is added only while no refresh runs; it shows its loading state
                    // while a Loading response is pending.
                    if (refreshLayout?.isRefreshing == false) {
                        if (state.danceWorkList.isNotEmpty()) {
                            footerView {
                                id("footerView")
                                setHeight2(resources.getDimensionPixelOffset(R.dimen.size_112_dp))
                                loadMore(state.danceWorkListResponse is Loading)
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Does nothing without a context; the route gets the work under "works_info".
     */
    private fun openDancePlayer(userWorkInfo: Pb_EfApiCommon.UserWorkInfo) {
        context?.let {
            SmartRouter.buildRoute(it, "//dancer/dancePlayer")
                .withParam("works_info", userWorkInfo as Serializable?)
                .open()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Shifts each item right by space times its column, taken from adapter position % column; e.g.
     * space 20 and 3 columns give left offsets 0, 20, 40, then 0 again at position 3. The other
     * sides stay 0.
     */
    class SpaceItemDecoration(private val space: Int, private val column: Int): RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val spanIndex = parent.getChildAdapterPosition(view) % column
            outRect.left = space * spanIndex
        }
    }
}
