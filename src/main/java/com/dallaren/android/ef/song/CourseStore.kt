/*
 * Keeps course settings in a backing store named "ef.sp.course" and exposes it as a Store
 * singleton. Each overridden Store method forwards its call unchanged to that backing store and
 * returns its result. Song play mode has its own typed getter and setter, which use the key
 * "song_play_mode" through the same forwarding methods.
 */
package com.dallaren.android.ef.song

import android.os.Parcelable
import com.dallaren.android.store.Store
import com.dallaren.android.store.StoreFactoryDelegator

object CourseStore : Store {

    /**
     * Kotlin creates this when CourseStore is first accessed. All reads and writes below share it,
     * so values written through any method are visible to the others.
     */
    private val courseStore
            = StoreFactoryDelegator.getStoreWithDefaults("ef.sp.course")


    /**
     * Returns 0 when "song_play_mode" has never been written or has been erased.
     */
    fun getSongPlayMode(): Int {
        return getInt("song_play_mode",0)
    }

    fun setSongPlayMode(value: Int) {
        setInt("song_play_mode",value)
    }

    override fun setBoolean(key: String, value: Boolean) {
        courseStore.setBoolean(key, value)
    }

    override fun setInt(key: String, value: Int) {
        courseStore.setInt(key, value)
    }

    override fun <T : Parcelable?> getParcelable(
        key: String,
        clazz: Class<T>,
        value: T
    ): T {
        return courseStore.getParcelable(key, clazz, value)
    }

    override fun putParcelable(key: String, value: Parcelable) {
        courseStore.putParcelable(key, value)
    }

    override fun putString(key: String, value: String) {
        courseStore.putString(key, value)
    }

    /**
     * This wipes the whole backing store, including the song play mode, which then reads 0 again.
     */
    override fun clearAll() {
        courseStore.clearAll()
    }

    override fun putFloat(key: String, value: Float) {
        courseStore.putFloat(key, value)
    }

    override fun getBoolean(key: String, defualtVal: Boolean): Boolean {
        return courseStore.getBoolean(key, defualtVal)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return courseStore.getFloat(key, defaultValue)
    }

    override fun getInt(key: String): Int {
        return courseStore.getInt(key)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return courseStore.getInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return courseStore.getLong(key, defaultValue)
    }

    override fun getString(key: String): String {
        return courseStore.getString(key)
    }

    override fun getString(key: String, defValue: String): String {
        return courseStore.getString(key, defValue)
    }

    /**
     * The spread operator passes each key to the delegate as its own argument. The Boolean result
     * comes straight from the delegate.
     */
    override fun erase(vararg keys: String): Boolean {
        return courseStore.erase(*keys)
    }

    override fun putLong(key: String, value: Long) {
        courseStore.putLong(key, value)
    }

}
