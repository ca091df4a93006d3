/*
 * Throws an Exception with the given message only when MiniGameInitializer reports debug mode;
 * otherwise it does nothing.
 */
package com.ss.android.ey.eduminigame.util

import com.ss.android.ey.eduminigame.init.MiniGameInitializer

object DebugThrower {

    /**
     * 仅在调试模式下抛出异常
     */
    fun throwIfDebug(msg: String) {
        if (MiniGameInitializer.isDebug()) {

            throw Exception(msg)
        }
    }
}
