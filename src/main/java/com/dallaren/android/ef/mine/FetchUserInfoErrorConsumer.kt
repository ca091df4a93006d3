/*
 * Handles a failed get-info request by passing null to the caller's callback and tracking the
 * failure with code -1 and the throwable's message. This is the error half of the subscription in
 * UserInfoHttpHelper.fetchUserInfo.
 */
package com.dallaren.android.ef.mine

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.mine.track.ProfileTracker
import com.dallaren.android.log.LogDelegator
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.UserV1Info
import io.reactivex.functions.Consumer

class FetchUserInfoErrorConsumer(
    private val userInfoCallback: (UserV1Info?) -> Unit
) : Consumer<Throwable> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun accept(e: Throwable?) {
        if (PatchProxy.proxy(arrayOf<Any?>(e), this, FetchUserInfoErrorConsumer.changeQuickRedirect, false, 5550).isSupported) {
            return
        }

        LogDelegator.d(UserInfoHttpHelper.TAG, "获取用户信息失败：${e?.message}")
        userInfoCallback.invoke(null)
        // A fixed code of -1 is tracked here, whereas the success consumer tracks the server's
        // errNo.
        ProfileTracker.getUserInfoResponseError((-1).toString(), e?.message)
    }
}
