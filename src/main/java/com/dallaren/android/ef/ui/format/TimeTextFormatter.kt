/*
 * Formats timestamps with a given pattern, and week or unit numbers as Chinese ordinal labels.
 */
@file:JvmName("TimeTextFormatter")

package com.dallaren.android.ef.ui.format

import android.annotation.SuppressLint
import java.text.SimpleDateFormat

@SuppressLint("SimpleDateFormat")
fun formatDate(timeMillis: Long,pattern: String): String {
    return SimpleDateFormat(pattern).format(timeMillis)
}

fun formatWeek(week: Int): String {
    return "第${week}周"
}

fun formatUnit(unit: Int): String {
    return "第${unit}单元"
}
