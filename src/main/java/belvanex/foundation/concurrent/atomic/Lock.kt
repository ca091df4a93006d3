/*
 * Wraps a ReentrantLock; each acquire must be matched by a release on the same thread, or unlock
 * throws.
 */
package belvanex.foundation.concurrent.atomic

import java.util.concurrent.locks.ReentrantLock

class Lock {
    private val lock = ReentrantLock()

    fun acquire() = lock.lock()

    fun release() = lock.unlock()
}
