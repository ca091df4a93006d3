/*
 * Shows the course tab as a date-grouped list of schedule cards, built by an Epoxy controller from
 * CourseTabViewModel state. Lifecycle callbacks, pull-to-refresh, websocket messages and an
 * event-bus event all call into the view model to reload. Each state change re-runs the controller
 * build, while separate selectSubscribe callbacks update views outside the list: title alpha, the
 * bought button, the empty title, the tab label and the live game dialog. StepStateTracker is
 * shared state: it is read and reset in onStart, and its finishedSteps map is rebuilt on every
 * list build. The schedule listener lives from onStart to onStop; the refresh and logout listeners
 * are registered from onViewCreated and removed in onDestroy.
 */
package com.dallaren.android.ef.course

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.LessonCard
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.QuestionnaireCard
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.ScheduleV1Card
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.WxCard
import com.bytedance.ef.ef_api_enum_type.proto.Pb_EfApiEnumType
import com.bytedance.news.common.service.manager.ext.getService
import com.bytedance.router.SmartRouter
import com.selrirex.android.account.api.AccountManagerDelegator
import com.selrirex.android.account.api.IAccountManager
import com.selrirex.android.networktime.api.NetworkTimeManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dallaren.android.ef.baseapp.mvrx.MvRxEpoxyController
import com.dallaren.android.ef.baseapp.mvrx.MvRxControllers.buildSimpleController
import com.dallaren.android.ef.baseapp.tab.BaseTabFragment
import com.dallaren.android.ef.course.date.getDateString
import com.dallaren.android.ef.course.dialog.LiveGameStartDialog
import com.dallaren.android.ef.course.livecard.LiveCardTransformer
import com.dallaren.android.ef.course.state.CourseTabState
import com.dallaren.android.ef.course.store.CourseTabStore
import com.dallaren.android.ef.course.tracker.CourseTracker
import com.dallaren.android.ef.course.tracker.DailyBeginRecorder
import com.dallaren.android.ef.course.tracker.ParcelableLessonCard
import com.dallaren.android.ef.course.view.coursetab.CourseCommonTileViewModel
import com.dallaren.android.ef.course.view.coursetab.CourseDailyCardViewModel
import com.dallaren.android.ef.course.view.coursetab.CourseSimpleCardModel
import com.dallaren.android.ef.course.view.coursetab.CourseTitleModel
import com.dallaren.android.ef.course.view.coursetab.LiveGameCardModel
import com.dallaren.android.ef.course.view.coursetab.SellCardViewModel
import com.dallaren.android.ef.course.viewmodel.CourseTabViewModel
import com.dallaren.android.ef.coursedetail.api.LiveCourseDetailTrack
import com.dallaren.android.ef.coursedetail.api.StepStateTracker
import com.dallaren.android.ef.home.api.IHome
import com.dallaren.android.ef.question.api.LiveQuestionEventTrack
import com.dallaren.android.ef.ui.DateUtils2
import com.dallaren.android.ef.ui.format.formatUnit
import com.dallaren.android.ef.ui.format.formatWeek
import com.dallaren.android.ef.ui.modelview.BottomViewModel
import com.dallaren.android.ef.ui.modelview.EmptyViewModel
import com.dallaren.android.ef.ui.modelview.ErrorViewModel
import com.dallaren.android.ef.ui.modelview.FooterViewModel
import com.dallaren.android.ef.ui.modelview.LoadingViewModel
import com.dallaren.android.util.ResourceUtils
import com.dallaren.android.websocket.FirstWsBusiness
import com.dallaren.android.websocket.ThirdWsBusiness
import com.ss.android.edu.wsbusiness.base.WsMsgListener

/**
 * Implements the logout listener so that onLogOut can switch the tab back to its need-login state.
 */
class CourseTabFragment : BaseTabFragment(R.layout.fragment_course_tab), IAccountManager.LogOutListener {
    /**
     * Scoped to this fragment, and internal so the card click listeners and refresh tasks that
     * receive this fragment can reach it.
     */
    internal val viewModel: CourseTabViewModel by fragmentViewModel()
    /**
     * Passed to every LiveCardTransformer. onDestroy removes all of its callbacks and messages so
     * that nothing queued on it runs after the fragment is gone.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Any FirstWsBusiness message re-runs the live game dialog check. It is only registered
     * between onStart and onStop.
     */
    private val scheduleListener = object: WsMsgListener {
        override fun onMessage(msg: WsChannelMsg) {
            viewModel.checkToShowLiveGameRemindDialog()
        }
    }

    /**
     * Any ThirdWsBusiness message reloads the course list. It stays registered from initEvent
     * until onDestroy.
     */
    private val refreshListener = object: WsMsgListener {
        override fun onMessage(msg: WsChannelMsg) {
            viewModel.loadCoursesIfLoggedIn()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView wires the state subscriptions and scroll listeners, and initEvent registers the
        // logout, websocket and event-bus listeners.
        initView()
        initEvent()
    }

    override fun createController(): MvRxEpoxyController {
        // The build block runs again on every state change. configRefreshView runs first, so the
        // pull-to-refresh flag tracks the same status that chooses the page.
        return buildSimpleController(this, viewModel) { controller, state -> with(controller) {
            configRefreshView(state)
            // list status: 0 empty, 1 logged out, 2/3 loading, 6 without data error
            when (state.listStatus) {
                0 -> buildEmptyView(this)
                1 -> buildLogOutView(this)
                2, 3 -> buildLoadingView(this)
                else -> {
                    // Status 6 with cached cards still shows the list. For example, status 6 with
                    // three cards builds the title, the sell card and the list, not the error
                    // page.
                    if (state.listStatus == 6
                        && state.courseData.isNullOrEmpty()) {
                        buildErrorView(this)
                    } else {
                        buildTitleView(this, state)
                        buildSellCard(this, state)
                        buildCourseList(this, state)
                    }
                }
            }
        } }
    }

    /**
     * Pull-to-refresh is enabled unless the user is logged out (status 1) or the list is in the
     * error state with no data. The change is queued through post rather than applied inside the
     * build callback.
     */
    private fun configRefreshView(state: CourseTabState) {
        if (!(state.listStatus == 6 && state.courseData.isNullOrEmpty())
            && state.listStatus != 1) {
            post {
                refreshLayout?.setEnableRefresh(true)
            }
        } else {
            post {
                refreshLayout?.setEnableRefresh(false)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs before the dialog check so card changes made on detail screens are applied first.
        syncCourseDetailState()
        viewModel.checkToShowLiveGameRemindDialog()
        FirstWsBusiness.addObserver(scheduleListener)
    }

    /**
     * Reloads only when the user is near the top. For example, a last visible position of 30
     * reloads and 80 does not. With nothing laid out, findLastVisibleItemPosition returns -1,
     * which also reloads. A non-linear layout manager returns early with no reload.
     */
    override fun onResume() {
        super.onResume()
        val layoutManager = recyclerView.layoutManager
        val pos = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
        if (pos < 50) {
            viewModel.loadCoursesIfLoggedIn()
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the addObserver in onStart, so schedule messages are ignored while the
        // fragment is not started.
        FirstWsBusiness.removeObserver(scheduleListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registrations made in initEvent and drops any pending mainHandler work.
        ThirdWsBusiness.removeObserver(refreshListener)
        AccountManagerDelegator.unRegisterLogOutListener(this)
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Called by the base tab on pull-to-refresh, and also by the free-course dialog event. Every
     * call is reported to the tracker.
     */
    override fun refresh() {
        viewModel.loadCoursesIfLoggedIn()
        CourseTracker.reportEvent("category_refresh")
    }

    /**
     * State 1 applies each stored step value to its card, and state 2 reloads the whole list. The
     * second check reads StepStateTracker.state again, so any state other than 2 also asks the
     * view model to refresh when only the first page is loaded. For example, state 0 does only
     * that refresh. resetState runs last, so the same change is not applied again on the next
     * onStart.
     */
    private fun syncCourseDetailState() {
        val courseDetailState = StepStateTracker.state
        when (courseDetailState) {
            1 -> {
                for ((key, value) in StepStateTracker.stepValues) {
                    viewModel.updateSpecificCard(key, value)
                }
            }
            2 -> {
                viewModel.loadCoursesIfLoggedIn()
            }
        }
        if (StepStateTracker.state != 2) {
            viewModel.refreshIfOnlyFirstPageExists()
        }
        StepStateTracker.resetState()
    }

    fun initView() {
        // Only terminal results end the refresh animation. Success passes true and Fail passes
        // false, and intermediate states leave the spinner running.
        viewModel.selectSubscribe(this, CourseTabState::courseListRequest) {
            val isSuccess = it is Success
            if (isSuccess || it is Fail) {
                refreshLayout?.finishRefresh(isSuccess)
            }
        }
        // Every scroll offset is passed on so the view model can recompute the title alpha.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                reportScrollPosition()
            }
        })

        // Applies the same alpha to the title container and its shadow, so the two fade together.
        viewModel.selectSubscribe(CourseTabState::titleAlpha) {
            val titleContainer = requireView().findViewById<FrameLayout>(R.id.flTitleContainer)
            titleContainer.alpha = it
            val shadow = requireView().findViewById<ImageView>(R.id.ivTitleShadow)
            shadow.alpha = it
        }
        // uniqueOnly skips repeated emissions of the same remindType. A value of 0 and a
        // logged-out user both leave the label untouched.
        viewModel.selectSubscribe(this, CourseTabState::remindType, uniqueOnly()) {
            if (AccountManagerDelegator.isLogin() && it != 0) {
                showTabLabelIfNeeded(it)
            }
        }

        requireView().findViewById<TextView>(R.id.tvBought).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                SmartRouter.buildRoute(activity, "//course/schedule").open()
            }
        })
        // Login state is read when hasSchedule emits, so the button shows only when both are true
        // at that moment.
        viewModel.selectSubscribe(this, CourseTabState::hasSchedule) {
            val tvBought = requireView().findViewById<TextView>(R.id.tvBought)
            tvBought.visibility = if (it && AccountManagerDelegator.isLogin()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // The pair's first value is the show flag and its second is the round number passed as
        // roundNo. CourseTabStore records each class and round once the dialog is shown, so the
        // dialog appears at most once per class and round.
        viewModel.selectSubscribe(this, CourseTabState::showLiveGameRemindDialog,
            CourseTabState::liveLessonCardToday) { pair, lessonCard ->
            if (pair != null && pair.first && lessonCard != null) {
                val liveClassId = lessonCard.classId
                if (!CourseTabStore.isClassRead(liveClassId, pair.second)
                    && AccountManagerDelegator.isLogin()) {
                    showLiveGameStartDialog(pair.second, lessonCard)
                    CourseTabStore.markClassRead(liveClassId, pair.second)
                }
            }
        }
        // The empty title shows only for status 0 (empty) or 1 (logged out).
        viewModel.selectSubscribe(this, CourseTabState::listStatus) {
            val tvEmpty = requireView().findViewById<TextView>(R.id.tvEmptyTitle)
            tvEmpty.visibility = if (it == 0 || it == 1) View.VISIBLE else View.GONE
        }
        // Load-more check for downward scrolls only. It fires once the final item is visible. For
        // example, with itemCount 20, position 18 gives 18 + 2 = 20, which is not greater than 20,
        // while position 19 gives 21 and triggers loadMoreCourses. An empty adapter never triggers
        // it.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    val layoutManager = recyclerView.layoutManager
                    val lastVisibleItem =
                        (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
                            ?: return
                    val itemCount = recyclerView.adapter?.itemCount ?: return
                    if (lastVisibleItem + 2 > itemCount && itemCount > 0) {
                        viewModel.loadMoreCourses()
                    }
                }
            }
        })
    }

    /**
     * Status 2 is skipped when the stored new-label date equals today. Any other status is skipped
     * once the red-dot label has been marked as shown. The listener passed to showTabLabel stores
     * that mark, so the label keeps showing on later emissions until its listener runs.
     */
    private fun showTabLabelIfNeeded(status: Int) {
        if (status == 2) {
            if (DateUtils2.getTodayString() == CourseTabStore.getNewLabelDate()) {
                return
            }
        } else if (CourseTabStore.isRedDotLabelShown()) {
            return
        }
        activity?.run {
            getService(IHome::class)?.showTabLabel(this@CourseTabFragment,
                1, status, true, View.OnClickListener {
                    if (status == 2) {
                        CourseTabStore.saveNewLabelDate()
                    } else {
                        CourseTabStore.markRedDotLabelShown()
                    }
                }
            )
        }
    }

    private fun initEvent() {
        observeFreeCourseDialogDismiss()
        AccountManagerDelegator.registerLogOutListener(this)
        // Registered here and removed in onDestroy rather than in onStop, so list refreshes from
        // websocket messages continue while the fragment is stopped.
        ThirdWsBusiness.addObserver(refreshListener)
    }

    override fun onLogOut() {
        viewModel.needLogin()
        // Uses the same tab index 1 as showTabLabelIfNeeded, but passes status 0 and false instead
        // of the remind status and true.
        getService(IHome::class)?.showTabLabel(
            this@CourseTabFragment,
            1,
            0,
            false
        )
    }

    private fun observeFreeCourseDialogDismiss() {
        // Observed with the fragment as lifecycle owner. Every emission, whatever its Boolean
        // value, triggers a full refresh.
        LiveEventBus.get("event_bus_free_course_dialog_dismiss", Boolean::class.java)
            .observe(this, Observer {
                refresh()
            })
    }

    private fun buildTitleView(controller: EpoxyController, state: CourseTabState) {
        // The course icon uses the same condition as the tvBought button (a schedule exists and
        // the user is logged in), and both open the schedule route.
        CourseTitleModel()
            .setTitleChained("course_title")
            .setCourseIconVisibleChained(state.hasSchedule && AccountManagerDelegator.isLogin())
            .setClickListenerChained { _ ->
                SmartRouter.buildRoute(activity, "//course/schedule").open()
            }
            .addTo(controller)
    }

    /**
     * A LinkedHashMap keeps date groups in the order their first card appears. For example, cards
     * dated A, A, B, A give group A with the first, second and fourth cards, then group B, and A's
     * header comes first. A null course list leaves the map null, so no cards and no footer are
     * built.
     */
    private fun buildCourseList(controller: EpoxyController, state: CourseTabState) {
        val courseList = state.courseData?.filterNotNull()
        var groupedCardMap: MutableMap<String, MutableList<ScheduleV1Card>>? = null
        courseList?.let {
            groupedCardMap = LinkedHashMap()
            it.forEach { card ->
                // 按天分组
                val key = card.getDateString()
                if (groupedCardMap!![key] == null) {
                    groupedCardMap!![key] = mutableListOf()
                }
                groupedCardMap!![key]!!.add(card)
            }
        }
        // Cleared once per list build, so the finished-steps map holds today's lessons of every
        // date group.
        StepStateTracker.finishedSteps.clear()
        // A group whose cards yield no models gets no header. This happens for a live lesson with
        // no live rounds, or for a card type other than 1, 2 or 3.
        groupedCardMap?.forEach { (key, cards) ->
            val courseCardModels =
                buildCourseCards(controller, cards, state.liveGameDuration)
            // 如果课程中没有正常的课程，不显示日期
            if (courseCardModels.isNotEmpty()) {
                // 构建日期
                buildSectionHeader(controller, key)
                // 构建课程
                courseCardModels.forEach { model ->
                    model.addTo(controller)
                }
            }
        }
        // 如果没有更多课程，展示底部标语
        if (state.noMoreData) {
            // The footer is only added when more data may exist, no refresh is running and at
            // least one date group exists. Its load-more spinner shows for status 4 or 2.
            buildBottomView(controller)
        } else if (refreshLayout?.isRefreshing == false
            && !groupedCardMap.isNullOrEmpty()
        ) {
            FooterViewModel()
                .applyIds(R.id.footer)
                .applyHeight(ResourceUtils.getDimensionPixelSize(R.dimen.size_112_dp))
                .applyLoadMore(state.listStatus == 4 ||
                        state.listStatus == 2)
                .addTo(controller)
        }
    }

    private fun buildLoadingView(controller: EpoxyController) {
        // A fixed id keeps the loading page stable across rebuilds.
        LoadingViewModel()
            .id(R.id.ef_common_ui_loading_page)
            .addTo(controller)
    }

    private fun buildErrorView(controller: EpoxyController) {
        // Retrying from the error page goes through the same login-checked load as
        // pull-to-refresh.
        ErrorViewModel()
            .setIds(R.id.ef_common_ui_error_page)
            .setCallBack { _ ->
                viewModel.loadCoursesIfLoggedIn()
            }
            .addTo(controller)
    }

    /**
     * The button switches the home container to "tab_home" and records the click.
     */
    private fun buildEmptyView(controller: EpoxyController) {
        EmptyViewModel()
            .setModelIds(R.id.ef_common_ui_empty_page)
            .emptyButton(R.string.ef_common_ui_empty_course)
            .emptyText(R.string.ef_common_ui_empty_course_description)
            .emptyImage(R.drawable.ef_common_ui_ic_ui_empty)
            .emptyClick { _ ->
                getService(IHome::class)?.switchToTab(this@CourseTabFragment, "tab_home")
                CourseTracker.reportEvent("click_course_tab_choose_lesson")
            }.addTo(controller)
    }

    private fun buildLogOutView(controller: EpoxyController) {
        // Shares EmptyViewModel with the empty page but uses a different id, so the two pages are
        // distinct models.
        EmptyViewModel()
            .setModelIds(R.id.ef_common_ui_logout_page)
            .emptyButton(R.string.ui_empty_login)
            .emptyText(R.string.ef_common_ui_empty_need_login_description)
            .emptyImage(R.drawable.ef_common_ui_ic_ui_empty)
            .emptyClick { _ ->
                SmartRouter.buildRoute(activity, "//login/router").open()
                CourseTracker.reportEvent("click_course_tab_login")
            }.addTo(controller)
    }

    private fun buildBottomView(controller: EpoxyController) {
        // Shown only when the state reports noMoreData, in place of the load-more footer.
        BottomViewModel()
            .setModelIds(R.id.course_tab_bottom_view)
            .content(R.string.ef_common_ui_bottom_brand_text)
            .addTo(controller)
    }

    /**
     * Uses the date string as the model id. Dates are the group map's keys, so each header id is
     * unique within one build.
     */
    private fun buildSectionHeader(controller: EpoxyController, date: String) {
        CourseCommonTileViewModel()
            .setId(date)
            .setText(date)
            .addTo(controller)
    }

    private fun buildSellCard(controller: EpoxyController, state: CourseTabState) {
        // Without a sell card, nothing is added and the course list follows the title directly.
        val sellCard = state.sellCard ?: return
        SellCardViewModel()
            .setIdSequence("sellCard")
            .setSellCard(sellCard)
            .setCourseImage(sellCard.uir)
            .setClick(TrialCourseClickListener(sellCard, this, controller))
            .addTo(controller)
    }

    /**
     * Called once per date group, so pos restarts at 0 in each group and counts every card,
     * including ones that add no model. The models list being filled is handed to each card's
     * listener, so listeners hold the same list that is returned.
     */
    private fun buildCourseCards(
        controller: EpoxyController,
        data: List<ScheduleV1Card>?,
        liveGameDuration: Long
    ): List<EpoxyModel<*>> {
        val models = java.util.ArrayList<EpoxyModel<*>>()
        var pos = 0
        data?.forEach { card ->
            // card type: 1 lesson, 2 wx card, 3 questionnaire
            when (card.cardType) {
                1 -> {
                    if (DateUtils.isToday(card.lessonCard.beginTime)) {
                        // Each lesson beginning today is recorded by classId in the finishedSteps
                        // map that buildCourseList cleared.
                        StepStateTracker.finishedSteps[card.lessonCard.classId] = true
                    }
                    if (card.lessonCard.lessonType == Pb_EfApiEnumType.LessonType.lesson_type_live.value) {
                        // A live lesson with a null or empty round list produces no model at all.
                        val liveCards = card.lessonCard.liveCard ?: arrayListOf()
                        if (liveCards.size > 0) {
                            // Derives the display state from the rounds, game duration and lock
                            // flag. It also receives a refresh task and mainHandler to schedule
                            // follow-up work.
                            val statusTransformer = LiveCardTransformer(
                                card.lessonCard.classId,
                                liveCards,
                                liveGameDuration,
                                card.lessonCard.lock,
                                CourseTabRefreshTask(
                                    card, pos, this, liveGameDuration, models
                                ),
                                mainHandler
                            )
                            val builder = LiveGameCardModel()
                                .id(buildLessonTitle(card.lessonCard, pos))
                                .setCourseCategory(buildLessonSubtitle(card.lessonCard))
                                .setCourseName(card.lessonCard.lessonName)
                                .setCourseStartTime(statusTransformer.getStateInfo().livingState)
                                .setCompleteGame(statusTransformer.isMissed() || statusTransformer.isEnded())
                                .setCourseStars(card.lessonCard.score)
                                .setMainTextColor(statusTransformer.getStateInfo().textColor)
                                .setCard(card.lessonCard)
                                .setPking(statusTransformer.isPking())
                                .setImage(card.lessonCard.cover)
                                .setClickListener(
                                    LiveGameCardClickListener(
                                        statusTransformer, card,
                                        pos, this, liveGameDuration, models)
                                )

                            // The begin time is recorded with whether the game is missed or ended,
                            // which is the value just set on the builder.
                            DailyBeginRecorder.instance.recordBeginTime(card.lessonCard.beginTime,
                                builder.isCompleteGame)
                            models.add(builder)
                        }
                    } else {
                        // Every lesson that is not a live lesson uses the daily card, including
                        // the reminder flag.
                        CourseDailyCardViewModel()
                            .setId(buildLessonTitle(card.lessonCard, pos))
                            .courseStars(card.lessonCard.score)
                            .card(card.lessonCard)
                            .courseImage(card.lessonCard.cover)
                            .courseName(card.lessonCard.lessonName)
                            .courseCategory(buildLessonSubtitle(card.lessonCard))
                            .remind(card.lessonCard.remind)
                            .clickListener(CourseTabLessonCardAction(
                                card, pos, this, liveGameDuration, models
                            ))
                            .also {
                                models.add(it)
                            }
                    }

                }
                2 -> {
                    // The id combines position and card time, plus a type suffix, so a WeChat card
                    // and a questionnaire with the same position and time do not collide.
                    CourseSimpleCardModel()
                        .setIdString(buildWxCardTitle(card.wxCard, pos))
                        .setTitle(card.wxCard.title)
                        .setSubtitle(card.wxCard.desc)
                        .setImageUrl(card.wxCard.imgUri)
                        .setClickListener(CourseTabWechatCardAction(
                            card, pos, this, liveGameDuration, models))
                        .also {
                            models.add(it)
                        }
                }
                3 -> {
                    CourseSimpleCardModel()
                        .setIdString(buildQuestionnaireTitle(card.questionCard, pos))
                        .setClickListener(
                            CourseTabQuestionCardAction(
                                card, pos, this, liveGameDuration, models
                            )
                        )
                        .setImageUrl(card.questionCard.imgUri)
                        .setTitle(card.questionCard.title)
                        .setSubtitle(card.questionCard.desc)
                        .also {
                            models.add(it)
                        }
                }
            }
            // Incremented for every card, even unmatched types, so ids keep the card's index
            // within its group.
            pos += 1
        }
        return models
    }

    /**
     * roundNo is 1-based: round 2 reads liveCard[1] to decide whether that round's begin time is
     * already before the server's current time. The round count is the full size of the live card
     * list.
     */
    private fun showLiveGameStartDialog(roundNo: Int, lessonCard: LessonCard) {
        activity?.run {
            val tabInfo = getService(IHome::class)?.getCurrentTabInfo(this@CourseTabFragment)
            val dialog = LiveGameStartDialog().apply {
                val pbLessonCard = ParcelableLessonCard(
                    lessonCard.classId,
                    lessonCard.courseType,
                    lessonCard.groupId,
                    lessonCard.unitNo,
                    lessonCard.dayNo,
                    lessonCard.weekNo,
                    lessonCard.levelName,
                    lessonCard.maxComponentVersion
                )
                val bundle = Bundle().apply {
                    putInt("round_no", roundNo)
                    putInt("round_count", lessonCard.liveCard.size)
                    putParcelable("lesson_card", pbLessonCard)
                    putString("tab_name", tabInfo?.getTabName())
                    putBoolean("start", lessonCard.liveCard[roundNo - 1].beginTime <
                            NetworkTimeManager.getServerTimeNow())
                }
                arguments = bundle
            }
            // The popup is tracked only when the current tab info is available, but the lesson
            // card is bound to both trackers whenever an activity exists.
            dialog.showSafely(supportFragmentManager, LiveGameStartDialog::class.java.simpleName)
            if (tabInfo != null) {
                CourseTracker.showLiveNoticePopup(lessonCard, roundNo, tabInfo.getTabName())
            }
            LiveCourseDetailTrack.bindLessonCard(lessonCard)
            LiveQuestionEventTrack.bindLessonCard(lessonCard)
        }
    }

    /**
     * Only the first item contributes a pixel offset. For example, if item 0's top is at -120, the
     * offset is 120. When a later item is first, the offset stays 0 and only the position matters.
     */
    private fun reportScrollPosition() {
        val layoutManager =
            recyclerView.layoutManager ?: return
        val lm = layoutManager as? LinearLayoutManager ?: return
        val firstPosition: Int = lm.findFirstVisibleItemPosition()
        var paddingOffset = 0
        //第一位置偏差值，简单处理
        if (firstPosition == 0) {
            paddingOffset = -(lm.findViewByPosition(firstPosition)?.top ?: 0)
        }
        viewModel.adjustTitleVisibility(firstPosition, paddingOffset)
    }

    /**
     * The id combines the index within the date group with the classId, so the same class at
     * different positions gets different ids.
     */
    private fun buildLessonTitle(lessonCard: LessonCard, index: Int): String {
        return "$index ${lessonCard.classId}"
    }

    private fun buildWxCardTitle(wxCard: WxCard, index: Int): String {
        return "$index ${wxCard.time}" + " wxcard"
    }

    private fun buildQuestionnaireTitle(
        questionCard: QuestionnaireCard,
        index: Int
    ): String {
        return "$index ${questionCard.time}" + " questionCard"
    }

    /**
     * A package type of 116 uses courseTypeName alone. Otherwise, course type 2 gives
     * level-unit-week built from formatUnit and formatWeek, type 3 joins the type name and level
     * with no separator, and any other type gives type name plus level, then a dash and the
     * formatted week.
     */
    private fun buildLessonSubtitle(lessonCard: LessonCard): String {
        if (lessonCard.packageType == 116) {
            return lessonCard.courseTypeName
        }
        return when (lessonCard.courseType) {
            2 -> {
                "${lessonCard.levelName}-${
                    formatUnit(
                        lessonCard.unitNo
                    )
                }-${formatWeek(lessonCard.weekNo)}"
            }

            3 -> {
                "${lessonCard.courseTypeName}${lessonCard.levelName}"
            }

            else -> {
                (lessonCard.courseTypeName
                        + lessonCard.levelName
                        + "-"
                        + formatWeek(lessonCard.weekNo))
            }
        }
    }

    companion object
}
