/*
 * Holds a reference in an AtomicReference that can only be read after construction.
 */
package belvanex.foundation.concurrent.atomic

import java.util.concurrent.atomic.AtomicReference

class AtomicRef<V>(
    initialValue: V
) {
    private val value = AtomicReference(initialValue)

    fun get(): V = value.get()
}
