/*
 * Logging contract with one method per level; only verbose and one error overload accept a
 * throwable.
 */
package com.dallaren.android.player

interface Logger2 {
    fun logV(tag: String, msg: String, throwable: Throwable?)

    fun logD(tag: String, msg: String)

    fun logE(tag: String, msg: String)
    fun logE(tag: String, msg: String, t: Throwable?)

    fun logI(tag: String, msg: String)

    fun logW(tag: String, msg: String)
}
