/*
 * Singleton that implements ILocalStoreApi by forwarding each save, get and clear call, arguments
 * unchanged, to the implementation the service manager returns.
 */
package com.selrirex.android.store.api

import android.os.Parcelable

object LocalStoreDelegator : ILocalStoreApi {
    /**
     * Resolved on first access of the object; if the lookup yields null, !! throws and the object
     * never initializes.
     */
    private val delegate: ILocalStoreApi =
        com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(ILocalStoreApi::class)!!

    /**
     * Expression bodies return whatever the delegate returns, Unit for clear and the save
     * overloads.
     */
    override fun clear(group: String) = delegate.clear(group)

    override fun save(group: String, key: String, value: Float, userAssociated: Boolean) =
        delegate.save(group, key, value, userAssociated)

    override fun save(group: String, key: String, value: Int, userAssociated: Boolean) =
        delegate.save(group, key, value, userAssociated)

    override fun save(group: String, key: String, value: Long, userAssociated: Boolean) =
        delegate.save(group, key, value, userAssociated)

    /**
     * Overrides may not restate default arguments, so the interface's userAssociated = false still
     * applies: LocalStoreDelegator.save(g, k, "v") lands here with false.
     */
    override fun save(group: String, key: String, value: String, userAssociated: Boolean) =
        delegate.save(group, key, value, userAssociated)

    override fun save(group: String, key: String, value: Boolean, userAssociated: Boolean) =
        delegate.save(group, key, value, userAssociated)

    override fun save(group: String, key: String, value: Parcelable, userAssociated: Boolean) =
        delegate.save(group, key, value, userAssociated)

    override fun getFloat(
        group: String,
        key: String,
        defaultValue: Float,
        userAssociated: Boolean
    ): Float = delegate.getFloat(group, key, defaultValue, userAssociated)

    override fun getInt(group: String, key: String, defaultValue: Int, userAssociated: Boolean): Int =
        delegate.getInt(group, key, defaultValue, userAssociated)

    override fun getLong(
        group: String,
        key: String,
        defaultValue: Long,
        userAssociated: Boolean
    ): Long = delegate.getLong(group, key, defaultValue, userAssociated)

    /**
     * Defaults for defaultValue and userAssociated come from ILocalStoreApi, so getString(g, k)
     * called on this object is valid.
     */
    override fun getString(
        group: String,
        key: String,
        defaultValue: String,
        userAssociated: Boolean
    ): String = delegate.getString(group, key, defaultValue, userAssociated)

    override fun getBoolean(
        group: String,
        key: String,
        defaultValue: Boolean,
        userAssociated: Boolean
    ): Boolean = delegate.getBoolean(group, key, defaultValue, userAssociated)

    override fun <T : Parcelable> getParcelable(
        group: String,
        key: String,
        clazz: Class<T>,
        defaultValue: T,
        userAssociated: Boolean
    ): T? {
        // The explicit <T> restates the caller's type; clazz carries it at runtime.
        return delegate.getParcelable<T>(group, key, clazz, defaultValue, userAssociated)
    }

}
