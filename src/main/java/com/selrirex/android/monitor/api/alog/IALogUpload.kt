/*
 * Service contract for a throttled log upload whose outcome is reported through a callback taking
 * a Boolean and a String.
 */
package com.selrirex.android.monitor.api.alog

import com.bytedance.news.common.service.manager.IService

interface IALogUpload : IService {

    fun uploadALogThrottle(
        endAt: Int,
        reason: String,
        duration: Int,
        callback: (Boolean, String) -> Unit,
    )

}
