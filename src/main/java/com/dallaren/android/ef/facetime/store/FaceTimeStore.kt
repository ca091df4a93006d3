/*
 * Provides one process-wide key-value store named "ef.sp.facetime" that forwards every Store
 * operation to a delegate from StoreFactoryDelegator. Each method first calls Robust's PatchProxy
 * with its arguments. If a patch in changeQuickRedirect supports the call, the patch's result is
 * returned, or for setters the call ends there. Otherwise the delegate does the work. The class
 * also keeps a flag under key_has_entered_home.
 */
package com.dallaren.android.ef.facetime.store

import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.store.Store
import com.dallaren.android.store.StoreFactoryDelegator

/**
 * The private constructor makes the companion's instance the only object, so all callers share the
 * same delegate.
 */
class FaceTimeStore private constructor() : Store {
  private val store: Store = StoreFactoryDelegator.getStoreWithDefaults("ef.sp.facetime")

  /**
   * Writes through setBoolean, so a patch on either method can intercept it; it is synchronized on
   * the singleton together with hasEnteredHome.
   */
  @Synchronized fun setHasEnteredHome() {
    val proxy = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 4029)
    if (proxy.isSupported) {
    } else {
      setBoolean("key_has_entered_home", true)
    }
  }

  /**
   * Passes false as the default, so the flag reads false until setHasEnteredHome has written true.
   */
  @Synchronized fun hasEnteredHome(): Boolean {
    val proxy = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 4030)
    return if (proxy.isSupported)
      proxy.result as Boolean
    else
      getBoolean("key_has_entered_home", false)
  }

  override fun setBoolean(key: String, value: Boolean) {
    // Booleans are handed to the patch proxy as bytes.
    val proxy = PatchProxy.proxy(arrayOf(key, (if (value) 1 else 0).toByte()), this, changeQuickRedirect, false, 4048)
    if (proxy.isSupported) {
    } else {
      this.store.setBoolean(key, value);
    }
  }

  override fun setInt(key: String, value: Int) {
    val proxy = PatchProxy.proxy(arrayOf(key, Integer.valueOf(value)), this, changeQuickRedirect, false, 4050)

    if (proxy.isSupported) {
    } else {
      this.store.setInt(key, value);
    }
  }

  /**
   * A patch result is cast to T without a runtime check against c.
   */
  override fun <T: Parcelable?> getParcelable(key: String, c: Class<T>, defaultValue: T): T {
    val proxy = PatchProxy.proxy(arrayOf(key, c, defaultValue), this, changeQuickRedirect, false, 4042)

    return if (proxy.isSupported)
      proxy.result as T
    else
      this.store.getParcelable(key, c, defaultValue)
  }


  override fun putParcelable(key: String, parcelable: Parcelable) {
    val proxy = PatchProxy.proxy(arrayOf(key, parcelable), this, changeQuickRedirect, false, 4047)
    if (proxy.isSupported) {
    } else {
      this.store.putParcelable(key, parcelable);
    }
  }

  override fun putString(key: String, str: String) {
    val proxy = PatchProxy.proxy(arrayOf(key, str), this, changeQuickRedirect, false, 4052)
    if (proxy.isSupported) {
    } else {
      this.store.putString(key, str);
    }
  }

  override fun clearAll() {
    val proxy = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 4032)
    if (proxy.isSupported) {
    } else {
      this.store.clearAll();
    }
  }

  override fun putFloat(key: String, value: Float) {
    val proxy = PatchProxy.proxy(arrayOf(key, value), this, changeQuickRedirect, false, 4049)

    if (proxy.isSupported) {
    } else {
      this.store.putFloat(key, value);
    }
  }

  override fun getBoolean(key: String, defVal: Boolean): Boolean {
    // defVal reaches the proxy in the same 1/0 byte form as in setBoolean, so false becomes 0.
    val proxy = PatchProxy.proxy(arrayOf(key, (if (defVal) 1 else 0).toByte()), this, changeQuickRedirect, false, 4036)

    return if (proxy.isSupported)
      proxy.result as Boolean
    else
      (this.store.getBoolean(key, defVal))
  }

  override fun getFloat(key: String, defaultValue: Float): Float {
    val proxy = PatchProxy.proxy(arrayOf(key, defaultValue), this, changeQuickRedirect, false, 4038)

    return if (proxy.isSupported)
      proxy.result as Float
    else
      this.store.getFloat(key, defaultValue);
  }

  /**
   * Unlike the overload below, this call passes no default, so the result for an absent key is
   * whatever the delegate's single-argument getInt returns.
   */
  override fun getInt(key: String): Int {
    val proxy = PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 4039)

    return if (proxy.isSupported)
      proxy.result as Int
    else
      this.store.getInt(key);
  }

  override fun getInt(key: String, defaultValue: Int): Int {
    val proxy = PatchProxy.proxy(arrayOf(key, Integer.valueOf(defaultValue)), this, changeQuickRedirect, false, 4040)

    return if (proxy.isSupported)
      proxy.result as Int
    else
      this.store.getInt(key, defaultValue);
  }

  override fun getLong(key: String, defaultValue: Long): Long {
    val proxy = PatchProxy.proxy(arrayOf(key, defaultValue), this, changeQuickRedirect, false, 4041)

    return if (proxy.isSupported)
      proxy.result as Long
    else
      this.store.getLong(key, defaultValue);
  }

  override fun getString(key: String): String {
    val proxy = PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 4043)

    return if (proxy.isSupported)
      proxy.result as String
    else
      this.store.getString(key);
  }

  override fun getString(key: String, defValue: String): String {
    val proxy = PatchProxy.proxy(arrayOf(key, defValue), this, changeQuickRedirect, false, 4044)

    return if (proxy.isSupported)
      proxy.result as String
    else
      (this.store.getString(key, defValue))
  }


  /**
   * The whole keys array goes to the proxy as one argument and is then spread back into a vararg
   * for the delegate. The Boolean comes straight from whichever path runs.
   */
  override fun erase(vararg keys: String): Boolean {
    val proxy = PatchProxy.proxy(arrayOf(keys), this, changeQuickRedirect, false, 4046)

    return if (proxy.isSupported)
      proxy.result as Boolean
    else
      this.store.erase(*keys);
  }

  override fun putLong(key: String, value: Long) {
    val proxy = PatchProxy.proxy(arrayOf(key, value), this, changeQuickRedirect, false, 4051)

    if (proxy.isSupported) {
    } else {
      this.store.putLong(key, value);
    }
  }

  companion object {
    @JvmField
    val instance: FaceTimeStore = FaceTimeStore()

    /**
     * Every method here shares this field. When it is null, PatchProxy finds no patch, so each
     * call reaches the delegate.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
