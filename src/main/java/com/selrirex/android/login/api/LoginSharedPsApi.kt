package com.selrirex.android.login.api

import com.bytedance.news.common.service.manager.IService

/**
 * The login part's preferences service, which LoginSharedPsDelegator looks up and hands on.
 */
interface LoginSharedPsApi : IService
