/*
 * Exposes an AtomicRef's get as a read-only value property.
 */
package belvanex.foundation.concurrent.atomic

val <T> AtomicRef<T>.value: T
    get() = get()
