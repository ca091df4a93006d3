/*
 * Orders lego interaction models by ascending start time, returning the difference of the two
 * start times converted to Int as the comparison result.
 */
package com.dallaren.android.ef.coursedetail

import com.dallaren.android.ef.b.lego.LegoInteractionModel
import java.util.Comparator

object DurationComparator : Comparator<LegoInteractionModel> {
    override fun compare(o1: LegoInteractionModel, o2: LegoInteractionModel): Int {
        return compareStartTime(o1, o2)
    }

    private fun compareStartTime(o1: LegoInteractionModel, o2: LegoInteractionModel): Int {
        return (o1.startTime - o2.startTime).toInt()
    }
}
