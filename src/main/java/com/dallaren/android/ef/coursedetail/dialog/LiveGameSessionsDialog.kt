/*
 * Shows a small, non-fullscreen dialog that lists session start times in three grids: morning,
 * afternoon and evening. The one at focusIndex is highlighted. createContentView inflates the
 * layout and wires the close button. It then sorts every timestamp into a bucket using noon and
 * evening cutoffs taken from the first timestamp's day. Each non-empty bucket gets its own
 * StartTimeAdapter, and each empty bucket has its title hidden. The constructor arguments are the
 * only data source.
 */
package com.dallaren.android.ef.coursedetail.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.ui.DateUtils2
import com.dallaren.android.ef.ui.dialog.SafeDialogFragment
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setThrottledClickListener

/**
 * focusIndex is compared with array positions, so a value outside the array's indices leaves every
 * cell unhighlighted.
 */
class LiveGameSessionsDialog(private val focusIndex: Int = 0, private val startTimeStamps: LongArray = longArrayOf()) : SafeDialogFragment() {
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When an installed patch reports that it handles this call, its view is returned and
        // everything below is skipped.
        val result = PatchProxy.proxy(arrayOf(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 2195)
        if (result.isSupported) {
            return result.result as View
        }
        // Clears the window's default background so only the inflated layout's own drawing shows.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val editView = inflater.inflate(R.layout.ef_coursedetail_dialog_live_game_sessions, container, false)
        val ivClose = editView.findViewById<ImageView>(R.id.ivClose)
        val layMorningTitle = editView.findViewById<View>(R.id.layMorningTitle)
        val layAfternoonTitle = editView.findViewById<View>(R.id.layAfternoonTitle)
        val layEveningTitle = editView.findViewById<View>(R.id.layEveningTitle)
        val gvMorning = editView.findViewById<GridView>(R.id.gvMorning)
        val gvAfternoon = editView.findViewById<GridView>(R.id.gvAfternoon)
        val gvEvening = editView.findViewById<GridView>(R.id.gvEvening)
        ivClose.setThrottledClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 2199).isSupported) {
                return@setThrottledClickListener
            }
            dismissAllowingStateLoss()
        }
        // On either early return, the close button still works but no grid gets an adapter and all
        // three titles stay visible.
        if (context == null) return editView
        if (startTimeStamps.isEmpty()) return editView
        // Day boundaries are taken from the day of the first session
        val noonTimeStamp = DateUtils2.getNoonMillis(startTimeStamps[0])
        val eveningTimeStamp = DateUtils2.getEveningMillis(startTimeStamps[0])
        val morningTime = arrayListOf<StartTime>()
        val afternoonTime = arrayListOf<StartTime>()
        val eveningTime = arrayListOf<StartTime>()
        // Strictly before the noon cutoff goes to morning, and anything from noon up to and
        // including the evening cutoff goes to afternoon. A timestamp equal to either cutoff
        // therefore lands in afternoon. Sessions on a later day are still measured against the
        // first day's cutoffs, so a next-day morning session falls into evening.
        startTimeStamps.forEachIndexed { index, timeStamp ->
            val timeStr = DateUtils2.formatHourMinute(timeStamp) ?: ""
            val focus = index == focusIndex
            when {
                timeStamp < noonTimeStamp -> morningTime.add(StartTime(timeStr, focus))
                timeStamp <= eveningTimeStamp -> afternoonTime.add(StartTime(timeStr, focus))
                else -> eveningTime.add(StartTime(timeStr, focus))
            }
        }
        // context was checked for null earlier in this same call, which the `!!` on the adapter
        // lines relies on.
        if (morningTime.isEmpty()) layMorningTitle.setGone()
        else gvMorning.adapter = StartTimeAdapter(context!!, morningTime)
        if (afternoonTime.isEmpty()) layAfternoonTitle.setGone()
        else gvAfternoon.adapter = StartTimeAdapter(context!!, afternoonTime)
        if (eveningTime.isEmpty()) layEveningTitle.setGone()
        else gvEvening.adapter = StartTimeAdapter(context!!, eveningTime)
        return editView
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2198).isSupported) {
            return
        }
        super.onDestroyView()
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
