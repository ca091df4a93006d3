package com.selrirex.android.store.api

import com.bytedance.news.common.service.manager.IService

/**
 * Whether the app runs under scoped storage, where media goes through MediaStore.
 */
interface IScopedStorage : IService {
    fun isScopedStorage(): Boolean
}
