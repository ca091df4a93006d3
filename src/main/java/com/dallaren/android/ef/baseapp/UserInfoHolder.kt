/*
 * Caches the current user's info in a process-wide holder. fetchUserInfo subscribes to the
 * user-info request on the io scheduler, and the success consumer logs the response. It stores the
 * data only when data is present and errNo is 0. Errors and non-zero codes leave the previous
 * userInfo unchanged.
 */
package com.dallaren.android.ef.baseapp

import android.annotation.SuppressLint
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_user_v1_get_info.proto.Pb_EfApiUserV1GetInfo
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.log.LogDelegator
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object UserInfoHolder {

    /**
     * Stays null until a fetch succeeds; a later failed fetch keeps the old value.
     */
    var userInfo: Pb_EfApiCommon.UserV1Info? = null


    @SuppressLint("CheckResult")
    fun fetchUserInfo() {
        EfApi.getUserInfo(Pb_EfApiUserV1GetInfo.UserV1GetInfoRequest())
            .subscribeOn(Schedulers.io())
            .subscribe(UserInfoSuccessConsumer, UserInfoErrorConsumer)
    }

    private object UserInfoSuccessConsumer : Consumer<Pb_EfApiUserV1GetInfo.UserV1GetInfoResponse> {
        override fun accept(response: Pb_EfApiUserV1GetInfo.UserV1GetInfoResponse?) {
            LogDelegator.d(
                "EfUserInfoInitTask", "获取用户信息成功：${response?.data}"
            )
            if (response?.data != null && response.errNo == 0) {
                userInfo = response.data
            }
        }
    }

    private object UserInfoErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // 不处理
        }
    }
}
