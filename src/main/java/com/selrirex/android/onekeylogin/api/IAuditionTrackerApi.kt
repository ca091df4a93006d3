package com.selrirex.android.onekeylogin.api

import com.bytedance.news.common.service.manager.IService

/** The audition pop-up's tracker as AuditionTrackerDel hands it on. */
interface IAuditionTrackerApi : IService {
    fun popupClickTracker(button: String, enterFrom: String)

    fun popupShowTracker(orderId: String, enterFrom: String)
}
