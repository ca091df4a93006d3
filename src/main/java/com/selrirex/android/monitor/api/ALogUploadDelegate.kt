/*
 * Forwards every IALogUpload call to the instance SafeServiceManager.getService returns; a null
 * result throws on first access.
 */
package com.selrirex.android.monitor.api

import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.selrirex.android.monitor.api.alog.IALogUpload

object ALogUploadDelegate: IALogUpload by SafeServiceManager.getService(IALogUpload::class)!!
