/*
 * Runs the settings screen: it fills the setting rows, shows the current account, and lets the
 * user clear cached files, open the protocol, about and account-deactivation pages, and log out
 * behind a confirmation dialog. initViews wires everything once in onCreate. onStart recomputes
 * the cache size off the main thread, and onResume asks UpdateCheckHelper for a new version, which
 * reports back through onUpdateResult. Logging out goes through AccountManagerDelegator, and the
 * listener registered in initViews closes the screen when the logout is reported, until onDestroy
 * unregisters it.
 */
package com.dallaren.android.ef.mine.ui

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bytedance.minddance.android.common.util.CacheUtils
import com.bytedance.news.common.service.manager.a.c
import com.bytedance.router.SmartRouter
import com.bytedance.router.annotation.RouteUri
import com.selrirex.android.account.api.AccountManagerDelegator
import com.selrirex.android.account.api.IAccountManager
import com.selrirex.android.standard.ui.ExToastUtil
import com.selrirex.android.store.api.ExPathDelegator
import com.selrirex.android.store.util.CacheDirectoryProvider
import com.melbelor.android.edu.resourcemanager.api.IResourceFacadeApi
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.baseapp.EFBaseActivity
import com.dallaren.android.ef.baseapp.SmartRouteHelper
import com.dallaren.android.ef.mine.R
import com.dallaren.android.ef.mine.UpdateCheckHelper
import com.dallaren.android.ef.ui.dialog.ExCommonDialog
import com.dallaren.android.ef.ui.widget.CommonTitleBarLayout
import com.dallaren.android.ef.ui.widget.SettingsItemLayout
import com.dallaren.android.ef.update.check.UpdateCallback
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.safety.addTo
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setThrottledClickListener
import com.dallaren.android.ui.view.setVisible
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Implements UpdateCallback so the update check started in onResume can report back through
 * onUpdateResult.
 */
@RouteUri("//mine/settings")
class SettingsActivity: EFBaseActivity(), UpdateCallback {

    /**
     * Three paths are built when the activity object is created: the app-context cache directory
     * plus the IMAGE and MEDIA paths. Both the size sum and the delete loop walk this same list,
     * so a path added here is counted and cleared alike.
     */
    private val cacheDirs = listOf(CacheDirectoryProvider.getCacheDirectory(AppConfigDelegate.context).absolutePath,
        ExPathDelegator.IMAGE, ExPathDelegator.MEDIA
    )

    /**
     * Closes the settings screen when the account manager reports a logout, which is how the
     * logout-confirm button ends up leaving the screen.
     */
    private val logOutListener = object : IAccountManager.LogOutListener {
        override fun onLogOut() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        // Must run after setContentView, because every findViewById in initViews depends on the
        // inflated layout.
        initViews()
    }

    /**
     * Account row visibility and label are read only here, so they reflect the login state at
     * creation time. Logout button visibility is handled separately by updateLogoutVisibility.
     */
    @SuppressLint("CI_ByteDanceKotlinRules_Not_Allow_findViewById_Invoked_In_UI")
    private fun initViews() {
        findViewById<CommonTitleBarLayout>(R.id.layTitle).ivBack.setThrottledClickListener {
            finish()
        }
        findViewById<CommonTitleBarLayout>(R.id.layTitle).tvTitle.setText(R.string.ef_uikit_global_setting)

        findViewById<SettingsItemLayout>(R.id.itemCache).title = getString(R.string.settings_clear_cache)
        findViewById<SettingsItemLayout>(R.id.itemProtocal).title = getString(R.string.settings_protocal)
        findViewById<SettingsItemLayout>(R.id.itemAbout).title = (
            getString(R.string.settings_about) +
            getString(R.string.ef_common_ui_product_app_name))
        findViewById<SettingsItemLayout>(R.id.itemCache).hideNextIcon()
        // The label is the version name followed by a unit string, e.g. "1.2.0" plus the unit
        // text.
        findViewById<SettingsItemLayout>(R.id.itemAbout).label = AppConfigDelegate.versionName + getString(R.string.settings_version_name_unit)

        if (AccountManagerDelegator.isLogin()) { //当前存在登录账号信息
            findViewById<SettingsItemLayout>(R.id.itemAccount).visibility = View.VISIBLE
            findViewById<SettingsItemLayout>(R.id.itemAccount).hideNextIcon()
            findViewById<SettingsItemLayout>(R.id.itemAccount).title = getString(R.string.settings_current_account)
            // A null mobile number becomes an empty label rather than the text "null".
            findViewById<SettingsItemLayout>(R.id.itemAccount).label =
                AccountManagerDelegator.getMobile() ?: ""
        } else { //没有已登录账号信息
            findViewById<SettingsItemLayout>(R.id.itemAccount).visibility = View.GONE
        }
        //隐藏注销账号选项的分割线
        findViewById<SettingsItemLayout>(R.id.itemDeactivateAccount).findViewById<View>(R.id.viewDivider).setGone()
        updateLogoutVisibility() //按钮可见性
        findViewById<SettingsItemLayout>(R.id.itemCache).setThrottledClickListener{ //清理缓存
            showClearCacheDialog()
        }
        findViewById<SettingsItemLayout>(R.id.itemProtocal).setThrottledClickListener { //协议
            SmartRouter.buildRoute(this@SettingsActivity, "//mine/protocals").open()
        }
        findViewById<SettingsItemLayout>(R.id.itemAbout).setThrottledClickListener { //关于
            SmartRouter.buildRoute(this@SettingsActivity, "//mine/about").open()
        }
        findViewById<TextView>(R.id.tvLogout).setThrottledClickListener { //退出登录
            logout()
        }
        findViewById<SettingsItemLayout>(R.id.itemDeactivateAccount).title = getString(R.string.settings_current_deactivate_account)
        findViewById<SettingsItemLayout>(R.id.itemDeactivateAccount).setThrottledClickListener {
            // Opens the deactivation web page with the row's own title reused as the page title.
            SmartRouteHelper.openUriWithTitle(
                this@SettingsActivity, "https://account.example/magic/page/ejs/deactivate?appType=app",
                getString(R.string.settings_current_deactivate_account)
            )
        }

        // Registered once per creation and removed in onDestroy, so the listener is not left
        // pointing at a destroyed activity.
        AccountManagerDelegator.registerLogOutListener(logOutListener)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen repeats the check and may light the
        // about row's red dot.
        UpdateCheckHelper.checkForUpdate(this)
    }

    override fun onStart() {
        super.onStart()
        // Recomputed on each start, so the size reflects files written while the screen was in the
        // background.
        loadCacheSize()
    }

    private fun updateLogoutVisibility() {
        if (AccountManagerDelegator.isLogin()) {
            findViewById<TextView>(R.id.tvLogout).setVisible()
        } else {
            findViewById<TextView>(R.id.tvLogout).setGone()
        }
    }

    private fun logout() {
        // The positive slot carries the cancel label and the negative slot the confirm label, so
        // the listeners are wired to match: positive only dismisses, negative logs out.
        ExCommonDialog.create(this)
            .setPositiveButton(getString(R.string.ef_uikit_global_cancel))
            .setNegativeButton(getString(R.string.global_confirm))
            .setTitle(getString(R.string.settings_logout_confirm))
            .setPositiveListener(LogoutCancelListener.cancelListener)
            .setNegativeListener(LogoutConfirmListener.logoutListener)
            .show()
    }

    /**
     * Stateless listener with a single shared instance, so it holds no reference to the activity.
     */
    private class LogoutCancelListener private constructor():DialogInterface.OnClickListener{
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
        companion object{
            val cancelListener: LogoutCancelListener = LogoutCancelListener()
        }
    }

    /**
     * Dismisses first, then logs out. Closing the screen is left to logOutListener reacting to the
     * logout.
     */
    private class LogoutConfirmListener private constructor():DialogInterface.OnClickListener{
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
            AccountManagerDelegator.logout()
        }
        companion object{
            val logoutListener: LogoutConfirmListener = LogoutConfirmListener()
        }
    }

    /**
     * The red dot is only ever shown here, never cleared, and errorMsg is not used.
     */
    override fun onUpdateResult(hasNewVersion: Boolean, errorMsg: String) {
        if (hasNewVersion) {
            findViewById<SettingsItemLayout>(R.id.itemAbout).showRedDot()
        }
    }

    /**
     * 加载当前存储的文件大小
     */
    private fun loadCacheSize() {
        
        // Walks the folders on the io scheduler and sets the label on the main thread. The
        // subscription is added to autoDisposable along with the clear-cache one.
        Observable.create<String> { emitter ->
            emitter.onNext(getCacheSizeText())
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                findViewById<SettingsItemLayout>(R.id.itemCache).label = it
            }.addTo(autoDisposable)
    }

    private fun showClearCacheDialog() {
        ExCommonDialog.create(this)
            .setPositiveButton(getString(R.string.ef_uikit_global_cancel))
            .setNegativeButton(getString(R.string.global_confirm))
            .setTitle(getString(R.string.settings_clear_cache_confirm))
            .setMessage(getString(R.string.settings_clear_cache_confirm_desc))
            .setPositiveListener(ClearCacheCancelListener.cancelListener)
            .setNegativeListener(DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed before deletion starts, so it does not stay on screen
                // while files are removed in the background.
                clearCacheAsync()
                })//清理缓存操作
            .show()
    }

    private class ClearCacheCancelListener private constructor():DialogInterface.OnClickListener{
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
        companion object{
            val cancelListener: ClearCacheCancelListener = ClearCacheCancelListener()
        }
    }

    private fun clearCacheAsync() {
        // Deletion runs on io. Back on the main thread, the size is reloaded and the success toast
        // is shown.
        Observable.create<Boolean> { emitter ->
            emitter.onNext(deleteCacheFiles())
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                loadCacheSize()
                ExToastUtil.showToast(
                    this@SettingsActivity,
                    R.string.settings_cleanbuffer_seccesed
                )
            }.addTo(autoDisposable)
    }

    /**
     * Errors are caught and logged, and the method returns true regardless, so the caller always
     * refreshes the size and shows the success toast. After the folders, it also asks the resource
     * facade to clear all, when one is returned.
     */
    private fun deleteCacheFiles(): Boolean {
        try {
            cacheDirs.forEach { dirPath ->
                CacheUtils.deleteDir(File(dirPath))
            }
            // 增加对RM缓存的清理
            IResourceFacadeApi::class.c()?.clearAll()

        } catch (e: Exception) {
            LogDelegator.e(tag, e.message.toString())
        }
        return true
    }

    private fun getCacheSizeText(): String {
        // Sizes are summed as a Long before formatting, e.g. 1024 + 2048 + 0 bytes gives 3072,
        // passed to getFormatSize as 3072.0.
        var length = 0L
        cacheDirs.forEach { dirPath ->
            length += CacheUtils.getFolderSize(File(dirPath))
        }
        return CacheUtils.getFormatSize(length.toDouble())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initViews.
        AccountManagerDelegator.unRegisterLogOutListener(logOutListener)
    }

    override fun onStop() {
        // Stop handling is passed to SettingsHelper.dispatchDecorPreDraw with this activity
        // instead of calling the base onStop here.
        SettingsHelper.dispatchDecorPreDraw(this)
    }

    /**
     * Gives outside callers a way to reach the base-class onStop, which the overridden onStop does
     * not call.
     */
    fun onStopBase() {
        super.onStop()
    }

}
