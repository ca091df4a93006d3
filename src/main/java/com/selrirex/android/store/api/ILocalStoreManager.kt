package com.selrirex.android.store.api

import com.bytedance.news.common.service.manager.IService

/**
 * Gives the id of the signed-in user, which LocalStoreImpl appends to per-user keys.
 */
interface ILocalStoreManager : IService {
    fun getUserId(): Long
}
