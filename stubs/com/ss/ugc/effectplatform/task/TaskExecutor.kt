/* Stand-in for the effect platform SDK (not served): the task manager of a platform configuration, built on its
 * executor (the tasks that would run on it are not in the build). */
package com.ss.ugc.effectplatform.task

import belvanex.foundation.concurrent.executor.ExecutorService

class TaskExecutor private constructor(executorService: ExecutorService?) {
    class Builder {
        private var executorService: ExecutorService? = null

        fun setExecutorService(executorService: ExecutorService): Builder {
            this.executorService = executorService
            return this
        }

        fun build(): TaskExecutor = TaskExecutor(executorService)
    }
}
