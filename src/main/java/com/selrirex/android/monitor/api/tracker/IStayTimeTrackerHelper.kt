package com.selrirex.android.monitor.api.tracker

import com.bytedance.news.common.service.manager.IService

/**
 * Stay-time tracking of pages (no members are called yet).
 */
interface IStayTimeTrackerHelper : IService
