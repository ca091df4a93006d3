package com.selrirex.android.login.api

import com.bytedance.news.common.service.manager.IService

/**
 * The login part's preferences service that LoginSharedPsDelegator hands on; no file names a member
 * of it, so it declares none.
 */
interface LoginSharedPsApi : IService
