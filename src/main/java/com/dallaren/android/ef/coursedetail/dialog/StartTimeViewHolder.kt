/*
 * Caches one grid cell's start-time TextView so that recycled cells skip a repeat findViewById.
 */
package com.dallaren.android.ef.coursedetail.dialog

import android.view.View
import android.widget.TextView
import com.dallaren.android.ef.coursedetail.R

class StartTimeViewHolder(conView: View) {
    val startTimeView: TextView

    init {
        startTimeView = conView.findViewById(R.id.tvStartTime)
    }
}
