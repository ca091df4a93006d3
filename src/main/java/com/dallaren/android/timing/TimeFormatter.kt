/*
 * Converts a millisecond duration into a clock-style string.
 */
package com.dallaren.android.timing

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TimeFormatter {
    private val weekdayNames = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    private val weekdayNamesAlt = arrayOf("周末", "周一", "周二", "周三", "周四", "周五", "周末")

    private var timeFormat = SimpleDateFormat("HH:mm")
    private var yesterdayTimeFormat = SimpleDateFormat("昨天 HH:mm")
    private var weekTimeFormat = SimpleDateFormat("E HH:mm")
    private var monthDayTimeFormat = SimpleDateFormat("MM/dd HH:mm")
    private var dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")

    private var calendar = Calendar.getInstance()

    // Formats a duration in milliseconds as mm:ss, or HH:mm:ss when it reaches an hour.
    fun formatDuration(duration: Long): String {
        // Integer division truncates fractions of a second.
        var seconds = duration / 1000
        val ss = seconds % 60
        seconds /= 60
        // Example: 3,725,000 ms gives 3725 s, so ss is 5, minutes is 62, hh is 1 and mm is 2,
        // giving 01:02:05; 125,000 ms gives 02:05.
        val hh = seconds / 60
        val mm = seconds % 60
        return if (0L == hh) {
            // Digits follow the default locale.
            String.format(Locale.getDefault(), "%02d:%02d", *arrayOf<Any>(mm, ss))
        } else {
            // Hours do not wrap at 24, so longer durations keep counting up.
            String.format(Locale.getDefault(), "%02d:%02d:%02d", *arrayOf<Any>(hh, mm, ss))
        }
    }
}
