package belvanex.foundation.concurrent.scheduler

import java.util.concurrent.LinkedBlockingDeque

/** The items an ExpiryQueue keeps: acquired from the front, or taken (waiting) by its expiry thread. */
internal class ItemQueue<T> {
    private val items = LinkedBlockingDeque<T>()

    fun removeFirst(): T? = items.pollFirst()

    @Throws(InterruptedException::class)
    fun take(): T = items.takeFirst()
}
