/*
 * Keeps a running streak and its best value across all calls to count for the life of the process.
 */
package com.ss.android.ey.eduminigame.util

// 记录连续获得三星及以上的最长次数
object StarStreakTracker {
    private var currentStreak = 0
    private var maxStreak = 0

    /**
     * Clears only the current run; maxStreak keeps its value.
     */
    fun resetState() {
        currentStreak = 0
    }

    /**
     * Stars 3, 4, 1, 3 give runs of 1, 2, 0, 1, which leaves maxStreak at 2.
     */
    fun count(star: Int) {
        if (star > 2) {
            currentStreak++
        } else {
            currentStreak = 0
        }
        maxStreak = maxStreak.coerceAtLeast(currentStreak)
    }

    fun getMaxStreak(): Int {
        return maxStreak
    }
}
