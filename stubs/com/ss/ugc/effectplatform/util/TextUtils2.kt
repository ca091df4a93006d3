/* Stand-in for the effect platform SDK (not served): its text helpers. */
package com.ss.ugc.effectplatform.util

object TextUtils2 {
    fun equals(a: String?, b: String?): Boolean = a == b
}
