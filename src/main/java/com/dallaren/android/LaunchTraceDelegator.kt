/*
 * Implements ILaunchTrace by passing each of its five methods, with arguments and results
 * unchanged, to one implementation looked up from SafeServiceManager.
 */
package com.dallaren.android

import com.bytedance.news.common.service.manager.a.SafeServiceManager

object LaunchTraceDelegator : ILaunchTrace {
    /**
     * The lookup runs once, when the object is initialized; the !! makes that initialization fail
     * if the lookup returns null.
     */
    private val delegate: ILaunchTrace = SafeServiceManager.getService(ILaunchTrace::class)!!

    override fun cancelTrace() = delegate.cancelTrace()

    override fun endSpan(moduleInit: String?, name: String?) = delegate.endSpan(moduleInit, name)

    override fun endTrace(launchMode: Int, activityFullClassName: String?, time: Long) =
        delegate.endTrace(launchMode, activityFullClassName, time)

    override fun startSpan(moduleInit: String?, name: String?) =
        delegate.startSpan(moduleInit, name)

    override fun startTrace() = delegate.startTrace()
}
