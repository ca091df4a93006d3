/*
 * Construction starts the expiry thread at once, so the thread shares the ItemQueue with acquire
 * callers from the start: the thread blocks in take and passes each item it gets to onItemExpired,
 * while acquire calls removeFirst and returns its result.
 */
package belvanex.foundation.concurrent.scheduler

/**
 * Holds recyclable items until they are acquired or handed to [onItemExpired] by a daemon thread.
 */
class ExpiryQueue<T>(
    onItemExpired: (T) -> Unit
) {
    private val queue = ItemQueue<T>()
    private val expiryThread = ExpiryThread(queue, onItemExpired)

    init {
        expiryThread.start()
    }

    public fun acquire(): T? = queue.removeFirst()

    private class ExpiryThread<T>(
        private val queue: ItemQueue<T>,
        private val onItemExpired: (T) -> Unit
    ) : Thread() {
        init {
            // As a daemon it does not keep the process alive on its own.
            isDaemon = true
        }

        override fun run() {
            super.run()
            // The loop stops only on interrupt; catching InterruptedException clears the flag, so
            // interrupt() sets it again before the break, and any other exception thrown by
            // onItemExpired ends the thread.
            while (!isInterrupted) {
                try {
                    val item = queue.take()
                    onItemExpired(item)
                } catch (e: InterruptedException) {
                    interrupt()
                    break
                }
            }
        }
    }
}
