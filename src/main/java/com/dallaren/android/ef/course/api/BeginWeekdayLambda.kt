/*
 * When invoked, computes the weekday of a millisecond timestamp in the default time zone, numbered
 * from Monday as 1 to Sunday as 7.
 */
package com.dallaren.android.ef.course.api

import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Lambda

class BeginWeekdayLambda(private val beginTime: Long) : Lambda<Int>(0), Function0<Int> {
    override fun invoke(): Int {
        val beginDate = Date(beginTime)
        val calendar = Calendar.getInstance()
        calendar.time = beginDate
        // Calendar counts from Sunday as 1 to Saturday as 7. So Monday 2 becomes 1, Saturday 7
        // becomes 6 and Sunday 1 becomes 7.
        val beginWeekday = calendar.get(Calendar.DAY_OF_WEEK).let {
            // 周日对应的数值是1，这里需要转换
            if (it > 1) {
                it - 1
            } else {
                7
            }
        }
        return beginWeekday
    }
}
