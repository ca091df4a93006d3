/*
 * Shows a user's collected songs as a paged list with pull-to-refresh, built from
 * SongCollectionViewModel state. Resuming, pull-to-refresh and the error view's retry call
 * fetchSongList(false), while scrolling down near the end calls fetchSongList(true). The epoxy
 * controller turns the response state (Fail, Loading or Success), the list and its has-more flag
 * into error, loading, empty, song, footer or bottom rows, and it also enables and finishes the
 * refresh layout. Deleting a song goes through a confirmation dialog that the fragment keeps in a
 * field, so it can dismiss the dialog when the view is destroyed.
 */
package com.selrirex.android.collection

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.selrirex.android.standard.ui.modelview.bottomView
import com.selrirex.android.standard.ui.modelview.emptyView
import com.selrirex.android.standard.ui.modelview.footerView
import com.selrirex.android.standard.ui.refresh.PrekSmartRefreshLayout
import com.dallaren.android.ef.ui.dialog.ExCommonDialog
import com.dallaren.android.ef.ui.modelview.errorView
import com.dallaren.android.ef.ui.modelview.loadingView
import com.dallaren.android.threadpool.PrekThreadUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.ss.android.ex.ui.mvrx.core.ExMvRxBaseFragment
import com.ss.android.ex.ui.mvrx.core.MvRxEpoxyController
import com.ss.android.ex.ui.mvrx.core.simpleController

class SongCollectionFragment :
    ExMvRxBaseFragment(R.layout.eggl_collection_impl_fragment_song_collection) {

    private val songCollectionViewModel: SongCollectionViewModel by fragmentViewModel()

    /**
     * Stays null until onViewCreated looks it up, and every use is null-safe.
     */
    private var refreshLayout: PrekSmartRefreshLayout? = null

    /**
     * Holds the delete confirmation that is showing, if there is one. showDeleteDialog replaces it
     * and onDestroyView clears it.
     */
    private var dialog: ExCommonDialog? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        refreshLayout = view.findViewById(R.id.refreshLayout)

        init()
    }

    override fun onResume() {
        super.onResume()

        // Reloads the list each time the fragment comes back to the foreground, not only the first
        // time it is shown.
        songCollectionViewModel.fetchSongList(false)
    }

    override fun onDestroyView() {
        // Dismissing the dialog here keeps it from outliving the fragment's view.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun init() {
        recyclerView?.itemAnimator = null

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                triggerLoadMoreIfNeeded(dy)
            }
        })

        refreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                songCollectionViewModel.fetchSongList(false)
            }
        })
    }

    // Requests the next page once scrolling down reaches the last two items.
    private fun triggerLoadMoreIfNeeded(dy: Int) {
        // Upward scrolls and zero-distance callbacks are ignored.
        if (dy > 0 && recyclerView?.layoutManager is LinearLayoutManager) {
            val lastVisibleItem =
                (recyclerView?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

            recyclerView?.adapter?.let {
                // For example, with 10 adapter items a last visible position of 8 or 9 triggers a
                // fetch, and that count includes any footer or bottom row. With an empty adapter,
                // findLastVisibleItemPosition returns -1, which would pass -1 >= -2, so the
                // itemCount > 0 check prevents a fetch in that case.
                if (lastVisibleItem >= it.itemCount - 2 && it.itemCount > 0) {
                    songCollectionViewModel.fetchSongList(true)
                }
            }
        }
    }

    override fun epoxyController(): MvRxEpoxyController = simpleController(songCollectionViewModel) { state ->
        when {
            state.collectionListResponse is Fail -> {
                PrekThreadUtils.runOnMainThread {
                    refreshLayout?.finishRefresh(false)
                }

                // Pull-to-refresh is turned off while the error view is shown, and tapping the
                // error view retries instead.
                refreshLayout?.setEnableRefresh(false)

                errorView {
                    id("errorView")

                    setCallBack { _ ->
                        songCollectionViewModel.fetchSongList(false)
                    }
                }
            }
            state.collectionListResponse is Success || state.collectionListResponse is Loading -> {
                if (state.collectionListResponse is Success) {
                    PrekThreadUtils.runOnMainThread {
                        refreshLayout?.finishRefresh(true)
                    }
                }

                // An empty or null list turns off pull-to-refresh. Success then shows the empty
                // view, while Loading shows a full-page loading view.
                if (state.collectionList.isNullOrEmpty()) {
                    refreshLayout?.setEnableRefresh(false)

                    if (state.collectionListResponse is Success) {
                        emptyView {
                            id("emptyView")
                            emptyText(R.string.eggl_collection_impl_empty_text)
                            emptyImage(R.drawable.eggl_collection_impl_ic_empty_song)
                        }
                    } else {
                        loadingView {
                            id("loadingView")
                        }
                    }
                } else {
                    // While a Loading state follows existing items, the refresh layout's enabled
                    // flag is left as it was.
                    if (state.collectionListResponse is Success) {
                        refreshLayout?.setEnableRefresh(true)
                    }

                    state.collectionList.forEachIndexed { index, userSongInfo ->
                        songCollectionItemView {
                            // Rows are keyed by their position, and the click handlers pass the
                            // same index to the view model.
                            id(index)
                            userSongInfo(userSongInfo)

                            clickEntirety { _ ->
                                songCollectionViewModel.playSong(requireActivity(), index)
                            }
                            clickMv { _ ->
                                songCollectionViewModel.playMV(requireActivity(), index)
                            }
                            clickDelete { song ->
                                if (song != null) {
                                    showDeleteDialog(song)
                                }
                            }
                        }
                    }

                    if (state.collectionListHasMore.not()) {
                        bottomView {
                            id("bottomView")
                            content(R.string.eggl_collection_impl_bottom_text)
                        }
                    } else {
                        // The load-more footer is left out while a pull-to-refresh is running.
                        if (refreshLayout?.isRefreshing == false &&
                            !state.collectionList.isNullOrEmpty()
                        ) {
                            footerView {
                                id("footerView")
                                height(
                                    resources.getDimensionPixelOffset(
                                        R.dimen.size_112_dp
                                    )
                                )
                                // The footer shows its loading indicator while the response is
                                // Loading, that is, while a page request is in flight.
                                loadMore(state.collectionListResponse is Loading)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showDeleteDialog(song: Pb_EfApiCommon.UserSongInfo) {
        // Returns without showing anything when the fragment is not attached to an activity.
        if (activity == null) {
            return
        }

        // Only one delete dialog exists at a time, so an earlier one is dismissed before it is
        // replaced.
        dialog?.dismiss()
        dialog = ExCommonDialog.create(activity!!)
            .setNegativeButton(R.string.ui_cancel)
            .setPositiveButton(R.string.eggl_collection_impl_confirm)
            .setTitle(R.string.eggl_collection_impl_delete_title)
            .setNegativeListener(DismissClickListener)
            .setPositiveListener { dialog, _ ->
                songCollectionViewModel.unFollowSong(song)
                // The positive button unfollows the song first and then closes the dialog. Because
                // the dialog can't be cancelled and ignores touches outside it, only its two
                // buttons dismiss it.
                dialog.dismiss()
            }
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .getDialog()
        dialog?.show()
    }
}
