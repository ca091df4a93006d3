/* Stand-in for the foundation library of the effect platform (not served): the executor type a platform
 * configuration holds and its default (no member of it is called here). */
package belvanex.foundation.concurrent.executor

interface ExecutorService

class DefaultExecutorService : ExecutorService
