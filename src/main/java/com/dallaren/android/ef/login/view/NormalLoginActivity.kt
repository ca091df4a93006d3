/*
 * Runs a phone-number login screen that works in one of two modes, SMS code (type 2) or password
 * (type 3), picked in onCreate from the "type" extra and then from the route path. Text watchers
 * on the phone and code fields strip spaces, validate the input, show or hide the clear icons and
 * recompute whether the login button is enabled. In code mode, a valid phone number and code
 * submit the login on their own. Login and code requests go to LoginPresenter, which answers
 * through the UserNoticeView callbacks: these reset the progress UI, drive the resend countdown or
 * finish the screen. Switching mode opens the other route with the typed number and finishes this
 * instance.
 */
package com.dallaren.android.ef.login.view

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bytedance.ef.ef_api_urls_v1_get_user_unify_notice.proto.Pb_EfApiUrlsV1GetUserUnifyNotice
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.bytedance.router.SmartRouter
import com.bytedance.router.annotation.RouteUri
import com.selrirex.android.network.api.HostApiDelegator
import com.selrirex.android.standard.ui.ExToastUtil
import com.dallaren.android.ef.baseapp.EFBaseActivity
import com.dallaren.android.ef.baseapp.SmartRouteHelper
import com.dallaren.android.ef.login.R
import com.dallaren.android.ef.login.util.Validators
import com.dallaren.android.ef.login.presenter.LoginPresenter
import com.dallaren.android.ef.ui.sound.ExTextView
import com.dallaren.android.ef.uikit.util.KeyboardObserver
import com.dallaren.android.safety.AutoDisposable

@RouteUri(value = ["//login/normalLogin", "//login/passwordLogin"])
class NormalLoginActivity : EFBaseActivity(), UserNoticeView {

  companion object

  /**
   * Built at field initialisation with this activity as its view; it is released in onDestroy.
   */
  private val presenter = LoginPresenter(this)
  /**
   * 2 selects the SMS-code layout and rules, 3 the password ones; it is read by initView,
   * updateLoginButton and onClickLogin.
   */
  private var type = 2

  private var mobileNo: String? = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_login_normal_login)

    // The route path, when present, overrides this extra.
    type = intent.getIntExtra("type", 2)

    mobileNo = intent.getStringExtra("mobile_no")

    intent.data?.let {
      // A branch matches when the route string contains the last segment, and the auth-code branch
      // is tested first. For example, "passwordLogin" is found only in the second string and gives
      // type 3, while a segment found in both strings gives type 2.
      it.lastPathSegment?.let { lastPathSegment ->
        when {
          "//login/authCodeLogin".contains(lastPathSegment) -> {
            type = 2
          }
          "//login/passwordLogin".contains(lastPathSegment) -> {
            type = 3
          }
        }
      }
    }
    // Listeners are attached before initView pre-fills the phone field, so that setText also runs
    // the watchers and can enable the login button.
    initEvent()
    initView()
  }

  override fun onPostCreate(savedInstanceState: Bundle?) {
    super.onPostCreate(savedInstanceState)
    // Shows the code field's cursor only while the soft keyboard is visible.
    KeyboardObserver.observeKeyboard(this) { isShow ->
      val etAuthCode = findViewById<EditText>(R.id.etAuthCode)
      etAuthCode.isCursorVisible = isShow
    }
  }

  override fun getActivity(): Activity = this

  private fun initEvent() {
    // Registered before PhoneNumberFormatWatcher, so on each edit it reads the text and strips the
    // spaces the formatter may insert.
    this.findViewById<EditText>(R.id.etMobileNo).addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(editable: Editable?) {
        val mobileNo = findViewById<EditText>(R.id.etMobileNo).text.toString()
            .replace(" ", "")
        // The enable state is touched only while the button still shows its initial label, so
        // typing does not re-enable it during the countdown or after it has changed to the resend
        // label.
        if (findViewById<TextView>(R.id.tvSendAuthCode).text.toString() == getString(R.string.send_auth_code)) {
          findViewById<TextView>(R.id.tvSendAuthCode).isEnabled = Validators.isPhoneNumber(mobileNo)
        }

        // At 11 digits the number is checked once, and a toast appears if the format is wrong.
        if (mobileNo.length == 11) {
          validateMobileNo()
        }

        if (mobileNo.isEmpty()) {
          this@NormalLoginActivity.findViewById<ImageView>(R.id.ivClearMobileNo).visibility = View.GONE
        } else {
          this@NormalLoginActivity.findViewById<ImageView>(R.id.ivClearMobileNo).visibility = View.VISIBLE
        }
        updateLoginButton()
      }

      override fun beforeTextChanged(char: CharSequence?, start: Int, count: Int, after: Int) = Unit

      override fun onTextChanged(char: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })

    this.findViewById<EditText>(R.id.etMobileNo).addTextChangedListener(
        PhoneNumberFormatWatcher(this.findViewById<EditText>(R.id.etMobileNo))
    )

    this.findViewById<EditText>(R.id.etAuthCode).addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(editable: Editable?) {
        // The password clear icon is managed only in password mode; blank or whitespace-only input
        // hides it.
        if (type == 3) {
          val authCode = findViewById<EditText>(R.id.etAuthCode).text.toString()
          if (authCode.trim().isEmpty()) {
            findViewById<ImageView>(R.id.ivClearPassword).visibility = View.GONE
          } else {
            findViewById<ImageView>(R.id.ivClearPassword).visibility = View.VISIBLE
          }
        }

        updateLoginButton()
      }

      override fun beforeTextChanged(char: CharSequence?, start: Int, count: Int, after: Int) = Unit

      override fun onTextChanged(char: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })

    this.findViewById<EditText>(R.id.etMobileNo).requestFocus()
  }

  @SuppressLint("SetTextI18n")
  private fun initView() {
    if (type == 3) {
      findViewById<TextView>(R.id.tvLabel).setText(R.string.login_with_password)
      findViewById<EditText>(R.id.etAuthCode).setHint(R.string.input_password)
      // Password mode allows masked text up to 20 characters, while code mode below allows only 4
      // digits.
      findViewById<EditText>(R.id.etAuthCode).inputType =
        (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
      findViewById<EditText>(R.id.etAuthCode).filters = arrayOf(
          InputFilter.LengthFilter(20)
      )
      findViewById<TextView>(R.id.tvSendAuthCode).visibility = View.GONE
      findViewById<ImageView>(R.id.ivAuthCodeDivider).visibility = View.GONE
      findViewById<TextView>(R.id.tvTypeSwitch).setText(R.string.login_with_auth_code)
      findViewById<TextView>(R.id.tvFindPassword).visibility = View.VISIBLE
    } else {
      findViewById<TextView>(R.id.tvLabel).setText(R.string.login_with_mobile_auth_code)
      findViewById<EditText>(R.id.etAuthCode).setHint(R.string.input_auth_code)
      findViewById<EditText>(R.id.etAuthCode).inputType = InputType.TYPE_CLASS_NUMBER
      findViewById<EditText>(R.id.etAuthCode).filters = arrayOf(
          InputFilter.LengthFilter(4)
      )
      findViewById<TextView>(R.id.tvSendAuthCode).visibility = View.VISIBLE
      findViewById<ImageView>(R.id.ivAuthCodeDivider).visibility = View.VISIBLE
      findViewById<TextView>(R.id.tvTypeSwitch).setText(R.string.login_with_password)
      findViewById<TextView>(R.id.tvFindPassword).visibility = View.GONE
    }
    findViewById<EditText>(R.id.etMobileNo).setText(mobileNo)
    // Puts the cursor at the end of the pre-filled number, or at 0 when no number was passed.
    findViewById<EditText>(R.id.etMobileNo).setSelection(mobileNo?.length ?: 0)

    initPrivacyPolicy()
  }

  /**
   * Makes two substrings of the policy text tappable, each opening an agreement page under
   * HostApiDelegator.efUrl. Both substrings must occur in privacy_policy_text; otherwise indexOf
   * returns -1 and the span range is invalid.
   */
  private fun initPrivacyPolicy() {
    val text = getString(R.string.privacy_policy_text)
    val userProtocol = getString(R.string.ef_common_ui_user_protocol)
    val privacyPolicy = getString(R.string.ef_common_ui_privacy_policy)
    val spannableString = SpannableString(text)
    spannableString.apply {
      val start = text.indexOf(userProtocol)
      val end = start + userProtocol.length
      setSpan(object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
          super.updateDrawState(ds)
          ds.color = ContextCompat.getColor(this@NormalLoginActivity, R.color.ef_common_ui_colorDesc)
          ds.isUnderlineText = true
        }

        override fun onClick(view: View) {
          SmartRouteHelper.openUri(getActivity(), HostApiDelegator.efUrl + "/agreement/user")
        }
      }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

      val start2 = text.indexOf(privacyPolicy)
      val end2 = start2 + privacyPolicy.length
      setSpan(object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
          super.updateDrawState(ds)
          ds.color = ContextCompat.getColor(this@NormalLoginActivity, R.color.ef_common_ui_colorDesc)
          ds.isUnderlineText = true
        }

        override fun onClick(view: View) {
          SmartRouteHelper.openUri(getActivity(), HostApiDelegator.efUrl + "/agreement/privacy")
        }
      }, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // The transparent highlight hides the tap flash, and LinkMovementMethod is what delivers taps
    // to the ClickableSpans.
    findViewById<TextView>(R.id.tvPrivacyPolicy).highlightColor = Color.TRANSPARENT
    findViewById<TextView>(R.id.tvPrivacyPolicy).text = spannableString
    findViewById<TextView>(R.id.tvPrivacyPolicy).movementMethod = LinkMovementMethod.getInstance()
  }

  /**
   * Runs after every edit of either field. The phone number is validated with its spaces removed,
   * and the code or password is trimmed.
   */
  private fun updateLoginButton() {
    val mobileNoValid = Validators.isPhoneNumber(findViewById<EditText>(R.id.etMobileNo).text.toString().replace(" ", ""))
    if (type == 2) {
      findViewById<ExTextView>(R.id.tvLogin).isEnabled =
        mobileNoValid && Validators.isFourDigitCode(findViewById<EditText>(R.id.etAuthCode).text.trim())

      // A hidden progress bar means no login is in flight, so a valid code starts exactly one
      // login, and later edits do not resubmit while the request is pending.
      if (findViewById<ExTextView>(R.id.tvLogin).isEnabled &&
          findViewById<ProgressBar>(R.id.pbLogin).visibility != View.VISIBLE) {
        onClickLogin(findViewById<ExTextView>(R.id.tvLogin))
      }
    } else {
      findViewById<ExTextView>(R.id.tvLogin).isEnabled =
        mobileNoValid && Validators.isPasswordLengthValid(findViewById<EditText>(R.id.etAuthCode).text.trim())
    }
  }

  public fun onClickClose(v: View) {
    finish()
  }

  fun onClickClearMobileNo(v: View) {
    findViewById<EditText>(R.id.etMobileNo).setText("")
  }

  fun onClickClearPassword(v: View) {
    findViewById<EditText>(R.id.etAuthCode).setText("")
  }

  /**
   * Returns false and shows a toast for an empty or malformed number; spaces are removed before
   * the check.
   */
  private fun validateMobileNo(): Boolean {
    val mobileNo = findViewById<EditText>(R.id.etMobileNo).text.toString().trim()
        .replace(" ", "")
    if (mobileNo.isEmpty()) {
      ExToastUtil.showToast(R.string.please_input_mobile_number)
      return false
    }
    if (!Validators.isPhoneNumber(mobileNo)) {
      ExToastUtil.showToast(R.string.mobile_number_format_error)
      return false
    }
    return true
  }

  /**
   * Re-checks the inputs because the tap can come from the button or from updateLoginButton. It
   * then clears the button label and shows the progress bar until showMessage, showError or
   * hideLoading responds.
   */
  fun onClickLogin(v: View) {
    if (!validateMobileNo()) {
      return
    }
    if (type == 2) {
      if (!Validators.isFourDigitCode(this.findViewById<EditText>(R.id.etAuthCode).text.trim())) {
        return
      }
      this.findViewById<ExTextView>(R.id.tvLogin).text = ""
      this.findViewById<ProgressBar>(R.id.pbLogin).visibility = View.VISIBLE
      this.presenter.loginWithSmsCode(
          this.findViewById<EditText>(R.id.etMobileNo).text.toString().trim().replace(" ", ""),
          this.findViewById<EditText>(R.id.etAuthCode).text.toString().trim(), null )
    } else {
      if (!Validators.isPasswordLengthValid(this.findViewById<EditText>(R.id.etAuthCode).text.trim())) {
        return
      }
      this.findViewById<ExTextView>(R.id.tvLogin).text = ""
      this.findViewById<ProgressBar>(R.id.pbLogin).visibility = View.VISIBLE
      this.presenter.loginWithPassword(
          this.findViewById<EditText>(R.id.etMobileNo).text.toString().trim().replace(" ", ""),
          this.findViewById<EditText>(R.id.etAuthCode).text.toString().trim(),
          captcha = null )
    }
  }

  /**
   * Moves focus to the code field before asking the presenter to send a code for the space-free
   * number.
   */
  fun onClickSendAuthCode(v: View) {
    if (!validateMobileNo()) {
      return
    }
    this.findViewById<EditText>(R.id.etAuthCode).requestFocus()
    requestAuthCode()
  }

  private fun requestAuthCode() {
    val mobileNo = this.findViewById<EditText>(R.id.etMobileNo).text.toString()
    // smsType 24 is passed to the presenter unchanged.
    presenter.sendVerifyCode(mobileNo.trim().replace(" ", ""), null, smsType = 24)
  }

  /**
   * Opens the other mode's route with the number as typed, spaces included, then finishes this
   * screen so only one login page stays on the stack.
   */
  fun onClickTypeSwitch(v: View) {
    if (type == 2) {
      SmartRouter.buildRoute(this, "//login/passwordLogin")
          .withParam("mobile_no", findViewById<EditText>(R.id.etMobileNo).text.toString())
          .open()
    } else {
      SmartRouter.buildRoute(this, "//login/authCodeLogin")
          .withParam("mobile_no", findViewById<EditText>(R.id.etMobileNo).text.toString())
          .open()
    }
    finish()
  }

  /**
   * Requires a valid number and passes it without spaces, with type 2, to the set-password route.
   */
  fun onClickFindPassword(v: View) {
    if (!validateMobileNo()) {
      return
    }
    SmartRouter.buildRoute(this, "//login/setPassword")
        .withParam("mobile_no", findViewById<EditText>(R.id.etMobileNo).text.toString().trim().replace(" ", ""))
        .withParam("type", 2)
        .open()
  }

  override fun getAutoDisposable3(): AutoDisposable = autoDisposable

  /**
   * The dialog receives the presenter so that its actions can go back through the same login flow.
   */
  override fun showUserNotices(userNoticeInfoList: List<Pb_EfApiUrlsV1GetUserUnifyNotice.UserNoticeInfo>) {
    AccountGuideDialog(
        userNoticeInfoList, presenter
    ).showSafely(supportFragmentManager, AccountGuideDialog::class.java.simpleName)
  }

  /**
   * A hideLoading callback closes the screen instead of only resetting the progress UI.
   */
  override fun hideLoading() = finish()

  /**
   * Restores the login label and hides the progress bar, shows the message (an empty toast for
   * null), then selects the code field's contents and opens the keyboard for quick re-entry.
   */
  override fun showMessage(msg: String?) {
    findViewById<ExTextView>(R.id.tvLogin).setText(R.string.login)
    findViewById<ProgressBar>(R.id.pbLogin).visibility = View.GONE
    ExToastUtil.showToast(msg?:"")
    findViewById<EditText>(R.id.etAuthCode).requestFocus()
    findViewById<EditText>(R.id.etAuthCode).selectAll()
    AppContextHolder.showKeyboard(findViewById<EditText>(R.id.etAuthCode))
  }

  /**
   * 0 re-enables the send button with the resend label; any other value disables it and shows the
   * seconds left. The isEnabled checks skip redundant state changes.
   */
  override fun updateCountdown(seconds: Int) {
    if (seconds == 0) {
      if (!findViewById<TextView>(R.id.tvSendAuthCode).isEnabled) {
        findViewById<TextView>(R.id.tvSendAuthCode).isEnabled = true
      }
      findViewById<TextView>(R.id.tvSendAuthCode).setText(R.string.resend)
    } else {
      if (findViewById<TextView>(R.id.tvSendAuthCode).isEnabled) {
        findViewById<TextView>(R.id.tvSendAuthCode).isEnabled = false
      }
      findViewById<TextView>(R.id.tvSendAuthCode).text = "${seconds}秒"
    }
  }

  /**
   * Resets the button and progress bar like showMessage, but leaves focus and the keyboard as they
   * are.
   */
  override fun showError(errMsg: String, errCode: Int) {
    findViewById<ExTextView>(R.id.tvLogin).setText(R.string.login)
    findViewById<ProgressBar>(R.id.pbLogin).visibility = View.GONE
    ExToastUtil.showToast(errMsg)
  }

  /**
   * After the base handling, onClickClose calls finish directly as well.
   */
  override fun onBackPressed() {
    super.onBackPressed()
    onClickClose(findViewById(R.id.tvClose))
  }

  /**
   * Base teardown runs first, then the presenter is released.
   */
  override fun onDestroy() {
    super.onDestroy()
    this.presenter.onDestroy()
  }

  // Runs the base class onStop.
  fun callSuperOnStop() {
    super.onStop()
  }

  override fun onStop() {
    // onStop delegates to NormalLoginHelper.dispatchDecorPreDraw with this activity.
    NormalLoginHelper.dispatchDecorPreDraw(this)
  }
}
