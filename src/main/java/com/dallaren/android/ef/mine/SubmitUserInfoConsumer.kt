/*
 * Handles a successful submit-info reply by telling both optional callbacks the outcome and
 * tracking failures. On success the returned data replaces UserInfoHolder.userInfo. The user info
 * callback then gets it, the response callback gets the raw reply, and the listener registered on
 * UserInfoHttpHelper is told last.
 */
package com.dallaren.android.ef.mine

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.UserV1Info
import com.bytedance.ef.ef_api_user_v1_submit_info.proto.Pb_EfApiUserV1SubmitInfo.UserV1SubmitInfoResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.baseapp.UserInfoHolder
import com.dallaren.android.ef.mine.track.ProfileTracker
import com.dallaren.android.log.LogDelegator
import io.reactivex.functions.Consumer

class SubmitUserInfoConsumer(
    private val userInfoCallback: ((UserV1Info?) -> Unit)?,
    private val responseCallback: ((UserV1SubmitInfoResponse?) -> Unit)?
) : Consumer<UserV1SubmitInfoResponse> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun accept(response: UserV1SubmitInfoResponse?) {
        handleSubmitResponse(response)
    }

    private fun handleSubmitResponse(response: UserV1SubmitInfoResponse?) {
        if (PatchProxy.proxy(arrayOf(response), this, SubmitUserInfoConsumer.changeQuickRedirect, false, 5551).isSupported) {
            return
        }

        LogDelegator.d(UserInfoHttpHelper.TAG, "修改用户信息成功：${response?.data}")
        // A null response, missing data or any nonzero errNo counts as failure. The response
        // callback still receives the raw response, which may be null, and a null response is
        // tracked with code "0".
        if (response?.data == null || response.errNo != 0) {
            userInfoCallback?.invoke(null)
            responseCallback?.invoke(response)
            ProfileTracker.submitUserInfoResponseError((response?.errNo ?: 0).toString(), response?.errTips)
        } else {
            UserInfoHolder.userInfo = response.data
            userInfoCallback?.invoke(UserInfoHolder.userInfo)
            responseCallback?.invoke(response)
            // The listener is notified only after both callbacks have run, and only if one is set.
            UserInfoHolder.userInfo?.let {
                UserInfoHttpHelper.getListener()?.onUserInfoUpdated(it)
            }
        }
    }
}
