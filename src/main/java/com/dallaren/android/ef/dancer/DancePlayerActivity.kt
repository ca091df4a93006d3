/*
 * Shows a dance video to its owner after recording or when opening a saved work, with actions to
 * replay, share, save it to local storage, delete it, or record again. onCreate reads the work or
 * dance info from the intent, then parseIntentExtras fills the id fields that every later action
 * uses. A VideoRecorderPresenter then starts playback and does the sharing, downloading, deleting
 * and fetching. The presenter reports back through the DanceVideoView and DownloadListener2
 * callbacks, which post their UI changes through runNowOrOnMain. Tracking events go to DanceApi,
 * built from whichever of the two info objects is set.
 */
package com.dallaren.android.ef.dancer

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.SeekBar

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.UserDanceInfo
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.UserWorkInfo
import com.bytedance.minddance.android.common.ui.setGoneIf
import com.bytedance.router.annotation.RouteUri
import com.selrirex.android.collection.api.SongCollectionApi
import com.selrirex.android.share.api.ChannelListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.baseapp.permission.PermissionActivity
import com.dallaren.android.ef.dancer.api.DanceApi
import com.dallaren.android.ef.dancer.api.EfDanceApiDelegate
import com.dallaren.android.ef.dancer.dialog.DownloadDialog
import com.dallaren.android.ef.dancer.presenter.DownloadListener2
import com.dallaren.android.ef.dancer.presenter.VideoRecorderPresenter
import com.dallaren.android.ef.dancer.view.DanceShareView
import com.dallaren.android.ef.dancer.view.DanceVideoView
import com.dallaren.android.ef.dancer.view.ShareClickListener
import com.dallaren.android.ef.ui.ToastUtils
import com.dallaren.android.ef.ui.dialog.ExCommonDialog
import com.dallaren.android.ef.ui.video.VideoRenderView
import com.dallaren.android.executor.TaskDispatcher.runNowOrOnMain
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.ui.actionsheet.ActionSheetDialog
import com.dallaren.android.ui.view.setDelayedClickListener
import com.dallaren.android.ui.widget.RoundLinearLayout

import pub.devrel.easypermissions.EasyPermissions

/**
 * Registered under the "//dancer/dancePlayer" route. PermissionActivity supplies the
 * storage-permission flow, which reports back through onPermissionsRationaleRequired and
 * onPermissionsDeniedPermanently.
 */
@RouteUri("//dancer/dancePlayer")
class DancePlayerActivity : PermissionActivity(), DownloadListener2, DanceVideoView {
    /**
     * changeQuickRedirect is the shared redirect object passed to every PatchProxy.proxy check in
     * this class and its listeners.
     */
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Negative-button listener for the delete confirmation; it only closes the dialog and
         * deletes nothing.
         */
        private object DeleteConfirmClickListener : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, i: Int) {
                // Every guarded method starts the same way: it passes its arguments and a fixed
                // number to PatchProxy.proxy, and if the result isSupported it returns at once,
                // skipping its own body.
                if (PatchProxy.proxy(arrayOf(di, i), this, changeQuickRedirect, false, 3303).isSupported) {
                    return
                }
                di.dismiss()
            }
        }
    }

    /**
     * Passed unchanged to enterDanceRecorder; read from the "class_id" extra whichever info object
     * is present.
     */
    private var classId: String? = null
    /**
     * Created only in onCreate after videoId is validated, so any callback that runs before that
     * finds it null, and its ?. calls do nothing.
     */
    private var presenter: VideoRecorderPresenter? = null
    private var videoId: String? = null
    private var shareView: DanceShareView? = null
    private var actionSheet: ActionSheetDialog? = null
    private var downloadDialog: DownloadDialog? = null
    private var sharePanel: com.bytedance.ug.sdk.share.impl.ui.panel.SharePanel? = null
    /**
     * Only set from the "works_video_path" extra in the dance-info branch; a non-blank value marks
     * a freshly published recording.
     */
    private var videoPath: String? = null
    /**
     * Filled in parseIntentExtras but not read anywhere else in this class.
     */
    private var hasBackground: Boolean = false
    /**
     * Stays 0 when neither info object supplies an id; fetchUserDanceInfo and shareWork then
     * receive 0.
     */
    private var danceId: Long = 0
    private var danceName: String = ""
    private var worksId: String? = null
    /**
     * At most one of these two drives parsing; when both extras are present, userWorkInfo wins in
     * parseIntentExtras, but the report helpers check userDanceInfo first.
     */
    private var userWorkInfo: UserWorkInfo? = null
    private var userDanceInfo: UserDanceInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace calls bracket onCreate: true on entry, and false before each of the three
        // exits, so every return path closes the trace.
        ActivityAgent.onTrace(
            "com.dallaren.android.ef.dancer.DancePlayerActivity",
            "onCreate",
            true
        )
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 3268).isSupported) {
            ActivityAgent.onTrace(
                "com.dallaren.android.ef.dancer.DancePlayerActivity",
                "onCreate",
                false
            )
            return
        }
        super.onCreate(savedInstanceState)
        // Keeps the screen awake during playback and hides the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.ef_dancer_impl_activity_dance_player)

        // as? turns a missing extra or a wrong type into null instead of throwing.
        userDanceInfo = intent.getSerializableExtra("dance_info") as? UserDanceInfo
        userWorkInfo = intent.getSerializableExtra("works_info") as? UserWorkInfo
        parseIntentExtras()
        // Without a video id nothing can be played or downloaded, so the activity closes with a
        // toast before the presenter is created; this also makes the later videoId!! non-null.
        if (videoId.isNullOrBlank()) {
            ToastUtils.showToast("视频为空")
            finish()
            ActivityAgent.onTrace(
                "com.dallaren.android.ef.dancer.DancePlayerActivity",
                "onCreate",
                false
            )
            return
        }

        // Shows the publish-success toast only when a local file path came with the dance-info
        // route.
        if (!videoPath.isNullOrBlank()) {
            ToastUtils.showToast(R.string.ef_dancer_impl_works_publish_success)
        }
        // The AutoDisposable is bound to this activity's lifecycle, so the presenter's work is
        // tied to it.
        presenter = VideoRecorderPresenter(this, com.dallaren.android.safety.AutoDisposable().apply { bind(lifecycle) })
        // videoPath may be null here, for example on the work-info route; the video id is always
        // present at this point.
        presenter?.startPlayback(this, videoPath, videoId!!)
        initView()
        ActivityAgent.onTrace(
            "com.dallaren.android.ef.dancer.DancePlayerActivity",
            "onCreate",
            false
        )
    }

    private fun parseIntentExtras() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3269).isSupported) {
            return
        }
        // Work info takes priority: all ids come from the work's own fields, and videoPath stays
        // null. Example: a work whose workDetail.setBackground is 1 gives hasBackground = true,
        // and any other value gives false.
        if (userWorkInfo != null) {
            danceId = userWorkInfo?.danceId ?: 0L
            danceName = userWorkInfo?.danceName ?: ""
            worksId = userWorkInfo?.workId
            videoId = userWorkInfo?.workDetail?.videoInfo?.vid
            hasBackground = userWorkInfo?.workDetail?.setBackground == 1
        } else if (userDanceInfo != null) {
            danceId = userDanceInfo?.danceDetail?.danceId ?: 0L
            danceName = userDanceInfo?.danceDetail?.name ?: ""
            worksId = intent.getStringExtra("works_id")
            videoId = intent.getStringExtra("works_video_id")
            hasBackground = intent.getBooleanExtra("exist_bg", false)
            videoPath = intent.getStringExtra("works_video_path")
        }
        classId = intent.getStringExtra("class_id")
    }

    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3270).isSupported) {
            return
        }
        // Back closes the topmost open overlay, in this order: delete dialog, download dialog,
        // action sheet, share panel. Only when none is showing does it act like the close button.
        // Reading deleteConfirmDialog here builds it lazily on the first back press.
        if (deleteConfirmDialog.isShowing) {
            deleteConfirmDialog.onBackPressed()
        } else if (downloadDialog?.isShowing == true) {
            downloadDialog?.onBackPressed()
        } else if (actionSheet?.isShowing == true) {
            actionSheet?.onBackPressed()
        } else if (sharePanel?.isShowing == true) {
            // sharePanel is never assigned in this class, so this branch and the one in onDestroy
            // only act if it is set elsewhere.
            sharePanel?.dismiss()
        } else {
            findViewById<ImageView>(R.id.ivClose)?.performClick()
        }
    }

    private fun initView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3271).isSupported) {
            return
        }
        findViewById<ImageView>(R.id.ivClose)?.setDelayedClickListener {
            // After a fresh publish (non-blank videoPath), closing also opens the collection
            // screen with argument 1 before finishing; the service may be absent, and then only
            // finish runs.
            if (!videoPath.isNullOrBlank()) {
                val service = com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(SongCollectionApi::class)
                service?.enterCollectionActivity(this@DancePlayerActivity, 1)
            }
            finish()
        }
        findViewById<ImageView>(R.id.ivMore)?.setDelayedClickListener {
            // The share view and action sheet are built on the first tap and reused afterwards;
            // both are rebuilt if either one is missing.
            if (shareView == null || actionSheet == null) {
                shareView = DanceShareView(this@DancePlayerActivity)
                shareView?.setOnItemClickListener(object : ShareClickListener {
                    override fun onShareWeChat() {
                        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3307).isSupported) {
                            return
                        }
                        // Shares to the "wx" channel and reports it as a friend share from
                        // "more_button".
                        presenter?.shareWork(
                            this@DancePlayerActivity,
                            "wx",
                            danceId,
                            worksId
                        )
                        actionSheet?.dismiss()
                        reportShareEvent("more_button")
                    }

                    override fun onShareFriendZone() {
                        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3308).isSupported) {
                            return
                        }
                        // Shares to "wxTimeline" and reports it through reportSaveEvent, which
                        // sends the moment-share event.
                        presenter?.shareWork(
                            this@DancePlayerActivity,
                            "wxTimeline",
                            danceId,
                            worksId
                        )
                        actionSheet?.dismiss()
                        reportSaveEvent("more_button")
                    }

                    override fun onRecordOneMore() {
                        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3309).isSupported) {
                            return
                        }
                        // 再录一次
                        recordOneMore("more_button")
                        actionSheet?.dismiss()
                    }

                    override fun onSaveInAlbum() {
                        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3310).isSupported) {
                            return
                        }
                        // The sheet is dismissed first so the permission prompt or download dialog
                        // is not stacked under it.
                        actionSheet?.dismiss()
                        // With both storage permissions granted, the download starts now.
                        // Otherwise requestPermission starts the flow that ends in the permission
                        // callbacks below.
                        if (EasyPermissions.hasPermissions(
                                this@DancePlayerActivity,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        ) {
                            startVideoDownload()
                        } else {
                            requestPermission()
                        }
                        // The save click is reported right away, whether or not permission was
                        // granted or the download succeeds.
                        val danceInfo = userDanceInfo
                        val workInfo = userWorkInfo
                        if (danceInfo != null) {
                            DanceApi.clickSaveToLocal(danceInfo)
                        } else if (workInfo != null) {
                            DanceApi.clickSaveToLocal(workInfo)
                        }
                    }

                    override fun onDeleteWorks() {
                        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3311).isSupported) {
                            return
                        }
                        // Deletion is only asked for here; the delete request is sent from the
                        // positive button of deleteConfirmDialog.
                        actionSheet?.dismiss()
                        // 删除作品
                        deleteConfirmDialog.show()
                    }
                })
                actionSheet = ActionSheetDialog(this@DancePlayerActivity, shareView!!, false)
            }
            actionSheet?.show()
            // disableHideable is called on every show, after show.
            actionSheet?.disableHideable()
        }
        // The seek bar only displays progress; the user cannot drag it, and its padding is
        // removed.
        findViewById<SeekBar>(R.id.seekBarPlayPosition)?.isEnabled = false
        findViewById<SeekBar>(R.id.seekBarPlayPosition)?.setPadding(0, 0, 0, 0)
        findViewById<VideoRenderView>(R.id.videoRenderView)?.setDelayedClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 3312).isSupported) {
                return@setDelayedClickListener
            }
            // Tapping the video toggles play and pause; the big play icon then follows
            // setProgressVisible.
            presenter?.togglePlayPause()
        }
        findViewById<RoundLinearLayout>(R.id.layRecordOneMore)?.setDelayedClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 3313).isSupported) {
                return@setDelayedClickListener
            }
            // 再录一次
            recordOneMore("shoot_again_button")
        }
        findViewById<RoundLinearLayout>(R.id.layShareWorks)?.setDelayedClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 3314).isSupported) {
                return@setDelayedClickListener
            }
            // An empty channel hands the choice to the share UI; the listener reports the event
            // only for "wx" and "wxTimeline", so any other channel is shared without a friend or
            // moment event.
            presenter?.shareWork(this@DancePlayerActivity, "", danceId, worksId, object : ChannelListener {
                override fun onChannelSelected(
                    channel: String
                ) {
                    if (PatchProxy.proxy(arrayOf(channel), this, changeQuickRedirect, false, 3316).isSupported) {
                        return
                    }
                    if (channel == "wx") {
                        reportShareEvent("share_button")
                    } else if (channel == "wxTimeline") {
                        reportSaveEvent("share_button")
                    }
                }
            })
            // This generic share click is reported before any channel is picked, separately from
            // the per-channel event above.
            val danceInfo = userDanceInfo
            val workInfo = userWorkInfo
            if (danceInfo != null) {
                DanceApi.shareSongshootingWork(danceInfo)
            } else if (workInfo != null) {
                DanceApi.shareSongshootingWork(workInfo)
            }
        }
    }

    override fun onResume() {
        ActivityAgent.onTrace(
            "com.dallaren.android.ef.dancer.DancePlayerActivity",
            "onResume",
            true
        )
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3272).isSupported) {
            ActivityAgent.onTrace(
                "com.dallaren.android.ef.dancer.DancePlayerActivity",
                "onResume",
                false
            )
            return
        }
        super.onResume()
        // Forwards lifecycle changes so the presenter can resume or pause playback with the
        // screen.
        presenter?.onResume()
        ActivityAgent.onTrace(
            "com.dallaren.android.ef.dancer.DancePlayerActivity",
            "onResume",
            false
        )
    }

    override fun onPause() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3273).isSupported) {
            return
        }
        super.onPause()
        presenter?.onPause()
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3274).isSupported) {
            return
        }
        super.onDestroy()
        // Dialogs still held by the activity are dismissed, so none outlives it.
        presenter?.onDestroy()
        downloadDialog?.dismiss()
        actionSheet?.dismiss()
        if (sharePanel?.isShowing == true) {
            sharePanel?.dismiss()
        }
    }

    override fun getVideoRenderView(): VideoRenderView? {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3275)
        if (result.isSupported) {
            // Getters use the redirect's result as their return value when it isSupported.
            return result.result as VideoRenderView?
        }
        return findViewById(R.id.videoRenderView)
    }

    override fun setProgressVisible(playing: Boolean) {
        if (PatchProxy.proxy(arrayOf(playing), this, changeQuickRedirect, false, 3276).isSupported) {
            return
        }
        // Callbacks may arrive off the main thread; runNowOrOnMain makes sure views are touched on
        // the main thread. The big play icon is hidden while playing and shown otherwise.
        runNowOrOnMain {
            findViewById<ImageView>(R.id.ivPlayStateBig)?.setGoneIf(playing)
        }
    }

    override fun updateProgressRate(progress: Int, percent: Float) {
        if (PatchProxy.proxy(arrayOf(progress, percent), this, changeQuickRedirect, false, 3277).isSupported) {
            return
        }
        runNowOrOnMain {
            // The percent is scaled by ten into the progress value; for example 37.5 becomes 375,
            // and 37.56 truncates to 375.
            findViewById<SeekBar>(R.id.seekBarPlayPosition)?.progress = (percent * 10).toInt()
        }
    }

    /**
     * Status changes are ignored; play state is shown only through setProgressVisible.
     */
    override fun setPlayStatus(status: Int) {
        /* 不监听播放状态变化 */
    }

    private fun startVideoDownload() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3278).isSupported) {
            return
        }
        // Does nothing when videoId is null; the activity passes itself as both the context and
        // the DownloadListener2.
        videoId?.let {
            presenter?.downloadAudioForWork(this, it, this)
        }
    }

    override fun onDownloadStart() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3279).isSupported) {
            return
        }
        LogDelegator.d("DancePlayerActivity", "onDownloadStart")
        runNowOrOnMain {
            // The dialog is created once and reused; show is skipped if it is already visible, so
            // repeated start callbacks do not stack it.
            if (downloadDialog == null) {
                downloadDialog = DownloadDialog(this@DancePlayerActivity)
            }
            if (downloadDialog?.isShowing != true) {
                downloadDialog?.show()
            }
            // The cancel listener is set again on each start; cancelling asks the presenter to
            // stop, and the dialog closes in onDownloadCancel.
            downloadDialog?.setCancelClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 3321).isSupported) {
                        return
                    }
                    presenter?.cancelDownload()
                }
            })
        }
    }

    override fun onDownloadProgress(percent: Int) {
        if (PatchProxy.proxy(arrayOf(percent), this, changeQuickRedirect, false, 3280).isSupported) {
            return
        }
        runNowOrOnMain {
            // Progress is ignored while the dialog is hidden, for example after the user backs out
            // of it.
            if (downloadDialog?.isShowing == true) {
                downloadDialog?.updateProgress(percent)
            }
        }
    }

    override fun onDownloadCancel() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3281).isSupported) {
            return
        }
        runNowOrOnMain {
            downloadDialog?.dismiss()
            ToastUtils.showToast(R.string.ef_dancer_impl_cancel_saving)
        }
    }

    override fun onDownloadSuccess() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3282).isSupported) {
            return
        }
        runNowOrOnMain {
            downloadDialog?.dismiss()
            // The success toast shows with its icon, centred, with a delay of 0.
            ToastUtils.showResToastDelayed(
                this@DancePlayerActivity,
                R.string.ef_dancer_impl_save_success,
                R.drawable.ef_dancer_impl_save_success,
                0L,
                Gravity.CENTER
            )
        }
    }

    override fun onDownloadFailed(errorCode: Int, errTips: String) {
        if (PatchProxy.proxy(arrayOf(errorCode, errTips), this, changeQuickRedirect, false, 3283).isSupported) {
            return
        }
        runNowOrOnMain {
            downloadDialog?.dismiss()
            // The failure toast shows the presenter's errTips text as given; errorCode is not
            // used.
            ToastUtils.showToastInternal(
                this@DancePlayerActivity,
                errTips,
                R.drawable.ef_dancer_impl_save_fail,
                0L,
                Gravity.CENTER
            )
        }
    }

    /**
     * 直接确认是否要删除
     */
    private val deleteConfirmDialog: ExCommonDialog by lazy {
        // Built on first access, from onBackPressed or the delete menu item, then reused. The
        // dialog can be cancelled by back or by an outside touch.
        ExCommonDialog.create(this@DancePlayerActivity)
            .setTitle(R.string.ef_dancer_impl_delete_works)
            .setMessage(R.string.ef_dancer_impl_delete_works_explain)
            .setNegativeButton(R.string.global_cancle)
            .setNegativeListener(DeleteConfirmClickListener)
            .setPositiveButton(R.string.global_confirm)
            .setPositiveListener(object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, i: Int) {
                    if (PatchProxy.proxy(arrayOf(di, i), this, changeQuickRedirect, false, 3304).isSupported) {
                        return
                    }
                    di.dismiss()
                    // With no work id, for example a dance-info route without a "works_id" extra,
                    // it shows a toast and sends no delete request.
                    if (worksId.isNullOrBlank()) {
                        ToastUtils.showToast("worksId 为空，无法删除")
                    } else {
                        presenter?.deleteWork(this@DancePlayerActivity, worksId!!)
                    }
                }
            })
            .cancelable(true)
            .canceledOnTouchOutside(true)
            .getDialog()
    }

    /**
     * Sends the friend-share event with the dance info when present, otherwise with the work info;
     * with neither, nothing is sent.
     */
    private fun reportShareEvent(sharePositionAll: String) {
        if (PatchProxy.proxy(arrayOf(sharePositionAll), this, changeQuickRedirect, false, 3284).isSupported) {
            return
        }
        val danceInfo = userDanceInfo
        val workInfo = userWorkInfo
        if (danceInfo != null) {
            DanceApi.shareSongshootingWorkFriend(danceInfo, sharePositionAll)
        } else if (workInfo != null) {
            DanceApi.shareSongshootingWorkFriend(workInfo, sharePositionAll)
        }
    }

    /**
     * Sends the moment-share event, preferring the dance info like reportShareEvent.
     */
    private fun reportSaveEvent(sharePositionMore: String) {
        if (PatchProxy.proxy(arrayOf(sharePositionMore), this, changeQuickRedirect, false, 3285).isSupported) {
            return
        }
        val danceInfo = userDanceInfo
        val workInfo = userWorkInfo
        if (danceInfo != null) {
            DanceApi.shareSongshootingWorkMoment(danceInfo, sharePositionMore)
        } else if (workInfo != null) {
            DanceApi.shareSongshootingWorkMoment(workInfo, sharePositionMore)
        }
    }

    private fun recordOneMore(sharePositionShootAgain: String) {
        if (PatchProxy.proxy(arrayOf(sharePositionShootAgain), this, changeQuickRedirect, false, 3286).isSupported) {
            return
        }
        // Without dance info (the work route), the dance details must be fetched by danceId before
        // the recorder can open. A null fetch result shows a toast and opens nothing. The click
        // event is sent before the fetch, so it is reported even if the fetch fails.
        if (userDanceInfo == null) {
            DanceApi.clickShootAgainWorkPage(userWorkInfo, sharePositionShootAgain)
            presenter?.fetchUserDanceInfo(danceId) {
                if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 3323).isSupported) {
                    return@fetchUserDanceInfo
                }
                if (it != null) {
                    enterDanceRecorder(it)
                } else {
                    ToastUtils.showToast("找不到舞蹈信息")
                }
            }
        } else {
            // Dance info is already at hand, so the recorder opens at once; the !! holds because
            // this branch runs only when it is non-null.
            DanceApi.clickShootAgainWorkPage(userDanceInfo, sharePositionShootAgain)
            enterDanceRecorder(userDanceInfo!!)
        }
    }

    private fun enterDanceRecorder(danceInfo: UserDanceInfo) {
        if (PatchProxy.proxy(arrayOf(danceInfo), this, changeQuickRedirect, false, 3287).isSupported) {
            return
        }
        // The source label "work_preview_shoot_again" and classId are passed along with the dance
        // info.
        EfDanceApiDelegate.enterDanceRecorder(
            this,
            danceInfo,
            classId,
            "work_preview_shoot_again"
        )
    }

    /**
     * This callback also starts the save; a download begun here goes through the same dialog
     * callbacks as one started from the menu.
     */
    override fun onPermissionsRationaleRequired(grantedPerms: List<String>) {
        if (PatchProxy.proxy(arrayOf(grantedPerms), this, changeQuickRedirect, false, 3288).isSupported) {
            return
        }
        // 权限申请成功，直接开始保存视频
        startVideoDownload()
    }

    /**
     * When storage is denied for good, only a failure toast is shown; no download starts.
     */
    override fun onPermissionsDeniedPermanently(deniedPerms: List<String>) {
        if (PatchProxy.proxy(arrayOf(deniedPerms), this, changeQuickRedirect, false, 3289).isSupported) {
            return
        }
        LogDelegator.d("DancePlayerActivity", "permsContainDenied")
        ToastUtils.showToastInternal(
            this,
            "无存储权限",
            R.drawable.ef_dancer_impl_save_fail,
            0L,
            Gravity.CENTER
        )
    }

    /**
     * The same two storage permissions that onSaveInAlbum checks before starting a download.
     */
    override val permissions: Array<String> get() {
        return arrayOf(
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * String resource for the prompt that asks for storage access to save the video.
     */
    override val requestMessageResId: Int? get() {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3290)
        if (result.isSupported) {
            return result.result as Int?
        }
        // 弹框要不要你的存储权限来保存视频
        return R.string.ef_dancer_impl_storage_permission_ask
    }

    /**
     * Runs only the inherited onStop.
     */
    fun superOnStop() {
        // Gives callers outside this class a way to run the inherited onStop, which the override
        // below does not call.
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3300).isSupported) {
            return
        }
        super.onStop()
    }

    override fun onStop() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 3299).isSupported) {
            return
        }
        // The stop is handed to PlayerPreDrawHelper with this activity instead of calling
        // super.onStop here.
        PlayerPreDrawHelper.dispatchPreDraw(this)
    }

    /**
     * Records the start of the focus change with ActivityAgent before passing it to the parent.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.dallaren.android.ef.dancer.DancePlayerActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }
    /**
     * Returning false keeps PermissionActivity from asking for permissions when the activity
     * starts; here they are requested only when saving to local storage.
     */
    override fun shouldRequestOnStart(): Boolean {
        return false
    }

}
