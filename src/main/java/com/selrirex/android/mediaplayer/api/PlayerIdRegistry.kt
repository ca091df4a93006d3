/*
 * Singleton holding Int id sets; getIdSetC returns the live shared set itself, not a copy, so
 * changes by callers are seen everywhere.
 */
package com.selrirex.android.mediaplayer.api

object PlayerIdRegistry {
  private val idSetA = HashSet<Int>()
  private val idSetB = HashSet<Int>()
  private val idSetC = HashSet<Int>()

  fun getIdSetC(): HashSet<Int> {
    return idSetC
  }
}
