package com.selrirex.android.network

import com.bytedance.news.common.service.manager.a.a

/**
 * The provider is resolved once when this object initializes. If no provider is found, the !!
 * throws NullPointerException.
 */
object CDNConfigProviderDelegator: ICDNConfigProvider by a.c(ICDNConfigProvider::class)!!
