/*
 * Service contract for the current user's state: id, pay label, a cached UserInfo with a loading
 * flag, update listeners, login and logout hooks, and a password-changed flag.
 */
package com.selrirex.android.account.api.user

import com.bytedance.news.common.service.manager.IService

interface IUserManager: IService {

    val maxPayLabel: Int
    val userId: Long

    val DEFAULT_BABY_NAME: String
    val userInfo: UserInfo
    var isUserInfoLoading: Boolean

    fun init()
    fun observeUserInfo(listener: ((UserInfo) -> Unit))
    /**
     * The callback is nullable, so a caller can request an update without receiving the result.
     */
    fun updateUserInfo(callback: (((UserInfo) -> Unit)?))
    fun onUserLogin()
    fun onUserLogout()

    fun addUserInfoUpdateListener(listener: (UserInfo) -> Unit)
    fun removeUserInfoUpdateListener(listener: (UserInfo) -> Unit)
    fun clearUserInfo()

    fun setPasswordChanged(isChanged: Boolean)
    fun consumePasswordChanged(): Boolean
}
