/*
 * Delegates all IExQuality calls to a service looked up once, when the object initializes; a null
 * lookup throws.
 */
package com.selrirex.android.monitor.api

import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.selrirex.android.monitor.api.quality.IExQuality

object ExQualityDelegate : IExQuality by SafeServiceManager.getService(IExQuality::class)!!
