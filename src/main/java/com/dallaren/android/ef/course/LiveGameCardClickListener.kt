/*
 * Handles clicks on a live game card. If the update gate stops the click, nothing further runs.
 * Otherwise a locked card shows a toast that depends on whether the schedule's lesson starts
 * today, and an unlocked card opens the live game entrance. In both cases the click is tracked,
 * the card is bound to the detail and question trackers, and the class entry is reported to the
 * view model.
 */
package com.dallaren.android.ef.course

import android.text.format.DateUtils
import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.selrirex.android.standard.ui.ExToastUtil
import com.dallaren.android.ef.course.livecard.LiveCardTransformer
import com.dallaren.android.ef.course.tracker.CourseTracker
import com.dallaren.android.ef.course.view.coursetab.LiveGameCard
import com.dallaren.android.ef.course.view.coursetab.LiveGameCardModel
import com.dallaren.android.ef.coursedetail.api.EfCourseDetailDelegator
import com.dallaren.android.ef.coursedetail.api.LiveCourseDetailTrack
import com.dallaren.android.ef.question.api.LiveQuestionEventTrack
import com.dallaren.android.ef.update.check.CourseUpdateGate

internal class LiveGameCardClickListener(
    private val liveCardTransformer: LiveCardTransformer,
    private val scheduleCard: Pb_EfApiCommon.ScheduleV1Card,
    private val index: Int,
    private val fragment: CourseTabFragment,
    private val liveGameDuration: Long,
    private val modelList: java.util.ArrayList<EpoxyModel<*>>
) : OnModelClickListener<LiveGameCardModel, LiveGameCard> {

    override fun onClick(
        model: LiveGameCardModel?, view: LiveGameCard?, clickedView: View?, position: Int
    ) {
        // model!! throws NullPointerException when Epoxy passes a null model. A true gate result
        // returns before any toast, navigation or tracking.
        if (CourseUpdateGate.checkAndShow(fragment.context, model!!.card.maxComponentVersion)) return

        if (model.card.lock) {
            ExToastUtil.showToast(
                if (DateUtils.isToday(scheduleCard.lessonCard.beginTime)) {
                    R.string.course_locked
                } else {
                    R.string.course_live_card_tomorrow_toast_lock
                }
            )
        } else {
            fragment.activity?.also { activity ->
                EfCourseDetailDelegator.enterLiveGameEntranceActivity(
                    activity,
                    model.card.classId,
                    model.card.groupId.toLong(),
                    hasCompleteGame = model.isCompleteGame()
                )
            }
        }

        // Tracking runs for locked and unlocked cards alike, together with the model's pk state
        // and game state.
        CourseTracker.clickLiveCourse(
            model.card,
            model.isPking(),
            model.isCompleteGame(),
            model.card.lock,
            model.card.score
        )
        // The detail and question trackers are both bound to this card on every click that gets
        // past the gate.
        LiveCourseDetailTrack.bindLessonCard(model.card)
        LiveQuestionEventTrack.bindLessonCard(model.card)

        fragment.viewModel.reportEnterClass(model.card.classId)
    }
}
