package com.ss.android.ex.event.api

/**
 * 公共埋点模块仅Api层
 */
interface EventApiMarker
