/*
 * Gives wall-clock time in milliseconds and a monotonic millisecond reading taken from
 * System.nanoTime.
 */
package belvanex.foundation.concurrent.clock

import java.util.concurrent.TimeUnit

object Clock {

    fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Only the difference between two readings means anything; the value has no fixed origin and
     * does not move with wall-clock changes.
     */
    fun monotonicMillis(): Long {
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime())
    }
}
