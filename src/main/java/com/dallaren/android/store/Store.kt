/*
 * Key-value storage contract for strings, ints, longs, floats, booleans and Parcelable objects.
 * Each getter takes a key, and most also take a default value. Writers are named with put or set
 * inconsistently, so callers must use the exact names. erase removes several keys in one call, and
 * clearAll empties the whole store.
 */
package com.dallaren.android.store

import android.os.Parcelable

/**
 * KevaStore implements this contract, and its getInt and getString overloads without a default
 * return 0 and an empty string.
 */
interface Store {


    /**
     * 清除缓存
     */
    fun clearAll()

    /**
     * 批量清除缓存
     */
    fun erase(vararg keys: String): Boolean

    /**
     * 获取存储boolean
     */
    fun getBoolean(key: String, defualtVal: Boolean): Boolean

    /**
     * 存储boolean
     */
    fun setBoolean(key: String, value: Boolean)

    /**
     * 获取存储float
     */
    fun getFloat(key: String, defaultValue: Float): Float

    /**
     * 存储float
     */
    fun putFloat(key: String, value: Float)

    /**
     * 获取存储int
     */
    fun getInt(key: String): Int

    /**
     * 获取存储int
     */
    fun getInt(key: String, defaultValue: Int): Int

    /**
     * 获取存储long
     */
    fun getLong(key: String, defaultValue: Long): Long

    /**
     * 存储long
     */
    fun putLong(key: String, value: Long)


    /**
     * 获取存储parcelable
     */
    fun <T : Parcelable?> getParcelable(key: String, clazz: Class<T>, defaultValue: T): T

    /**
     * 存储parcelable
     */
    fun putParcelable(key: String, value: Parcelable)

    /**
     * 获取取存储string
     */
    fun getString(key: String): String

    /**
     * 获取取存储string
     */
    fun getString(key: String, defValue: String): String

    /**
     * 存储字符串
     */
    fun putString(key: String, value: String)


    /**
     * 存储Int
     */
    fun setInt(key: String, value: Int)

}
