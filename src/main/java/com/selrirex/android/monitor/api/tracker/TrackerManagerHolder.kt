/*
 * Resolves the tracker manager service once and returns that cached, nullable result.
 */
@file:JvmName("TrackerManagerHolder")

package com.selrirex.android.monitor.api.tracker

import com.bytedance.news.common.service.manager.a.SafeServiceManager

private val manager = SafeServiceManager.getService(IGGLTrackerManager::class)

fun getManager(): IGGLTrackerManager? = manager
