/*
 * Stores a boolean in an AtomicInt as 1 or 0, and reads any non-zero value back as true.
 */
package belvanex.foundation.concurrent.atomic

class AtomicBoolean2(
    initialValue: Boolean
) {
    private val atomic = AtomicInt(toInt(initialValue))

    var value: Boolean
        get() = atomic.value != 0
        set(value) {
            atomic.value = toInt(value)
        }

    private fun toInt(value: Boolean): Int = if (value) 1 else 0
}
