/*
 * Shows the screen before a live game starts, built with MvRx and Epoxy. onCreate reads the class
 * id and group id from the router-processed arguments and asks the view model for module info and
 * live game detail. A timer runs only between onStart and onStop. createController rebuilds the
 * view from each state: a loading view while any of three requests is loading, otherwise an error
 * view with retry if any failed, otherwise the detail view once all its data is present.
 */
package com.dallaren.android.ef.coursedetail

import android.annotation.SuppressLint
import android.os.Bundle
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.bytedance.router.SmartRouter
import com.dallaren.android.ef.baseapp.BaseEpoxyFragment
import com.dallaren.android.ef.baseapp.UserInfoHolder
import com.dallaren.android.ef.baseapp.mvrx.MvRxEpoxyController
import com.dallaren.android.ef.baseapp.mvrx.simpleController
import com.dallaren.android.ef.coursedetail.model.VideoSummary
import com.dallaren.android.ef.coursedetail.view.LiveGameBeforeViewModel2
import com.dallaren.android.ef.coursedetail.viewmodule.LiveGameBeforeViewModel
import com.dallaren.android.ef.ui.modelview.ErrorViewModel
import com.dallaren.android.ef.ui.modelview.LoadingViewModel
import com.dallaren.android.log.LogDelegator

class LiveGameBeforeFragment :
    BaseEpoxyFragment(R.layout.ef_coursedetail_fragment_live_game_entrance) {

    /**
     * Stays null when the arguments lack the key; then nothing is fetched and the detail model is
     * never built.
     */
    private var classId: String? = null
    /**
     * Bundle.getLong returns 0 for a missing key, so a missing group id is passed on as 0.
     */
    private var groupId = 0L

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys are read from the bundle returned by SmartRouter.smartBundle rather than from the
        // raw arguments; with no arguments, neither request starts.
        val data = arguments?.let { SmartRouter.smartBundle(it) }
        data?.let {
            classId = it.getString(LiveGameEntranceActivity.PARAM_CLASS_ID)
            groupId = it.getLong(LiveGameEntranceActivity.PARAM_GROUP_ID)
            classId?.let { classId ->
                viewModel.fetchModuleInfo(classId)
                // The group id goes along as read, even when it is 0.
                viewModel.startLiveGameDetail(classId, groupId)
            }
        }
    }
    override fun onStart() {
        super.onStart()
        // Paired with cancelTimer in onStop, so the timer only ticks while the fragment is
        // started; state.timeStamp feeds nowTimeStamp below.
        viewModel.startTimer()
    }

    override fun createController(): MvRxEpoxyController {
        // Loading is checked before Fail, so if one request is loading and another has failed, the
        // loading view is shown.
        return simpleController(viewModel) { state ->
            if (state.asyncLiveDetail is Loading
                || state.asyncModuleInfo is Loading
                || state.asyncLegoDetail is Loading
            ) {
                LoadingViewModel().apply {
                    id("loadingView")
                }.addTo(this)
            } else if (state.asyncLiveDetail is Fail || state.asyncModuleInfo is Fail || state.asyncLegoDetail is Fail) {
                ErrorViewModel().apply {
                    id("errorView")
                    // Retry repeats the two calls made in onCreate.
                    setCallBack {
                        LogDelegator.i(javaClass.simpleName, "click")
                        classId?.let {
                            viewModel.fetchModuleInfo(it)
                            viewModel.startLiveGameDetail(it, groupId)
                        }
                    }
                }.addTo(this)
            } else {
                // With nothing loading or failed but some value still null, for example before a
                // fetch began, the list stays empty.
                if (classId != null
                    && state.asyncLiveDetail()!=null
                    && state.asyncLegoDetail()!=null
                    && state.videoBaseInfo!=null
                ) {
                    LiveGameBeforeViewModel2().apply {
                        id("liveGameBeforeView")
                        detailData(state.asyncLiveDetail()!!)
                        course(VideoSummary(
                            state.asyncLegoDetail()!!,
                            state.videoBaseInfo))
                        userInfo(UserInfoHolder.userInfo)
                        // classId is a mutable property, so the null check above gives no smart
                        // cast and !! is needed.
                        tag(classId!!)
                        groupId(groupId)
                        nowTimeStamp(state.timeStamp)
                    }.addTo(this)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.cancelTimer()
    }

    /**
     * The delegate resolves on first access, so declaring it after onCreate does not matter.
     */
    private val viewModel: LiveGameBeforeViewModel by fragmentViewModel()
}
