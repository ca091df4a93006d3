/*
 * Collects a four-digit SMS code in four one-character fields and uses it to log in with the
 * mobile number passed in the intent. A code is requested when the screen opens and again from the
 * resend text. currentIndex is the state shared by the text, key and touch listeners and
 * updateCaptchaFocus: only the field at that index is focusable. Once the fourth digit arrives,
 * the code is assembled and the next button is clicked in code to start the login. The overridden
 * view callbacks then update the countdown, spinner, errors, guide dialog and finishing.
 */
package com.dallaren.android.ef.login.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.TextAppearanceSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.ef.ef_api_urls_v1_get_user_unify_notice.proto.Pb_EfApiUrlsV1GetUserUnifyNotice
import com.bytedance.router.SmartRouter
import com.bytedance.router.annotation.RouteUri
import com.selrirex.android.standard.ui.ExToastUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dallaren.android.ef.baseapp.BaseInputActivity
import com.dallaren.android.ef.login.R
import com.dallaren.android.ef.login.presenter.LoginPresenter
import com.dallaren.android.ef.mine.api.MineApi
import com.dallaren.android.safety.AutoDisposable

@RouteUri("//login/inputAuthCode")
class InputAuthCodeActivity : BaseInputActivity(), View.OnClickListener, UserNoticeView {

    /**
     * When true, hideLoading skips the profile check and posts the flutter_login_success event
     * instead; showUserNotices skips the guide dialog.
     */
    private var fromFreeCourse = false

    private var noNeedCompleteInfo = false

    /**
     * Index of the field that accepts input, normally 0 to 3. It briefly reaches 4 while the last
     * digit is being handled, and -1 at the end of the loop in showMessage, before being reset.
     */
    private var currentIndex = 0

    private var mobileNo = ""

    /**
     * Built only when focus passes the last field, and sent by the ivNextToLogin click.
     */
    private var captchaCode = ""


    private val presenter = LoginPresenter(this)

    private val captchaEditTexts: Array<EditText?> = arrayOfNulls(4)

    /**
     * Lazy, so findViewById runs only after setContentView. It spins forever until
     * hideLoadingState or onDestroy cancels it.
     */
    private val rotateAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(
            findViewById(R.id.ivNextArrow),
            View.ROTATION, 0f, 360f
        ).also {
            it.repeatCount = ValueAnimator.INFINITE
            it.interpolator = LinearInterpolator()
        }
    }

    /**
     * One watcher is shared by all four fields, so it cannot tell which field changed and relies
     * on currentIndex instead.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Only field 0 allows long-press paste and is capped at 4 characters. Each setText
            // here re-enters this watcher with length 1 and advances the index. For "1234",
            // currentIndex goes 1, 2, 3, 4, and reaching 4 submits the code.
            if (sequence?.length ?: 0 > 2) {
                //从剪贴板粘贴验证码
                sequence?.forEachIndexed { index, sms ->
                    captchaEditTexts[index]?.setText(sms.toString(), TextView.BufferType.NORMAL)
                }

            } else if (sequence?.length == 1) {
                // 手动输入验证码
                currentIndex += 1   //每输入一次

                updateCaptchaFocus(currentIndex)
            } else {

                // Reached when a field is cleared, for example by the key listener or showMessage.
                // It re-applies focus to the already adjusted index.
                updateCaptchaFocus(currentIndex) //删除验证码

            }
        }

        override fun afterTextChanged(editable: Editable?) {
        }
    }


    /**
     * Handles backspace in an empty field: it steps back one field and clears it. That clear
     * reaches the text watcher with length 0, which moves focus back.
     */
    private val keyListener = object : View.OnKeyListener {
        private var isEmptyOnDown = false

        override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {

            //判断删除事件触发的条件
            if (keyCode == KeyEvent.KEYCODE_DEL && currentIndex > 0) {
                if (event!!.action == KeyEvent.ACTION_DOWN) {
                    var curret = captchaEditTexts[currentIndex]
                    // Emptiness is checked on key down because by key up the default handling may
                    // already have removed the digit. Checking then would jump back one field too
                    // early.
                    isEmptyOnDown = TextUtils.isEmpty(
                        curret?.text.toString()
                    )
                } else if (event.action == KeyEvent.ACTION_UP && isEmptyOnDown) {
                    currentIndex -= 1
                    captchaEditTexts[currentIndex]?.setText("")
                }
            }
            // Returns false so the EditText still handles the key itself, for example deleting its
            // own digit.
            return false
        }
    }


    /**
     * Consumes touches on every code field except the current one, so tapping another field cannot
     * move input out of order.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = object : View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            when (view?.id) {
                R.id.etCaptcha0 -> {
                    if (currentIndex == 0)
                        return false
                }
                R.id.etCaptcha1 -> {
                    if (currentIndex == 1)
                        return false
                }
                R.id.etCaptcha2 -> {
                    if (currentIndex == 2)
                        return false
                }
                R.id.etCaptcha3 -> {
                    if (currentIndex == 3)
                        return false
                }
                else -> return false
            }
            return true

        }


    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_input_auth_code)
        mobileNo = intent.getStringExtra("mobile_no") ?: ""
        fromFreeCourse = intent.getBooleanExtra("from_free_course", false)
        noNeedCompleteInfo = intent.getBooleanExtra("no_need_complete_info", false)
        val tips = resources.getString(R.string.auth_code_already_send, mobileNo)
        setTips(tips)
        captchaEditTexts[0] = findViewById(R.id.etCaptcha0)
        captchaEditTexts[1] = findViewById(R.id.etCaptcha1)
        captchaEditTexts[2] = findViewById(R.id.etCaptcha2)
        captchaEditTexts[3] = findViewById(R.id.etCaptcha3)
        for (i in 0 until 4) {
            captchaEditTexts[i]?.addTextChangedListener(textWatcher)
            captchaEditTexts[i]?.setOnKeyListener(keyListener)
            captchaEditTexts[i]?.setOnTouchListener(touchListener)
            //除第一个EditText外，禁止长按粘贴
            if (i != 0) captchaEditTexts[i]?.isLongClickable = false
        }
        // Makes field 0 the only focusable field before any input.
        updateCaptchaFocus(0)
        (findViewById<EditText>(R.id.etCaptcha0)).filters = arrayOf(InputFilter.LengthFilter(4))
        findViewById<ImageView>(R.id.ivNextToLogin).isEnabled = false
        findViewById<ImageView>(R.id.ivNextArrow).isEnabled = false
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivNextToLogin).setOnClickListener(this)
        findViewById<TextView>(R.id.tvReAcquire).setOnClickListener(this)
        // Sends a code as soon as the screen opens.
        requestAuthCode()
    }

    /**
     * Styles the text from offset 7 to the end. The text must be at least 7 characters long,
     * otherwise setSpan throws.
     */
    private fun setTips(text: String) {

        val spannableString = SpannableString(text)
        val textAppearanceSpan =
            TextAppearanceSpan(getActivity(), R.style.TextStylePhoneTips)
        spannableString.setSpan(textAppearanceSpan, 7, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tvTips).text = spannableString
    }

    /**
     * There are three cases. 4 or more assembles and submits the code. 0 to 3 makes only that
     * field focusable and disables the next button. A negative value just resets the index to 0.
     */
    private fun updateCaptchaFocus(focusIndex: Int) {
        if (focusIndex >= 4) {
            val captcha = StringBuilder()
            for (i in 0 until 4) {
                captcha.append(captchaEditTexts[i]?.text)
            }
            captchaCode = captcha.toString()
            // Keeps the index on the last field, so backspace after submitting starts there.
            currentIndex = 3
            findViewById<ImageView>(R.id.ivNextToLogin).isEnabled = true
            findViewById<ImageView>(R.id.ivNextArrow).isEnabled = true

            //自动提交验证码
            findViewById<ImageView>(R.id.ivNextToLogin).performClick()
            return
        } else if (focusIndex >= 0) {
            for (i in 0 until 4) {
                if (i != focusIndex) {
                    captchaEditTexts[i]?.also {
                        it.isFocusable = false
                        it.isFocusableInTouchMode = false
                    }
                } else {
                    captchaEditTexts[i]?.also {
                        it.isFocusable = true
                        it.isFocusableInTouchMode = true
                        it.requestFocus()
                    }
                }
            }
            findViewById<ImageView>(R.id.ivNextToLogin).isEnabled = false
            findViewById<ImageView>(R.id.ivNextArrow).isEnabled = false
        } else {
            currentIndex = 0
            return
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> {
                finish()
            }
            R.id.ivNextToLogin -> {
                presenter.loginWithSmsCode(mobileNo, captchaCode, null)
                showLoadingState()

            }
            R.id.tvReAcquire -> {
                requestAuthCode()
            }



        }


    }

    private fun requestAuthCode() {

        // Used for both the first send and the resend.
        presenter.sendVerifyCode(mobileNo, null, 24)

    }


    override fun getInputViews(): List<View> {
        return listOf(findViewById<ConstraintLayout>(R.id.llCaptcha))
    }

    override fun getAutoDisposable3(): AutoDisposable {
        return autoDisposable
    }

    override fun showUserNotices(notices: List<Pb_EfApiUrlsV1GetUserUnifyNotice.UserNoticeInfo>) {
        // Shows the guide dialog only when neither flag is set; otherwise login completes through
        // the presenter at once.
        if (!fromFreeCourse && !noNeedCompleteInfo) {
            AccountGuideDialog(notices, presenter).showSafely(supportFragmentManager, AccountGuideDialog::class.java.simpleName)
        } else {
            presenter.onLoginSuccess()
        }
    }


    /**
     * Treated as the successful-login signal: it shows a toast, stops the spinner and broadcasts
     * the login event before deciding where to go.
     */
    override fun hideLoading() {
        ExToastUtil.showToast(R.string.login_success)

        hideLoadingState()
        LiveEventBus.get<Boolean>("event_bus_login_success").post(true)
        if (!fromFreeCourse && !noNeedCompleteInfo) {
            // Uses !!, so a missing MineApi service throws here.
            val mineService = com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(MineApi::class)!!
            mineService.fetchUserInfo { userInfo ->
                if (userInfo != null && (userInfo.isNew
                        || userInfo.unmodifiedProperties.contains("nick_name")
                        || userInfo.unmodifiedProperties.contains("birthday"))
                ) {
                    // Runs for new users, or when nick_name or birthday is still unmodified.
                    openProfilePage()
                }
                // Finishes in every case once user info returns, after the profile page is opened
                // if needed.
                finish()
            }
        } else {
            if (fromFreeCourse) LiveEventBus.get("flutter_login_success", Boolean::class.java).post(true)
            finish()
        }
    }

    private fun openProfilePage() {
        SmartRouter.buildRoute(this, "//mine/profile")
            .withParam("from_login", true)
            .open()
    }

    /**
     * Clears from currentIndex down to 0. Each clear re-enters the text watcher, so focus walks
     * back to field 0. From index 3 this clears fields 3, 2, 1 and 0 and leaves the index at -1,
     * which the next line resets.
     */
    override fun showMessage(message: String?) {
        while (currentIndex >= 0) {
            captchaEditTexts[currentIndex]?.setText("")
            currentIndex--
        }
        currentIndex = 0
        hideLoadingState()
        ExToastUtil.showToast(message ?: "")
    }

    override fun getActivity(): Activity = this

    private fun showLoadingState() {
        findViewById<ImageView>(R.id.ivNextArrow).setImageResource(R.drawable.img_login_loading)
        rotateAnimator.start()
    }

    private fun hideLoadingState() {
        rotateAnimator.cancel()
        findViewById<ImageView>(R.id.ivNextArrow).rotation = 0f
        findViewById<ImageView>(R.id.ivNextArrow).setImageResource(R.drawable.selector_login_next_btn_icon)
    }

    /**
     * A value of 0 re-enables the resend text. Any other value disables it and shows the remaining
     * seconds.
     */
    override fun updateCountdown(remainSeconds: Int) {
        if (remainSeconds == 0) {
            if (!findViewById<TextView>(R.id.tvReAcquire).isEnabled) {
                findViewById<TextView>(R.id.tvReAcquire).isEnabled = true
            }
            findViewById<TextView>(R.id.tvReAcquire).text = getString(R.string.resend_captcha)
        } else {
            if (findViewById<TextView>(R.id.tvReAcquire).isEnabled) {
                findViewById<TextView>(R.id.tvReAcquire).isEnabled = false
            }
            findViewById<TextView>(R.id.tvReAcquire).text = getString(R.string.resend_captcha_with_time, remainSeconds)
            findViewById<TextView>(R.id.tvTips).visibility = View.VISIBLE
        }
    }

    override fun showError(errMsg: String, showErrType: Int) {
            var msg=errMsg
            // Replaces the generic unknown-error text with the verification-error text, and shows
            // other messages unchanged.
            if (getString(R.string.ef_uikit_global_error_not_know)==errMsg)
            msg=getString(R.string.verify_error)

            ExToastUtil.showToast(msg)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the infinite rotation. This also creates the lazy animator if it was never used.
        rotateAnimator.cancel()

        presenter.onDestroy()
    }

    override fun getSlideView(): View? = null

    /**
     * super.onStop is reached only through onStopDelegate, which is public so that code outside
     * this class can run it.
     */
    override fun onStop() {
        InputAuthCodeHelper.dispatchDecorPreDraw(this)
    }

    fun onStopDelegate() {
        super.onStop()
    }


}
