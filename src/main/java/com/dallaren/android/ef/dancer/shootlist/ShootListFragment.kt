/*
 * Shows the dance list in a RecyclerView whose rows come from an MvRx Epoxy controller, with
 * pull-to-refresh and loading when the user scrolls near the end. Resume, pull-to-refresh and the
 * error retry call fetchDanceList(false), and scrolling near the end calls fetchDanceList(true).
 * The controller redraws from the view model's state, using danceListResponse and danceList to
 * pick the error, empty, loading or list models. The controller also drives refreshLayout, which
 * is found in onViewCreated: it finishes the refresh and turns pulling on or off. Tapping an
 * unlocked item opens the dance recorder.
 */
package com.dallaren.android.ef.dancer.shootlist

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.selrirex.android.standard.ui.modelview.BottomViewModel
import com.selrirex.android.standard.ui.modelview.EmptyViewModel
import com.selrirex.android.standard.ui.modelview.FooterViewModel
import com.selrirex.android.standard.ui.refresh.PrekSmartRefreshLayout
import com.dallaren.android.ef.dancer.R
import com.dallaren.android.ef.dancer.api.EfDanceApiDelegate
import com.dallaren.android.ef.ui.modelview.ErrorViewModel
import com.dallaren.android.ef.ui.modelview.LoadingViewModel
import com.dallaren.android.threadpool.PrekThreadUtils
import com.ss.android.ex.ui.mvrx.core.ExMvRxBaseFragment
import com.ss.android.ex.ui.mvrx.core.MvRxEpoxyController
import com.ss.android.ex.ui.mvrx.core.simpleController

class ShootListFragment : ExMvRxBaseFragment(R.layout.ef_dancer_impl_fragment_shoot_list) {
    /**
     * Stays null until onViewCreated, so every use goes through ?. and does nothing before the
     * view exists.
     */
    private var refreshLayout: PrekSmartRefreshLayout? = null
    private val shootListViewModel: ShootListViewModel by fragmentViewModel()

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshLayout = view.findViewById(R.id.refreshLayout)
        init()
    }

    override fun onResume() {
        super.onResume()
        // Fetches again on every resume, so the list reloads whenever the fragment comes back to
        // the foreground.
        shootListViewModel.fetchDanceList(false)
    }

    private fun init() {
        // With no item animator, models rebuilt by the controller replace the old rows without
        // change animations.
        recyclerView?.itemAnimator = null
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                triggerLoadMoreIfNeeded(dy)
            }
        })
        refreshLayout?.setOnRefreshListener {
            shootListViewModel.fetchDanceList(false)
        }
    }

    /**
     * Acts only on downward scrolls and runs on each such scroll event. The count includes the
     * bottom and footer models, so with 10 dances (12 items) a fetch starts once position 10 is
     * visible.
     */
    private fun triggerLoadMoreIfNeeded(dy: Int) {
        if (dy > 0) {
            val layoutManager = recyclerView?.layoutManager
            val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return
            val adapter = recyclerView?.adapter ?: return
            val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()

            // load more once the second-to-last item is visible
            if (lastVisibleItemPosition < adapter.itemCount - 2) {
                return
            }

            // With an empty adapter the threshold is -2, so any position would pass the check
            // above. This guard stops a fetch in that case.
            if (adapter.itemCount > 0) {
                shootListViewModel.fetchDanceList(true)
            }
        }
    }


    override fun epoxyController(): MvRxEpoxyController = simpleController(shootListViewModel) { state ->
        val resource = state.danceListResponse

        // A failure with nothing to show replaces the list with an error view and marks the
        // refresh as failed. Pulling is turned off, and the retry callback fetches again.
        if (resource is Fail && state.danceList.isEmpty()) {
            PrekThreadUtils.runOnMainThread { refreshLayout?.finishRefresh(false) }
            refreshLayout?.setEnableRefresh(false)
            ErrorViewModel().apply {
                id("errorView")
                setCallBack { _ ->
                    shootListViewModel.fetchDanceList(false)
                }
            }.addTo(this)
        } else if (resource is Success || resource is Loading || resource is Fail) {
            // The spinner stops only after the request ends; success or failure is passed to
            // finishRefresh.
            if (resource !is Loading) {
                PrekThreadUtils.runOnMainThread {
                    refreshLayout?.finishRefresh(resource is Success)
                }
            }
            if (state.danceList.isEmpty()) {
                refreshLayout?.setEnableRefresh(false)
                // An empty Fail was handled above, so the else branch here is reached only while
                // Loading.
                if (resource is Success) {
                    EmptyViewModel().apply {
                        id("emptyView")
                        emptyImage(R.drawable.ef_dancer_impl_empty_work)
                    }.addTo(this)
                } else {
                    LoadingViewModel().apply {
                        setIdString("loadingView")
                    }.addTo(this)
                }
            } else {
                // Pulling is turned on only after a success. During Loading, or a Fail with items,
                // the previous setting stays.
                if (resource is Success) {
                    refreshLayout?.setEnableRefresh(true)
                }
                state.danceList.forEachIndexed { index, rawData ->
                    ShootListItemViewModel().apply {
                        // The id joins the index and the name; index 3 with no name gives "3".
                        id("${index}${rawData.danceDetail?.name ?: ""}")
                        setUserDanceInfo(rawData)
                        setOnClickShootListener { clickedDanceInfo ->
                            if (clickedDanceInfo == null) return@setOnClickShootListener
                            if (!clickedDanceInfo.isUnlock) return@setOnClickShootListener
                            this@ShootListFragment.activity?.let { act ->
                                EfDanceApiDelegate.enterDanceRecorder(act, clickedDanceInfo, null, "songshoot_list")
                            }
                        }
                    }.addTo(this)
                }

                BottomViewModel().apply {
                    id("bottomView")
                    content(R.string.ef_dancer_impl_unlock_dance_by_attend_class)
                }.addTo(this)

                // The comparison with false also skips the footer when refreshLayout is null. The
                // footer shows its loading state while the response is Loading.
                if (refreshLayout?.isRefreshing == false && state.danceList.isNotEmpty()) {
                    FooterViewModel().apply {
                        id("footerView")
                        height(this@ShootListFragment.resources.getDimensionPixelOffset(R.dimen.size_112_dp))
                        loadMore(resource is Loading)
                    }.addTo(this)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
