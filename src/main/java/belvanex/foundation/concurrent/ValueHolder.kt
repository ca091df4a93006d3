/*
 * Wraps one mutable value behind plain get and set calls, with no locking or volatile field.
 */
package belvanex.foundation.concurrent

class ValueHolder<V>(
    initialValue: V
) {
    private var value: V = initialValue

    fun get(): V = value

    fun set(value: V) {
        this.value = value
    }
}
