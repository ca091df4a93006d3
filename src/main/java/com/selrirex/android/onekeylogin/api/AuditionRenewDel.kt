package com.selrirex.android.onekeylogin.api

import android.app.Activity

import com.bytedance.news.common.service.manager.a.a

object AuditionRenewDel : IAuditionRenewApi {

    /**
     * Looked up once when the object initializes; a null from a.c throws.
     */
    private val delegate: IAuditionRenewApi =
        a.c(IAuditionRenewApi::class)!!

    override fun showRenewDialog(activity: Activity, bizLine: Int) {
        delegate.showRenewDialog(activity, bizLine)
    }

}
