/*
 * Process-wide singleton that looks up the registered ITracker service once, when the object is
 * first accessed, and passes every event call to it unchanged.
 */
package com.dallaren.android.tracker

import android.os.Bundle
import com.bytedance.news.common.service.manager.a.SafeServiceManager
import org.json.JSONObject

object Tracker : ITracker {
    /**
     * The !! throws during object initialization if no ITracker service is registered, so the
     * first use of Tracker fails.
     */
    private val delegate: ITracker = SafeServiceManager.getService(ITracker::class)!!

    override fun onEventV3(event: String, model: Any, enableMonitor: Boolean) {
        delegate.onEventV3(event, model, enableMonitor)
    }

    override fun onEventV3(eventKey: String, params: JSONObject, enableMonitor: Boolean) {
        delegate.onEventV3(eventKey, params, enableMonitor)
    }

    override fun onEventV3Bundle(eventKey: String, bundle: Bundle) {
        delegate.onEventV3Bundle(eventKey, bundle)
    }
}
