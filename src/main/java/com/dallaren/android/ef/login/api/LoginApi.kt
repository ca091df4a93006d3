/*
 * Declares a service for checking one-key login support and performing one-key login, each
 * reporting back through a callback.
 */
package com.dallaren.android.ef.login.api

import android.content.Context
import com.bytedance.news.common.service.manager.IService

interface LoginApi : IService {
    fun isSupportOneKeyLogin(context: Context, callback: (Boolean, String?, String?, String?, String?) -> Unit)
    fun loginWithOneKey(context: Context, callback: (Boolean, String?) -> Unit)
}
