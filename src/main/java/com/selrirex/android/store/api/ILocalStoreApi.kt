/*
 * Service contract for a grouped key-value store: typed save overloads write under a group and
 * key, typed getters read with a caller-given default, and clear works on a whole group.
 */
package com.selrirex.android.store.api

import android.os.Parcelable
import com.bytedance.news.common.service.manager.IService

/**
 * 本地存储服务
 * */
interface ILocalStoreApi : IService {
    /**
     * Takes no userAssociated flag, unlike every save and get below.
     */
    fun clear(group: String)

    /* SAVE */

    fun save(group: String, key: String, value: Float, userAssociated: Boolean)

    fun save(group: String, key: String, value: Int, userAssociated: Boolean)

    fun save(group: String, key: String, value: Long, userAssociated: Boolean)

    /**
     * Only the String overload defaults userAssociated to false; the other save overloads need it
     * spelled out, e.g. save(g, k, 3, true) picks the Int version.
     */
    fun save(group: String, key: String, value: String, userAssociated: Boolean = false)

    fun save(group: String, key: String, value: Boolean, userAssociated: Boolean)

    fun save(group: String, key: String, value: Parcelable, userAssociated: Boolean); /* END SAVE */

    /* GET */

    fun getFloat(
        group: String,
        key: String,
        defaultValue: Float,
        userAssociated: Boolean
    ): Float

    fun getInt(group: String, key: String, defaultValue: Int, userAssociated: Boolean): Int

    fun getLong(group: String, key: String, defaultValue: Long, userAssociated: Boolean): Long

    fun getString(
        group: String,
        key: String,
        defaultValue: String = "",
        userAssociated: Boolean = false
    ): String

    fun getBoolean(
        group: String,
        key: String,
        defaultValue: Boolean = false,
        userAssociated: Boolean = false
    ): Boolean

    /**
     * Class<T> is passed because T is not reified and is erased at runtime; the result stays
     * nullable even though defaultValue is not.
     */
    fun <T : Parcelable> getParcelable(
        group: String, key: String, clazz: Class<T>,
        defaultValue: T, userAssociated: Boolean
    ): T?
}
/* END GET */
