/*
 * Passes a captcha string the user entered back to whoever asked for it.
 */
package com.dallaren.android.ef.login.presenter

interface CaptchaCallback {
    fun onCaptchaInput(captcha: String)
}
