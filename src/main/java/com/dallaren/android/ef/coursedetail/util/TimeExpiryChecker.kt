package com.dallaren.android.ef.coursedetail.util

import com.dallaren.android.timing.ServerClock

object TimeExpiryChecker {
    // The last entry is a time in seconds; it counts as expired five minutes after it.
    public fun isExpired(list: List<Int?>?) : Boolean{
        // A null or empty list, or a null last entry, never counts as expired.
        val endTime = list?.takeIf { it.isNotEmpty() }?.let { it[it.size - 1] } ?: return false
        return ServerClock.getServerClockMillis() > endTime * 1000L + 5 * 60 * 1000L
    }
}
