/*
 * Lets a ValueHolder be read and written as a Kotlin value property.
 */
package belvanex.foundation.concurrent

var <T> ValueHolder<T>.value: T
    get() = get()
    set(value) { set(value) }
