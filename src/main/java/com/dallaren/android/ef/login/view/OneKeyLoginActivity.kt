/*
 * Shows a one-key login page for a masked phone number. onCreate reads the carrier key, the masked
 * number and a skip flag from the launching intent, then builds a clickable agreement line whose
 * carrier link depends on that key. The login button hands off to LoginPresenter, which reports
 * back through the UserNoticeView callbacks below: showMessage resets the button on failure,
 * showUserNotices either finishes login at once or opens AccountGuideDialog, and hideLoading
 * toasts success and closes. The skip flag is also passed on when the user switches to code login.
 */
package com.dallaren.android.ef.login.view

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bytedance.ef.ef_api_urls_v1_get_user_unify_notice.proto.Pb_EfApiUrlsV1GetUserUnifyNotice
import com.bytedance.router.SmartRouter
import com.bytedance.router.annotation.RouteUri
import com.selrirex.android.network.api.HostApiDelegator
import com.selrirex.android.standard.ui.ExToastUtil
import com.dallaren.android.ef.baseapp.EFBaseActivity
import com.dallaren.android.ef.baseapp.SmartRouteHelper
import com.dallaren.android.ef.login.R
import com.dallaren.android.ef.login.presenter.LoginPresenter
import com.dallaren.android.ef.login.tracker.LoginTracker
import com.dallaren.android.safety.AutoDisposable

/**
 * 页面名称：一键登录页面
 */
@RouteUri("//login/oneKeyLogin")
class OneKeyLoginActivity: EFBaseActivity(), UserNoticeView {
    /**
     * Read from the "no_need_complete_info" extra. When true, showUserNotices skips the guide
     * dialog, and the value is forwarded to the auth-code login route.
     */
    private var noNeedCompleteInfo = false
    /**
     * Built with this activity as its view, so presenter results come back through the overrides
     * below; it is released in onDestroy.
     */
    private val presenter = LoginPresenter(this)
    /**
     * The empty-string defaults are overwritten in onCreate by intent extras, which may be null.
     */
    private var mobileMaskNo: String? = ""
    private var provider: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_one_key)
        provider = intent.getStringExtra("provider")
        mobileMaskNo = intent.getStringExtra("mobile_mask_no")
        noNeedCompleteInfo = intent.getBooleanExtra("no_need_complete_info", false)
        // Must run after the extras are read, because initView uses mobileMaskNo and provider.
        initView()
    }

    override fun getActivity(): Activity = this

    private fun initView() {
        //设置隐私号码显示
        findViewById<TextView>(R.id.tvMobileMaskNo).text = mobileMaskNo
        //根据运营商设置服务商文案和协议，未知运营商按电信处理
        when (provider) {
            "mobile" -> {
                findViewById<TextView>(R.id.tvServiceProvider).setText(R.string.provided_by_china_mobile)
                val agreement = getString(R.string.china_mobile_authentication_protocol)
                // The shared template takes the agreement name as its format argument, so the name
                // appears inside the sentence and setAgreementSpan can find it by text search.
                val contentAgreement: String = String.format(getString(R.string.onekey_login_agreement), agreement)
                // Each branch passes the full sentence, its own carrier agreement page and the
                // name to turn into a link.
                setAgreementSpan(SpannableString(contentAgreement), "https://wap.cmpassport.com/resources/html/contract.html", agreement)
            }
            "unicom" -> {
                findViewById<TextView>(R.id.tvServiceProvider).setText(R.string.provided_by_china_unicom)
                val agreement = getString(R.string.china_unicom_authentication_protocol)
                val contentAgreement: String = String.format(getString(R.string.onekey_login_agreement), agreement)
                setAgreementSpan(SpannableString(contentAgreement), "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true", agreement)
            }
            else -> {
                findViewById<TextView>(R.id.tvServiceProvider).setText(R.string.provided_by_china_telecom)
                val agreement = getString(R.string.china_telecom_authentication_protocol)
                val contentAgreement: String = String.format(getString(R.string.onekey_login_agreement), agreement)
                setAgreementSpan(SpannableString(contentAgreement), "https://e.189.cn/sdk/agreement/detail.do?hidetop=true", agreement)
            }
        }

    }

    /**
     * Finds the first occurrence of the agreement name and makes it a link that opens the page
     * with the name as title. For example, a 6-character name found at index 10 is spanned from 10
     * to 16. It then delegates to setPolicySpans, which also installs the text.
     */
    private fun setAgreementSpan(contentAgreement: SpannableString, url: String, agreementName: String) {
        val indexAgreement = contentAgreement.indexOf(agreementName)
        val indexAgreementEnd = indexAgreement + agreementName.length
        contentAgreement.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Recolors the link to the brand brown and drops the underline that the default
                // ClickableSpan draw state adds.
                ds.color = ContextCompat.getColor(this@OneKeyLoginActivity, R.color.ef_common_ui_colorBrown)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                SmartRouteHelper.openUriWithTitle(getActivity(),url,agreementName)
            }

        }, indexAgreement, indexAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // setPolicySpans is the step that puts the text on tvPrivacyPolicy, so every span has to
        // be set before or inside this call.
        setPolicySpans(contentAgreement)

    }

    /**
     * Adds the same brown, non-underlined style to the generic user agreement and privacy policy
     * names. Each opens a path under the host URL from HostApiDelegator.getEfUrl().
     */
    private fun setPolicySpans(contentAgreement: SpannableString) {
        val strUserAgreement = getString(R.string.ef_common_ui_user_protocol)
        val indexUserAgreement = contentAgreement.indexOf(strUserAgreement)
        val indexUserAgreementEnd = indexUserAgreement + strUserAgreement.length
        contentAgreement.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@OneKeyLoginActivity, R.color.ef_common_ui_colorBrown)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                SmartRouteHelper.openUri(
                    getActivity(),
                    HostApiDelegator.getEfUrl() + "/agreement/user"
                )
            }

        }, indexUserAgreement, indexUserAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val strPrivacyPolicy = getString(R.string.ef_common_ui_privacy_policy)
        val indexPrivacyPolicy = contentAgreement.indexOf(strPrivacyPolicy)
        val indexPrivacyPolicyEnd = indexPrivacyPolicy + strPrivacyPolicy.length
        contentAgreement.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@OneKeyLoginActivity, R.color.ef_common_ui_colorBrown)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                SmartRouteHelper.openUri(
                    getActivity(),
                    HostApiDelegator.getEfUrl() + "/agreement/privacy"
                )
            }

        }, indexPrivacyPolicy, indexPrivacyPolicyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // With a transparent highlight, a tapped link shows no colored background.
        findViewById<TextView>(R.id.tvPrivacyPolicy).highlightColor = Color.TRANSPARENT
        findViewById<TextView>(R.id.tvPrivacyPolicy).text = contentAgreement
        // Without LinkMovementMethod, the TextView does not pass taps to ClickableSpan, so the
        // links would not respond.
        findViewById<TextView>(R.id.tvPrivacyPolicy).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Closes the page and records the exit event; it is also reached from onBackPressed.
     */
    fun onClickClose(v: View) {
        finish()
        LoginTracker.trackExitLoginPage()
    }

    /**
     * After layout, if the bottom of the "other login" text reaches the top of the agreement text,
     * the logo's top margin is halved to pull content up, for example 80px becomes 40px. The check
     * runs on every focus change, and each pass that still finds the overlap halves the margin
     * again.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if ((findViewById<TextView>(R.id.tvOtherLogin).bottom) >= findViewById<TextView>(R.id.tvPrivacyPolicy).top){
            val mTopMargin = findViewById<ImageView>(R.id.ivLogo).layoutParams as ConstraintLayout.LayoutParams
            mTopMargin.topMargin /= 2
            findViewById<ImageView>(R.id.ivLogo).layoutParams = mTopMargin
        }
    }

    /**
     * Starts the presenter's one-key login; the outcome arrives through showMessage,
     * showUserNotices or hideLoading.
     */
    fun onClickLogin(v: View) {
        presenter.oneKeyLogin()
    }

    /**
     * Opens the auth-code login page with the same skip flag, tracks the switch, then finishes
     * this page.
     */
    fun onClickMethodSwitch(v: View) {
        SmartRouter.buildRoute(this,"//login/authCodeLogin")
            .withParam("no_need_complete_info",noNeedCompleteInfo)
            .open()

        LoginTracker.trackSwitchClick()
        finish()
    }

    /**
     * Supplies the view's AutoDisposable from the base activity's autoDisposable.
     */
    override fun getAutoDisposable3(): AutoDisposable {
        return autoDisposable
    }

    override fun updateCountdown(leftSecs: Int) {

    }

    /**
     * If the skip flag is set, login completes through presenter.onLoginSuccess without showing
     * the notices. Otherwise AccountGuideDialog receives the notice list and the presenter.
     */
    override fun showUserNotices(userNoticeInfoList: List<Pb_EfApiUrlsV1GetUserUnifyNotice.UserNoticeInfo>) {
        if (noNeedCompleteInfo) {
            presenter.onLoginSuccess()
        }else{
            AccountGuideDialog(userNoticeInfoList, presenter).showSafely(
                supportFragmentManager, AccountGuideDialog::class.java.simpleName
            )
        }
    }

    /**
     * Serves as the success signal here: shows the success toast and closes the page.
     */
    override fun hideLoading() {
        ExToastUtil.showToast(R.string.login_success)
        finish()
    }

    override fun showError(errMsg: String, code: Int) {

    }

    /**
     * Serves as the failure path: restores the login button label, hides the progress bar and
     * toasts the failure. The data argument is not displayed.
     */
    override fun showMessage(data: String?) {
        findViewById<TextView>(R.id.tvLogin).setText(R.string.login_with_one_key)
        findViewById<ProgressBar>(R.id.pbLogin).visibility = View.GONE
        ExToastUtil.showToast(R.string.login_fail)
    }

    /**
     * Hands stopping to OneKeyLoginHelper instead of calling super.onStop; callSuperOnStop below
     * exposes the superclass version.
     */
    override fun onStop() {
        OneKeyLoginHelper.dispatchDecorPreDraw(this)
    }

    fun callSuperOnStop() {
        super.onStop()
    }

    /**
     * Back runs the normal handling first, then onClickClose, so the exit event is tracked here
     * too.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        onClickClose(findViewById<ImageView>(R.id.tvClose))
    }

    /**
     * Releases the presenter after the base activity's teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }
}
