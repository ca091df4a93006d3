/*
 * Delegates IStayTimeTrackerHelper to the SafeServiceManager instance resolved once at object
 * initialization, throwing NullPointerException if the lookup yields null.
 */
package com.selrirex.android.monitor.api

import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.selrirex.android.monitor.api.tracker.IStayTimeTrackerHelper

object StayTimeTrackerHelperDel : IStayTimeTrackerHelper by SafeServiceManager.getService(IStayTimeTrackerHelper::class)!!
