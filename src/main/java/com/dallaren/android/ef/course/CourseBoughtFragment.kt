/*
 * Renders the bought-lesson list from CourseBoughtViewModel state and lets the user switch course
 * type through a dropdown opened from the toolbar title. The view model's state drives everything:
 * selectSubscribe keeps the dropdown data and title in sync, and createController rebuilds the
 * Epoxy list (loading page, error page, grouped lesson cards, footer) on each state change.
 * Scrolling down to the last item asks the view model for the next page. Tapping an unlocked card
 * opens either the live game entrance or the course detail screen, unless the update gate stops it
 * first.
 */
package com.dallaren.android.ef.course

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_enum_type.proto.Pb_EfApiEnumType
import com.selrirex.android.networktime.api.NetworkTimeManager
import com.dallaren.android.ef.baseapp.BaseEpoxyFragment
import com.dallaren.android.ef.baseapp.mvrx.MvRxEpoxyController
import com.dallaren.android.ef.baseapp.mvrx.MvRxControllers.buildSimpleController
import com.dallaren.android.ef.course.date.isToday
import com.dallaren.android.ef.course.state.CourseBoughtState
import com.dallaren.android.ef.course.tracker.CourseTracker
import com.dallaren.android.ef.course.tracker.DailyBeginRecorder
import com.dallaren.android.ef.course.view.coursebought.CourseBoughtHeaderViewModel
import com.dallaren.android.ef.course.view.coursebought.CourseBoughtInfoViewModel
import com.dallaren.android.ef.course.viewmodel.CourseBoughtViewModel
import com.dallaren.android.ef.coursedetail.api.EfCourseDetailDelegator
import com.dallaren.android.ef.coursedetail.api.LiveCourseDetailTrack
import com.dallaren.android.ef.coursedetail.api.StepStateTracker
import com.dallaren.android.ef.question.api.LiveQuestionEventTrack
import com.dallaren.android.ef.ui.format.toPx
import com.dallaren.android.ef.ui.modelview.ErrorViewModel
import com.dallaren.android.ef.ui.modelview.FooterViewModel
import com.dallaren.android.ef.ui.modelview.LoadingViewModel
import com.dallaren.android.ef.update.check.CourseUpdateGate
import com.dallaren.android.ui.anim.EaseInterpolator
import com.dallaren.android.ui.view.ThrottledClickListener
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setThrottledClickListener
import com.dallaren.android.ui.view.setVisible
import java.util.Calendar
import kotlinx.android.synthetic.main.fragment_course_bought.*

class CourseBoughtFragment : BaseEpoxyFragment(R.layout.fragment_course_bought) {
    companion object

    private val viewModel: CourseBoughtViewModel by fragmentViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 默认不允许下拉刷新
        refreshLayout?.setEnableRefresh(false)

        // Only downward scrolls with a LinearLayoutManager and a non-empty adapter can trigger
        // paging, so an empty list never calls loadMore.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy > 0 则表示向屏幕上方滚动，即手指向下滚动即视图上移去看下边的内容
                if (dy > 0) {
                    (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                        // The check below passes once the last item is visible: with 10 items,
                        // lastPos 8 gives 10 > 10 (no), lastPos 9 gives 11 > 10 (load); it may
                        // fire on several scroll events in a row.
                        val lastPos = it.findLastVisibleItemPosition()
                        recyclerView.adapter?.let { adapter ->
                            // 当前显示的是最后的 item，当且仅当 lastPos+1 == adapter.itemCount
                            // 当前最后一项 lastPos+1 > adapter.itemCount-1 时就开始“加载更多”
                            if (lastPos + 2 > adapter.itemCount && adapter.itemCount > 0) {
                                viewModel.loadMore()
                            }
                        }
                    }
                }
            }
        })
        // The 120 ms throttle matches the dropdown animation length, so a second tap cannot start
        // a toggle while the first is still animating.
        tvToolbarTitle.setOnClickListener(object : ThrottledClickListener(120L) {
            override fun onThrottledClick(v: View) {
                if (rvCourseBoughtTypeView.visibility == View.VISIBLE) {
                    closeCourseTypeList()
                } else {
                    showCourseTypeList()
                }
            }
        })
        // Routes through the title's listener so the arrow shares the same throttle and toggle
        // logic.
        ivIndicator.setOnClickListener {
            tvToolbarTitle.performClick()
        }
        ivMask.setThrottledClickListener {
            closeCourseTypeList()
        }
        // The dropdown list and the title follow state rather than the click, so switchType takes
        // visible effect once the view model publishes the new type.
        viewModel.selectSubscribe(CourseBoughtState::courseTypeData) {
            rvCourseBoughtTypeView.setData(it?.list)
        }
        viewModel.selectSubscribe(CourseBoughtState::currentCourseType) {
            tvToolbarTitle.text = it?.courseName
        }
        rvCourseBoughtTypeView.setClick { _, index ->
            viewModel.switchType(index)
            closeCourseTypeList()
        }
        ivBack.setOnClickListener {
            activity?.finish()
        }
    }

    // Runs on every start, including returning from a lesson screen, pushing each tracked step
    // value into the view model so the matching cards can refresh their progress.
    override fun onStart() {
        super.onStart()

        StepStateTracker.stepValues.forEach {
            viewModel.updateSpecificCard(it.key, it.value)
        }
    }

    override fun refresh() {
        viewModel.refresh()
    }

    override fun createController(): MvRxEpoxyController {
        // Called on each state change; the whole list is rebuilt from state, and each early return
        // leaves only the models added so far.
        return buildSimpleController(this, viewModel) simpleController@{ controller, state -> with(controller) {
            if (context == null) {
                return@simpleController
            }
            // 3 显示加载页，6 显示错误页
            if (state.requestStatus == 3) {
                LoadingViewModel()
                        .id(R.id.ef_common_ui_loading_page)
                        .addTo(controller)
                return@simpleController
            }

            if (state.requestStatus == 6) {
                ErrorViewModel()
                        .setIds(R.id.ef_common_ui_error_page)
                        .addTo(controller)
                return@simpleController
            }

            // Both start at -1 so the first lesson card always gets a header; they then hold the
            // unit and week of the latest header.
            var currentUnit = -1
            var currentWeek = -1
            state.courseBoughtData?.forEachIndexed { index, card ->
                card?.lessonCard?.let {
                    // A header is added whenever unit or week grows past the last header: cards at
                    // (unit, week) (1,1),(1,1),(1,2),(2,1) get headers at indexes 0, 2 and 3.
                    if (it.unitNo > currentUnit || it.weekNo > currentWeek) {
                        currentUnit = it.unitNo
                        currentWeek = it.weekNo
                        CourseBoughtHeaderViewModel()
                                .apply {
                                    id("$index header")
                                    // Type 2 titles show unit and week; other types show type name
                                    // plus level name, with null names left empty.
                                    if (it.courseType == 2) {
                                        header("第${currentUnit}单元-第${currentWeek}周")
                                    } else {
                                        header("${it.courseTypeName ?: ""}${it.levelName ?: ""}-第${currentWeek}周")
                                    }
                                }
                                .addTo(controller)
                    }
                    // The Epoxy id is the list index, so ids stay unique only while each index
                    // maps to one card.
                    CourseBoughtInfoViewModel()
                            .id(index)
                            .setLock(it.lock)
                            .setCourseName(it.lessonName)
                            .setCard(it)
                            .setIndex(index)
                            .setStar(it.score)
                            .setClick { lessonCard ->
                                if (CourseUpdateGate.checkAndShow(context, lessonCard.maxComponentVersion)) {
                                    return@setClick
                                }
                                // Locked cards open nothing, but the tracking call below still
                                // records the click; a gate that shows its prompt skips both.
                                if (!lessonCard.lock) {
                                    if (lessonCard.lessonType == Pb_EfApiEnumType.LessonType.lesson_type_live.value) {
                                        // An empty or null groupId becomes 0 before it is passed
                                        // to the live entrance.
                                        val groupId = if (lessonCard.groupId.isNullOrEmpty()) {
                                            0L
                                        } else {
                                            lessonCard.groupId.toLong()
                                        }
                                        activity?.run {
                                            // A lesson with score 0 is treated as game-complete
                                            // only when isLessonAvailable says so; any non-zero
                                            // score passes true.
                                            EfCourseDetailDelegator.enterLiveGameEntranceActivity(
                                                    this,
                                                    card.lessonCard.classId,
                                                    groupId,
                                                    hasCompleteGame = if (lessonCard.score == 0) isLessonAvailable(lessonCard) else true
                                            )
                                        }
                                        // Both trackers are bound to the card right after the live
                                        // entrance is launched.
                                        LiveCourseDetailTrack.bindLessonCard(card.lessonCard)
                                        LiveQuestionEventTrack.bindLessonCard(card.lessonCard)
                                    } else {
                                        activity?.run {
                                            EfCourseDetailDelegator.enterCourseDetailActivity(this, it.classId, "course_table")
                                        }
                                    }
                                }
                                CourseTracker.clickCourse(card.lessonCard, "course_table", card.lessonCard.lock, card.lessonCard.score)
                            }
                            .addTo(controller)
                }
            }
            // Once state says no more data, no footer is added at all.
            if (state.noMoreData) {
                return@simpleController
            }
            // The footer is skipped while pulling to refresh and when the last header's unit is
            // not above 0; it shows its load-more look for status 4 or 2.
            refreshLayout?.let { layout ->
                if (!layout.isRefreshing && currentUnit > 0) {
                    FooterViewModel()
                            .applyIds(R.id.footer)
                            .applyHeight(resources.getDimensionPixelOffset(R.dimen.size_112_dp))
                            .applyLoadMore(state.requestStatus == 4 || state.requestStatus == 2)
                            .addTo(controller)
                }
            }
        } }
    }

    /** 显示或者展开课程列表 */
    private fun showCourseTypeList() {
        // Shows the list and moves it down by toPx(15) from its current offset; the matching close
        // moves it back up by the same amount.
        rvCourseBoughtTypeView.setVisible()
        rvCourseBoughtTypeView.animate()
                .translationYBy(toPx(15).toFloat())
                .setDuration(120)
                .setInterpolator(EaseInterpolator(0.76F))
                .also {
                    it.start()
                }
        // Alpha fades to 1 alongside the slide, and the mask to half opacity to dim the content
        // behind.
        rvCourseBoughtTypeView.animate().alpha(1F).setDuration(120).also { it.start() }

        ivMask.setVisible()
        ivMask.animate().alpha(0.5F).setDuration(120).also { it.start() }

        ivIndicator.animate().rotation(180F).setDuration(120).also { it.start() }
    }

    /** 隐藏或者折叠课程列表 */
    private fun closeCourseTypeList() {
        // A translationY at or below toPx(-15), with 0.1 slack for float error, counts as already
        // closed, so repeated closes do not keep pushing the list upward.
        if (rvCourseBoughtTypeView.translationY < (toPx(-15) + 0.1F)) {
            return
        }
        // The 120 ms delay equals the animation duration, so the views are removed only after they
        // have faded out.
        postDelayed(120) {
            // 动画结束后隐藏视图
            rvCourseBoughtTypeView.setGone()
            ivMask.setGone()
        }
        // Reverses showCourseTypeList: slide up by the same toPx(15), fade out, and turn the arrow
        // back to 0 degrees.
        rvCourseBoughtTypeView.animate()
                .translationYBy(-toPx(15).toFloat())
                .setDuration(120)
                .setInterpolator(EaseInterpolator(0.76F))
                .also {
                    it.start()
                }
        rvCourseBoughtTypeView.animate().alpha(0F).setDuration(120).also { it.start() }

        ivMask.animate().alpha(0F).setDuration(120).also { it.start() }

        ivIndicator.animate().rotation(0F).setDuration(120).also { it.start() }
    }

    // Decides whether an unscored live lesson counts as game-complete when entering it.
    private fun isLessonAvailable(lessonCard: Pb_EfApiCommon.LessonCard): Boolean {
        // When both the lesson and the recorded daily begin time fall on today, the recorder's
        // flag for today decides.
        return if (lessonCard.beginTime.isToday() &&
                DailyBeginRecorder.instance.getBeginTime().isToday()) {
            DailyBeginRecorder.instance.getTodayFlag()
        }
        else {
            // Otherwise the lesson counts as available once server time is not earlier than its
            // begin time; a lesson starting in the future returns false.
            Calendar.getInstance().apply {
                timeInMillis = NetworkTimeManager.getServerTimeNow()
            }.before(Calendar.getInstance().apply {
                timeInMillis = lessonCard.beginTime
            }).not()
        }
    }
}
