/*
 * Handles a failed submit-info request. Both optional callbacks receive null, the response
 * callback first, and the failure is tracked with code -1 and the throwable's message.
 * UserInfoHolder and the listener are left untouched.
 */
package com.dallaren.android.ef.mine

import com.bytedance.ef.ef_api_user_v1_submit_info.proto.Pb_EfApiUserV1SubmitInfo.UserV1SubmitInfoResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.mine.track.ProfileTracker
import com.dallaren.android.log.LogDelegator
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.UserV1Info
import io.reactivex.functions.Consumer

/**
 * Takes the response callback first, the reverse of SubmitUserInfoConsumer; UserInfoHttpHelper
 * passes them in this order.
 */
class SubmitUserInfoErrorConsumer(
    private val responseCallback: ((UserV1SubmitInfoResponse?) -> Unit)?,
    private val userInfoCallback: ((UserV1Info?) -> Unit)?
) : Consumer<Throwable> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun accept(e: Throwable?) {
        if (PatchProxy.proxy(arrayOf<Any?>(e), this, SubmitUserInfoErrorConsumer.changeQuickRedirect, false, 5552).isSupported) {
            return
        }

        LogDelegator.d(UserInfoHttpHelper.TAG, "修改用户信息失败：${e?.message}")
        responseCallback?.invoke(null)
        userInfoCallback?.invoke(null)
        ProfileTracker.submitUserInfoResponseError((-1).toString(), e?.message)
    }
}
