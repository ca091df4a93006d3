/*
 * Holds one begin timestamp and a flag that only today's timestamps may update. The values live in
 * the companion, so every reader of instance sees the same pair.
 */
package com.dallaren.android.ef.course.tracker

import com.dallaren.android.ef.course.date.isToday

class DailyBeginRecorder private constructor() {

    companion object {
        /**
         * Starts at 0 and false until a timestamp for today is recorded.
         */
        private var beginTime: Long = 0
        private var todayFlag: Boolean = false

        @Suppress("unused")
        @JvmField
        val instance = DailyBeginRecorder()
    }

    fun getBeginTime(): Long {
        return beginTime
    }

    fun getTodayFlag(): Boolean {
        return todayFlag
    }

    // 只记录当天的时间
    fun recordBeginTime(timestamp: Long, dateRecalculated: Boolean) {
        // A timestamp from another day leaves both stored values unchanged.
        if (timestamp.isToday()) {
            beginTime = timestamp
            todayFlag = dateRecalculated
        }
    }
}
