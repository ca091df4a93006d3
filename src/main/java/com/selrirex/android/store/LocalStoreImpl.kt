/*
 * Offers typed key-value storage split into named groups, each backed by a Store from
 * StoreFactoryDelegator. Every save and get first resolves the real key, appending the current
 * user id when userAssociated is true. It then gets the group's Store through getSp, which caches
 * it in storeMap so that later calls reuse one Store per group. Reads pass the caller's default on
 * to the Store.
 */
package com.selrirex.android.store

import android.content.Context
import android.os.Parcelable
import com.selrirex.android.store.api.ILocalStoreApi
import com.selrirex.android.store.api.LocalStoreManagerDelegator
import com.dallaren.android.store.Store
import com.dallaren.android.store.StoreFactoryDelegator

class LocalStoreImpl : ILocalStoreApi {

    /**
     * Maps a group name to its Store; it is read and written only while holding the lock on this
     * map.
     */
    private val storeMap = HashMap<String, Store>()

    override fun save(
            group: String,
            key: String,
            value: String,
            userAssociated: Boolean,
    ) {
        // With userAssociated, key "theme" and user id "42" are stored as "theme42", so each user
        // gets a separate entry in the same group.
        val realKey = if (userAssociated) concatUserId(key) else key
        getSp(group).putString(realKey, value)
    }

    override fun save(
            group: String,
            key: String,
            value: Boolean,
            userAssociated: Boolean,
    ) {
        val realKey = if (userAssociated) concatUserId(key) else key
        getSp(group).setBoolean(realKey, value)
    }

    override fun save(
            group: String,
            key: String,
            value: Int,
            userAssociated: Boolean,
    ) {
        val realKey = if (userAssociated) concatUserId(key) else key
        getSp(group).setInt(realKey, value)
    }

    override fun save(
            group: String,
            key: String,
            value: Long,
            userAssociated: Boolean,
    ) {
        val realKey = if (userAssociated) concatUserId(key) else key
        getSp(group).putLong(realKey, value)
    }

    override fun save(
            group: String,
            key: String,
            value: Float,
            userAssociated: Boolean,
    ) {
        val realKey = if (userAssociated) concatUserId(key) else key
        getSp(group).putFloat(realKey, value)
    }

    override fun save(group: String, key: String, value: Parcelable, userAssociated: Boolean) {
        val realKey = if (userAssociated) concatUserId(key) else key
        getSp(group).putParcelable(realKey, value)
    }

    override fun getString(
            group: String,
            key: String,
            defaultValue: String,
            userAssociated: Boolean,
    ): String {
        val realKey = if (userAssociated) concatUserId(key) else key
        // The Store's getString result is nullable, so the default is applied again to keep the
        // non-null return type.
        return getSp(group).getString(realKey, defaultValue) ?: defaultValue
    }

    override fun getBoolean(
            group: String,
            key: String,
            defaultValue: Boolean,
            userAssociated: Boolean,
    ): Boolean {
        val realKey = if (userAssociated) concatUserId(key) else key
        return getSp(group).getBoolean(realKey, defaultValue)
    }

    override fun getInt(
            group: String,
            key: String,
            defaultValue: Int,
            userAssociated: Boolean,
    ): Int {
        val realKey = if (userAssociated) concatUserId(key) else key
        return getSp(group).getInt(realKey, defaultValue)
    }

    override fun getFloat(
            group: String,
            key: String,
            defaultValue: Float,
            userAssociated: Boolean,
    ): Float {
        val realKey = if (userAssociated) concatUserId(key) else key
        return getSp(group).getFloat(realKey, defaultValue)
    }

    override fun getLong(
            group: String,
            key: String,
            defaultValue: Long,
            userAssociated: Boolean,
    ): Long {
        val realKey = if (userAssociated) concatUserId(key) else key
        return getSp(group).getLong(realKey, defaultValue)
    }

    override fun <T : Parcelable> getParcelable(
            group: String,
            key: String,
            clazz: Class<T>,
            defaultValue: T,
            userAssociated: Boolean,
    ): T {
        val realKey = if (userAssociated) concatUserId(key) else key
        // Passes clazz and defaultValue on to the Store, which reads the stored value back as that
        // type.
        return getSp(group).getParcelable(realKey, clazz, defaultValue)
    }

    override fun clear(group: String) {
        // Clears the whole group, including user-associated keys for every user id, because no key
        // is filtered here.
        getSp(group).clearAll()
    }

    /**
     * The lookup runs under the lock, which stops two threads from creating a Store for the same
     * group.
     */
    private fun getSp(group: String): Store {
        synchronized(storeMap) {
            storeMap[group]?.let { return it }
            // Reached only when the group has no cached Store; the new one is put in the map
            // before the lock is released, so later callers get this same instance.
            val sp = StoreFactoryDelegator.getISharedPreferences(group, Context.MODE_PRIVATE)
            storeMap[group] = sp
            return sp
        }
    }

    private fun concatUserId(originKey: String): String {
        // The id is appended with no separator, and a value saved under one user id is not found
        // once the id changes.
        return originKey + LocalStoreManagerDelegator.getUserId()
    }
}
