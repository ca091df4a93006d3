/*
 * Initializes the AdminApi service with the given context, and skips it silently when the service
 * lookup returns null.
 */
package com.dallaren.android.ef

import android.content.Context

import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.dallaren.android.ef.admin.api.AdminApi

object AdminInitializer {
    fun init(context: Context) {
        val adminApi =
            SafeServiceManager.getService(AdminApi::class) ?: return
        adminApi.init(context)
    }
}
