/*
 * A shared base activity for app screens. It ties page-wide concerns to the activity lifecycle:
 * status bar styling, a centre-crop background, an error overlay, a delayed loading dialog,
 * delayed callbacks, a monitor policy and the floating player view. onCreate sets up the monitor
 * and disposal binding, onStart and onStop start and stop the monitor, onResume and onStop attach
 * and detach the floating view, and onDestroy removes the overlay, dismisses the loading dialog
 * and disposes pending delayed callbacks before calling super. Subclasses change behaviour by
 * overriding the open flags, not by overriding the lifecycle methods.
 */
package com.dallaren.android.ef.baseapp

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bytedance.common.utility.j
import com.bytedance.router.SmartRouter
import com.dallaren.android.appcontext.AppContext
import com.dallaren.android.appcontext.PrekAppInfo
import com.dallaren.android.ef.monitor.policy.AdminMonitor
import com.dallaren.android.ef.monitor.policy.MonitorPolicy
import com.dallaren.android.ef.monitor.policy.UserMonitor
import com.dallaren.android.ef.monitor.slardar.SlardarDeviceListenerProvider
import com.dallaren.android.ef.resourcemanager.ResourceOwner
import com.dallaren.android.ef.resourcemanager.ResourceProvider
import com.dallaren.android.ef.ui.dialog.BaseDialog
import com.dallaren.android.ef.ui.dialog.LoadingDialog
import com.dallaren.android.lifecycle.SceneReporter
import com.dallaren.android.platform.PlatformConfig
import com.dallaren.android.platform.PlatformUtils
import com.dallaren.android.player.PlayerState
import com.dallaren.android.runner.MainThreadRunner
import com.dallaren.android.song.SongListenerAdapter
import com.dallaren.android.song.SongPlayerManager
import com.dallaren.android.threadpool.PrekScheduler
import com.dallaren.android.ui.floatingview.FloatingViewManager
import com.dallaren.android.uikit.statusbar.UiKitUtils
import com.dallaren.android.util.DebugTools
import com.dallaren.android.util.DelayExecutor
import com.dallaren.android.util.ExAutoDisposable
import com.dallaren.android.util.MainHandler

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import me.jessyan.autosize.internal.CancelAdapt

open class BaseActivity : AppCompatActivity(), ResourceOwner, SceneReporter, DelayExecutor,
    CancelAdapt {
    val TAG = javaClass.simpleName.toString()

    //自动DisPose的Disposable持有类
    val autoDisposable = ExAutoDisposable()
    /**
     * Holds every subscription made by runDelayed until disposeAll disposes them and empties the
     * list, which onDestroy does.
     */
    private val pendingDisposables = mutableListOf<Disposable>()
    //无网络错误提示View
    private var netErrorView: View? = null
    /**
     * At most one loading dialog is tracked; startLoading replaces it and stopLoading dismisses it
     * and sets it to null.
     */
    private var loadingDialog: BaseDialog? = null
    //页面持有的资源
    override var resourceProvider: ResourceProvider? = null
    //是否上报起活量
    var activeUserReported = false
    /**
     * A play state of 1 attaches the floating view to this activity, and any other state detaches
     * it. It is registered only in onResume and unregistered in onStop.
     */
    private val playerListener = object : SongListenerAdapter() {
        override fun onPlayStateChanged(player: PlayerState?, state: Int) {
            if (state == 1) {
                FloatingViewManager.getInstance().attach(this@BaseActivity)
            } else {
                FloatingViewManager.getInstance().detach(this@BaseActivity)
            }
        }
    }

    /**
     * Open switches for subclasses: immersive status bar, the image for the centre-crop
     * background, the floating player view, and whether playback keeps going when the floating
     * view is disabled.
     */
    open val isImmersiveEnabled = true
    open val centerCropBackgroundRes: Int? = null
    open val isFloatingViewEnabled = true
    open val keepsPlaybackInBackground = false

    /**
     * A single Runnable instance, so removeCallbacks in stopLoading and startLazyLoading can
     * cancel it before it fires.
     */
    private val loadingTask = Runnable {
        MainThreadRunner.runOnMainThread {
            startLoading()
        }
    }

    /**
     * When true, finishing the last activity in its task first opens the home route.
     */
    open val isReturnToHomeOnFinish = false

    //当前Activity的监控策略
    private var monitor: MonitorPolicy? = null

    /**
     * Set by setTheme and read by addCenterCropBackground; it stays 0 until a theme is set.
     */
    private var themeResId = 0

    /**
     * 当setContentView设置布局时，此处添加CenterCrop背景，可以让CenterCropTheme能统一适配。
     */
    @SuppressLint("CI_ByteDanceKotlinRules_Not_Allow_findViewById_Invoked_In_UI")
    private fun addCenterCropBackground() {
        // The background is added only for that one theme; every other theme leaves the layout
        // unchanged.
        if (themeResId != R.style.CenterCropBackgroundTheme) return

        // Inflated with no parent, so its size comes from the MATCH_PARENT params passed to
        // addView below.
        val backVm = layoutInflater.inflate(R.layout.layout_center_crop_background, null)
        centerCropBackgroundRes?.run {
            backVm.findViewById<ImageView>(R.id.ivCenterCropbg).setImageResource(this)
        }
        // Index 0 puts the background behind the content that setContentView has just added.
        window.decorView.findViewById<ViewGroup>(android.R.id.content)
            .addView(backVm, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun setTheme(resid: Int) {
        super.setTheme(resid)
        themeResId = resid
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied again in onWindowFocusChanged, because the system can reset the status bar while
        // the window is unfocused.
        immersiveStatusBar()
        // Links autoDisposable to this lifecycle; pendingDisposables is not covered by it and
        // needs disposeAll.
        autoDisposable.bindLifecycle(lifecycle)
        initMonitor()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            immersiveStatusBar()
        }
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        addCenterCropBackground()
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        addCenterCropBackground()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        addCenterCropBackground()
    }

    /**
     * 设置沉浸式状态栏，仅在isImmersiveEnabled为true时生效
     */
    fun immersiveStatusBar(darkMode: Boolean = true, color: Int = 0) {
        if (isImmersiveEnabled) {
            UiKitUtils.immersiveStatusBar(this, darkMode, color)
        }
    }

    /**
     * 将Activity显示到顶部
     */
    fun bringToFront() {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        manager?.moveTaskToFront(taskId, 0)
    }

    override fun onStart() {
        super.onStart()
        startMonitor()
    }

    override fun onResume() {
        super.onResume()
        // Nothing in this class sets the flag to true, so the call runs on every resume unless a
        // subclass sets it.
        if (!activeUserReported) {
            SlardarDeviceListenerProvider.activeUser(this)
        }
        if (PrekAppInfo.isAdminMode()) {
            DebugTools.show()
        }
        // While music plays, one of three things happens: the floating view is attached and the
        // listener is added; or, with the view disabled and background play off, playback pauses;
        // or, with the view disabled and background play on, nothing changes.
        if (SongPlayerManager.isPlaying) {
            if (isFloatingViewEnabled) {
                FloatingViewManager.getInstance().attach(this)
                SongPlayerManager.addListener(playerListener)
            } else if (!keepsPlaybackInBackground) {
                SongPlayerManager.pause()
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (isFloatingViewEnabled) {
            // The floating view sees every touch first, its result is ignored, and normal dispatch
            // always follows.
            FloatingViewManager.getInstance().dispatchTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("CI_ByteDanceKotlinRules_Not_Allow_findViewById_Invoked_In_UI")
    /**
     * 在当前页面上待上网络错误View
     */
    fun showErrorView(
        imgRes: Int = R.drawable.ic_global_net_error,
        msg: String = resources.getString(R.string.text_net_error),
        buttonShow: Boolean = false,
        onClickListener: View.OnClickListener? = null
    ) {
        // Clears any earlier overlay, so repeated calls never stack error views.
        removeNetErrorView()
        netErrorView = layoutInflater.inflate(R.layout.layout_net_error_view, null)
        netErrorView?.apply {
            findViewById<ImageView>(R.id.ivError).setImageResource(imgRes)
            (findViewById<TextView>(R.id.tvNetError)).text = msg
            if (buttonShow) {
                findViewById<TextView>(R.id.btnError).apply {
                    visibility = View.VISIBLE
                    setOnClickListener(onClickListener)
                }
            }
        }
        // Added last to the content view, so the overlay sits above the page content.
        window.decorView.findViewById<ViewGroup>(android.R.id.content).addView(netErrorView)
        if (UiKitUtils.isImmersive(this)) {
            // In immersive mode the view is padded by the status bar height so it doesn't go under
            // the bar.
            val statusBarHeight = j.getStatusBarHeight(this)
            netErrorView?.let {
                UiKitUtils.fitStatusBar(it, statusBarHeight)
            }
        }
    }

    @SuppressLint("CI_ByteDanceKotlinRules_Not_Allow_findViewById_Invoked_In_UI")
    /**
     * 移除网络错误View
     */
    fun removeNetErrorView() {
        val errorView = netErrorView
        if (errorView != null) {
            // Removal errors are swallowed, and the reference is cleared below in every case.
            try {
                window.decorView.findViewById<ViewGroup>(android.R.id.content)
                    .removeView(errorView)
            } catch (e: Exception) {
            }
        }
        netErrorView = null
    }

    /**
     * 停止页面Loading显示
     */
    fun stopLoading() {
        // Cancels a pending lazy start first; otherwise a dialog could appear after loading has
        // already stopped.
        MainHandler.removeCallbacks(loadingTask)

        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * 延迟显示页面Loading显示
     *
     * @param delay 延迟时间 单位（毫秒）
     */
    fun startLazyLoading(delay: Long = 500L) {
        // Reposting restarts the timer. With calls at 0 ms and 300 ms using delay 500, the dialog
        // shows at 800 ms.
        MainHandler.removeCallbacks(loadingTask)
        MainHandler.postDelayed(delay, loadingTask)
    }

    /**
     * 显示页面Loading状态
     */
    fun startLoading() {
        // Returns early if a dialog is already showing, so repeated calls never open a second one.
        if (loadingDialog?.isShowing == true) return

        loadingDialog?.dismiss()

        loadingDialog = LoadingDialog.Builder(this).show()
    }

    /**
     * Ignores the emitted value and only runs the action.
     */
    private class DelayedAction<T>(private val action: () -> Unit) : Consumer<T> {
        override fun accept(event: T) {
            action()
        }
    }

    override fun runDelayed(millis: Long, action: () -> Unit) {
        // The emitted string only triggers the chain. The delay runs on the io scheduler and the
        // action runs on the main scheduler, and the disposable is kept so onDestroy can cancel
        // it.
        Observable.just("ExDelayEvent")
            .delay(millis, TimeUnit.MILLISECONDS)
            .subscribeOn(PrekScheduler.io())
            .observeOn(PrekScheduler.main())
            .subscribe(DelayedAction(action)).also { pendingDisposables.add(it) }
    }

    fun disposeAll() {
        pendingDisposables.forEach {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        pendingDisposables.clear()
    }

    override fun onPause() {
        super.onPause()
        if (PrekAppInfo.isAdminMode()) {
            DebugTools.hide()
        }
    }

    override fun onStop() {
        super.onStop()
        // Monitoring stops on every stop, to match startMonitor in onStart.
        stopMonitor()
        if (isFloatingViewEnabled) {
            if (SongPlayerManager.isPlaying) {
                FloatingViewManager.getInstance().detach(this)
            }
            // The listener is removed even when nothing is playing, which undoes the registration
            // made in onResume.
            SongPlayerManager.removeListener(playerListener)
        }
    }

    override fun onDestroy() {
        // Page resources are released before super.onDestroy, while the window and its content
        // view still exist.
        removeNetErrorView()
        stopLoading()
        disposeAll()
        super.onDestroy()
    }

    /**
     * 初始化监控逻辑
     */
    private fun initMonitor() {
        // 管理员模式与普通模式使用不同的monitor
        val monitor = if (PrekAppInfo.isAdminMode()) {
            AdminMonitor(this)
        } else {
            UserMonitor(this)
        }
        this.monitor = monitor
        monitor.initMonitor()
    }

    /**
     * 开始页面监控
     */
    private fun startMonitor() {
        monitor?.startMonitor()
    }

    /**
     * 停止当前页面监控
     */
    private fun stopMonitor() {
        monitor?.stopMonitor()
    }

    override fun getIntent(): Intent {
        // A plain intent is wrapped once and stored with setIntent, so later calls return the
        // stored one directly. If there is no intent, a new empty Intent is returned each time and
        // is not stored.
        return super.getIntent()?.run {
            if (!SmartRouter.isSmartIntent(this)) {
                SmartRouter.smartIntent(this).also { setIntent(it) }
            } else {
                this
            }
        } ?: Intent()
    }

    override fun finish() {
        // The home route opens before the activity finishes, so the task is not left empty when
        // this is its root.
        if (isReturnToHomeOnFinish && isTaskRoot) {
            returnToHome()
        }
        super.finish()
    }

    // 满足条件时通过Godzilla注册广播
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?): Intent? {
        // The platform receiver is used only when protection is enabled and not skipped; otherwise
        // the normal registration runs.
        return if (PlatformConfig.isReceiverProtectionEnabled() && !PlatformUtils.skipReceiverProtection()) {
            com.bytedance.platform.godzilla.crash.e.a(receiver, filter, AppContext.application)
        } else {
            super.registerReceiver(receiver, filter)
        }
    }

    private fun returnToHome() {
        // CLEAR_TOP with SINGLE_TOP reuses an existing home activity and clears the activities
        // above it, rather than starting a new home.
        SmartRouter.buildRoute(this, "//home/tab_home").buildIntent().run {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(this)
        }
    }

    override fun getSmartRouteUrl(): String {
        // Data with host "home" and path "/tab_home" gives "//home/tab_home"; a missing host or
        // path becomes empty, and no data, or neither part, gives "".
        return intent?.data?.run {
            if (host == null && path == null) {
                return ""
            }
            "//${host ?: ""}${path ?: ""}"
        } ?: ""
    }
}
