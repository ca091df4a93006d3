package com.selrirex.android.monitor.api.alog

import com.bytedance.news.common.service.manager.IService

/**
 * Writes caught throwables to the device log (no members are called yet).
 */
interface IThrowableALog : IService
