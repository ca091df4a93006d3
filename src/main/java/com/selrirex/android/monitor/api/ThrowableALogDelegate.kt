/*
 * Forwards IThrowableALog calls to the service resolved on first access of this object; a null
 * lookup throws there.
 */
package com.selrirex.android.monitor.api

import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.selrirex.android.monitor.api.alog.IThrowableALog

object ThrowableALogDelegate : IThrowableALog by SafeServiceManager.getService(IThrowableALog::class)!!
