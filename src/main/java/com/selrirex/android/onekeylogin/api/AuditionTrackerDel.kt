/*
 * Forwards both popup tracking calls unchanged to the IAuditionTrackerApi implementation found
 * through SafeServiceManager.
 */
package com.selrirex.android.onekeylogin.api

import com.bytedance.news.common.service.manager.a.SafeServiceManager

object AuditionTrackerDel : IAuditionTrackerApi {

    /**
     * Resolved once when the object initializes; a null service throws there.
     */
    private val delegate: IAuditionTrackerApi =
        SafeServiceManager.getService(IAuditionTrackerApi::class)!!

    override fun popupClickTracker(button: String, enterFrom: String) {
        delegate.popupClickTracker(button, enterFrom)
    }

    override fun popupShowTracker(orderId: String, enterFrom: String) {
        delegate.popupShowTracker(orderId, enterFrom)
    }
}
