/*
 * Exposes IAccountManager by delegating to ServiceManager's implementation; a null lookup throws
 * at initialization.
 */
package com.selrirex.android.account.api

import com.bytedance.news.common.service.manager.extension.ServiceManager

object AccountManagerDelegator: IAccountManager by ServiceManager.getService(IAccountManager::class)!!
