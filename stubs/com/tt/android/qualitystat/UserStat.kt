// Stand-in for the quality-stat SDK (com.tt.android.qualitystat, not served; the tree holds its stat classes): the UserStat switches the stat classes read: the debug flag and the interceptors by key.
package com.tt.android.qualitystat

import java.util.concurrent.ConcurrentHashMap

object UserStat {
    @JvmField
    var DEBUG: Boolean = false

    /** Interceptors by key ("interceptor_error" is told of each error before it is reported). */
    @JvmField
    val interceptorMap: MutableMap<String, Any> = ConcurrentHashMap()
}
