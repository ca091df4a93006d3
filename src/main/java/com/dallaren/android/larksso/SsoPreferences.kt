/*
 * Implements Store by forwarding every call to one backing store obtained under the name TAG. It
 * adds a typed pair of accessors for the SSO timestamp, which LarkSsoHelper writes and
 * LarkSsoConfig reads. setSsoTimestamp and getSsoTimestamp use the same key, so a read returns the
 * last value written.
 */
package com.dallaren.android.larksso

import android.os.Parcelable
import com.dallaren.android.store.Store
import com.dallaren.android.store.StoreFactoryDelegator

object SsoPreferences : Store {

    /**
     * Created on first access to the object; TAG is a compile-time constant, so it can be used
     * here even though it is declared further down.
     */
    private val store = StoreFactoryDelegator.getStoreWithDefaults(TAG)


    fun setSsoTimestamp(ts: Long) {
        putLong(KEY_TIME_PREFERENCE, ts)
    }

    fun getSsoTimestamp(): Long {
        // Falls back to 0 when the key has no stored value.
        return getLong(KEY_TIME_PREFERENCE, 0)
    }


    /**
     * Passes straight to the backing store, so it also clears the SSO timestamp key.
     */
    override fun clearAll() {
        store.clearAll()
    }

    override fun setBoolean(key: String, value: Boolean) {
        store.setBoolean(key, value)
    }

    override fun putFloat(key: String, value: Float) {
        store.putFloat(key, value)
    }

    override fun setInt(key: String, value: Int) {
        store.setInt(key, value)
    }

    override fun putLong(key: String, value: Long) {
        store.putLong(key, value)
    }

    override fun putString(key: String, value: String) {
        store.putString(key, value)
    }

    override fun putParcelable(key: String, value: Parcelable) {
        store.putParcelable(key, value)
    }

    override fun getBoolean(key: String, defualtVal: Boolean) = store.getBoolean(key, defualtVal)

    override fun getFloat(key: String, defaultValue: Float) = store.getFloat(key, defaultValue)

    override fun getInt(key: String) = store.getInt(key)

    override fun getInt(key: String, defaultValue: Int) = store.getInt(key, defaultValue)

    override fun getLong(key: String, defaultValue: Long) = store.getLong(key, defaultValue)

    override fun getString(key: String) = store.getString(key)

    override fun getString(key: String, defValue: String) = store.getString(key, defValue)

    override fun <T : Parcelable?> getParcelable(key: String, clazz: Class<T>, defaultValue: T): T {
        return store.getParcelable(key, clazz, defaultValue)
    }

    override fun erase(vararg keys: String) = store.erase(*keys)

}

private const val TAG = "ef.sp.larksso"

/**
 * Renaming this key leaves timestamps written under the old key unread, and getSsoTimestamp
 * returns 0 again.
 */
private const val KEY_TIME_PREFERENCE = "sp_sso_timestamp"
