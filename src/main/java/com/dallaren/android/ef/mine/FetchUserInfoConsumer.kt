/*
 * Handles a successful get-info reply. If the payload is missing or the error code is not zero,
 * the callback gets null and the error is tracked. Otherwise the payload is stored in
 * UserInfoHolder and then handed to the callback. This is the success half of the subscription
 * built in UserInfoHttpHelper.fetchUserInfo.
 */
package com.dallaren.android.ef.mine

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.UserV1Info
import com.bytedance.ef.ef_api_user_v1_get_info.proto.Pb_EfApiUserV1GetInfo.UserV1GetInfoResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.baseapp.UserInfoHolder
import com.dallaren.android.ef.mine.track.ProfileTracker
import com.dallaren.android.log.LogDelegator
import io.reactivex.functions.Consumer

class FetchUserInfoConsumer(
    private val userInfoCallback: (UserV1Info?) -> Unit
) : Consumer<UserV1GetInfoResponse> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun accept(response: UserV1GetInfoResponse?) {
        handleFetchResponse(response)
    }

    private fun handleFetchResponse(response: UserV1GetInfoResponse?) {
        if (PatchProxy.proxy(arrayOf(response), this, changeQuickRedirect, false, 5549).isSupported) {
            return
        }

        LogDelegator.d(UserInfoHttpHelper.TAG, "获取用户信息成功：${response?.data}")
        val errNo = response?.errNo
        val errTips = response?.errTips
        // A null response gives a null errNo, which is not 0, so it takes this branch and is
        // tracked with code "0".
        if (response?.data == null || errNo != 0) {
            userInfoCallback.invoke(null)
            ProfileTracker.getUserInfoResponseError((errNo ?: 0).toString(), errTips)
        } else {
            UserInfoHolder.userInfo = response.data
            userInfoCallback.invoke(UserInfoHolder.userInfo)
        }
    }
}
