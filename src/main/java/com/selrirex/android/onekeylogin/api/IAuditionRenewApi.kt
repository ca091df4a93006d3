/*
 * Declares the renew-dialog service that AuditionRenewDel looks up through SafeServiceManager as
 * an IService.
 */
package com.selrirex.android.onekeylogin.api

import android.app.Activity

import com.bytedance.news.common.service.manager.IService

interface IAuditionRenewApi : IService {

    /**
     * 显示续费弹窗
     */
    fun showRenewDialog(activity: Activity, bizLine: Int)
}
