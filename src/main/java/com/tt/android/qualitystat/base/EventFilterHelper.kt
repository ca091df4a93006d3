/*
 * Filters out repeated events: for each event type it keeps the last event string and the time it
 * was seen. A new event counts as a duplicate only when it matches that string and arrives within
 * the filter window. Each check overwrites the record, and removeEventRecord drops it so the next
 * check starts fresh.
 */
package com.tt.android.qualitystat.base

import java.util.concurrent.ConcurrentHashMap

object EventFilterHelper {

    private val mEventTimeMap = ConcurrentHashMap<String, Pair<String, Long>>()

    internal fun isDuplicateEvent(eventTypeName: String, eventString: String, filterTime: Int): Boolean {
        // A window of zero or less turns filtering off and leaves the map untouched.
        if (filterTime <= 0) {
            return false
        }

        val currentTimeStamp = System.currentTimeMillis()
        val isInFilterTime: Boolean
        val isSameEvent: Boolean
        if (mEventTimeMap.containsKey(eventTypeName)) {
            mEventTimeMap[eventTypeName]?.let {
                val lastEventString = it.first
                val lastTimeStamp = it.second
                isSameEvent = lastEventString == eventString
                isInFilterTime = (currentTimeStamp - lastTimeStamp) < filterTime
                // The record moves forward even for duplicates. With a 1000 ms window, identical
                // events at 0, 600 and 1200 ms make both later ones duplicates, because 1200 is
                // compared with 600, not with 0.
                mEventTimeMap[eventTypeName] = Pair(eventString, currentTimeStamp)
                return isSameEvent && isInFilterTime
            }
        }
        mEventTimeMap[eventTypeName] = Pair(eventString, currentTimeStamp)
        return false
    }

    internal fun removeEventRecord(eventTypeName: String) {
        if (mEventTimeMap.containsKey(eventTypeName)) {
            mEventTimeMap.remove(eventTypeName)
        }
    }

}
