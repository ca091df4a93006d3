package com.selrirex.android.monitor.api

import com.bytedance.news.common.service.manager.a.a
import com.selrirex.android.monitor.api.tracker.IStayTimeTrackerHelper

/**
 * First access of this object throws if the lookup returns null.
 */
object StayTimeTrackerHelperDel : IStayTimeTrackerHelper by a.c(IStayTimeTrackerHelper::class)!!
