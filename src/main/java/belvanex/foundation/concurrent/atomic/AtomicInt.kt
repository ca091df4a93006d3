/*
 * Wraps an AtomicInteger and exposes only its atomic get and set, with no compare-and-set or
 * increment.
 */
package belvanex.foundation.concurrent.atomic

import java.util.concurrent.atomic.AtomicInteger

class AtomicInt(
    initialValue: Int
) {
    private val value = AtomicInteger(initialValue)

    fun get(): Int = value.get()

    fun set(newValue: Int) = value.set(newValue)
}
