/*
 * Shows an app-upgrade prompt in one of two layouts, forced or optional, chosen by the flag passed
 * to setUpdateInfo. The update info must be set before the dialog is created, because onCreate
 * reads those fields once to set visibility, click handlers and text; values set later never reach
 * the views. The listener is read only when a button is clicked, so it can be set at any time
 * before that. A download click either launches another installed app (when a settings flag allows
 * it), calls onUpdate if the APK already exists at apkPath, or reveals a 0–100 progress bar and
 * calls onLater, after which updateProgress fills the bar.
 */
package com.dallaren.android.ef.update.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrirex.android.settings.api.efBusinessSettingsDelegate
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.ui.dialog.BaseDialog2
import com.dallaren.android.ef.ui.widget.ProgressLayout
import com.dallaren.android.ef.ui.widget.TitleContentTv
import com.dallaren.android.ef.update.R
import com.dallaren.android.ef.update.check.DialogActionListener
import com.dallaren.android.ef.update.check.UpdateChecker
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setThrottledClickListener
import com.dallaren.android.ui.view.setVisible
import com.dallaren.android.ui.widget.RoundFrameLayout
import com.dallaren.android.ui.widget.RoundTextView
import com.dallaren.android.util.AppUtils2
import kotlin.math.min

/**
 * 升级弹窗: 可作为强制升级弹窗 & 可作为非强制升级弹窗
 */
class UpdateDialog(activity: Activity, private val style: Int) :
    BaseDialog2(activity, style) {
    /**
     * Builds the dialog with the R.style.ef_common_ui_ExDialogFull theme; setUpdateInfo and
     * setListener still have to be called before it is shown.
     */
    companion object {
        fun newInstance(activity: Activity): UpdateDialog {
            return UpdateDialog(
                activity,
                R.style.ef_common_ui_ExDialogFull
            )
        }
    }

    /**
     * 标题
     */
    private var title = ""

    /**
     * 版本号
     */
    private var versionName = ""

    /**
     * 更新提示
     */
    private var updateTip = ""

    /**
     * apk下载完成保存路径
     */
    private var apkPath = ""

    /**
     * 是否课程不支持
     */
    private var courseNotSupported = false

    /**
     * 强制升级标志
     */
    private var forceUpdate = false

    /**
     * 描述内容
     */
    private val descViews = arrayOfNulls<TitleContentTv>(3)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, because bindView looks up every view inside
        // flDialogContent and would fail if that container were missing.
        setContentView(R.layout.dialog_update)
        initView()
    }

    private fun initView() {
        // Back and outside touches never cancel the dialog in either mode, so the optional dialog
        // closes only through its dismiss button.
        setCancelable(false)
        bindView()
        setupContent()
    }

    /**
     * 升级信息
     */
    fun setUpdateInfo(
        forceUpdate: Boolean,
        title: String,
        versionName: String,
        updateTip: String,
        apkPath: String?,
        courseNotSupported: Boolean,
    ) {
        // These fields are only read during onCreate, so calling this after the dialog has been
        // created changes nothing on screen.
        this.forceUpdate = forceUpdate
        this.title = title
        this.versionName = versionName
        this.updateTip = updateTip
        // A null path keeps the previous value, which is empty unless it was set earlier.
        if (apkPath != null) {
            this.apkPath = apkPath
        }
        this.courseNotSupported = courseNotSupported
    }

    /**
     * 强制升级弹窗-按钮 & 进度条
     */
    private var forceDownloadView: TextView? = null
    private var forceProgressContainer: RoundFrameLayout? = null
    private var forceProgressBar: ProgressLayout? = null
    private var forceProgressText: TextView? = null

    /**
     * 非强制升级弹窗-容器 & 按钮
     */
    private var notForceContainer: ConstraintLayout? = null
    private var notForceDismissButton: RoundTextView? = null
    private var notForceDownloadButton: RoundTextView? = null
    private var notForceProgressContainer: RoundFrameLayout? = null
    private var notForceProgressBar: ProgressLayout? = null
    private var notForceProgressText: TextView? = null


    /**
     * 弹窗标题
     */
    private var titleView: TextView? = null

    /**
     * 版本号
     */
    private var versionView: TextView? = null

    /**
     * 回调
     */
    private var listener: DialogActionListener? = null

    private fun bindView() {
        // Any id that is not found leaves its field null, and every later use goes through ?. or
        // let, so that view is simply skipped.
        descViews[0] = findViewById<FrameLayout>(R.id.flDialogContent).findViewById(R.id.tvFirstDesc)
        descViews[1] = findViewById<FrameLayout>(R.id.flDialogContent).findViewById(R.id.tvSecondDesc)
        descViews[2] = findViewById<FrameLayout>(R.id.flDialogContent).findViewById(R.id.tvThirdDesc)

        titleView = findViewById<FrameLayout>(R.id.flDialogContent).findViewById(R.id.tvUpdateTitle)
        versionView = findViewById<FrameLayout>(R.id.flDialogContent).findViewById(R.id.tvUpdateVersion)

        forceDownloadView = findViewById<FrameLayout>(R.id.flDialogContent).findViewById(R.id.tvForceDownload)
        forceProgressContainer =
            findViewById<FrameLayout>(R.id.flDialogContent).findViewById(R.id.flForceProgressContent)
        forceProgressBar =
            findViewById<FrameLayout>(R.id.flDialogContent).findViewById(R.id.plForceProgress)
        forceProgressText =
            findViewById<FrameLayout>(R.id.flDialogContent).findViewById(R.id.tvForceProgress)
        notForceContainer =
            findViewById<FrameLayout>(R.id.flDialogContent).findViewById(R.id.clNotForceUpdateContainer)
        notForceDismissButton =
            findViewById<FrameLayout>(R.id.flDialogContent).findViewById(R.id.tvNotForceDismiss)
        notForceDownloadButton =
            findViewById<FrameLayout>(R.id.flDialogContent).findViewById(R.id.tvNotForceDownload)
        notForceProgressContainer =
            findViewById<FrameLayout>(R.id.flDialogContent).findViewById(R.id.flNotForceProgressContainer)
        notForceProgressBar =
            findViewById<FrameLayout>(R.id.flDialogContent).findViewById(R.id.plNotForceProgress)
        notForceProgressText =
            findViewById<FrameLayout>(R.id.flDialogContent).findViewById(R.id.tvNotForceProgress)
    }

    private fun setupContent() {
        // Visibility is set first and listeners second; the downloaded label is applied before the
        // course check, so it survives even when the normal text binding is skipped.
        updateButtonVisibility()
        bindClickListeners()
        bindKeyListener()
        updateDownloadedState()

        if (applyCourseNotSupported()) {
            return
        }
        bindTextContent()
    }

    private fun updateButtonVisibility() {
        // Only one mode's controls are visible, and both progress containers start hidden until a
        // download click reveals them.
        forceDownloadView?.run {
            if (forceUpdate) setVisible() else setGone()
        }
        forceProgressContainer?.run {
            setGone()
        }
        notForceContainer?.run {
            if (forceUpdate) setGone() else setVisible()
        }
        notForceProgressContainer?.run {
            // 下载进度条的显示，由交互事件决定
            setGone()
        }
    }

    private fun bindClickListeners() {
        // Only the current mode's buttons get listeners, and each progress bar's max is 100, so
        // updateProgress takes a percentage.
        if (forceUpdate) {
            forceProgressBar?.run {
                max = 100
            }
            forceDownloadView?.run {
                setThrottledClickListener {
                    // 尝试跳转升级引导
                    if (jumpToGuideApp()) return@setThrottledClickListener

                    // The file is checked at click time, so a file that appears after creation
                    // still triggers onUpdate instead of a new download.
                    if (UpdateChecker.isApkDownloaded(apkPath)) {
                        listener?.onUpdate()
                    } else {
                        // The clicked button is hidden so it cannot start a second download while
                        // the progress bar is showing.
                        it.setGone()
                        forceProgressContainer?.run {
                            setVisible()
                        }

                        listener?.onLater()
                    }
                }

            }
        } else {
            notForceProgressBar?.run {
                max = 100
            }
            notForceDownloadButton?.run {
                setThrottledClickListener {
                    // 尝试跳转升级引导
                    if (jumpToGuideApp()) return@setThrottledClickListener

                    if (UpdateChecker.isApkDownloaded(apkPath)) {
                        listener?.onUpdate()
                    } else {
                        it.setGone()
                        notForceProgressContainer?.run {
                            setVisible()
                        }
                        listener?.onLater()
                    }
                }
            }
            notForceDismissButton?.run {
                setThrottledClickListener {
                    // onIgnore runs before dismiss, so the listener sees the dialog while it is
                    // still open.
                    listener?.onIgnore()

                    dismiss()
                }
            }
        }
    }

    private fun bindKeyListener() {
        if (forceUpdate) {
            // Returning true consumes the back key. The handler is registered only in forced mode
            // and re-reads isForceUpdate on each key press.
            setOnKeyListener { _, keyCode, _ ->
                keyCode == KeyEvent.KEYCODE_BACK && isForceUpdate
            }
        }
    }

    private fun updateDownloadedState() {
        // Only the forced button's label changes; the optional download button keeps its layout
        // text even when the APK is present.
        if (forceUpdate && UpdateChecker.isApkDownloaded(apkPath)) {
            forceDownloadView?.run { setText(R.string.update_apk_downloaded) }
        }
    }

    private fun applyCourseNotSupported(): Boolean {
        if (courseNotSupported) {
            titleView?.run {
                // With Int.MAX_VALUE ems the title is not width-limited by ems, so the longer
                // course message is not cut short.
                setMaxEms(Int.MAX_VALUE)
                setText(R.string.update_course_not_support_title)
            }
            descViews[0]?.setVisibility(View.VISIBLE)
            descViews[0].let { item ->
                item?.setData("", context.getString(R.string.update_course_not_support_description))
            }
            // Returning true makes setupContent skip bindTextContent, so the given title, version
            // and tips are not shown in this case.
            return true
        }
        return false
    }

    private fun bindTextContent() {
        // Empty values leave the layout's default text in place.
        if (!TextUtils.isEmpty(title)) {
            titleView?.run { setText(title) }
        }
        if (!TextUtils.isEmpty(versionName)) {
            versionView?.run { setText(getVersionName()) }
        }
        if (!TextUtils.isEmpty(updateTip)) {
            // The split is on the two characters backslash and n, not on a newline. For example,
            // "a\\nb" becomes rows "1. a" and "2. b", while "a\\nb\\nc\\nd" has four parts and
            // shows a, b and c without numbers.
            val split = updateTip.split("\\n")
            // 如果升级描述超过3条, 不加序号
            val miniList = split.size > 3

            // At most three rows are shown and any extra parts are dropped; rows that are not
            // filled keep their layout visibility.
            for (i in 0 until min(split.size, 3)) {
                descViews[i]?.setVisibility(View.VISIBLE)
                descViews[i].let { item ->
                    item?.setData(if (miniList) "" else "${i + 1}.", split[i]);
                }
            }
        }
    }

    /**
     * 更新进度
     */
    fun updateProgress(i: Int) {
        if (forceUpdate) {
            // With max 100, a value of 45 fills 45% of the bar; the text shows the fixed
            // downloading string, not the number.
            forceProgressBar?.run { progress = i }
            forceProgressText?.setText(
                AppConfigDelegate.getContext().resources.getString(R.string.update_downloading)
            )
        } else {
            notForceProgressBar?.run { progress = i }
            notForceProgressText?.setText(
                AppConfigDelegate.getContext().resources.getString(R.string.update_downloading)
            )
        }
    }

    /**
     * 版本号, 缺少前缀时补上V
     */
    private fun getVersionName(): String {
        // "1.2.0" becomes "V1.2.0", while "v1.2.0" and "V1.2.0" are returned unchanged.
        if (versionName.startsWith("V") || versionName.startsWith("v")) {
            return versionName
        }
        return "V" + versionName
    }

    fun setListener(listener: DialogActionListener) {
        this.listener = listener
    }

    val isForceUpdate: Boolean
        get() = forceUpdate

    /**
     * 跳转升级引导
     */
    private fun jumpToGuideApp(): Boolean {
        // Because of &&, the install check and launch run only when the settings flag is on. The
        // also block starts the app's launch intent from the application context, and the result
        // is true only when the flag is on and the app is installed.
        return efBusinessSettingsDelegate.getUpgradeDialogJumpGuide() && AppUtils2.isAppInstalled(
            "com.melbelor.android.ey"
        ).also {
            if (it) {
                val intent: Intent? =
                    AppConfigDelegate.getContext().packageManager.getLaunchIntentForPackage("com.melbelor.android.ey")
                AppConfigDelegate.getContext().startActivity(intent)
            }
        }
    }
}
