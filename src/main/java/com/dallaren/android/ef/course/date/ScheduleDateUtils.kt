/*
 * Formats schedule card dates and answers day questions about timestamps. formatDateLabel builds
 * the visible label. The ScheduleV1Card extensions pick the card's time field by cardType, then
 * either pass it to the label or shift it back one day. Long.isToday checks the calendar day
 * against server time rather than the device clock.
 */
package com.dallaren.android.ef.course.date

import android.text.format.DateUtils
import android.text.format.Time
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.selrirex.android.networktime.api.NetworkTimeManager
import com.dallaren.android.ef.ui.DateUtils2
import com.dallaren.android.ef.ui.format.formatDate
import java.util.concurrent.TimeUnit

fun formatDateLabel(time: Long): String {
    val today = DateUtils.isToday(time)

    val dayStr = if (today) {
        "今天"
    } else {
        // The time counts as tomorrow if the same time one day earlier falls today. For example,
        // tomorrow 09:00 minus 24 h is today 09:00, so the label reads 明天 plus the weekday.
        val tomorrow = DateUtils.isToday(time - TimeUnit.DAYS.toMillis(1))
        if (tomorrow) {
            "明天"
        } else {
            formatDate(time, "MM.dd")
        }
    }

    val weekStr = DateUtils2.getWeekdayName(time)
    return "$dayStr $weekStr"
}

fun Pb_EfApiCommon.ScheduleV1Card.getDateString(): String {
    when (cardType) {
        1 -> {
            return formatDateLabel(lessonCard.beginTime)
        }
        2 -> {
            return formatDateLabel(wxCard.time)
        }
        3 -> {
            return formatDateLabel(questionCard.time)
        }
    }
    // A card type other than 1, 2 or 3 is labelled with the current device time.
    return formatDateLabel(System.currentTimeMillis())
}

fun Pb_EfApiCommon.ScheduleV1Card.getYesterdayDate(): Long {
    when (cardType) {
        1 -> {
            return lessonCard.beginTime - TimeUnit.DAYS.toMillis(1)
        }
        2 -> {
            return wxCard.time - TimeUnit.DAYS.toMillis(1)
        }
        3 -> {
            return questionCard.time - TimeUnit.DAYS.toMillis(1)
        }
    }
    // Long.MIN_VALUE marks a card type that has no time field.
    return Long.MIN_VALUE
}

/**
 * 返回是否是今天
 */
fun Long.isToday(): Boolean {
    val timeAreaDisplayed = Time()
    timeAreaDisplayed.set(this)

    val timeAreaDisplayedYear = timeAreaDisplayed.year
    val timeAreaDisplayedMonth = timeAreaDisplayed.month
    val timeAreaDisplayedMonthDay = timeAreaDisplayed.monthDay

    // 使用服务端时间来判断
    timeAreaDisplayed.set(NetworkTimeManager.getServerTimeNow())
    return timeAreaDisplayedYear == timeAreaDisplayed.year
            && timeAreaDisplayedMonth == timeAreaDisplayed.month
            && timeAreaDisplayedMonthDay == timeAreaDisplayed.monthDay
}
