/*
 * Declares the account operations that AppAccountManager forwards; AppAccountManager also passes
 * this interface's class to SafeServiceManager to find the implementation.
 */
package com.dallaren.android.account

import com.bytedance.news.common.service.manager.IService

interface IAccountManager : IService {
    fun addLogoutListener(listener: LogoutListener)
    fun addRefreshListener(listener: RefreshListener)
    fun getMobileMaskNo(): String
    fun getSessionKey(): String
    fun getUserId(): Long
    fun hasPassword(): Boolean
    fun isLogin(): Boolean
    fun isNewUser(): Boolean
    fun logout()
    fun removeLogoutListener(listener: LogoutListener)
    fun removeRefreshListener(listener: RefreshListener)
    fun startPollingAndMonitor()
}
