/*
 * Reads context and isDebug through to the registered IMvRxConfig service, which is looked up once
 * when the object initializes.
 */
package com.ss.android.ex.ui.mvrx

import android.content.Context
import com.ss.android.ex.ui.mvrx.interfaces.IMvRxConfig

object MvRxConfigProxy : IMvRxConfig {
    /**
     * Throws NullPointerException if no IMvRxConfig service is registered.
     */
    private val delegate: IMvRxConfig = com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IMvRxConfig::class)!!
    override val context: Context
        get() = delegate.context

    override val isDebug: Boolean
        get() = delegate.isDebug
}
