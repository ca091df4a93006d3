/*
 * Shows a live game notice for one lesson card, where the user can either close it or enter the
 * live game room. All inputs come from the fragment arguments: the card, round number, round
 * count, start flag and tab name. They are read once when the view is built and captured by both
 * click listeners. Closing reports a "close" click and dismisses. Entering first consults the
 * update gate, then opens the room route, reports a "join" click and dismisses.
 */
package com.dallaren.android.ef.course.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.router.SmartRouter
import com.dallaren.android.ef.course.R
import com.dallaren.android.ef.course.tracker.CourseTracker
import com.dallaren.android.ef.course.tracker.ParcelableLessonCard
import com.dallaren.android.ef.ui.dialog.SafeDialogFragment
import com.dallaren.android.ef.update.check.CourseUpdateGate
import java.io.Serializable

class LiveGameStartDialog : SafeDialogFragment() {

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Clears the window background so only the inflated layout's own drawing shows.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val root = inflater.inflate(R.layout.dialog_course_live_game_start, container, false)
        val ivClose = root.findViewById<ImageView>(R.id.ivClose)
        val card = arguments?.getParcelable<ParcelableLessonCard>("lesson_card")
        val roundNo = arguments?.getInt("round_no") ?: 1
        val roundCount = arguments?.getInt("round_count") ?: 2
        val start = arguments?.getBoolean("start") ?: false
        val tabName = arguments?.getString("tab_name")
        // Tracking needs the card, so without one the dialog still closes but reports nothing.
        ivClose.setOnClickListener {
            if (card != null) {
                CourseTracker.instance.clickLiveNoticePopup(card, roundNo, "close", tabName)
            }
            dismissAllowingStateLoss()
        }
        // The start flag picks between the already-started title and the not-yet-started title.
        root.findViewById<TextView>(R.id.tvTitle)
            .setText(
                if (start) {
                    R.string.course_live_game_start_dialog_start
                } else {
                    R.string.course_live_game_start_dialog_before_start
                }
            )
        root.findViewById<TextView>(R.id.tvEnterGame).setOnClickListener {
            if (card != null) {
                val needUpdate =
                    CourseUpdateGate.checkAndShow(
                        context,
                        card.courseVersion
                    )
                // When the gate reports an update is needed, the dialog closes without opening the
                // room or reporting a join.
                if (needUpdate) {
                    dismissAllowingStateLoss()
                    return@setOnClickListener
                }
            }
            // Without a card, the class and group parameters go out as null and the room is still
            // opened.
            val sessionId = card?.groupId?.toLong()
            SmartRouter.buildRoute(context, "//livegame/room")
                .withParam("class_id", card?.classId)
                .withParam("group_id", sessionId as Serializable?)
                .withParam("round_no", roundNo)
                .withParam("round_count", roundCount)
                .withParam("live_enter_from", "tip_dialog")
                .open(1111)
            if (card != null) {
                CourseTracker.instance.clickLiveNoticePopup(card, roundNo, "join", tabName)
            }
            dismissAllowingStateLoss()
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
