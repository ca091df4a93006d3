/*
 * Default Logger2 that writes to Android Log under one fixed tag. Info and debug obey
 * EffectLogger's enabled switch.
 */
package com.ss.android.ugc.effectmanager.common.log

import android.util.Log

object DefaultLogger : Logger2 {
  override fun info(msg: String) {
    if (EffectLogger.isEnabled()) {
      Log.i("DefaultEPLog", msg)
    }
  }

  override fun debug(msg: String) {
    if (EffectLogger.isEnabled()) {
      Log.d("DefaultEPLog", msg)
    }
  }

  /**
   * Errors print whether or not logging is enabled.
   */
  override fun error(msg: String?, t: Throwable?) {
    Log.e("DefaultEPLog", msg, t)
  }

}
