/*
 * Runs the phone-number step of an auth-code login: once the typed number passes validation, the
 * next screen opens by route with that number and two flags taken from this activity's intent.
 * Text edits flow through a watcher into updateNextStatus, which enables the next controls only at
 * 11 characters. A global layout listener slides the title, number row and next button up while
 * the visible frame loses at least a fifth of the window height. Private helpers are reached
 * through companion functions that take the activity, and most methods first let PatchProxy end
 * the call or supply its result.
 */
package com.dallaren.android.ef.login.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.bytedance.router.SmartRouter
import com.bytedance.router.annotation.RouteUri
import com.selrirex.android.network.api.HostApiDelegator
import com.selrirex.android.standard.ui.ExToastUtil
import com.jakewharton.rxbinding3.view.focusChanges
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.baseapp.BaseInputActivity
import com.dallaren.android.ef.baseapp.SmartRouteHelper
import com.dallaren.android.ef.login.R
import com.dallaren.android.ef.login.util.Validators
import com.dallaren.android.ef.login.tracker.LoginTracker
import com.dallaren.android.ef.uikit.util.SeparatorTextWatcher
import com.dallaren.android.ui.view.setGoneWhen
import com.dallaren.android.ui.view.setThrottledClickListener
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_login_auth_code.*

@RouteUri("//login/authCodeLogin")
class AuthCodeLoginActivity : BaseInputActivity() {

    // Tracks focus on the number field: each emitted Boolean reaches onFocusChanged, and only a
    // gain of focus is reported to LoginTracker. The private constructor leaves the companion's
    // single instance as the only one, so every activity instance subscribes the same object.
    internal class FocusListener private constructor() : Consumer<Boolean> {

        companion object {
            val focusListener = FocusListener()
        }

        override fun accept(isFocus: Boolean) {
            // When PatchProxy reports the call as supported, this body is skipped and nothing is
            // tracked.
            if (PatchProxy.proxy(arrayOf(isFocus), this, changeQuickRedirect, false, 5364).isSupported) {
                return
            }

            onFocusChanged(isFocus)
        }

        private fun onFocusChanged(isFocus: Boolean) {
            if (isFocus) {
                LoginTracker.trackPhoneFocus()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.dallaren.android.ef.login.view.AuthCodeLoginActivity", "onCreate", true)
        // The same guard opens most methods here: the arguments, the receiver, the shared
        // changeQuickRedirect and a per-method number go to PatchProxy, and a supported result
        // ends the call. Here the closing trace is still emitted, so the start and end traces of
        // onCreate stay paired.
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 5343).isSupported) {
            ActivityAgent.onTrace("com.dallaren.android.ef.login.view.AuthCodeLoginActivity", "onCreate", false)
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_auth_code)

        // Both flags default to false when the extra is absent; they are read back only through
        // isFromFreeCourse and isNoNeedCompleteInfo when routing to the next screen.
        fromFreeCourse = intent.getBooleanExtra("from_free_course", false)
        noNeedCompleteInfo = intent.getBooleanExtra("no_need_complete_info", false)

        // initView runs first, so the next controls and clear button match any text already in the
        // field before initEvent attaches the watcher and requests focus.
        initView()
        initEvent()
        ActivityAgent.onTrace("com.dallaren.android.ef.login.view.AuthCodeLoginActivity", "onCreate", false)
    }

    private fun initView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5344).isSupported) {
            return
        }

        // Closing finishes the activity and then records the exit; onBackPressed also routes
        // through this click.
        ivClose.setThrottledClickListener {
            finish()
            LoginTracker.trackExitLoginPage()
        }

        ivLaunchInputAuthCode.setThrottledClickListener {
            // Validation may show a toast and clear the field; only a valid number opens the next
            // screen. The number is sent without spaces, so "123 4567 8901" goes out as
            // "12345678901".
            if (AuthCodeLoginActivity.isMobileNoValid(this)) {
                val mobileNumber = etNumber.text?.toString()?.replace(" ", "") ?: ""
                SmartRouter.buildRoute(this, "//login/inputAuthCode")
                    .withParam("mobile_no", mobileNumber)
                    .withParam("from_free_course", AuthCodeLoginActivity.isFromFreeCourse(this))
                    .withParam("no_need_complete_info", AuthCodeLoginActivity.isNoNeedCompleteInfo(this))
                    .open()
            }
        }

        ivNumberClear.setThrottledClickListener {
            etNumber.setText("")
        }

        setupPrivacyPolicy()
        registerLayoutListener()
        // Seeds the enabled state and the clear button from whatever text the field holds at
        // creation.
        updateNextStatus(etNumber.text?.toString())
    }

    @SuppressLint("CheckResult")
    private fun initEvent() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5345).isSupported) {
            return
        }

        // Only afterTextChanged does work: it rereads the whole field instead of using s, strips
        // spaces and hands the result to updateNextStatus through the companion.
        val textWatcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (PatchProxy.proxy(arrayOf<Any?>(s), this, changeQuickRedirect, false, 5366).isSupported) {
                    return
                }

                val newNumber = etNumber.text.toString().replace(" ", "")
                AuthCodeLoginActivity.notifyNumberChanged(
                    this@AuthCodeLoginActivity,
                    newNumber
                )
            }
        }

        // The watcher is added wrapped in SeparatorTextWatcher rather than directly; every reader
        // of etNumber in this class removes spaces before using the text.
        etNumber.addTextChangedListener(SeparatorTextWatcher(etNumber, textWatcher))
        // focusChanges turns focus events into an observable consumed by FocusListener's shared
        // instance; requestFocus comes after subscribing, so a focus gain it causes reaches the
        // listener.
        etNumber.focusChanges().subscribe(FocusListener.focusListener)
        etNumber.requestFocus()

        // Passing this activity as lifecycle owner ties the observer to its lifecycle. A true
        // login-success event closes this screen, while false or null is ignored.
        LiveEventBus.get("event_bus_login_success", Boolean::class.java).observe(
                this,
                Observer {
                    if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 5365).isSupported) {
                        return@Observer
                    }

                    if (it == true) {
                        finish()
                    }
                })
    }

    // Hands BaseInputActivity the number field as its only input view.
    override fun getInputViews(): List<View> {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5346)
        if (result.isSupported) {
            return result.result as List<View>
        }

        return listOf(etNumber)
    }

    // tvPrivacyPolicy is the view returned to BaseInputActivity as its slide view.
    override fun getSlideView(): View {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5347)
        if (result.isSupported) {
            return result.result as View
        }

        return tvPrivacyPolicy
    }

    // Before the base animation runs, the privacy text's margin switches to size_16_dp while the
    // panel shows and size_44_dp while it hides.
    override fun animateInputPanel(isShow: Boolean, height: Int) {
        if (PatchProxy.proxy(arrayOf(isShow, height), this, changeQuickRedirect, false, 5348).isSupported) {
            return
        }

        if (isShow) {
            AppContextHolder.updateMargin(tvPrivacyPolicy, resources.getDimensionPixelSize(R.dimen.size_16_dp))
        } else {
            AppContextHolder.updateMargin(tvPrivacyPolicy, resources.getDimensionPixelSize(R.dimen.size_44_dp))
        }

        super.animateInputPanel(isShow, height)
    }

    private fun updateNextStatus(number: String?) {
        if (PatchProxy.proxy(arrayOf(number), this, changeQuickRedirect, false, 5349).isSupported) {
            return
        }

        // Only length is checked here, exactly 11 characters; content is judged by
        // checkMobileNumber on click. A null number disables both controls.
        val canNext = number != null && number.length == 11
        ivLaunchInputAuthCode.isEnabled = canNext
        ivNextArrow.isEnabled = canNext

        // TextUtils.isEmpty treats null and "" alike, so both give setGoneWhen a true predicate.
        ivNumberClear.setGoneWhen { TextUtils.isEmpty(number) }

        if (canNext) {
            // The non-null assertion holds because canNext already required number != null. The
            // tracker receives whether the number contains the substring "1234".
            LoginTracker.trackPhoneTyping(number!!.contains("1234"))
        }
    }

    // Returns true only for a number that Validators.isPhoneNumber accepts once spaces are
    // removed. An empty field gives a prompt toast and false; any other rejected value gives a
    // format toast, clears the field and returns false.
    private fun checkMobileNumber(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5350)
        if (result.isSupported) {
            return result.result as Boolean
        }

        val mobileNumber = etNumber.text.toString().replace(" ", "")
        when {
            mobileNumber.isEmpty() -> {
                ExToastUtil.showToast(R.string.please_input_mobile_number)
            }

            Validators.isPhoneNumber(mobileNumber) -> {
                return true
            }

            else -> {
                ExToastUtil.showToast(R.string.mobile_number_format_error)
                etNumber.setText("")
            }
        }
        return false
    }

    private fun setupPrivacyPolicy() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5351).isSupported) {
            return
        }

        // Each link text is located with indexOf, so only its first occurrence gets a span, and
        // both strings must appear in privacy_policy_text: a missing one yields -1, which setSpan
        // rejects as a start index.
        val privacyText = SpannableString(getString(R.string.privacy_policy_text))
        val userProtocol = getString(R.string.ef_common_ui_user_protocol)
        val indexUserProtocol = privacyText.indexOf(userProtocol)
        val indexUserProtocolEnd = indexUserProtocol + userProtocol.length

        // The span draws in the title color without underline; a tap opens the user agreement path
        // appended to HostApiDelegator.getEfUrl() through SmartRouteHelper.
        privacyText.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                if (PatchProxy.proxy(arrayOf(ds), this, changeQuickRedirect, false, 5371).isSupported) {
                    return
                }

                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@AuthCodeLoginActivity, R.color.ef_common_ui_colorTitle)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                if (PatchProxy.proxy(arrayOf(widget), this, changeQuickRedirect, false, 5372).isSupported) {
                    return
                }

                SmartRouteHelper.openUri(this@AuthCodeLoginActivity, HostApiDelegator.getEfUrl() + "/agreement/user")
            }
        }, indexUserProtocol, indexUserProtocolEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val privacyPolicy = getString(R.string.ef_common_ui_privacy_policy)
        val indexPrivacyPolicy = privacyText.indexOf(privacyPolicy)
        val indexPrivacyPolicyEnd = indexPrivacyPolicy + privacyPolicy.length

        // Styled like the user-protocol span; a tap opens the privacy agreement path instead.
        privacyText.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                if (PatchProxy.proxy(arrayOf(ds), this, changeQuickRedirect, false, 5373).isSupported) {
                    return
                }

                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@AuthCodeLoginActivity, R.color.ef_common_ui_colorTitle)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                if (PatchProxy.proxy(arrayOf(widget), this, changeQuickRedirect, false, 5374).isSupported) {
                    return
                }

                SmartRouteHelper.openUri(this@AuthCodeLoginActivity, HostApiDelegator.getEfUrl() + "/agreement/privacy")
            }
        }, indexPrivacyPolicy, indexPrivacyPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // A fully transparent highlight keeps a tapped link from being shaded, and
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        tvPrivacyPolicy.highlightColor = 0x00000000
        tvPrivacyPolicy.text = privacyText
        tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun registerLayoutListener() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5352).isSupported) {
            return
        }

        // The listener property is initialized at construction, so it exists before onCreate
        // registers it here; from then on it fires on every layout pass of the decor view.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5353).isSupported) {
            return
        }

        super.onDestroy()
        // Removes the same listener instance that registerLayoutListener added.
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    // Moves the title, number input and next button up while the soft keyboard covers them
    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Runs on each layout pass. heightDiff is how far the visible frame's bottom sits above
        // the decor view's bottom, and at least 20% of the decor height counts as the keyboard
        // being up. Example: decor 2000px and visible bottom 1300 give 700 ≥ 400; with
        // flNext.bottom 1500 and isKeyboardCoveringLogin true, flNext moves by 1300 - 1500 - 80 =
        // -280 and the number row and title by -200. Otherwise, if rlNumber's bottom lies below
        // 1300, those two move by the visible bottom minus rlNumber.bottom minus 150.
        override fun onGlobalLayout() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5370).isSupported) {
                return
            }

            val visibleBounds = Rect()
            llLogin.getWindowVisibleDisplayFrame(visibleBounds)
            val heightDiff = window.decorView.height - visibleBounds.bottom

            if (heightDiff >= window.decorView.height * 0.2f) {
                // Nothing moves when the next button's bottom already lies within the visible
                // frame, so any earlier offsets stay as they were.
                if (flNext.bottom > visibleBounds.bottom) {
                    if (isKeyboardCoveringLogin(this@AuthCodeLoginActivity, heightDiff)) {
                        ObjectAnimator.ofFloat(
                            flNext,
                            View.TRANSLATION_Y,
                            (visibleBounds.bottom - flNext.bottom - 80).toFloat()
                        ).setDuration(100).start()
                        ObjectAnimator.ofFloat(
                            rlNumber,
                            View.TRANSLATION_Y,
                            (visibleBounds.bottom - flNext.bottom).toFloat()
                        ).setDuration(100).start()
                        ObjectAnimator.ofFloat(
                            llTitle,
                            View.TRANSLATION_Y,
                            (visibleBounds.bottom - flNext.bottom).toFloat()
                        ).setDuration(100).start()

                    } else if (visibleBounds.bottom < rlNumber.bottom) {
                        ObjectAnimator.ofFloat(
                            rlNumber,
                            View.TRANSLATION_Y,
                            (visibleBounds.bottom - rlNumber.bottom - 150).toFloat()
                        ).setDuration(100).start()
                        ObjectAnimator.ofFloat(
                            llTitle,
                            View.TRANSLATION_Y,
                            (visibleBounds.bottom - rlNumber.bottom - 150).toFloat()
                        ).setDuration(100).start()
                    }
                }
            } else {
                // Below the threshold all three views animate back to zero translation over 100ms,
                // which also runs on passes where they were never moved.
                val resetDistance = 0.toFloat()
                ObjectAnimator.ofFloat(flNext, View.TRANSLATION_Y, resetDistance).setDuration(100).start()
                ObjectAnimator.ofFloat(rlNumber, View.TRANSLATION_Y, resetDistance).setDuration(100).start()
                ObjectAnimator.ofFloat(llTitle, View.TRANSLATION_Y, resetDistance).setDuration(100).start()
            }

        }
    }

    // Adds up the close icon, title, a margin, the number row, a second margin and the next
    // button, and returns true when the height left above the keyboard exceeds that sum. Example:
    // decor 2000 with keyboardHeight 700 leaves 1300, so a 1100px stack gives true.
    private fun isKeyboardCoveringInput(keyboardHeight: Int): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(keyboardHeight), this, changeQuickRedirect, false, 5354)
        if (result.isSupported) {
            return result.result as Boolean
        }

        val screenHeight = window.decorView.height - keyboardHeight
        val titleBottom = ivClose.height + llTitle.height +
                resources.getDimension(R.dimen.login_mobile_no_margin_title)
        val numberBottom = titleBottom + rlNumber.height +
                resources.getDimension(R.dimen.login_next_margin_mobile_no)
        val nextBottom = numberBottom + flNext.height
        return screenHeight > nextBottom
    }

    // The default back handling runs first, then the close click also runs its finish and exit
    // tracking.
    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5355).isSupported) {
            return
        }

        super.onBackPressed()
        ivClose.performClick()
    }

    companion object {

        /**
         * Passed to every PatchProxy call in this class, including those inside nested and
         * anonymous objects; it starts as null, and JvmField exposes it as a plain static field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Forwards to the private updateNextStatus, so the anonymous watcher reaches it through a
         * guarded companion entry point.
         */
        fun notifyNumberChanged(activity: AuthCodeLoginActivity, number: String?) {
            if (PatchProxy.proxy(arrayOf(activity, number), null, changeQuickRedirect, true, 5357).isSupported) {
                return
            }

            activity.updateNextStatus(number)
        }

        /**
         * Forwards to checkMobileNumber, so its toast and field-clearing side effects happen on
         * every call.
         */
        fun isMobileNoValid(activity: AuthCodeLoginActivity) : Boolean {
            val result = PatchProxy.proxy(arrayOf(activity), null, changeQuickRedirect, true, 5356)
            if (result.isSupported) {
                return result.result as Boolean
            }

            return activity.checkMobileNumber()
        }

        /**
         * Forwards the keyboard height to isKeyboardCoveringInput for the layout listener.
         */
        fun isKeyboardCoveringLogin(activity: AuthCodeLoginActivity, keyboardHeight: Int) : Boolean {
            val result = PatchProxy.proxy(arrayOf(activity, keyboardHeight), null, changeQuickRedirect, true, 5358)
            if (result.isSupported) {
                return result.result as Boolean
            }

            return activity.isKeyboardCoveringInput(keyboardHeight)
        }

        /**
         * Read when routing to the auth-code input screen; returns the value captured from the
         * intent in onCreate.
         */
        fun isFromFreeCourse(activity: AuthCodeLoginActivity) : Boolean {
            return activity.fromFreeCourse
        }

        fun isNoNeedCompleteInfo(activity: AuthCodeLoginActivity) : Boolean {
            return activity.noNeedCompleteInfo
        }

    }

    override fun onResume() {
        ActivityAgent.onTrace("com.dallaren.android.ef.login.view.AuthCodeLoginActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.dallaren.android.ef.login.view.AuthCodeLoginActivity", "onResume", false)
    }

    // Gives callers outside the class a way to reach the base onStop, which the override below
    // does not invoke directly.
    fun superOnStop() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5362).isSupported) {
            return
        }

        super.onStop()
    }

    // Stop handling is handed to AuthCodeLoginHelper.dispatchDecorPreDraw with this activity.
    override fun onStop() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5361).isSupported) {
            return
        }

        AuthCodeLoginHelper.dispatchDecorPreDraw(this@AuthCodeLoginActivity)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.dallaren.android.ef.login.view.AuthCodeLoginActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    // Both start as false at construction and are overwritten from the intent extras in onCreate.
    private var fromFreeCourse = false
    private var noNeedCompleteInfo = false
}
