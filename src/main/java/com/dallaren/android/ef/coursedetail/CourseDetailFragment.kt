/*
 * Shows one class's detail screen: a collapsing header over an Epoxy list of the class's modules,
 * which only appears after the class resources have preloaded. MvRx state from
 * CourseDetailViewModel flows in through selectSubscribe callbacks registered in onCreate, and
 * createController rebuilds the list on every state change. Tapping a module, or a LiveEventBus
 * event posted from another screen, goes through enterModule, which routes by module type and
 * reports the entry. Returning from the last module triggers a bottom survey dialog, whose
 * visibility also blocks list touches and changes what the back arrow does.
 */
package com.dallaren.android.ef.coursedetail

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.VisibilityState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_misc_v1_report_data.proto.Pb_EfApiMiscV1ReportData
import com.bytedance.router.SmartRouter
import com.selrirex.android.network.api.HostApiDelegator
import com.selrirex.android.standard.ui.ExToastUtil
import com.selrirex.android.webview.api.openUrl
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dallaren.android.appcontext.AppConfigDelegate
import com.bytedance.ef.api.EfApiClient
import com.dallaren.android.ef.baseapp.BaseEpoxyFragment
import com.dallaren.android.ef.baseapp.mvrx.MvRxEpoxyController
import com.dallaren.android.ef.baseapp.mvrx.MvRxControllers
import com.dallaren.android.ef.coursedetail.api.CourseStarNotifier
import com.dallaren.android.ef.coursedetail.api.CourseDetailTracker
import com.dallaren.android.ef.coursedetail.api.ICourseDetailApi
import com.dallaren.android.ef.coursedetail.api.a.EnterModuleEvent
import com.dallaren.android.ef.coursedetail.cache.CourseDetailSp
import com.dallaren.android.ef.coursedetail.dialog.TrialCourseDialog
import com.dallaren.android.ef.coursedetail.dance.DanceResource
import com.dallaren.android.ef.coursedetail.model.QuestionModel
import com.dallaren.android.ef.coursedetail.model.resolveState
import com.dallaren.android.ef.coursedetail.monitor.CourseEventTracker
import com.dallaren.android.ef.coursedetail.view.courseDetailHeader
import com.dallaren.android.ef.coursedetail.view.courseDetailLoadingItem
import com.dallaren.android.ef.coursedetail.view.courseModuleItem
import com.dallaren.android.ef.coursedetail.view.littleArtistItem
import com.dallaren.android.ef.coursedetail.viewmodule.CourseDetailState
import com.dallaren.android.ef.coursedetail.viewmodule.CourseDetailViewModel
import com.dallaren.android.ef.coursedetail.viewmodule.PreloadState
import com.dallaren.android.ef.coursedetail.widget.BottomQuestionDialog
import com.dallaren.android.ef.coursedetail.widget.ViewActionListener
import com.dallaren.android.ef.dancer.api.EfDanceApiDelegate
import com.dallaren.android.ef.flutter.api.FlutterRouterApi
import com.dallaren.android.ef.ui.dialog.ExCommonDialog
import com.dallaren.android.ef.ui.modelview.spaceView
import com.dallaren.android.ui.view.dp2px
import com.dallaren.android.ef.ui.widget.CustomConstraintLayout
import com.dallaren.android.ef.ui.widget.OnInterceptTouchEventListener
import com.dallaren.android.json.GsonUtils
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.ui.view.click as onDebouncedClick
import io.reactivex.schedulers.Schedulers
import pub.devrel.easypermissions.EasyPermissions

/**
 * Hosts the module list; the activity owns the header bar, back arrow and cover image that this
 * fragment looks up and drives while the list scrolls.
 */
class CourseDetailFragment : BaseEpoxyFragment(R.layout.ef_coursedetail_fragment) {
    internal val viewModel: CourseDetailViewModel by fragmentViewModel()
    /**
     * Read when preload reaches SUCCESS: the load duration is reported only while this is true.
     */
    internal var needReportPreloadTime = false
    /**
     * Time of the first module entry in this fragment's life; onDestroy uses it to compute time
     * spent, and it stays null if no module was entered.
     */
    private var firstEnterModuleTime: Long? = null
    /**
     * Reset on every module entry and set only after a type 8 module is opened.
     */
    internal var openedReport = false
    private var questionDialog: BottomQuestionDialog? = null
    private var questionData: QuestionModel? = null
    /**
     * Start of the survey reaction time, used for the answer, close and return events.
     */
    private var questionShowTime = 0L
    /**
     * Zero means not started; it is set once, when the first build sees a loading state.
     */
    private var preloadStartTime = 0L
    internal var backArrow: ImageView? = null
    /**
     * Set when the entered module is the last one, and consumed by the next onResume to fetch the
     * survey question once.
     */
    private var openedLastModule = false
    /**
     * Becomes true once the little artist item has been reported visible, which stops any further
     * automatic scroll to it.
     */
    private var littleArtistShown = false
    /**
     * Assigned only from the fragment arguments in onCreate; the fragment needs arguments, or
     * later reads of classId throw.
     */
    internal lateinit var classId: String
    internal var courseType = 0
    internal var headerView: View? = null
    internal var loadCoverSuccess: Boolean = false
    internal var packageType = 0
    internal var classFinish = true
    internal var classStudyUuid = ""
    private var questionId = ""
    private var selectedAnswer: String = ""
    private var questionText = ""

    /**
     * LiveEventBus delivers Any, so only EnterModuleEvent payloads are acted on; this opens the
     * module after the one named by the event.
     */
    private val enterNextModuleObserver = Observer<Any> {
        if (it != null && it is EnterModuleEvent) {
            openNextModule(it)
        }
    }

    /**
     * Re-opens the module named by the event itself instead of the next one.
     */
    private val reEnterModuleObserver = Observer<Any> {
        if (it != null && it is EnterModuleEvent) {
            openModule(it)
        }
    }

    /**
     * Answer taps mark the option and submit it; the dialog stays open until the submit response
     * arrives as Success.
     */
    private val questionOptionListener = object : ViewActionListener {
        override fun onAction(view: View, index: Int, answerKey: String, answerText: String) {
            questionDialog?.setSelectedPosition(index)
            selectedAnswer = answerText
            // questionId comes from the latest questionData emission; this sends the option key,
            // while selectedAnswer keeps the text for tracking.
            viewModel.submitEvaluationQuestion(classId, questionId, answerKey)
        }
    }

    /**
     * Lazy so one tracker is created and attached once in onViewCreated; it drives the
     * onVisibilityStateChanged callbacks of the models.
     */
    private val epoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var enterFrom = ""
        arguments?.let {
            val bundle = SmartRouter.smartBundle(it)
            // Missing keys fall back to an empty string, so an empty class id is passed to the
            // fetches instead of null.
            classId = bundle.getString("class_id", "")
            enterFrom = bundle.getString("enter_from", "")
        }

        // Course resources preloading: toast on failure, show the module guide once when done
        viewModel.selectSubscribe(CourseDetailState::preloadState, CourseDetailState::classDetail, uniqueOnly()) { preloadState, _ ->
            if (preloadState == PreloadState.FAIL) {
                // With uniqueOnly this runs once per distinct pair of preload state and class
                // detail, so a new class detail with FAIL can toast again.
                ExToastUtil.showToast(R.string.ef_coursedetail_resource_downlord_fail)
            } else if (preloadState == PreloadState.DONE) {
                // Only on DONE are web resources cached; the guide flag is stored after showing,
                // so the guide appears at most once across launches.
                viewModel.cacheWebResources()
                if (!CourseDetailSp.hasShownModuleGuide()) {
                    (activity as? CourseDetailActivity)?.showModuleGuide()
                    CourseDetailSp.setModuleGuideShown()
                }
            }
        }

        // No uniqueOnly here, so ClassDetailCallback gets every emission of classDetail, along
        // with the entry source read from the arguments.
        viewModel.selectSubscribe(CourseDetailState::classDetail, subscriber = ClassDetailCallback(this, enterFrom))
        viewModel.selectSubscribe(CourseDetailState::trialCourseImageUrl, uniqueOnly(), TrialCourseUrlCallback(this))

        // The header arrow icon depends on whether the cover loaded, so the header is recomputed
        // right away instead of waiting for a scroll.
        viewModel.selectSubscribe(CourseDetailState::loadCoverSuccess, uniqueOnly()) {
            loadCoverSuccess = it
            updateHeaderOnScroll()
        }

        viewModel.selectSubscribe(CourseDetailState::star, uniqueOnly()) { star ->
            CourseStarNotifier.notifyStarChanged(classId, star)
        }

        viewModel.selectSubscribe(CourseDetailState::submitQuestionResponse, uniqueOnly()) { async ->
            if (async is Success) {
                // Reaction time runs from when the question arrived to when the server accepted
                // the answer.
                val duration = System.currentTimeMillis() - questionShowTime
                CourseEventTracker.clickResearchButton(questionId, questionText, "answer", selectedAnswer, duration)
                dismissQuestionDialog()
            }
        }

        viewModel.selectSubscribe(CourseDetailState::questionData, uniqueOnly()) { data ->
            if (data != null) {
                // Content is JSON parsed into QuestionModel; blank content or a parse error gives
                // null, and the dialog is then skipped while the show event is still reported.
                questionId = data.questionId.toString()
                questionData = data.content?.takeIf { it.isNotEmpty() }?.let {
                    try {
                        GsonUtils.getGson().fromJson(it, QuestionModel::class.java)
                    } catch (e: Exception) {
                        null
                    }
                }
                // Uses the first question's text, or an empty string when there are no questions.
                questionText = questionData?.questions?.takeIf { it.isNotEmpty() }?.get(0)?.text ?: ""
                questionShowTime = System.currentTimeMillis()
                showBottomQuestionDialog(questionData)
                CourseEventTracker.showResearchQuestionPopUp(questionId, questionText)
            }
        }

        // observeForever is not bound to a lifecycle, which is why both observers are removed by
        // hand in onDestroy.
        LiveEventBus.get<Any>("EnterNextModule").observeForever(enterNextModuleObserver)
        LiveEventBus.get<Any>("REEnterModule").observeForever(reEnterModuleObserver)

        // Starts pinyin resource preloading through the service lookup, and does nothing if no
        // ICourseDetailApi is registered.
        com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(ICourseDetailApi::class)?.preloadPinyinCopyResource()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh is off; onResume fetches the data again instead.
        refreshLayout?.setEnableRefresh(false)
        recyclerView.setBackgroundResource(R.color.ef_common_ui_colorTransparent)
        // Every scroll step updates the cover offset, header opacity and back arrow icon.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateHeaderOnScroll()
            }
        })
        headerView = activity?.findViewById(R.id.headerBar)
        backArrow = activity?.findViewById(R.id.ivBackArrow)
        // The header starts hidden and fades in only once the list scrolls past the threshold in
        // updateHeaderOnScroll.
        headerView?.alpha = 0f
        // With the survey showing, back first reports a "return" answer and closes the dialog,
        // then leaves the activity like a normal back tap.
        backArrow?.onDebouncedClick {
            val dialog = questionDialog
            if (dialog != null && dialog.isShowing) {
                val duration = System.currentTimeMillis() - questionShowTime
                CourseEventTracker.clickResearchButton(questionId, questionText, "return", reactTime = duration)
                dismissQuestionDialog()
                activity?.finish()
                return@onDebouncedClick
            }
            activity?.finish()
        }
        (view as CustomConstraintLayout).mOnInterceptTouchEventListener = object : OnInterceptTouchEventListener {
            override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
                // Swallow touches on the list while the question dialog is showing
                val dialog = questionDialog
                return dialog != null && dialog.isShowing
            }
        }
        // Without this the littleArtistItem visibility callback never fires, so littleArtistShown
        // stays false.
        epoxyVisibilityTracker.attach(recyclerView)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so class detail and config reload when the user comes back from a
        // module screen.
        viewModel.fetchCourseDetailData(classId)
        viewModel.fetchGeckoConfig()
        // Fetches the survey only on the first resume after the last module was opened, then
        // clears the flag so it is asked once.
        if (openedLastModule) {
            viewModel.fetchEvaluationQuestion(classId)
            openedLastModule = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogDelegator.d(getLogTag(), "CourseDetailFragment destroyed")
        // Forces the dialog closed so its window does not outlive the fragment.
        questionDialog?.forceDismiss()
        LiveEventBus.get<Any>("EnterNextModule").removeObserver(enterNextModuleObserver)
        LiveEventBus.get<Any>("REEnterModule").removeObserver(reEnterModuleObserver)
        // Reports time since the first module entry with the current star value; with no entry the
        // fallback makes the duration about zero.
        withState(viewModel) { state ->
            CourseEventTracker.quitCourse(
                System.currentTimeMillis() - (firstEnterModuleTime ?: System.currentTimeMillis()),
                state.star
            )
        }
    }

    /**
     * Builds nothing until classDetail arrives; after that the header always comes first and the
     * content depends on the preload state.
     */
    override fun createController(): MvRxEpoxyController = MvRxControllers.buildSimpleController(this, viewModel) { controller, state: CourseDetailState ->
        state.classDetail?.let {
            buildCourseHeader(controller, state, it)
            buildCourseContent(controller, state, it)
        }
    }

    private fun buildCourseHeader(controller: EpoxyController, state: CourseDetailState, detail: Pb_EfApiCommon.ClassV1Detail) {
        controller.courseDetailHeader {
            id("detailHeader")
            // Null text fields from the proto become empty strings for the view.
            courseName(detail.courseName ?: "")
            courseTypeName(detail.courseTypeName ?: "")
            levelName(detail.levelName ?: "")
            courseType(detail.courseType)
            packageType(detail.packageType)
            lessonTitle(detail.lessonTitle ?: "")
            unitNo(detail.unitNo)
            weekNo(detail.weekNo)
            star(detail.star)
            loadCoverSuccess(state.loadCoverSuccess)
        }
    }

    private fun buildCourseContent(controller: EpoxyController, state: CourseDetailState, detail: Pb_EfApiCommon.ClassV1Detail) {
        // The list moves Uninitialized → preloading states → DONE, and only DONE lists the
        // modules.
        when (state.preloadState) {
            PreloadState.Uninitialized -> {
                // Starts preloading from inside the model build, so the first build with class
                // detail kicks off the download.
                viewModel.preloadPackageResIfNeed(detail)
            }

            PreloadState.BEGIN, PreloadState.LOADING, PreloadState.SUCCESS, PreloadState.FAIL -> {
                // Records when loading first became visible, so the SUCCESS report measures from
                // that moment.
                if (preloadStartTime == 0L) {
                    preloadStartTime = System.currentTimeMillis()
                }
                controller.courseDetailLoadingItem {
                    id("loading")
                    preloadState(state.preloadState)
                    // Retry is offered only in BEGIN and FAIL; it preloads the same detail again.
                    if (state.preloadState == PreloadState.BEGIN || state.preloadState == PreloadState.FAIL) {
                        onRetry {
                            state.classDetail
                            viewModel.preloadData(detail)
                        }
                    }
                }

                if (state.preloadState == PreloadState.SUCCESS) {
                    if (needReportPreloadTime) {
                        CourseEventTracker.loadClassMap(System.currentTimeMillis() - preloadStartTime)
                    }
                    // The 500 ms delay keeps the loading item's SUCCESS state on screen before
                    // preloadDone is called.
                    postDelayed(500L) {
                        viewModel.preloadDone()
                    }
                }
            }

            PreloadState.DONE -> {
                // Last module of type 10 or 15; shown apart from the module list
                var littleArtistModule: Pb_EfApiCommon.ClassV1ModuleSummary? = null
                // Regular modules become list items; types 10 and 15 are held back, and if several
                // match, the last one wins.
                detail.moduleSummaryList?.forEachIndexed { index, summary ->
                    if (summary.moduleType != 10 && summary.moduleType != 15) {
                        // Neighbor states come from the raw list, so a held-back module can still
                        // be a previous neighbor; a next neighbor of type 10 gives null.
                        val preModuleState = if (index > 0) resolveState(detail.moduleSummaryList[index - 1]) else null
                        val nextModuleState = if (index < detail.moduleSummaryList.size - 1 && detail.moduleSummaryList[index + 1].moduleType != 10) resolveState(detail.moduleSummaryList[index + 1]) else null

                        controller.courseModuleItem {
                            id(summary.moduleSeqNo)
                            // Only the first module item can be rounded, and only while the header
                            // is expanded (see updateHeaderOnScroll).
                            isRoundBG(index == 0 && state.moduleItemIsRoundBG)
                            classId(classId)
                            moduleSummary(summary)
                            preModuleState(preModuleState)
                            nextModuleState(nextModuleState)
                            // isLastModule compares against the full list size, held-back modules
                            // included; for types [1,2,15] the item at index 1 is not last.
                            onClick { onClickModule(it, index == detail.moduleSummaryList.size - 1) }
                        }
                    } else {
                        littleArtistModule = summary
                    }
                }

                // A type 10 module appears only once the class is finished; a type 15 module
                // always appears.
                if (detail.finished || littleArtistModule?.moduleType == 15) {
                    littleArtistModule?.let { module ->
                        controller.littleArtistItem {
                            id(module.moduleSeqNo)
                            moduleSummary(module)
                            onClick { onClickModule(it, true) }
                            onVisibilityStateChanged { _, _, visibilityState ->
                                if (visibilityState == VisibilityState.VISIBLE) {
                                    littleArtistShown = true
                                }
                            }
                        }
                    }
                }

                controller.spaceView {
                    id(R.id.footer)
                    height(resources.getDimensionPixelOffset(R.dimen.size_24_dp))
                    showDivider(false)
                }

                // Counts every module, held-back ones included, and is used as the scroll bound.
                val totalModuleSize = state.classDetail?.moduleSummaryList?.size ?: 0

                tryScrollToLittleArtistItem(littleArtistModule, totalModuleSize)
            }

            else -> {
            }
        }
    }

    /**
     * Auto-scrolls only to an unlocked type 15 module that has not yet been seen, subject to
     * checkWorkVisible.
     */
    private fun tryScrollToLittleArtistItem(expendModule: Pb_EfApiCommon.ClassV1ModuleSummary?, totalModuleSize: Int) {
        if (expendModule != null && expendModule.moduleType == 15 && !littleArtistShown && expendModule.unlocked) {
            checkWorkVisible(expendModule) {
                recyclerView.post {
                    try {
                        // Posted so the scroll runs after the new models are laid out; the target
                        // is clamped, so with moduleSeqNo 7 and 6 modules it scrolls to min(8, 7)
                        // = 7.
                        recyclerView.smoothScrollToPosition((expendModule.moduleSeqNo + 1).coerceAtMost(totalModuleSize + 1))
                    } catch (e: Exception) {
                        LogDelegator.e(getLogTag(), "scroll failed")
                    }
                }
            }
        }
    }

    // Runs the action unless the module has a user work whose visible status is neither 3 nor 4
    private fun checkWorkVisible(moduleSummary: Pb_EfApiCommon.ClassV1ModuleSummary, action: () -> Unit) {
        // With no work the action runs; with a work it runs only for statuses 3 and 4.
        val userWorkInfo = moduleSummary.moduleExtra?.userWorkInfo
        if (userWorkInfo != null) {
            if (userWorkInfo.visibleStatus != 3 && userWorkInfo.visibleStatus != 4) {
                return
            }
            action()
            return
        }
        action()
    }

    /**
     * Locked modules only show a toast; unlocked ones other than type 8 also need microphone
     * permission before entry.
     */
    private fun onClickModule(moduleSummary: Pb_EfApiCommon.ClassV1ModuleSummary, isLastModule: Boolean) {
        activity?.let { activity ->
            if (moduleSummary.unlocked) {
                if (moduleSummary.moduleType != 8 && !EasyPermissions.hasPermissions(activity, "android.permission.RECORD_AUDIO")) {
                    // Without permission the module is not opened; the dialog only offers a path
                    // to the app settings.
                    showRecordPermissionDialog()
                } else {
                    enterModule(moduleSummary, "click", isLastModule)
                }
            } else {
                ExToastUtil.showToast(activity, R.string.ef_coursedetail_module_lock_desc)
            }
        }
    }

    private fun openNextModule(event: EnterModuleEvent) {
        withState(viewModel) { state ->
            state.classDetail?.moduleSummaryList?.let { moduleSummaryList ->
                val index = moduleSummaryList.indexOfFirst { it.moduleType == event.moduleType }
                // When the type is missing or already last, nothing opens, but the calling screen
                // can still be finished below.
                if (index >= 0 && index < moduleSummaryList.size - 1) {
                    val nextIndex = index + 1
                    enterModule(
                        moduleSummaryList[nextIndex],
                        if (event.auto) "auto" else "click_next",
                        nextIndex == moduleSummaryList.size - 1
                    )
                }
                // The event holds the calling screen in a reference that may have been cleared, so
                // finishing is skipped when it is gone.
                if (event.isFinishCurrentContext) {
                    event.context?.get()?.finish()
                }
            }
        }
    }

    private fun openModule(event: EnterModuleEvent) {
        withState(viewModel) { state ->
            val module = state.classDetail?.moduleSummaryList?.firstOrNull { it.moduleType == event.moduleType }
            val moduleType = module?.moduleType
            val lastModuleType = state.classDetail?.moduleSummaryList?.lastOrNull()?.moduleType

            // Last-module status is decided by comparing types, so a module sharing the last
            // module's type also counts as last.
            val isLastModule = moduleType == lastModuleType
            module?.let {
                enterModule(it, "click_restudy", isLastModule, true)
            }
            if (event.isFinishCurrentContext) {
                event.context?.get()?.finish()
            }
        }
    }

    /**
     * Single entry point for all module navigation; isFinished defaults to the module's own flag,
     * and openModule overrides it to true.
     */
    internal fun enterModule(
        moduleSummary: Pb_EfApiCommon.ClassV1ModuleSummary,
        enterFrom: String = "click",
        isLastModule: Boolean,
        isFinished: Boolean = moduleSummary.finished
    ) {
        // Must be set before routing so that the onResume after returning can decide whether to
        // fetch the survey.
        openedLastModule = isLastModule
        if (enterFrom == "click") {
            // Only direct list taps count as a step click; auto, next and re-study entries skip
            // it.
            CourseEventTracker.clickCourseStep()
        }
        if (firstEnterModuleTime == null) {
            firstEnterModuleTime = System.currentTimeMillis()
        }
        // Step name and start time are set before the module opens, so the tracker times the new
        // step.
        CourseEventTracker.setStep(moduleSummary.moduleName, isFinished)
        CourseEventTracker.recordStartTime()
        openedReport = false
        // 8: class report, 9: web interaction, 10: face time, 15: little artist
        when (moduleSummary.moduleType) {
            15 -> {
                onClickLittleArtist(moduleSummary, isLastModule)
            }

            8 -> {
                // This course and package type combination opens a free course report screen,
                // chosen by app id; every other case opens the web report page.
                if (courseType == 3 && packageType != 116) {
                    activity?.let { activity ->
                        if (AppConfigDelegate.getAid() == 2693) {
                            SmartRouter.buildRoute(context, "//ggl/course/free_course_report_ef")
                                .withParam("class_id", classId)
                                .open()
                        } else {
                            val params = HashMap<String, Any>()
                            params["class_id"] = classId
                            com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(FlutterRouterApi::class)
                                ?.openPage(activity, "/ef_free_course_report", params)
                            CourseEventTracker.showReportSignUp()
                        }
                    }
                } else {
                    activity?.let {
                        it.openUrl(
                            HostApiDelegator.getEfUrl() + "/report/main/?class_id=" + classId + "&enter_from=" + enterFrom + "&show_loading=1",
                            true
                        )
                    }
                }
                // Set for every type 8 entry, whichever report screen was opened.
                openedReport = true
            }

            9 -> {
                // Type 9 uses the same parameters as the default route, sent to a web-based
                // interaction screen.
                SmartRouter.buildRoute(context, "//coursedetail/interactionClassWeb")
                    .withParam("class_id", classId)
                    .withParam("module_type", moduleSummary.moduleType)
                    .withParam("module_seq_no", moduleSummary.moduleSeqNo)
                    .withParam("resource_key", moduleSummary.resourceKey)
                    .withParam("module_name", moduleSummary.moduleName)
                    .withParam("need_finish", moduleSummary.needFinish)
                    .withParam("resource_package_url", moduleSummary.resourcePackageUrl)
                    .withParam("class_study_uuid", classStudyUuid)
                    .withParam("class_finished", moduleSummary.finished)
                    .open()
            }

            10 -> {
                // The face time flow reads the module from CourseDetailTracker, so it is bound
                // before routing.
                CourseDetailTracker.bindModuleSummary(moduleSummary)

                SmartRouter.buildRoute(context, "//facetime/entrance")
                    .withParam("class_id", classId)
                    .withParam("module_type", moduleSummary.moduleType)
                    .withParam("module_seq_no", moduleSummary.moduleSeqNo)
                    .withParam("resource_key", moduleSummary.resourceKey)
                    .open()
            }

            else -> {
                SmartRouter.buildRoute(context, "//coursedetail/interactionClass")
                    .withParam("class_id", classId)
                    .withParam("module_type", moduleSummary.moduleType)
                    .withParam("module_seq_no", moduleSummary.moduleSeqNo)
                    .withParam("resource_key", moduleSummary.resourceKey)
                    .withParam("module_name", moduleSummary.moduleName)
                    .withParam("need_finish", moduleSummary.needFinish)
                    .withParam("resource_package_url", moduleSummary.resourcePackageUrl)
                    .withParam("class_study_uuid", classStudyUuid)
                    .withParam("class_finished", moduleSummary.finished)
                    .open()

                // Opening the module with this exact name posts the class id so that other screens
                // can remove the class's new label.
                if (moduleSummary.moduleName == "动画课堂") {
                    LiveEventBus.get<String>("event_bus_remove_course_new_label").post(classId)
                }
            }
        }
        // Reported after routing for every module type, type 15 included.
        reportEnterCourseStep(moduleSummary, enterFrom)
    }

    private fun onClickLittleArtist(moduleSummary: Pb_EfApiCommon.ClassV1ModuleSummary, isLastModule: Boolean) {
        // Cleared first so that the flag is set only once a dance screen actually opens; with no
        // activity or class detail it stays false.
        openedLastModule = false
        if (activity != null) {
            withState(viewModel) { state ->
                val classDetail = state.classDetail ?: return@withState
                // Built before the branch but used only by the recorder path.
                val danceInfo = DanceResource.toUserDanceInfo(moduleSummary, classDetail)

                // An existing work that is not in status 3 or 4 is played; otherwise the recorder opens
                if (moduleSummary.moduleExtra?.userWorkInfo != null
                    && moduleSummary.moduleExtra?.userWorkInfo?.visibleStatus != 3
                    && moduleSummary.moduleExtra?.userWorkInfo?.visibleStatus != 4
                ) {
                    moduleSummary.moduleExtra?.userWorkInfo?.let {
                        EfDanceApiDelegate.enterDancePlayerActivity(context, it, classId)
                        openedLastModule = isLastModule
                    }
                    return@withState
                }
                // The activity was checked above, and withState runs synchronously here, so the
                // non-null assertion holds.
                EfDanceApiDelegate.enterDanceRecorder(activity!!, danceInfo, classId, "song_related_step")
                openedLastModule = isLastModule
            }
        }
    }

    private fun reportEnterCourseStep(module: Pb_EfApiCommon.ClassV1ModuleSummary, enterFrom: String) {
        // The tracker event is sent first; the server report below is built from the current
        // state.
        CourseEventTracker.enterCourseStep(enterFrom)

        withState(viewModel) { state ->
            val enterModuleEach = Pb_EfApiMiscV1ReportData.EnterModuleEach()
            // Without class detail the request still goes out, with only isReplay and the fields'
            // defaults.
            state.classDetail?.let { detail ->
                enterModuleEach.classId = detail.classId
                enterModuleEach.moduleSeqNo = module.moduleSeqNo
                enterModuleEach.moduleType = module.moduleType
                enterModuleEach.classStudyUuid = detail.classStudyUuid
                enterModuleEach.isReplay = 0
            }
            val miscV1ReportDataRequest = Pb_EfApiMiscV1ReportData.MiscV1ReportDataRequest()
            miscV1ReportDataRequest.dataType = 1
            miscV1ReportDataRequest.enterModuleEach = enterModuleEach

            // Fire and forget on the IO scheduler; success is only logged.
            EfApiClient.reportData(miscV1ReportDataRequest)
                .subscribeOn(Schedulers.io())
                .subscribe {
                    LogDelegator.d(getLogTag(), "reportEnterModule success")
                }
        }
    }

    /**
     * Shows cancel and go-to-settings actions; the message text varies by app id.
     */
    private fun showRecordPermissionDialog() {
        activity?.let { activity ->
            val dialog = ExCommonDialog.create(activity)
            dialog.setTitle(R.string.ef_coursedetail_permisson_record_disable)
            dialog.setMessage(if (AppConfigDelegate.getAid() == 2693) R.string.ef_coursedetail_permisson_record_eggl_go_settings else R.string.ef_coursedetail_permisson_record_go_settings)
            dialog.setNegativeButton(R.string.ef_uikit_global_cancel)
            dialog.setNegativeListener(DialogInterface.OnClickListener { _, _ ->
                dialog.dismiss()
            })
            dialog.setPositiveButton(R.string.ef_uikit_global_go_setting)
            dialog.setPositiveListener(DialogInterface.OnClickListener { _, _ ->
                dialog.dismiss()
                // Opens this app's own details page in system settings, where the user can grant
                // the microphone permission.
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                )
            })
            dialog.show()
        }
    }

    /**
     * The dialog gets the image uri through its arguments, and the shown flag is stored at once so
     * callers can avoid showing it twice.
     */
    internal fun showTrialCourseDialog(uri: String) {
        activity?.let {
            val dialog = TrialCourseDialog()
            val bundle = Bundle()
            bundle.putString("uri", uri)
            dialog.arguments = bundle
            dialog.showSafely(it.supportFragmentManager, TrialCourseDialog::class.java.simpleName)
            CourseDetailSp.setTrialCourseDialogShown()
        }
    }

    /**
     * Ties the cover, header and back arrow to the list position: the header stays transparent
     * until the list has scrolled 118 dp down its first item.
     */
    private fun updateHeaderOnScroll() {
        recyclerView.layoutManager?.let { layoutManager ->
            if (layoutManager is LinearLayoutManager) {
                var firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                var offset = 0
                // The offset is measured only while item 0 is the first visible one; further down
                // it stays 0, but the position check below shows the header.
                if (firstVisibleItemPosition == 0) {
                    val firstView = layoutManager.findViewByPosition(firstVisibleItemPosition)
                    offset = -(firstView?.top ?: 0)
                }
                // Moves the cover up by the scrolled distance so it tracks the header item; at top
                // −50 dp the cover shifts by −50 dp.
                activity?.findViewById<ImageView>(R.id.ivCover)?.translationY = -offset.toFloat()

                // For example, top −100 dp gives an offset of 100 dp, which is at most 118 dp, so
                // the header stays hidden.
                if (offset <= dp2px(118) && firstVisibleItemPosition == 0) {
                    headerView?.alpha = 0f
                    // The white arrow is used only over a loaded cover image; otherwise the
                    // standard arrow is used.
                    if (loadCoverSuccess == true) {
                        backArrow?.setImageResource(R.drawable.ef_coursedetail_ic_back_white_arrow)
                    } else {
                        backArrow?.setImageResource(R.drawable.ef_common_ui_icon_common_title_back)
                    }
                    // The rounded first item follows the expanded header, and building rounded
                    // models changes state, so the list redraws.
                    viewModel.setMuduleItemIsRoundBG(true)
                } else {
                    headerView?.alpha = 1f
                    backArrow?.setImageResource(R.drawable.ef_common_ui_icon_common_title_back)
                    viewModel.setMuduleItemIsRoundBG(false)
                }
            }
        }
    }

    /**
     * Null data means the JSON was empty or could not be parsed, so no dialog is created.
     */
    private fun showBottomQuestionDialog(data: QuestionModel?) {
        if (data == null) return
        activity?.let { activity ->
            questionDialog = BottomQuestionDialog(activity, R.style.ef_common_ui_ExCustomDialog, resources, data)
            questionDialog?.let { dialog ->
                dialog.setContentView(R.layout.ef_coursedetail_layout_bottom_question_dialog)
                dialog.setItemClickListener(questionOptionListener)
                // Not cancelable, so only the quit icon, an answer or the back arrow closes it.
                dialog.setCancelable(false)
                dialog.show()

                // The window is set after show() so the bottom gravity, full width and zero
                // padding are applied to the created window.
                val window = questionDialog!!.window
                window?.setGravity(Gravity.BOTTOM)
                val attr = window?.attributes
                attr?.x = 0
                attr?.width = WindowManager.LayoutParams.MATCH_PARENT
                window?.attributes = attr
                // Not touch modal, so touches outside the dialog reach the activity, which is why
                // the intercept listener blocks the list while it shows.
                window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window?.decorView?.setPadding(0, 0, 0, 0)

                // Closing without answering reports "close" with the time since the question was
                // shown.
                dialog.findViewById<ImageView?>(R.id.ivQuit)?.onDebouncedClick {
                    val duration = System.currentTimeMillis() - questionShowTime
                    CourseEventTracker.clickResearchButton(questionId, questionText, "close", reactTime = duration)
                    dismissQuestionDialog()
                }
            }
        }
    }

    private fun dismissQuestionDialog() {
        questionDialog?.dismiss()
        // Clearing the reference makes the back arrow and the touch intercept act normally again.
        questionDialog = null
    }

    /**
     * Alternates ±2° turns every 150 ms from 100 to 850 ms and settles at 0° at 1000 ms, with a 4
     * dp rise at 100 ms and a matching drop at 850 ms, so the view ends where it started.
     */
    private fun shakeView(view: View) {
        rotateView(view, 2f, 100)
        rotateView(view, -2f, 250)
        rotateView(view, 2f, 400)
        rotateView(view, -2f, 550)
        rotateView(view, 2f, 700)
        rotateView(view, -2f, 850)
        rotateView(view, 0f, 1000)
        translateViewY(view, -dp2px(4).toFloat(), 300, 100)
        translateViewY(view, dp2px(4).toFloat(), 300, 850)
    }

    /**
     * All steps are posted up front with absolute delays, so their timing runs from the call and
     * not from the previous step's end.
     */
    private fun rotateView(view: View, rotation: Float, delay: Long) {
        if (delay <= 0L) {
            view.post { view.animate().rotation(rotation).start() }
        } else {
            view.postDelayed({ view.animate().rotation(rotation).start() }, delay)
        }
    }

    /**
     * translationYBy is relative, so paired opposite offsets cancel out; each move lasts the given
     * duration.
     */
    private fun translateViewY(view: View, offset: Float, duration: Long, delay: Long) {
        if (delay <= 0L) {
            view.post { view.animate().translationYBy(offset).setDuration(duration).start() }
        } else {
            view.postDelayed({ view.animate().translationYBy(offset).setDuration(duration).start() }, delay)
        }
    }

    private fun getLogTag() = TAG

    companion object
}
