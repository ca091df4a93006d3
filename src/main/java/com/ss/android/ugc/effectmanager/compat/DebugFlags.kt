/*
 * Holds one global debug switch, off by default and exposed to Java as a plain static field.
 */
package com.ss.android.ugc.effectmanager.compat

object DebugFlags {
    @JvmField
    var debugEnabled: Boolean = false
}
