package com.selrirex.android.onekeylogin.api

import android.app.Activity

import com.bytedance.news.common.service.manager.a.SafeServiceManager

object AuditionRenewDel : IAuditionRenewApi {

    /**
     * Looked up once when the object initializes; a null from SafeServiceManager.getService throws.
     */
    private val delegate: IAuditionRenewApi =
        SafeServiceManager.getService(IAuditionRenewApi::class)!!

    override fun showRenewDialog(activity: Activity, bizLine: Int) {
        delegate.showRenewDialog(activity, bizLine)
    }

}
