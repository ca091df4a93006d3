/*
 * Sink that EffectLogger forwards formatted messages to; error takes an optional cause.
 */
package com.ss.android.ugc.effectmanager.common.log

interface Logger2 {
  fun info(msg: String)

  fun debug(msg: String)

  fun error(msg: String?, t: Throwable?)
}
