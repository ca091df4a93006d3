/*
 * Callbacks through which a presenter reports verification outcome, countdown ticks and errors,
 * and reaches the host Activity.
 */
package com.dallaren.android.ef.login.view

import android.app.Activity
import com.dallaren.android.ef.baseapp.BasePresenter.PresenterView

interface VerifyIdentityView : PresenterView {

    fun onVerifySuccess()

    fun onVerifyFailed(message: String?)

    fun updateCountdown(second: Int)

    fun showError(errMsg: String, code: Int)

    fun getActivity(): Activity
}
