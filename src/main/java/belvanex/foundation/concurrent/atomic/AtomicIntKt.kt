/*
 * Lets an AtomicInt be read and written as a value property.
 */
package belvanex.foundation.concurrent.atomic

var AtomicInt.value: Int
    get() = get()
    set(value) { set(value) }
