/*
 * Runs a screen where the user enters a verification code and a password, in one of three flows
 * chosen by the "type" extra. onCreate reads the extras, sets the labels, attaches the text
 * watchers and asks LoginPresenter to send a code right away. The watchers keep the confirm button
 * enabled only while both fields look valid, and confirming passes the trimmed values to the
 * presenter. The presenter answers through the UserNoticeView overrides: updateCountdown drives
 * the resend button, showMessage restores the confirm button, hideLoading closes the screen and
 * showUserNotices opens a dialog.
 */
package com.dallaren.android.ef.login.view

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.bytedance.ef.ef_api_urls_v1_get_user_unify_notice.proto.Pb_EfApiUrlsV1GetUserUnifyNotice
import com.bytedance.minddance.android.common.ui.KeyboardUtils
import com.bytedance.router.annotation.RouteUri
import com.selrirex.android.standard.ui.ExToastUtil
import com.dallaren.android.ef.baseapp.EFBaseActivity
import com.dallaren.android.ef.login.R
import com.dallaren.android.ef.login.util.Validators
import com.dallaren.android.ef.login.presenter.LoginPresenter
import com.dallaren.android.ef.uikit.util.KeyboardObserver
import com.dallaren.android.safety.AutoDisposable
import kotlinx.android.synthetic.main.activity_login_set_password.*

@RouteUri("//login/setPassword")
class SetPasswordActivity : EFBaseActivity(), UserNoticeView {
    // Built during field initialisation with this activity as its view, so it exists before
    // onCreate; onDestroy hands it the matching teardown call.
    private val presenter = LoginPresenter(this)

    // Stays null if the "mobile_no" extra is missing; confirm then sends an empty string in its
    // place.
    private var mobileNo: String? = ""
    // 2: find password, 1: modify password, otherwise: create password
    private var type = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_set_password)
        mobileNo = intent.getStringExtra("mobile_no")
        // A missing extra falls back to 2, the find-password flow. A web page's route gives it as text.
        type = intent.getStringExtra("type")?.toIntOrNull() ?: intent.getIntExtra("type", 2)
        initView()
        initEvent()
        requestAuthCode()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The code field's cursor is shown only while the soft keyboard is visible.
        KeyboardObserver.observeKeyboard(this) { visible ->
            etAuthCode.isCursorVisible = visible
        }
    }

    override fun getActivity(): Activity = this

    /* ---------- Init Views & Data ---------- */

    private fun initView() {
        when (type) {
            2 -> {
                tvLabel.setText(R.string.find_password)
                etPassword.setHint(R.string.input_new_password)
            }
            1 -> {
                tvLabel.setText(R.string.ef_common_ui_modify_password)
                etPassword.setHint(R.string.input_new_password)
            }
            else -> {
                tvLabel.setText(R.string.ef_common_ui_create_password)
                etPassword.setHint(R.string.input_password)
            }
        }
        // The tip is formatted with whatever mobileNo holds, including null.
        tvTip.text = getString(R.string.set_password_tip, mobileNo)
    }

    private fun initEvent() {
        etAuthCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateConfirmButton()
            }

        })
        etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val password = etPassword.text.toString()
                // Whitespace-only input counts as empty, so the clear icon stays hidden.
                if (password.trim().isEmpty()) {
                    ivClearPassword.visibility = View.GONE
                } else {
                    ivClearPassword.visibility = View.VISIBLE
                }

                updateConfirmButton()
            }

        })
        // The code field gets first focus because a code request is sent as soon as the screen
        // opens.
        etAuthCode.requestFocus()
    }

    private fun updateConfirmButton() {
        // Both field watchers call this, so a change to either field re-checks both, each trimmed
        // first; for example, code "1234" with a too-short password leaves the button disabled.
        tvConfirm.isEnabled = Validators.isFourDigitCode(etAuthCode.text.trim())
                && Validators.isPasswordLengthValid(etPassword.text.trim())
    }

    /* ---------- OnClick ---------- */

    fun onClickClose(v: View) {
        finish()
    }

    fun onClickClearPassword(v: View) {
        // Setting empty text fires the password watcher, which hides the clear icon and disables
        // confirm.
        etPassword.setText("")
    }

    fun onClickConfirm(v: View) {
        // Length is already checked by the enabled state, so only the alphanumeric rule is checked
        // here, at click time.
        if (!Validators.isAlphanumericPassword(etPassword.text.trim())) {
            ExToastUtil.showToast(R.string.password_illegal_tip)
            return
        }
        // The label is cleared and the progress bar shown until showMessage puts them back or
        // hideLoading closes the screen.
        tvConfirm.text = ""
        pbConfirm.visibility = View.VISIBLE
        // Type 2 sends the mobile number with registerByPhone; every other type uses
        // loginByAuthCodeAndPassword, which takes no number.
        if (type == 2) {
            presenter.registerByPhone(mobileNo ?: "", etAuthCode.text.toString().trim(),
                    etPassword.text.toString().trim(), null)
        } else {
            presenter.loginByAuthCodeAndPassword(etAuthCode.text.toString().trim(),
                    etPassword.text.toString().trim(), null)
        }
    }

    fun onClickSendAuthCode(v: View) {
        etAuthCode.requestFocus()
        requestAuthCode()
    }

    /* ---------- Request & Response ---------- */

    private fun requestAuthCode() {
        if (type == 2) {
            // Type 2 sends the code to mobileNo; other types pass null instead, with a different
            // last argument.
            presenter.sendVerifyCode(mobileNo, null, 6)
        } else {
            presenter.sendVerifyCode(null, null, 13)
        }
    }

    override fun getAutoDisposable3(): AutoDisposable = autoDisposable

    /* ---------- AccountGuide ---------- */

    override fun showUserNotices(userNoticeInfoList: List<Pb_EfApiUrlsV1GetUserUnifyNotice.UserNoticeInfo>) {
        val dialog = AccountGuideDialog(userNoticeInfoList, presenter)
        dialog.showSafely(supportFragmentManager, AccountGuideDialog::class.java.simpleName)
    }

    override fun hideLoading() {
        // Closes the screen rather than only hiding a spinner.
        finish()
    }

    override fun showMessage(message: String?) {
        // Undoes the loading state set in onClickConfirm, then selects the whole code so typing
        // replaces it.
        tvConfirm.setText(R.string.ef_uikit_global_done)
        pbConfirm.visibility = View.GONE
        ExToastUtil.showToast(message ?: "")
        etAuthCode.requestFocus()
        etAuthCode.selectAll()
        KeyboardUtils.showSoftInput(etAuthCode)
    }

    override fun updateCountdown(countdown: Int) {
        // Zero re-enables the button and shows the resend text; any other value disables it and
        // shows the remaining count, so 45 displays as 45 followed by the seconds suffix.
        if (countdown == 0) {
            if (!tvSendAuthCode.isEnabled) {
                tvSendAuthCode.isEnabled = true
            }
            tvSendAuthCode.setText(R.string.resend)
        } else {
            if (tvSendAuthCode.isEnabled) {
                tvSendAuthCode.isEnabled = false
            }
            tvSendAuthCode.text = StringBuilder().append(countdown).append("秒").toString()
        }
    }

    override fun showError(errMsg: String, errCode: Int) {
        ExToastUtil.showToast(errMsg)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Also goes through onClickClose, so both ways out share one close path.
        onClickClose(tvClose)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    // Runs the base class onStop; onStop itself is routed through SetPasswordHelper.
    fun callSuperOnStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        // Android requires super.onStop to run during onStop, so this call must reach
        // callSuperOnStop before it returns.
        SetPasswordHelper.dispatchDecorPreDraw(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    companion object

}
