/*
 * Base activity that adds app-wide behavior to BaseActivity. For one configured app id it turns
 * off transition animations on open and on finish. It reapplies immersive mode on create and
 * whenever focus returns, and reports an active user on each resume unless setSkipActiveUser(true)
 * was called. finish can route to the home tab first when the activity is its task's root. It also
 * supplies the network error view and keeps at most one loading dialog showing.
 */
package com.dallaren.android.ef.baseapp

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bytedance.router.SmartRouter
import com.selrirex.android.standard.ui.base.BaseActivity
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.ui.dialog.LoadingDialog
import com.dallaren.android.safety.AutoDisposable
import com.ss.android.common.applog.TeaAgent
import me.jessyan.autosize.internal.CancelAdapt

open class EFBaseActivity : BaseActivity(), CancelAdapt{

    val tag: String = javaClass.simpleName
    val autoDisposable = AutoDisposable()

    /**
     * Read in every onResume, so it must be set before resume to suppress that resume's
     * active-user report.
     */
    private var skipActiveUser = false

    fun setSkipActiveUser(skip: Boolean) {
        skipActiveUser = skip
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 该 aid 下不使用页面切换动画
        if (AppConfigDelegate.aid == 3274) {
            overrideTransition(0, 0);
        }
        autoDisposable.bind(lifecycle)
        if (shouldHideNavigation()) {
            immersiveStatusBar(true)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Repeated on every regained focus, not only once in onCreate, whenever
        // shouldHideNavigation returns true.
        if (hasFocus && shouldHideNavigation()) {
            immersiveStatusBar(true)
        }
    }

    /**
     * 将页面前置
     */
    fun bringToFront() {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        activityManager?.moveTaskToFront(taskId, 0)
    }

    override fun onResume() {
        super.onResume()
        if (!skipActiveUser) {
            TeaAgent.activeUser(this)
        }
    }

    override fun finish() {
        // Home is started before super.finish only for the task's root activity. Other activities
        // finish normally even when shouldReturnHome is true.
        if (shouldReturnHome() && isTaskRoot) {
            navigateToHome()
        }
        super.finish()
        if (AppConfigDelegate.aid == 3274) {
            overrideTransition(0, 0);
        }
    }

    override fun createErrorView(code: Int, message: String): View {
        val errorView =
            layoutInflater.inflate(R.layout.ef_common_ui_layout_net_error_view, null)
        errorView.setOnClickListener(NetErrorClickListener)
        return errorView
    }

    override fun showLoading(message: String) {

        // A dialog already showing is kept, so repeated calls do not stack. One that exists but is
        // hidden is dismissed and replaced.
        if(loadingDialog != null && loadingDialog!!.isShowing) {
            return
        }
        loadingDialog?.dismiss()

        // Captured once so the same value decides cancelability and is passed as the listener; the
        // dialog is cancelable only when it is non-null.
        val listener = cancelListener
        loadingDialog = LoadingDialog.Builder(this)
            .createAndShow(
                cancelable = listener != null,
                cancelListener = listener
            )
    }

    object NetErrorClickListener : View.OnClickListener {
        override fun onClick(v: View?) {

        }
    }

    open fun shouldHideNavigation(): Boolean = true

    /**
     * 如果为true，当这个页面是任务栈的根页面时，点击返回就会返回首页
     */
    open fun shouldReturnHome(): Boolean = false

    private fun navigateToHome() {
        val intent = SmartRouter.buildRoute(this, "//home/tab_home").buildIntent()
        // CLEAR_TOP together with SINGLE_TOP reuses an existing home activity in the task and
        // removes the activities above it, instead of creating another instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    companion object
}
