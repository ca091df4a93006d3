/*
 * Contract a screen implements so a presenter can push user notices, countdown ticks, loading and
 * error state into it, and obtain its Activity and an AutoDisposable from it.
 */
package com.dallaren.android.ef.login.view

import android.app.Activity
import com.bytedance.ef.ef_api_urls_v1_get_user_unify_notice.proto.Pb_EfApiUrlsV1GetUserUnifyNotice
import com.dallaren.android.ef.baseapp.BasePresenter.PresenterView
import com.dallaren.android.safety.AutoDisposable

interface UserNoticeView : PresenterView {

    fun showUserNotices(noticeList: List<Pb_EfApiUrlsV1GetUserUnifyNotice.UserNoticeInfo>)

    fun updateCountdown(second: Int)

    fun hideLoading()

    fun getActivity(): Activity

    fun getAutoDisposable3(): AutoDisposable

    fun showError(errMsg: String, code: Int)

    fun showMessage(msg: String?)

}
