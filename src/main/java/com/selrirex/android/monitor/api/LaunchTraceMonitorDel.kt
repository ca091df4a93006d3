/*
 * Forwards each ILaunchTraceMonitor call to the service SafeServiceManager provides, throwing at
 * initialization if the lookup returns null.
 */
package com.selrirex.android.monitor.api

import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.selrirex.android.monitor.api.launch.ILaunchTraceMonitor

object LaunchTraceMonitorDel : ILaunchTraceMonitor by SafeServiceManager.getService(ILaunchTraceMonitor::class)!!
