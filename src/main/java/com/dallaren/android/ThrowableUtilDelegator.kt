/*
 * Forwards both ensureNotReachHere overloads to the IThrowableUtil implementation from
 * SafeServiceManager, which is looked up once and must not be null.
 */
package com.dallaren.android

import com.bytedance.news.common.service.manager.a.SafeServiceManager

object ThrowableUtilDelegator : IThrowableUtil {
    private val delegate: IThrowableUtil =
        SafeServiceManager.getService(IThrowableUtil::class)!!

    override fun ensureNotReachHere(throwable: Throwable) {
        delegate.ensureNotReachHere(throwable)
    }

    override fun ensureNotReachHere(msg: String, throwable: Throwable) {
        delegate.ensureNotReachHere(msg, throwable)
    }
}
