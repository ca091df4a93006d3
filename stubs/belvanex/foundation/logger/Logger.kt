/* Stand-in for the foundation library of the effect platform (not served): the log sink type and the registry
 * that keeps the sinks registered (no sink member is called here). */
package belvanex.foundation.logger

import java.util.concurrent.CopyOnWriteArrayList

interface Logger

object LoggerManager {
    private val loggers = CopyOnWriteArrayList<Logger>()

    fun register(logger: Logger) {
        loggers.addIfAbsent(logger)
    }
}
