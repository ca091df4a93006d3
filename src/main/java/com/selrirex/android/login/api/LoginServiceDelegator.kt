/*
 * Binds ILoginService once, at first access; a null service makes `!!` throw.
 */
package com.selrirex.android.login.api

import com.bytedance.news.common.service.manager.a.SafeServiceManager

object LoginServiceDelegator : ILoginService by SafeServiceManager.getService(ILoginService::class)!!
