/*
 * Declares a service contract whose single method initializes it with an Android Context.
 */
package com.dallaren.android.ef.admin.api

import android.content.Context

import com.bytedance.news.common.service.manager.IService

interface AdminApi : IService {
    fun init(context: Context)
}
