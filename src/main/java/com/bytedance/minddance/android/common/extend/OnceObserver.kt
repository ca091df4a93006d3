/*
 * Forwards the first non-null LiveData value to a wrapped Observer, then unregisters itself; nulls
 * pass silently and leave it registered.
 */
package com.bytedance.minddance.android.common.extend

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * @description: 只消费一次非空数据的 Observer，收到后即从 LiveData 上移除
 */
class OnceObserver(private val observer: Observer<Any?>, private val liveData: LiveData<Any?>) :
  Observer<Any?> {
  override fun onChanged(t: Any?) {
    t?.let {
      observer.onChanged(it)
      liveData.removeObserver(this)
    }
  }
}
