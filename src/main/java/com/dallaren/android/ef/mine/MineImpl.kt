/*
 * Implements MineApi by supplying a new MineTab as the fragment info and by forwarding user info
 * fetches and submits to UserInfoHttpHelper, which runs the requests and reports back through the
 * given callback. Each method first asks PatchProxy whether the call is redirected. When it is,
 * the method returns early, or returns the redirected result.
 */
package com.dallaren.android.ef.mine

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.UserV1Info
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dallaren.android.ef.mine.api.MineApi
import com.dallaren.android.ef.mine.ui.MineTab

class MineImpl : MineApi {

    override fun provideMineFragmentInfo(): Any {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5543)
        if (result.isSupported) {
            return result.result
        }
        return MineTab()
    }

    override fun submitUserInfo(info: UserV1Info, userInfoCallback: (UserV1Info?) -> Unit) {
        if (PatchProxy.proxy(arrayOf<Any?>(info, userInfoCallback), this, changeQuickRedirect, false, 5544).isSupported) {
            return
        }
        // Only the user info callback is passed on, so the submit's raw response callback keeps
        // its null default.
        UserInfoHttpHelper.submitUserInfo(info, userInfoCallback)
    }

    override fun fetchUserInfo(userInfoCallback: (UserV1Info?) -> Unit) {
        if (PatchProxy.proxy(arrayOf<Any?>(userInfoCallback), this, changeQuickRedirect, false, 5545).isSupported) {
            return
        }
        UserInfoHttpHelper.fetchUserInfo(userInfoCallback)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
