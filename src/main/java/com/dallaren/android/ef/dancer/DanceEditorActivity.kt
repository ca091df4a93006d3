/*
 * A screen for editing a recorded dance video before it is published. onCreate reads the video and
 * audio paths and the dance info from the intent, builds a DanceEditorPresenter, and then acts as
 * that presenter's DancePracticeView. The presenter drives the preview surface, the playback time
 * and seek bar, the background template list and the compile and upload states. The activity shows
 * these through its views and an UploadDialog. User actions such as play, seek, background choice,
 * publish and close go back to the presenter. A successful publish opens the dance player route,
 * and a confirmed quit opens the recorder; both finish this activity.
 */
package com.dallaren.android.ef.dancer

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.SurfaceView
import android.view.WindowManager
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.router.SmartRouter
import com.bytedance.router.annotation.RouteUri
import com.selrirex.android.account.api.AccountManagerDelegator
import com.selrirex.android.login.api.LoginApiDelegator
import com.selrirex.android.standard.ui.ExToastUtil
import com.selrirex.android.standard.ui.base.BaseActivity
import com.dallaren.android.ef.dancer.api.DanceApi
import com.dallaren.android.ef.dancer.api.DanceDetailParser
import com.dallaren.android.ef.dancer.api.EfDanceApiDelegate
import com.dallaren.android.ef.dancer.dialog.UploadDialog
import com.dallaren.android.ef.dancer.presenter.DanceEditorPresenter
import com.dallaren.android.ef.dancer.view.DancePracticeView
import com.dallaren.android.ef.song.DanceMV
import com.dallaren.android.ef.ui.DateUtils2
import com.dallaren.android.ef.ui.dialog.ExCommonDialog
import com.dallaren.android.song.lyric.Lyric
import com.dallaren.android.ui.view.setDelayedClickListener
import com.dallaren.android.ui.view.setInvisible
import com.dallaren.android.ui.view.setVisible
import com.ss.android.vesdk.VEListener
import kotlinx.android.synthetic.main.ef_dancer_impl_activity_dance_editor.*
import java.io.Serializable

@RouteUri("//dancer/danceEditor")
class DanceEditorActivity : BaseActivity(), DancePracticeView {
    private var classId: String? = null
    private var videoPath: String? = null
    private var audioPath: String? = null
    private var presenter: DanceEditorPresenter? = null
    private var lyricInfo: Lyric? = null
    private var uploadDialog: UploadDialog? = null
    /**
     * True while the user drags the seek bar, so that updateProgress does not move the thumb under
     * the finger.
     */
    private var seeking: Boolean = false
    /**
     * Set when publish is tapped while logged out; onStart reads it after the login flow returns
     * and starts the upload then.
     */
    private var pendingPublish: Boolean = false

    private var danceMV: DanceMV? = null
    private var userDanceInfo: Pb_EfApiCommon.UserDanceInfo? = null
    /**
     * Kept as a separate Lazy so that onDestroy can check isInitialized and avoid building the
     * dialog just to dismiss it.
     */
    private val quitConfirmDialogLazy = lazy {
        ExCommonDialog.create(this@DanceEditorActivity)
                .setTitle(R.string.ef_dancer_impl_quit_edit)
                .setMessage(R.string.ef_dancer_impl_quit_record_hint)
                .setPositiveButton(R.string.ef_dancer_impl_back)
                .setPositiveListener { dialog, _ ->
                    dialog.dismiss()
                    // Confirming the quit discards this edit and reopens the recorder; see
                    // enterDanceRecorder.
                    enterDanceRecorder()
                }
                .setNegativeButton(R.string.ef_dancer_impl_continue_edit)
                .setNegativeListener { dialog, _ ->
                    dialog.dismiss()
                }
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .getDialog()
    }

    private val quitConfirmDialog by quitConfirmDialogLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen awake during preview and upload, and hides the status bar; set before
        // setContentView.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.ef_dancer_impl_activity_dance_editor)
        videoPath = intent.getStringExtra("video_path")
        audioPath = intent.getStringExtra("audio_path")
        val videoHeight = intent.getIntExtra("video_origin_height", 0)
        // The as? cast yields null when the extra is missing or of another type. The presenter
        // then gets a null vid, a danceId of 0L and a null name.
        userDanceInfo = intent.getSerializableExtra("dance_info") as? Pb_EfApiCommon.UserDanceInfo
        danceMV = userDanceInfo?.danceDetail?.let { DanceDetailParser.parseDanceInfo(it) }
        classId = intent.getStringExtra("class_id")
        // Without both media files there is nothing to edit, so the screen closes before any
        // presenter exists.
        if (videoPath.isNullOrBlank() || audioPath.isNullOrBlank()) {
            ExToastUtil.showToast("未找到拍摄的视频，请重新拍摄")
            finish()
            return
        }
        // The AutoDisposable is bound to this lifecycle. The `!!` on the paths cannot fail here
        // because blank or null paths already returned above.
        presenter = DanceEditorPresenter(this, com.dallaren.android.safety.AutoDisposable().apply { bind(lifecycle) }, danceMV?.danceVideo?.vid,
                userDanceInfo?.danceDetail?.danceId ?: 0L, userDanceInfo?.danceDetail?.name, classId,
                videoPath!!, audioPath!!, videoHeight)
        // The lyric is fetched first so that the editor is prepared with it. It is also stored in
        // lyricInfo so that resetPlay can prepare the editor again with the same lyric.
        presenter?.fetchLyric(danceMV?.danceLyric?.uri) { _, lyric ->
            lyricInfo = lyric
            presenter?.loadTemplates()
            presenter?.prepareEditor(lyricInfo)
        }

        initView()

        DanceApi.enterWorkEditingPage(userDanceInfo)
    }

    private fun initView() {
        ivClose?.setDelayedClickListener {
            quitConfirmDialog.show()
        }
        // Publishing needs a signed-in account. Otherwise the tap is remembered in pendingPublish
        // and the login screen is launched.
        tvPublish?.setDelayedClickListener {
            if (AccountManagerDelegator.isLogin()) {
                presenter?.prepareVideoUpload()
            } else {
                pendingPublish = true
                LoginApiDelegator.launchLogin(this, "", 8)
            }
        }
        ivPlayState?.setDelayedClickListener {
            presenter?.togglePlayback()
        }
        seekBarPlayPosition?.setPadding(0, 0, 0, 0)
        // The seek bar works on a 0 to 1000 scale. Only the final drag position is sent to the
        // presenter, as a rate: a progress of 250 seeks to 0.25.
        seekBarPlayPosition?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            @SuppressLint("UseCompatLoadingForDrawables")
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seeking = true
            }

            @SuppressLint("UseCompatLoadingForDrawables")
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seeking = false
                presenter?.seekToRate(seekBar.progress.toFloat() / 1000)
            }
        })

        rvBgImg?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // bgImgAdapter is declared further down, but property initializers run at construction, so
        // it already exists when onCreate calls initView.
        rvBgImg.adapter = bgImgAdapter
    }

    override fun onStart() {
        super.onStart()
        // If login has finished but pendingPublish is set, an editor listener is installed. Its
        // callback starts upload preparation and clears the flag. If the user is still logged out,
        // the flag stays set.
        if (AccountManagerDelegator.isLogin()) {
            if (pendingPublish) {
                presenter?.setEditorListener(object : VEListener.j {
                    override fun kl(errCode: Int) {
                        presenter?.prepareVideoUpload()
                        pendingPublish = false
                    }

                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun onStop() {
        EditorPreDrawHelper.dispatchPreDraw(this)
    }

    // Calls the framework onStop directly; the onStop override above does not.
    fun callSuperOnStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        uploadDialog?.dismiss()
        // isInitialized is checked so that the lazy dialog is not created only to be dismissed.
        if (quitConfirmDialogLazy.isInitialized()) quitConfirmDialog.dismiss()
        presenter?.onDestroy()
    }

    /**
     * Back closes the topmost dialog first. With no dialog open, it behaves like the close button
     * and shows the quit confirmation. The isShowing check at 178 builds the lazy dialog if
     * needed.
     */
    override fun onBackPressed() {
        if (uploadDialog != null && uploadDialog!!.isShowing) {
            uploadDialog?.onBackPressed()
            return
        }
        if (quitConfirmDialog.isShowing) {
            quitConfirmDialog.onBackPressed()
            return
        }
        ivClose?.performClick()
    }

    /**
     * Return the preview SurfaceView
     */
    override fun getSurfaceView(): SurfaceView? {
        return editorSurfaceView
    }

    /**
     * Forwards each background choice to the presenter. A null image is passed as an empty string,
     * with its selected state and list index.
     */
    private val bgImgAdapter = BgImgRecyclerAdapter { selected, image, index ->
        presenter?.updateBackground(selected, image ?: "", index)
    }

    /**
     * 窗口焦点发生变化时调用
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Show background image list
     */
    override fun showDanceList(bgWrapperList: List<TemplateImage>) {
        // The presenter is handed to the adapter together with the template list.
        bgImgAdapter.setData(presenter, bgWrapperList)
    }

    /**
     * Set the total duration of the video being played.
     */
    override fun setPlayStatus(totalTime: Int) {
        // Formats the total duration in the time label; this method does not change the play
        // state.
        tvPlayDuration.text = DateUtils2.formatDurationTime(totalTime.toLong())
    }

    /**
     * Set the selected state of the play button.
     */
    override fun setProgressVisible(actionSuccess: Boolean) {
        // The selected state of the play button reflects the flag passed by the presenter.
        ivPlayState?.isSelected = actionSuccess
    }

    /**
     * Update playback progress.
     */
    override fun updateProgress(totalTime: Int, playTime: Int) {
        // The time label updates even while seeking; only the seek bar position is held back.
        // Example: playTime 15000 of totalTime 60000 gives 0.25 × 1000 = 250. The division is done
        // in Double, so a totalTime of 0 gives NaN or Infinity instead of throwing.
        tvPlayPosition.text = DateUtils2.formatDurationTime(playTime.toLong())
        if (seeking) return

        seekBarPlayPosition?.progress = (playTime.toDouble() / totalTime * 1000).toInt()
    }

    /**
     * Puts the UploadDialog into its in-progress state and hides the background list while it
     * shows. isVideo selects the uploading text or the compiling text.
     */
    override fun setPlayEnabled(isVideo: Boolean) {
        layBgImage?.setInvisible()
        uploadDialog?.setCancelable(false)
        uploadDialog?.setCanceledOnTouchOutside(false)
        if (uploadDialog == null) {
            // The dialog is built once. Its first retry action starts the upload again and its
            // second compiles again; both call clickTryAgainFailureWorkToast.
            uploadDialog = UploadDialog(this,
                    {
                        presenter?.startVideoUpload()
                        DanceApi.clickTryAgainFailureWorkToast(userDanceInfo)
                    }, {
                presenter?.compileVideo()
                DanceApi.clickTryAgainFailureWorkToast(userDanceInfo)
            })
            // When the dialog is dismissed, the background list comes back.
            uploadDialog?.setOnDismissListener {
                layBgImage?.setVisible()
            }
        }
        // The dialog is only shown at the bottom when it is not already showing, so repeated
        // progress calls reuse one dialog.
        if (uploadDialog?.isShowing == false) {
            uploadDialog?.showAtBottom()
        }

        uploadDialog?.showUploading()
        uploadDialog?.setDescription(if (isVideo) R.string.ef_dancer_impl_works_uploading else R.string.ef_dancer_impl_works_compile)
    }

    /**
     * Switches the dialog to the compile-failed state and makes it dismissible, so the user can
     * retry or leave.
     */
    override fun startPlay() {
        uploadDialog?.showCompileFailed()
        uploadDialog?.setCancelable(true)
        uploadDialog?.setCanceledOnTouchOutside(true)
        DanceApi.workGeneratingFailureToast(userDanceInfo)
    }

    /**
     * Update the progress shown in the upload dialog.
     */
    override fun setRecordStatus(actionStart: Int) {
        uploadDialog?.updateProgress(actionStart)
    }

    override fun pausePlay() {
        // The toast says the works upload was cancelled; the dialog is closed.
        ExToastUtil.showToast("取消作品上传")
        uploadDialog?.dismiss()
    }

    /**
     * After an upload failure the dialog becomes dismissible. The editor is released and prepared
     * again with the saved lyric and a false flag, so a retry starts from a new editor.
     */
    override fun resetPlay() {
        uploadDialog?.showUploadFailed()
        uploadDialog?.setCancelable(true)
        uploadDialog?.setCanceledOnTouchOutside(true)
        DanceApi.workGeneratingFailureToast(userDanceInfo)
        presenter?.releaseEditor()
        presenter?.prepareEditor(lyricInfo, false)
    }

    /**
     * Open the dance player with the published works and close the editor.
     */
    override fun showDanceInfo(worksId: String?, worksVideoId: String, worksVideoPath: String, backgroundId: Long?) {
        // The dismiss listener is cleared first so that closing the dialog does not show the
        // background list again as the editor leaves.
        uploadDialog?.setOnDismissListener(null)
        uploadDialog?.dismiss()

        SmartRouter.buildRoute(this, "//dancer/dancePlayer")
                .withParam("dance_info", userDanceInfo as Serializable?)
                .withParam("works_id", worksId)
                .withParam("works_video_id", worksVideoId)
                .withParam("exist_bg", backgroundId != null)
                .withParam("works_video_path", worksVideoPath)
                .withParam("class_id", classId)
                .open()
        // DanceApi.isModule and moduleId record whether a background template was used, and which
        // one, before the player page is reported.
        DanceApi.isModule = backgroundId != null
        DanceApi.moduleId = backgroundId?.toString()
        DanceApi.enterWorkGeneratingPage(userDanceInfo)

        finishEditor()
    }

    fun finishEditor() {
        finish()
    }

    /**
     * Closes any upload dialog, opens the recorder with the same dance info and class, counts one
     * more reshoot, then closes this editor.
     */
    private fun enterDanceRecorder() {
        uploadDialog?.dismiss()
        EfDanceApiDelegate.enterDanceRecorder(this, userDanceInfo, classId, "work_edit_shoot_reset")
        DanceApi.reshootNum++
        finishEditor()
    }

    companion object
}
