/*
 * Service contract for getting named Store instances by name and mode, where mode defaults to 0;
 * getStoreFromSp also takes a Context.
 */
package com.dallaren.android.store

import android.content.Context
import com.bytedance.news.common.service.manager.IService

interface IStoreFactory : IService {
    fun getStore(name: String, mode: Int = 0): Store

    fun getISharedPreferences(name: String, mode: Int = 0): Store

    fun getStoreFromSp(context: Context, name: String, mode: Int): Store
}
