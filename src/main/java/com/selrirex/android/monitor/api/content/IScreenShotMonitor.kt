package com.selrirex.android.monitor.api.content

import com.bytedance.news.common.service.manager.IService

/**
 * Watches for screenshots (no members are called yet).
 */
interface IScreenShotMonitor : IService
