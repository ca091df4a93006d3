/*
 * Provides a key-value store for admin and gecko settings by forwarding every Store call to one
 * delegate store, plus a few typed reads built on top of it. isGeckoEnable reads the admin flag
 * only when AppConfigDelegate reports admin mode, and otherwise returns true without touching the
 * store. The flag and URL reads go through this object's own overrides, so they hit the same
 * delegate store as any writes made through it.
 */
package com.dallaren.android.ef.webview

import android.os.Parcelable
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.store.StoreFactoryDelegator
import com.dallaren.android.store.Store

object AdminSettings : Store {

    /**
     * Single backing store, created when the object is first accessed; each override below passes
     * its arguments straight to it and returns its result.
     */
    private val store: Store = StoreFactoryDelegator.getStoreWithDefaults("")

    // gecko离线灰度
    fun isAdminGeckoDebugEnabled(): Boolean {
        // Defaults to true, so in an admin build a missing key means gecko is enabled.
        return getBoolean("admin_enable_gecko_debug", true)
    }

    fun isGeckoEnable(): Boolean {
        // Outside admin mode the key is never read, so writing it there changes nothing.
        if (AppConfigDelegate.isAdminMode()) {
            // gecko更新灰度仅在admin包支持
            return isAdminGeckoDebugEnabled()
        }
        // 非 admin 包始终开启，不支持动态配置
        return true
    }

    /**
     * The lock is on the AdminSettings object, and only this getter takes it; the other accessors
     * are not synchronized against it.
     */
    @Synchronized
    fun getAdminCurH5Url(): String? {
        return getString("key_admin_cur_h5_url")
    }

    override fun setBoolean(key: String, value: Boolean) {
        return store.setBoolean(key, value)
    }

    override fun setInt(key: String, value: Int) {
        return store.setInt(key, value)
    }

    override fun <T : Parcelable?> getParcelable(key: String, clazz: Class<T>, default: T): T {
        return store.getParcelable(key, clazz, default)
    }

    override fun putParcelable(key: String, value: Parcelable) {
        return store.putParcelable(key, value)
    }

    override fun putString(key: String, value: String) {
        return store.putString(key, value)
    }

    override fun clearAll() {
        return store.clearAll()
    }

    override fun putFloat(key: String, value: Float) {
        return store.putFloat(key, value)
    }

    override fun getBoolean(key: String, defualtVal: Boolean): Boolean {
        return store.getBoolean(key, defualtVal)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return store.getFloat(key, defaultValue)
    }

    override fun getInt(key: String): Int {
        return store.getInt(key)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return store.getInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return store.getLong(key, defaultValue)
    }

    override fun getString(key: String): String {
        return store.getString(key)
    }

    override fun getString(key: String, defValue: String): String {
        return store.getString(key, defValue)
    }

    /**
     * The spread operator passes the vararg keys through unchanged, and the delegate's result is
     * returned as is.
     */
    override fun erase(vararg keys: String): Boolean {
        return store.erase(*keys)
    }

    override fun putLong(key: String, value: Long) {
        return store.putLong(key, value)
    }
}
