/*
 * Delegates all calls to the looked-up service; a null lookup throws.
 */
package com.selrirex.android.network

import com.bytedance.news.common.service.manager.a.SafeServiceManager

object CDNConfigProviderDelegator: ICDNConfigProvider by SafeServiceManager.getService(ICDNConfigProvider::class)!!
