/*
 * Turns epoch-millisecond timestamps into display strings, moves a timestamp to noon or 18:00 of
 * its day, counts calendar days in UTC+8, and works out an age in years and months. Every call
 * builds a new SimpleDateFormat or Calendar in the device's default locale and time zone, so calls
 * share no state.
 */
package com.dallaren.android.ef.ui

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils2 {

    fun formatDateTime(time: Long): String? {
        return formatTime(time, "yyyy-MM-dd HH:mm:ss")
    }

    /**
     * The pattern is applied in the device's default time zone, not in UTC.
     */
    fun formatTime(time: Long, formatStr: String): String {
        val format = SimpleDateFormat(formatStr, Locale.getDefault())
        return format.format(Date(time))
    }

    /**
     * @return yyyyMMdd
     */
    fun getTodayString(): String {
        return formatTime(Calendar.getInstance().timeInMillis, "yyyyMMdd")
    }

    fun formatHourMinute(time: Long): String? {
        return formatTime(time, "HH:mm")
    }

    /**
     * Keeps the date of now in the default time zone and sets the time to 12:00:00. The
     * millisecond field is left as it was in now.
     */
    fun getNoonMillis(now: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = now
        calendar[Calendar.HOUR_OF_DAY] = 12
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        return calendar.timeInMillis
    }

    fun getEveningMillis(now: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = now
        calendar[Calendar.HOUR_OF_DAY] = 18
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * Whole seconds only: 3,725,000 ms gives 1 h, 2 min, 5 s and prints 01:02:05, while 125,000 ms
     * prints 02:05. Hours do not wrap at 24.
     */
    fun formatDurationTime(timeMs: Long): String {
        val totalSeconds: Long = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        return if (0L == hours) {
            java.lang.String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)

        } else {
            java.lang.String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
        }
    }

    /**
     * Shifts both instants by 8 h, floors each to a day boundary and returns the absolute
     * difference, so order does not matter. For example, 15:00 UTC and 17:00 UTC on the same UTC
     * day fall on 23:00 and 01:00 in UTC+8, which gives 1.
     */
    fun daysBetween(now: Long, returnTime: Long): Int {
        // Days are counted in UTC+8
        val adjustNow = now + (8 * 60 * 60 * 1000L)
        val adjustReturnTime = returnTime + (8 * 60 * 60 * 1000L)

        val cal1 = adjustNow - adjustNow % (60 * 60 * 24 * 1000L)
        val cal2 = adjustReturnTime - adjustReturnTime % (60 * 60 * 24 * 1000L)

        return (Math.abs(cal2 - cal1) / (60 * 60 * 24 * 1000L)).toInt()
    }

    fun formatChineseDate(time: Long): String {
        val format = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
        return format.format(Date(time))
    }

    private val chineseWeekdays = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    fun getWeekdayName(time: Long): String {
        return chineseWeekdays[getDayOfWeekIndex(time)]
    }

    private val chineseWeekdaysAlt = arrayOf("周末", "周一", "周二", "周三", "周四", "周五", "周末")
    /**
     * Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so this yields 0 to 6 for the weekday array.
     * The clamp keeps the index non-negative.
     */
    private fun getDayOfWeekIndex(time: Long): Int {
        val instance = Calendar.getInstance()
        instance.time = Date(time)

        val i = instance.get(Calendar.DAY_OF_WEEK) - 1
        return if (i <= 0) 0 else i
    }

    /**
     * Zero parts are dropped: (2, 0) gives "2岁", and (0, 0) gives an empty string.
     */
    fun formatAge(birthdayTimestamp: Long?): String {
        val ageMonthPair = getAgeAndMonthPair(birthdayTimestamp)
        return "${if (ageMonthPair.first > 0) "${ageMonthPair.first}岁" else ""}${if (ageMonthPair.second > 0) "${ageMonthPair.second}个月" else ""}"
    }

    /**
     * A null or future birthday gives (0, 0). Only year and month are compared, and the day of
     * month is ignored. Birth in March 2020 with now in January 2023 borrows a year and gives (2,
     * 10). A birth in the current month reports one month.
     */
    fun getAgeAndMonthPair(birthdayTimestamp: Long?): Pair<Int, Int> {
        if (birthdayTimestamp == null || birthdayTimestamp > System.currentTimeMillis()) {
            return Pair(0, 0)
        }

        val calNow = Calendar.getInstance()
        val calBirth = Calendar.getInstance()
        calBirth.time = Date(birthdayTimestamp)

        val yearNow = calNow.get(Calendar.YEAR)
        var monthNow = calNow.get(Calendar.MONTH)

        val yearBirth = calBirth.get(Calendar.YEAR)
        val monthBirth = calBirth.get(Calendar.MONTH)

        var age = yearNow - yearBirth
        if (monthNow < monthBirth) {
            age--
            monthNow += 12
        }
        var month = monthNow - monthBirth
        if (age == 0 && month == 0) {
            month = 1
        }
        return Pair(age, month)
    }
}
