/*
 * Service contract whose calls start and end a trace and start and end spans, each span identified
 * by a moduleInit string and a name.
 */
package com.selrirex.android.monitor.api.launch

import com.bytedance.news.common.service.manager.IService

interface ILaunchTraceMonitor: IService {

    fun startTrace()

    fun endTrace(firstInstall: Boolean, pageName: String)

    fun startSpan(moduleInit: String, name: String)

    fun endSpan(moduleInit: String, name: String)

}
