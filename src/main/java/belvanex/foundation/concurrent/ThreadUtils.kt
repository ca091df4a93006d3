/*
 * Returns the identifier of whichever thread calls it.
 */
package belvanex.foundation.concurrent

fun currentThreadId(): Long {
    return Thread.currentThread().id
}
