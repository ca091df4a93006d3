/*
 * Shows a settings-style page, registered under the route //mine/protocals, with four rows
 * labelled by the user-agreement, privacy, permission and SDK strings; each row opens its own web
 * page. onCreate inflates the layout, and initViews then labels the title bar and rows and
 * attaches the click handlers. Stopping is split in two: onStop hands the activity to
 * ProtocolHelper.dispatchDecorPreDraw, and the inherited onStop runs only through callSuperStop.
 * Every method first asks PatchProxy and returns early when it reports isSupported.
 */
package com.dallaren.android.ef.mine.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.bytedance.router.annotation.RouteUri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.baseapp.EFBaseActivity
import com.dallaren.android.ef.baseapp.SmartRouteHelper
import com.dallaren.android.ef.mine.R
import com.dallaren.android.ef.ui.widget.CommonTitleBarLayout
import com.dallaren.android.ef.ui.widget.SettingsItemLayout
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setThrottledClickListener

@RouteUri("//mine/protocals")
class ProtocalsActivity : EFBaseActivity() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * super.onCreate and setContentView must run before initViews, because its findViewById calls
     * look up views in the inflated activity_protocals layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 5762).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_protocals)
        initViews()
    }

    /**
     * This lint rule is suppressed because every view lookup in this method goes through
     * findViewById.
     */
    @SuppressLint(value = ["CI_ByteDanceKotlinRules_Not_Allow_findViewById_Invoked_In_UI"])
    private fun initViews() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5763).isSupported) {
            return    
        }

        // The back icon in the title bar closes the activity through setThrottledClickListener.
        findViewById<CommonTitleBarLayout>(R.id.layTitle).ivBack.setThrottledClickListener {
            finish()
        }

        findViewById<CommonTitleBarLayout>(R.id.layTitle).tvTitle.setText(R.string.settings_protocal)

        findViewById<SettingsItemLayout>(R.id.itemUserProtocal).title = getString(R.string.ef_common_ui_user_protocol)
        findViewById<SettingsItemLayout>(R.id.itemPrivacy).title = getString(R.string.ef_common_ui_privacy_policy)
        findViewById<SettingsItemLayout>(R.id.itemPermission).title = getString(R.string.ef_common_ui_protocal_permission)
        findViewById<SettingsItemLayout>(R.id.itemSdk).title = getString(R.string.ef_common_ui_protocal_sdk)
        // Hides only the divider inside the SDK row. The divider is found by searching that row's
        // own subtree for viewDivider, not the whole window.
        findViewById<View>(R.id.itemSdk).findViewById<View>(R.id.viewDivider).setGone()

        // Each row opens its own page through SmartRouteHelper.openUriWithTitle, passing the
        // activity as context. The page title is the product app name, not the row's title.
        findViewById<SettingsItemLayout>(R.id.itemUserProtocal).setThrottledClickListener {
            this.let {
                SmartRouteHelper.openUriWithTitle(it, "https://web.example/magic/page/ejs/5eea04e674d3a6c498a3c0a1?appType=sampleapp"
                , it.getString(R.string.ef_common_ui_product_app_name))
            }
        }

        findViewById<SettingsItemLayout>(R.id.itemPrivacy).setThrottledClickListener {
            this.let {
                SmartRouteHelper.openUriWithTitle(it, "https://web.example/magic/page/ejs/5ee9c9b2a6fed3029cc9d0b4?appType=sampleapp"
                    , it.getString(R.string.ef_common_ui_product_app_name))
            }
        }

        findViewById<SettingsItemLayout>(R.id.itemPermission).setThrottledClickListener {
            this.let {
                SmartRouteHelper.openUriWithTitle(it, "https://web.example/magic/page/ejs/5f0ed88df9e3d002ea86db60?appType=sampleapp"
                    , it.getString(R.string.ef_common_ui_product_app_name))
            }
        }

        findViewById<SettingsItemLayout>(R.id.itemSdk).setThrottledClickListener {
            this.let {
                SmartRouteHelper.openUriWithTitle(it, "https://web.example/magic/page/ejs/5f10627bfd25b102ecbc144c?appType=sampleapp"
                    , it.getString(R.string.ef_common_ui_product_app_name))
            }
        }
    }

    /**
     * super.onStop is not called here. The activity is passed to
     * ProtocolHelper.dispatchDecorPreDraw, and the inherited stop logic runs only if callSuperStop
     * is invoked later.
     */
    override fun onStop() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5766).isSupported) {
            return
        }
        ProtocolHelper.dispatchDecorPreDraw(this)
    }

    /**
     * Public entry to the inherited onStop, which the override above skips; nothing in this class
     * calls it.
     */
    fun callSuperStop() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5767).isSupported) {
            return
        }
        super.onStop()
    }
}
