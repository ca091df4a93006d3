/*
 * Handles each new state of the live study report request for LiveGameRoomActivity. On success it
 * stops the room video if it is playing. It then either shows a settlement animation in the
 * interaction container or finishes the activity at once. The animation is started by a
 * Subscribe23Runnable posted to the new view, so it runs after the view has been added. On failure
 * it logs the error, requests the final rank report and sets the pending-start flag. A failure
 * that arrives while that flag is set finishes the activity as complete. Loading and Uninitialized
 * do nothing.
 */
package com.dallaren.android.ef.coursedetail

import android.widget.FrameLayout
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.bytedance.ef.ef_api_class_live_match_v1_get_live_study_report.proto.Pb_EfApiClassLiveMatchV1GetLiveStudyReport
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.animation.LivingSettlementAnimationView
import com.dallaren.android.ef.coursedetail.widget.LiveGameTopThreeView
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.ui.view.setInvisible

internal class Subscribe23Lambda(val activity: LiveGameRoomActivity) : Function1<Async<Pb_EfApiClassLiveMatchV1GetLiveStudyReport.LiveMatchStudyReportData>, Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(async: Async<Pb_EfApiClassLiveMatchV1GetLiveStudyReport.LiveMatchStudyReportData>) {
        if (PatchProxy.proxy(arrayOf<Any?>(async), this, changeQuickRedirect, false, 1692).isSupported) {
            return
        }
        when (async) {
            is Success -> {
                // The video is stopped before either branch below, so it is never left playing
                // under the animation or after finish.
                if (LiveGameRoomActivity.getVideoComponent(activity).isPlaying()) {
                    LiveGameRoomActivity.getVideoComponent(activity).stop()
                }
                // A ranking of -1 skips the settlement animation
                if (async().ranking != -1) {
                    setInvisible(activity.findViewById<LiveGameTopThreeView>(R.id.liveGameTopThreeView))
                    // Clearing the container first leaves the new settlement view as its only
                    // child.
                    activity.findViewById<FrameLayout>(R.id.flInteractionContainer).removeAllViews()
                    val view = LivingSettlementAnimationView(activity.findViewById<FrameLayout>(R.id.flInteractionContainer).getContext())
                    activity.findViewById<FrameLayout>(R.id.flInteractionContainer).addView(view)
                    // The Async is handed to the runnable as is; it is known to be a Success here.
                    view.post(Subscribe23Runnable(this, view, async))
                } else {
                    // The round is complete only when the current round number equals the round
                    // count. For example, round 3 of 3 gives true and round 2 of 3 gives false.
                    activity.finishWithResult(isComplete = LiveGameRoomActivity.getRoundNo(activity) == LiveGameRoomActivity.getRoundCount(activity))
                }
            }
            is Fail -> {
                // An error with a null message is logged as an empty string.
                LogDelegator.w(LiveGameRoomActivity.getLogTag(activity), async.error.message ?: "")
                if (LiveGameRoomActivity.isPendingStart(activity)) {
                    activity.finishWithResult(isComplete = true)
                } else {
                    LiveGameRoomActivity.getRoomViewModel(activity).getFinalRankReport(LiveGameRoomActivity.getClassId(activity))
                    // The flag is set after the request is made, so only a later failure finishes
                    // the activity.
                    LiveGameRoomActivity.setPendingStart(activity, true)
                }
            }
            is Uninitialized -> {
            }
            is Loading -> {
            }
        }
    }
}
