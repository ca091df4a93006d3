/*
 * Screen where the user confirms identity with an SMS code handled by LoginPresenter2. It requests
 * a code when it opens and when tvSendAuthCode is tapped, and sends the trimmed code when the user
 * confirms. The presenter answers through onVerifySuccess, onVerifyFailed, updateCountdown and
 * showError. On success it opens the route passed as next_route_url, or returns RESULT_OK if there
 * is none, and then finishes.
 */
package com.dallaren.android.ef.login.view

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.bytedance.router.SmartRouter
import com.bytedance.router.annotation.RouteUri
import com.selrirex.android.standard.ui.ExToastUtil
import com.dallaren.android.ef.baseapp.EFBaseActivity
import com.dallaren.android.ef.login.R
import com.dallaren.android.ef.login.util.Validators
import com.dallaren.android.ef.login.presenter.LoginPresenter2
import kotlinx.android.synthetic.main.activity_login_verify_identity.*

@RouteUri("//login/verifyIdentity")
class VerifyIdentityActivity : EFBaseActivity(), VerifyIdentityView {

    // Built at field initialisation with this activity, so its replies come back through the
    // VerifyIdentityView callbacks below.
    private val presenter = LoginPresenter2(this)
    private var nextRouteUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_verify_identity)
        // Null or empty when the caller passed no route; onVerifySuccess then sets RESULT_OK
        // instead of routing.
        nextRouteUrl = intent.getStringExtra("next_route_url")
        initView()
    }

    private fun initView() {
        layTitle.ivBack.setOnClickListener { onBackPressed() }
        layTitle.tvTitle.setText(R.string.verify_identity)
        etAuthCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }
        })
        tvSendAuthCode.setOnClickListener {
            requestAuthCode()
        }
        tvConfirm.setOnClickListener {
            // Clearing the label and showing pbConfirm marks the request as in flight;
            // onVerifyFailed restores both.
            tvConfirm.text = ""
            pbConfirm.visibility = View.VISIBLE
            presenter.loginWithCode(etAuthCode.text.toString().trim())
        }
        // A code is requested as soon as the screen opens, without waiting for a tap.
        requestAuthCode()
    }

    private fun requestAuthCode() {
        etAuthCode.requestFocus()
        presenter.sendSmsCode(null, null)
    }

    private fun updateConfirmButton() {
        // Runs after every edit, so the button stays enabled only while the trimmed input passes
        // the check.
        tvConfirm.isEnabled = Validators.isFourDigitCode(etAuthCode.text.trim())
    }

    override fun onVerifySuccess() {
        ExToastUtil.showToast("验证成功")
        if (!TextUtils.isEmpty(nextRouteUrl)) {
            SmartRouter.buildRoute(this, nextRouteUrl).open()
        } else {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    override fun onVerifyFailed(message: String?) {
        tvConfirm.setText(R.string.ef_uikit_global_next)
        pbConfirm.visibility = View.GONE
        ExToastUtil.showToast(message ?: "")
        // Refocusing and selecting all lets the user type straight over the rejected code.
        etAuthCode.requestFocus()
        etAuthCode.selectAll()
        AppContextHolder.showSoftInput(etAuthCode)
    }

    override fun updateCountdown(seconds: Int) {
        // Zero ends the countdown and turns the button back into an enabled resend action; a value
        // such as 45 keeps it disabled and shows "45秒".
        if (seconds == 0) {
            if (!tvSendAuthCode.isEnabled) {
                tvSendAuthCode.isEnabled = true
            }
            tvSendAuthCode.setText(R.string.resend)
        } else {
            if (tvSendAuthCode.isEnabled) {
                tvSendAuthCode.isEnabled = false
            }
            tvSendAuthCode.text = "${seconds}秒"
        }
    }

    override fun showError(errMsg: String, code: Int) {
        ExToastUtil.showToast(errMsg)
    }

    override fun getActivity(): Activity {
        return this
    }

    // Runs the base class onStop.
    fun callSuperOnStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
    }

    // Stop handling is delegated to VerifyIdentityHelper.
    override fun onStop() {
        // The whole activity is handed to the helper; in this class, super.onStop runs only
        // through callSuperOnStop.
        VerifyIdentityHelper.dispatchDecorPreDraw(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }
}
