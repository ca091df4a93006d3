/*
 * Forwards onEvent to the IAppLogUtil implementation that SafeServiceManager returns when this
 * object is first initialized.
 */
package com.dallaren.android

import com.bytedance.news.common.service.manager.a.SafeServiceManager
import org.json.JSONObject

object AppLogUtilDelegator : IAppLogUtil {
    /**
     * The !! throws if the lookup returns null.
     */
    private val delegate: IAppLogUtil = SafeServiceManager.getService(IAppLogUtil::class)!!

    override fun onEvent(event: String?, params: JSONObject?) {
        delegate.onEvent(event, params)
    }
}
