/*
 * Every IScreenShotMonitor call goes to the service looked up when this object first initializes;
 * null makes that throw.
 */
package com.selrirex.android.monitor.api

import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.selrirex.android.monitor.api.content.IScreenShotMonitor

object ScreenShotMonitorDel : IScreenShotMonitor by SafeServiceManager.getService(IScreenShotMonitor::class)!!
