/*
 * Implements IPrekTracker by delegating to the service fetched at first access; `!!` throws if
 * none is returned.
 */
package com.selrirex.android.monitor.api

import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.selrirex.android.monitor.api.tracker.IPrekTracker

object PrekTrackDelegate : IPrekTracker by SafeServiceManager.getService(IPrekTracker::class)!!
