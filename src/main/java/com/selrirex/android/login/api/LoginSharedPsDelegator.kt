package com.selrirex.android.login.api

import com.bytedance.news.common.service.manager.a.SafeServiceManager

/**
 * Bound once at initialization; null fails `!!`, and a different type throws.
 */
object LoginSharedPsDelegator : LoginSharedPsApi by SafeServiceManager.getService(LoginSharedPsApi::class)!!
