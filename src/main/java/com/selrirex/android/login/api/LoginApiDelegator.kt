/*
 * Binds LoginApi once, at first access; a null service makes `!!` throw.
 */
package com.selrirex.android.login.api

import com.bytedance.news.common.service.manager.a.SafeServiceManager

object LoginApiDelegator : LoginApi by SafeServiceManager.getService(LoginApi::class)!!
