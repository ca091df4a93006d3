/*
 * Persists the time of the last update dialog in the "ef.sp.update" store and answers whether it
 * may be shown again today. Each query records the current time, so asking is itself treated as a
 * showing, with days compared in local calendar terms.
 */
package com.dallaren.android.ef.update.prefs

import com.dallaren.android.store.Store
import com.dallaren.android.store.StoreFactoryDelegator
import java.util.Calendar

/**
 * getLong and putLong come from the delegated Store returned for "ef.sp.update".
 */
object UpdatePrefs : Store by StoreFactoryDelegator.getStoreWithDefaults("ef.sp.update") {

    // Stores the current time; true unless the dialog was already shown earlier on the same day
    fun shouldShowDialogToday(): Boolean {
        val lastShowTime = getLong("key_show_dialog_today", 0L)
        val currentTime = System.currentTimeMillis()

        // Written before returning, whatever the answer, so a second call on the same day returns
        // false.
        putLong("key_show_dialog_today", currentTime)
        // Example: last shown at 23:50 on day 1 and checked at 00:10 on day 2 gives true, even
        // though only 20 minutes passed.
        return if (lastShowTime == 0L) true else !isSameDay(lastShowTime, currentTime)
    }

    private fun isSameDay(first: Long, second: Long): Boolean {
        // One instance in the default time zone is reused for both timestamps, so day boundaries
        // follow local time.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = first
        val firstYear = calendar[Calendar.YEAR]
        val firstMonth = calendar[Calendar.MONTH]
        val firstDay = calendar[Calendar.DAY_OF_MONTH]
        calendar.timeInMillis = second
        val secondYear = calendar[Calendar.YEAR]
        val secondMonth = calendar[Calendar.MONTH]
        val secondDay = calendar[Calendar.DAY_OF_MONTH]
        return firstYear == secondYear && firstMonth == secondMonth && firstDay == secondDay
    }
}
