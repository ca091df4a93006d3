/*
 * Wraps android.os.Trace; each beginSection needs a matching endSection on the same thread.
 */
package com.bytedance.lego.init.util

import android.os.Trace

/**
 * Systrace sections around scheduler work.
 */
object Tracer {
    @JvmStatic
    fun beginSection(name: String) {
        Trace.beginSection(name)
    }

    @JvmStatic
    fun endSection() {
        Trace.endSection()
    }
}
