/*
 * Builds the get-info and submit-info requests and sends them through EfApi, subscribing on the IO
 * scheduler with one consumer for replies and one for errors. It also keeps a single listener,
 * which SubmitUserInfoConsumer notifies after a successful submit. Results reach callers only
 * through the callbacks they pass. No observeOn is applied here, so those callbacks run on the
 * thread that emits the reply.
 */
package com.dallaren.android.ef.mine

import android.annotation.SuppressLint
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.UserV1Info
import com.bytedance.ef.ef_api_user_v1_get_info.proto.Pb_EfApiUserV1GetInfo
import com.bytedance.ef.ef_api_user_v1_submit_info.proto.Pb_EfApiUserV1SubmitInfo
import com.bytedance.ef.ef_api_user_v1_submit_info.proto.Pb_EfApiUserV1SubmitInfo.UserV1SubmitInfoResponse
import com.selrirex.android.account.api.AccountManagerDelegator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.json.GsonUtils
import com.dallaren.android.log.LogDelegator
import io.reactivex.schedulers.Schedulers

object UserInfoHttpHelper {
    /**
     * Shared log tag, also used by the four consumers.
     */
    internal val TAG = UserInfoHttpHelper::class.java.simpleName

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Holds at most one listener; setting a new one replaces the old, and null clears it.
     */
    private var listener: UserInfoListener? = null

    @SuppressLint("CheckResult")
    fun fetchUserInfo(userInfoCallback: (UserV1Info?) -> Unit) {
        if (PatchProxy.proxy(arrayOf<Any?>(userInfoCallback), this, changeQuickRedirect, false, 5546).isSupported) {
            return
        }

        LogDelegator.d(TAG, "uid=${AccountManagerDelegator.getUserId()}")
        // No fields are set on the request here.
        val params = Pb_EfApiUserV1GetInfo.UserV1GetInfoRequest()

        EfApi.getUserInfo(params)
            .subscribeOn(Schedulers.io())
            .subscribe(
                FetchUserInfoConsumer(userInfoCallback),
                FetchUserInfoErrorConsumer(userInfoCallback)
            )
    }

    @SuppressLint("CheckResult")
    fun submitUserInfo(
        info: UserV1Info,
        userInfoCallback: ((UserV1Info?) -> Unit)? = null,
        responseCallback: ((UserV1SubmitInfoResponse?) -> Unit)? = null
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(info, userInfoCallback, responseCallback), this, changeQuickRedirect, false, 5547).isSupported) {
            return
        }

        LogDelegator.d(TAG, "submitUserInfo params:${GsonUtils.toJson(info)}")
        val params = Pb_EfApiUserV1SubmitInfo.UserV1SubmitInfoRequest()
        // A null nickname or avatar is sent as an empty string; birthday and gender are assigned
        // directly.
        params.nickName = info.nickName ?: ""
        params.avatar = info.avatar ?: ""
        params.birthday = info.birthday
        params.gender = info.gender

        EfApi.submitUserInfo(params)
            .subscribeOn(Schedulers.io())
            .subscribe(
                SubmitUserInfoConsumer(userInfoCallback, responseCallback),
                SubmitUserInfoErrorConsumer(responseCallback, userInfoCallback)
            )
    }

    fun setListener(userInfoListener: UserInfoListener?) {
        this.listener = userInfoListener
    }

    /**
     * Internal, so only this module reads the listener; here that is SubmitUserInfoConsumer.
     */
    internal fun getListener(): UserInfoListener? = listener

    /**
     * 监听用户信息更新事件
     */
    interface UserInfoListener {
        fun onUserInfoUpdated(userInfo: UserV1Info)
    }
}
