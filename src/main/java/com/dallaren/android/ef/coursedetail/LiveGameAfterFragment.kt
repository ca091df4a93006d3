/*
 * Shows a live-game result page whose list shows a loading view, an error view or a detail view,
 * chosen from the view model's state. onCreate reads the class id from the router arguments and
 * subscribes to detail changes to record a star count. onResume fetches the detail for that id,
 * and the Epoxy controller rebuilds the list from each new state. The detail view's callbacks open
 * the interaction class route or ask the view model to share a study report.
 */
package com.dallaren.android.ef.coursedetail

import android.annotation.SuppressLint
import android.os.Bundle
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.bytedance.router.SmartRouter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.baseapp.BaseEpoxyFragment
import com.dallaren.android.ef.baseapp.mvrx.MvRxControllers
import com.dallaren.android.ef.baseapp.mvrx.MvRxEpoxyController
import com.dallaren.android.ef.coursedetail.api.StepStateTracker
import com.dallaren.android.ef.coursedetail.view.LiveGameAfterViewModel_
import com.dallaren.android.ef.coursedetail.viewmodule.LiveGameAfterState
import com.dallaren.android.ef.coursedetail.viewmodule.LiveGameAfterViewModel
import com.dallaren.android.ef.ui.modelview.ErrorViewModel
import com.dallaren.android.ef.ui.modelview.LoadingViewModel
import com.dallaren.android.log.LogDelegator

class LiveGameAfterFragment : BaseEpoxyFragment(R.layout.ef_coursedetail_fragment_live_game_entrance) {

    /**
     * Null until onCreate finds a "class_id" argument; while null, onResume fetches nothing.
     */
    private var classId: String? = null

    private val viewModel: LiveGameAfterViewModel by fragmentViewModel()

    /*===================================LifeCircle==================================*/
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle method passes its own constant to PatchProxy and returns before its body
        // when the result reports isSupported.
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 1569).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)

        arguments?.let {
            val bundle = SmartRouter.smartBundle(it)
            classId = bundle.getString("class_id")
        }
        // With uniqueOnly the block runs only when detail changes; a null detail or star count
        // stores 0, and a null classId uses "" as the key.
        viewModel.selectSubscribe(LiveGameAfterState::detail, uniqueOnly()) { detail ->
            StepStateTracker.putStepValue(classId ?: "", detail?.getStarNum?.toInt() ?: 0)
        }
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1570).isSupported) {
            return
        }
        super.onResume()
        // Fetching here rather than in onCreate requests the detail again each time the fragment
        // resumes.
        classId?.let {
            viewModel.fetchLiveGameAfterDetail(it)
        }
    }

    /*===================================Recyclerview==================================*/
    override fun createController(): MvRxEpoxyController =
            MvRxControllers.buildSimpleController(this, viewModel) { controller, state ->
                when {
                    // Branch order matters: Loading and Fail are checked before detail, so an
                    // existing detail is hidden while a request is pending or failed; if no branch
                    // matches, the list is empty.
                    state.request is Loading<*> -> {
                        LoadingViewModel().apply {
                            setIdString("loadingView")
                            addTo(controller)
                        }
                    }
                    state.request is Fail<*> -> {
                        ErrorViewModel().apply {
                            setIdString("errorView")
                            // The retry callback only writes a log line.
                            setCallBack {
                                LogDelegator.i(javaClass.simpleName, "click")
                            }
                            addTo(controller)
                        }
                    }
                    state.detail != null -> LiveGameAfterViewModel_().apply {
                        setMessage("liveGameAfterView")
                        setData(state.detail)
                        setUserInfo(state.userInfo)
                        // The completed flag only changes enter_from, e.g. true gives
                        // "click_replay_live_finish", false gives "click_replay_not_part_in".
                        setOnCloseListener { completed : Boolean ->
                            SmartRouter.buildRoute(context, "//coursedetail/interactionClass")
                                    .withParam("class_id", classId)
                                    .withParam("module_type", 11)
                                    .withParam("module_seq_no", 1)
                                    .withParam("enter_from", if (completed) "click_replay_live_finish" else "click_replay_not_part_in")
                                    .open()
                        }
                        // Forwards the share result and type from shareStudyReport to the view's
                        // callback, using an empty id when classId is null.
                        setOnStateChangeListener { callback ->
                            viewModel.shareStudyReport(classId.orEmpty()) { isSuccess: Boolean, shareType: Int? ->
                                callback(isSuccess, shareType)
                            }
                        }
                        addTo(controller)
                    }
                }
    }

    /*======================================Method=====================================*/

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 1575).isSupported) {
            return
        }
        super.onDestroyView()
    }

    companion object {
        /**
         * Exposed as a static Java field and passed to every PatchProxy.proxy call in this class;
         * it starts as null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
