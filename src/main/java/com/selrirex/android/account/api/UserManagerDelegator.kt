/*
 * Delegates every IUserManager call to the implementation ServiceManager returns when this object
 * initializes; a null lookup throws.
 */
package com.selrirex.android.account.api

import com.bytedance.news.common.service.manager.extension.ServiceManager
import com.selrirex.android.account.api.user.IUserManager

object UserManagerDelegator: IUserManager by ServiceManager.getService(IUserManager::class)!! {

}
