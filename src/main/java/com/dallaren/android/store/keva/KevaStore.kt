/*
 * Implements Store on top of one Keva repository chosen at construction, mapping each typed get
 * and put onto the matching Keva call. Parcelable values are flattened to a Parcel's marshalled
 * bytes and stored as a byte array. Reading them back reverses this with the class's static
 * CREATOR, which is cached per class across calls. Getters without a default fall back to 0 or an
 * empty string.
 */
package com.dallaren.android.store.keva

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.bytedance.keva.Keva
import com.dallaren.android.store.Store
import java.util.HashMap

class KevaStore(name: String, storeMode: Int, context: Context?, needFromSp: Boolean) : Store {

    /**
     * The context-based repository is used only when a context is given and needFromSp is true;
     * otherwise the repository is looked up by name and mode alone.
     */
    private val repo:Keva = if (context != null && needFromSp){
        Keva.getRepoFromSp(context, name, storeMode)
    } else {
        Keva.getRepo(name, storeMode)
    }

    /**
     * Cache of Parcelable.Creator instances, keyed by class name.
     */
    private val mCreators = HashMap<String, Parcelable.Creator<*>>()


    override fun putString(key: String, value: String) {
        repo.storeString(key, value)
    }

    override fun putFloat(key: String, value: Float) {
        repo.storeFloat(key, value)
    }

    override fun setBoolean(key: String, value: Boolean) {
        repo.storeBoolean(key, value)
    }

    override fun setInt(key: String, value: Int) {
        repo.storeInt(key, value)
    }

    override fun putLong(key: String, value: Long) {
        repo.storeLong(key, value)
    }

    override fun putParcelable(key: String, value: Parcelable) {
        // The Parcel can be recycled right after marshall because the returned array is a separate
        // copy of its contents.
        val tmpParcel = Parcel.obtain()
        value.writeToParcel(tmpParcel, value.describeContents())
        val bytes = tmpParcel.marshall()
        tmpParcel.recycle()
        repo.storeBytes(key, bytes)
    }

    override fun getString(key: String): String {
        return repo.getString(key, "")
    }

    override fun getString(key: String, defValue: String): String {
        // A null from Keva becomes an empty string, not defValue, so defValue only takes effect
        // through Keva's own fallback.
        return repo.getString(key, defValue) ?: ""
    }

    override fun getBoolean(key: String, defaultVal: Boolean): Boolean {
        return repo.getBoolean(key, defaultVal)
    }

    override fun getInt(key: String): Int {
        return repo.getInt(key, 0)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return repo.getInt(key, defaultValue)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return repo.getFloat(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return repo.getLong(key, defaultValue)
    }

    override fun <T : Parcelable?> getParcelable(key: String, clazz: Class<T>, defaultValue: T): T {
        // A missing key and a stored empty array both return defaultValue here, before any Parcel
        // is obtained.
        val data: ByteArray = repo.getBytes(key, ByteArray(0)) ?: ByteArray(0)
        if (data.isEmpty()) {
            return defaultValue
        }

        var value: T = defaultValue
        val parcel = Parcel.obtain()
        parcel.unmarshall(data, 0, data.size)
        // The read position is reset to the start so that createFromParcel reads from the first
        // byte.
        parcel.setDataPosition(0)
        try {
            val className = clazz.toString()
            var cr: Parcelable.Creator<*>?
            synchronized(mCreators) {
                cr = mCreators[className]
                if (cr == null) {
                    // getField reads the public static CREATOR, hence the null receiver; a class
                    // without one throws, and the catch handles it.
                    cr = clazz.getField("CREATOR")[null] as Parcelable.Creator<*>
                    mCreators[className] = cr as Parcelable.Creator<*>
                }
            }
            val obj = cr?.createFromParcel(parcel)
            // A null result from the creator also falls back to defaultValue.
            value = obj as T? ?: defaultValue
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            parcel.recycle()
        }
        return value
    }

    override fun erase(vararg keys: String): Boolean {
        for (key in keys) {
            repo.erase(key)
        }
        // Always returns true, whatever erase did for each key.
        return true
    }

    override fun clearAll() {
        repo.clear()
    }
}
