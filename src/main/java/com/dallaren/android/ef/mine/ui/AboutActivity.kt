/*
 * Shows the About screen: the app version, a check-for-update row, tappable user-agreement and
 * privacy links, and a hidden device-info panel revealed by tapping the logo five times. onCreate
 * inflates the layout, and then initViews wires up the views. onResume asks UpdateCheckHelper to
 * check for an update, passing this activity, which implements UpdateCallback; onUpdateResult then
 * marks the update row with a red dot on a positive result. Every method except
 * onWindowFocusChanged first offers its call to PatchProxy and returns early when a patch handles
 * it, so the rest of the body runs only when no patch applies.
 */
package com.dallaren.android.ef.mine.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.router.annotation.RouteUri
import com.selrirex.android.network.api.HostApiDelegator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.baseapp.EFBaseActivity
import com.dallaren.android.ef.baseapp.SmartRouteHelper
import com.dallaren.android.ef.mine.R
import com.dallaren.android.ef.mine.UpdateCheckHelper
import com.dallaren.android.ef.ui.widget.CommonTitleBarLayout
import com.dallaren.android.ef.ui.widget.SettingsItemLayout
import com.dallaren.android.ef.update.check.UpdateCallback
import com.dallaren.android.ef.update.check.UpdateChecker
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setThrottledClickListener
import com.ss.android.common.applog.TeaAgent

/**
 * Registered with the router under the given path, and implements UpdateCallback so update results
 * can be delivered to this screen.
 */
@RouteUri("//mine/about")
class AboutActivity : EFBaseActivity(), UpdateCallback {

    companion object {
        // Hot-patch redirect filled in by Robust
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Counts logo taps toward the five needed to reveal device info. It resets to 0 on the fifth
     * tap, so taps 5, 10 and 15 each reveal and refresh the panel.
     */
    private var logoClickCount = 0

    override fun onCreate(bundle: Bundle?) {
        ActivityAgent.onTrace("com.dallaren.android.ef.mine.ui.AboutActivity", "onCreate", true)
        // When a patch handles onCreate, the end trace mark is still recorded before returning, so
        // start and end marks stay paired.
        if (PatchProxy.proxy(arrayOf<Any?>(bundle), this as Any, changeQuickRedirect, false, 5656).isSupported) {
            ActivityAgent.onTrace("com.dallaren.android.ef.mine.ui.AboutActivity", "onCreate", false)
            return
        }
        // super.onCreate must run before setContentView, and the layout must exist before
        // initViews, because initViews finds every view by id.
        super.onCreate(bundle)
        setContentView(R.layout.activity_about)
        initViews()
        ActivityAgent.onTrace("com.dallaren.android.ef.mine.ui.AboutActivity", "onCreate", false)
    }

    @SuppressLint("CI_ByteDanceKotlinRules_Not_Allow_findViewById_Invoked_In_UI")
    private fun initViews() {
        if (PatchProxy.proxy(arrayOf<Any>(), this as Any, changeQuickRedirect, false, 5657).isSupported) {
            return
        }
        // The back arrow in the title bar closes the screen.
        findViewById<CommonTitleBarLayout>(R.id.layTitle).ivBack.setThrottledClickListener {
            if (PatchProxy.proxy(arrayOf<Any>(it), this as Any, changeQuickRedirect, false, 5668).isSupported) {
                return@setThrottledClickListener
            }
            finish()
        }
        findViewById<CommonTitleBarLayout>(R.id.layTitle).tvTitle.setText(R.string.settings_about_us)
        // Fills the version format string with the app's version name.
        findViewById<TextView>(R.id.tvVersion).text = resources.getString(
            R.string.settings_about_us_version_value,
            AppConfigDelegate.getVersionName()
        )
        // The privacy text is wrapped in a SpannableString so parts of it can become clickable
        // links.
        setupPrivacyLinks(SpannableString(getString(R.string.settings_about_us_privacy_policy)))
        findViewById<SettingsItemLayout>(R.id.itemVersion).title = getString(R.string.settings_about_us_check_update)
        // The lookup is scoped to the update row, so only that row's divider is hidden.
        val viewDivider = findViewById<SettingsItemLayout>(R.id.itemVersion).findViewById<android.view.View>(R.id.viewDivider)
        viewDivider.setGone()
        findViewById<SettingsItemLayout>(R.id.itemVersion).setThrottledClickListener {
            if (PatchProxy.proxy(arrayOf<Any>(it), this as Any, changeQuickRedirect, false, 5669).isSupported) {
                return@setThrottledClickListener
            }
            // Each tap creates a fresh UpdateChecker, with this activity as the context.
            UpdateChecker().checkUpdate(this@AboutActivity, true, null, false, true)
        }
        findViewById<ImageView>(R.id.ivLogo).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(view), this as Any, changeQuickRedirect, false, 5670).isSupported) {
                    return
                }
                // Taps 1 to 4 only increment the counter; tap 5 resets it and shows the panel.
                logoClickCount++
                if (logoClickCount >= 5) {
                    logoClickCount = 0
                    // Both lookups use ?., so a layout without tvVersionInfo skips the panel. The
                    // text is rebuilt on each reveal, so the values shown are current.
                    findViewById<TextView>(R.id.tvVersionInfo)?.apply {
                        visibility = View.VISIBLE
                    }
                    findViewById<TextView>(R.id.tvVersionInfo)?.apply {
                        text = buildDeviceInfo()
                    }
                }
            }
        })
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.dallaren.android.ef.mine.ui.AboutActivity", "onResume", true)
        if (PatchProxy.proxy(arrayOf<Any>(), this as Any, changeQuickRedirect, false, 5658).isSupported) {
            ActivityAgent.onTrace("com.dallaren.android.ef.mine.ui.AboutActivity", "onResume", false)
            return
        }
        super.onResume()
        // Runs on every resume, not only on creation, so returning to this screen checks again.
        UpdateCheckHelper.checkForUpdate(this)
        ActivityAgent.onTrace("com.dallaren.android.ef.mine.ui.AboutActivity", "onResume", false)
    }

    override fun onUpdateResult(z: Boolean, str: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(z, str), this as Any, changeQuickRedirect, false, 5659).isSupported) {
            return
        }
        // Only a true result changes the UI. A false result leaves the row as it is, and str is
        // not read.
        if (z) {
            findViewById<SettingsItemLayout>(R.id.itemVersion).showRedDot()
        }
    }

    private fun setupPrivacyLinks(spannableString: SpannableString) {
        if (PatchProxy.proxy(arrayOf<Any>(spannableString), this as Any, changeQuickRedirect, false, 5660).isSupported) {
            return
        }
        val userProtocol = getString(R.string.ef_common_ui_user_protocol)
        // indexOf finds the first occurrence of the localized phrase, and the span runs for the
        // phrase's length. For example, a 14-character phrase found at index 5 spans 5 to 19, with
        // the end exclusive.
        val indexOf = spannableString.indexOf(userProtocol)
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                if (PatchProxy.proxy(arrayOf<Any>(textPaint), this as Any, changeQuickRedirect, false, 5671).isSupported) {
                    return
                }
                super.updateDrawState(textPaint)
                // Draws the link in the brown colour without an underline, overriding the default
                // link styling applied by super.
                textPaint.color = ContextCompat.getColor(this@AboutActivity, R.color.ef_common_ui_colorBrown)
                textPaint.isUnderlineText = false
            }

            override fun onClick(view: View) {
                if (PatchProxy.proxy(arrayOf<Any>(view), this as Any, changeQuickRedirect, false, 5672).isSupported) {
                    return
                }
                // Appends the agreement path to the base URL from HostApiDelegator and opens it
                // through SmartRouteHelper.
                SmartRouteHelper.openUri(
                    this@AboutActivity,
                    HostApiDelegator.getEfUrl() + "/agreement/user"
                )
            }
        }, indexOf, userProtocol.length + indexOf, 33)
        // Same setup for the privacy-policy phrase, linking to the privacy path instead.
        val privacyPolicy = getString(R.string.ef_common_ui_privacy_policy)
        val indexOf2 = spannableString.indexOf(privacyPolicy)
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                if (PatchProxy.proxy(arrayOf<Any>(textPaint), this as Any, changeQuickRedirect, false, 5673).isSupported) {
                    return
                }
                super.updateDrawState(textPaint)
                textPaint.color = ContextCompat.getColor(this@AboutActivity, R.color.ef_common_ui_colorBrown)
                textPaint.isUnderlineText = false
            }

            override fun onClick(view: View) {
                if (PatchProxy.proxy(arrayOf<Any>(view), this as Any, changeQuickRedirect, false, 5674).isSupported) {
                    return
                }
                SmartRouteHelper.openUri(
                    this@AboutActivity,
                    HostApiDelegator.getEfUrl() + "/agreement/privacy"
                )
            }
        }, indexOf2, privacyPolicy.length + indexOf2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A transparent highlight colour means tapping a link shows no selection box.
        findViewById<TextView>(R.id.tvPrivacyPolicy).highlightColor = Color.TRANSPARENT
        findViewById<TextView>(R.id.tvPrivacyPolicy).text = spannableString
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the links are
        // drawn but onClick never fires.
        findViewById<TextView>(R.id.tvPrivacyPolicy).movementMethod = LinkMovementMethod.getInstance()
    }

    private fun buildDeviceInfo(): CharSequence {
        // A patch may supply the whole text as its result; otherwise the text is built here from
        // app config, TeaAgent and Build values.
        val hookResult = PatchProxy.proxy(arrayOf<Any>(), this as Any, changeQuickRedirect, false, 5661)
        return if (hookResult.isSupported) {
            hookResult.result as CharSequence
        } else {
            StringBuilder().apply {
                // Each entry starts with CRLF, so the text opens with a line break and then shows
                // one KEY:value pair per line.
                append("\r\nDEVICE_ID:").append(TeaAgent.getServerDeviceId())
                append("\r\nCHANNEL:").append(AppConfigDelegate.getChannel())
                append("\r\nAPP_NAME:").append(AppConfigDelegate.getAppName())
                append("\r\nVERSION_NAME:").append(AppConfigDelegate.getVersionName())
                append("\r\nVERSION_CODE:").append(AppConfigDelegate.getVersionCode())
                append("\r\nUPDATE_VERSION_CODE:").append(AppConfigDelegate.getUpdateVersionCode())
                append("\r\nOS_VERSION:").append(Build.VERSION.RELEASE)
                append("\r\nOS_VERSION_API:").append(Build.VERSION.SDK_INT)
                append("\r\niid:").append(TeaAgent.getInstallId())
            }.toString()
        }
    }

    /**
     * Calls the base onStop directly, because this class's onStop override does not call super.
     */
    fun callSuperOnStop() {
        if (PatchProxy.proxy(arrayOf<Any>(), this as Any, changeQuickRedirect, false, 5666).isSupported) {
            return
        }
        super.onStop()
    }

    public override fun onStop() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5665).isSupported) {
            return
        }
        // Instead of calling super here, stopping is handed to AboutHelper.dispatchDecorPreDraw
        // with this activity.
        AboutHelper.dispatchDecorPreDraw(this)
    }

    override fun onWindowFocusChanged(z: Boolean) {
        // Records a start trace mark, then leaves all the work to the base class.
        ActivityAgent.onTrace("com.dallaren.android.ef.mine.ui.AboutActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(z)
    }
}
