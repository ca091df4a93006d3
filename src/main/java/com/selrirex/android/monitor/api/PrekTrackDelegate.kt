package com.selrirex.android.monitor.api

import com.bytedance.news.common.service.manager.a.a
import com.selrirex.android.monitor.api.tracker.IPrekTracker

/**
 * First access of this object throws if the lookup returns null.
 */
object PrekTrackDelegate : IPrekTracker by a.c(IPrekTracker::class)!!
