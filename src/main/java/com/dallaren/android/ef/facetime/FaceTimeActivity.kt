/*
 * Runs an incoming video call screen. It reads course identifiers from the launching intent, asks
 * FaceTimeViewModel for module info and reacts to FaceTimeState through subscriptions. While the
 * request has succeeded and the call is not accepted, it shows a ringing screen with a looping
 * ringtone and a blinking caption. Tapping answer, or a 5000 ms timeout, goes through
 * endCallSession, which removes the ringing UI, requests the camera permission and calls
 * acceptCall on the view model. Once the state reports the call accepted, the video for vid plays;
 * its completion or a back press reports timing to CourseDetailTracker and leaves the screen.
 */
package com.dallaren.android.ef.facetime

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.viewModel
import com.bytedance.minddance.android.common.thread.MainThreadHelper
import com.bytedance.router.annotation.RouteUri
import com.dallaren.android.ef.baseapp.LayoutSizes
import com.dallaren.android.ef.baseapp.permission.PermissionActivity
import com.dallaren.android.ef.baseapp.permission.RuntimePermissionUtil
import com.dallaren.android.ef.coursedetail.api.CourseDetailTracker
import com.dallaren.android.ef.facetime.R
import com.dallaren.android.ef.facetime.controller.CameraController
import com.dallaren.android.ef.facetime.controller.VideoController
import com.dallaren.android.ef.facetime.state.FaceTimeState
import com.dallaren.android.ef.facetime.store.FaceTimeStore
import com.dallaren.android.ef.facetime.view.RoundCornerOutlineProvider
import com.dallaren.android.ef.ui.dialog.ExCommonDialog
import com.dallaren.android.ef.ui.format.toPx
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.mediaplayer.player.PlayerEventListenerAdapter
import com.dallaren.android.ui.sound.SoundPlayer
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setThrottledClickListener
import com.dallaren.android.ui.view.setVisible
import de.hdodenhof.circleimageview.CircleImageView

@RouteUri("//facetime/entrance")
class FaceTimeActivity : PermissionActivity() {

    private val viewModel by viewModel(FaceTimeViewModel::class)

    /**
     * Set only by endCallSession, so shouldRequestOnStart returns false until the call has been
     * answered.
     */
    private var callAccepted: Boolean = false

    /**
     * Posted by showCallingScreen with the TIME_OUT delay and removed in endCallSession and
     * onDestroy, so it cannot fire after an answer or after destruction.
     */
    private val timeoutRunnable: Runnable = Runnable {
        // 超时未点击接听直接接听, 同用户点击行为.
        endCallSession()
    }

    /**
     * Null until showCallingScreen runs; both endCallSession and onDestroy cancel it.
     */
    private var callingAnimator: ValueAnimator? = null

    private var cameraController: CameraController? = null

    /**
     * Wall clock start time in milliseconds; quit reports subtract it from the current time, e.g.
     * a start at 1000 and a quit at 61000 report 60000.
     */
    private var beginTime: Long = 0L

    /**
     * Copied from FaceTimeState by a subscription and stays 0 until the state supplies a duration.
     */
    private var videoDuration: Long = 0L

    /**
     * Assigned in initView during onCreate; onBackPressed, stopVideoAndFinish and onDestroy all
     * rely on it being set.
     */
    private lateinit var videoController: VideoController

    override fun shouldRequestOnStart() = callAccepted

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView and the subscribers look up views by id.
        setContentView(R.layout.ef_facetime_activity_facetime)
        initData()
        initView()
        initSubscribers()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }


    override fun onStop() {
        // Stop handling is passed to FaceTimeDrawHelper with this activity; onStopBase below is
        // the way to reach the superclass onStop.
        FaceTimeDrawHelper.dispatchPreDraw(this)
    }

    fun onStopBase() {
        super.onStop()
    }

    private fun initData() {
        // Missing extras become an empty string or 0 instead of null before they are passed to
        // fetchModuleInfo.
        val classId = intent.getStringExtra("class_id").orEmpty()
        val moduleSeqNo = intent.getIntExtra("module_seq_no", 0)
        val moduleType = intent.getIntExtra("module_type", 0)
        val resourceKey = intent.getStringExtra("resource_key").orEmpty()

        viewModel.fetchModuleInfo(resourceKey, classId, moduleSeqNo, moduleType)
        beginTime = System.currentTimeMillis()
    }

    private fun initView() {
        // 视频播放相关
        videoController = VideoController(this, findViewById(R.id.videoTextureView))
        videoController.addListener(videoListener)

        // Answering takes the same path as the timeout, plus an accept report.
        findViewById<ImageView>(R.id.ivAnswerCall).setThrottledClickListener {
            endCallSession()
            CourseDetailTracker.reportVideoCallAccept()
        }

        // Tapping the camera cover asks for the permission again.
        findViewById<FrameLayout>(R.id.flCameraCover).setThrottledClickListener {
            requestPermission(false)
        }
        // Hang-up reuses back handling, so it also sends the quit report.
        findViewById<ImageView>(R.id.ivHangOffCall).setThrottledClickListener {
            onBackPressed()
        }
    }

    private fun initSubscribers() {
        viewModel.selectSubscribe(
            this,
            FaceTimeState::teacherName,
            FaceTimeState::teacherAvatar
        ) { teacherName, teacherAvatar ->
            findViewById<TextView>(R.id.tvTeacherName).text = teacherName
            findViewById<CircleImageView>(R.id.civAvatar).loadImage(
                teacherAvatar,
                LayoutSizes.defaultSpacing,
                R.drawable.ef_common_ui_ic_default_avatar
            )
        }

        viewModel.selectSubscribe(this, FaceTimeState::videoDuration) {
            videoDuration = it
        }

        // Playback, the calling screen or the error layout is chosen only from the combination of
        // request result, status and accepted flag; any other combination, such as a request still
        // loading, changes nothing.
        viewModel.selectSubscribe(
            this,
            FaceTimeState::classModuleRequest,
            FaceTimeState::legoRequestStatus,
            FaceTimeState::vid,
            FaceTimeState::callAccepted
        ) { request, legoRequestStatus, vid, callAccepted ->
            if (request is Success && legoRequestStatus == 1) {
                // This callAccepted is the state's value, not the activity field of the same name.
                if (callAccepted) {
                    // A null vid plays nothing.
                    vid?.let { videoController.playVideo(it) }
                } else {
                    showCallingScreen()
                }
            } else if (request is Fail || legoRequestStatus == 2) {
                // 处理获取信息的错误后
                findViewById<View>(R.id.errorLayout).setVisible()
            }
        }
    }

    private fun showCallingScreen() {
        findViewById<ConstraintLayout>(R.id.clCalling).setVisible()
        findViewById<View>(R.id.errorLayout).setGone()
        // The timeout is scheduled together with the ringing, so an unanswered call connects by
        // itself after 5000 ms.
        MainThreadHelper.postDelayed2(TIME_OUT, timeoutRunnable)
        playCallingRingtone()
        // The animator runs 0 to 1 every 650 ms without end and exists only for its repeat
        // callback, which flips the caption. With ellipsis at 650 ms and without at 1300 ms, one
        // blink takes 1300 ms.
        callingAnimator = ValueAnimator.ofInt(0, 1).apply {
            duration = 650
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            val tv = findViewById<TextView>(R.id.tvCallingDes)
            var showEllipsis = false
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator) {
                    showEllipsis = !showEllipsis
                    tv.setText(if (showEllipsis) R.string.ef_facetime_teacher_calling_with_ellipsize else R.string.ef_facetime_teacher_calling)
                }
            })
            start()
        }
    }

    private fun stopVideoAndFinish() {
        // 问题播放结束后退出当前页面
        videoController.stop()
        // On completion the full duration is passed where onBackPressed passes the player's
        // current position.
        CourseDetailTracker.reportQuitCourseStep(
            videoDuration, System.currentTimeMillis() - beginTime, videoDuration
        )
        finish()
    }

    private fun endCallSession() {
        // Removing the timeout first keeps it from running this method a second time.
        MainThreadHelper.removeCallbacks2(timeoutRunnable)
        // The looping ringtone is released before the answer sound starts.
        SoundPlayer.instance.releaseAll()
        playAnswerSound()
        callingAnimator?.cancel()
        // The calling layout is removed from the root, not hidden, so it cannot reappear.
        findViewById<FrameLayout>(R.id.rootView).removeView(findViewById<ConstraintLayout>(R.id.clCalling))
        findViewById<ConstraintLayout>(R.id.clFaceTime).setVisible()
        requestPermission(false)
        viewModel.acceptCall()
        callAccepted = true
        // The popup report is sent only while the FaceTimeStore flag is unset; both permission
        // callbacks set that flag.
        if (!FaceTimeStore.instance.hasEnteredHome()) {
            CourseDetailTracker.reportCameraAuthorityPopup()
        }
    }

    private fun showCameraPermissionDialog() {
        // The negative button only dismisses; the positive button opens the app settings and
        // records the choice as true.
        ExCommonDialog.create(this)
            .setNegativeButton(R.string.ef_uikit_global_cancel)
            .setPositiveButton(R.string.ef_uikit_global_go_setting)
            .setMessage(R.string.ef_uikit_global_confirm_reject_notice)
            .setNegativeListener(DismissListener)
            .setPositiveListener(DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                RuntimePermissionUtil.openAppSettings(this)
                CourseDetailTracker.reportCameraAuthorityChoice(true)
            }).show()
    }

    override fun onPermissionsRationaleRequired(deniedPermissions: List<String>) {
        findViewById<FrameLayout>(R.id.flCameraCover).setGone()
        findViewById<TextureView>(R.id.cameraPreview).setVisible()
        // Gives the preview 8 dp rounded corners, converted to pixels, and clips the texture to
        // that outline.
        val roundCornerOutlineProvider = RoundCornerOutlineProvider(toPx(8))
        findViewById<TextureView>(R.id.cameraPreview).outlineProvider = roundCornerOutlineProvider
        findViewById<TextureView>(R.id.cameraPreview).clipToOutline = true
        cameraController = CameraController(this, findViewById(R.id.cameraPreview))
        // The first outcome is tracked once; after setHasEnteredHome this branch and the one in
        // the denied callback are skipped.
        if (!FaceTimeStore.instance.hasEnteredHome()) {
            CourseDetailTracker.reportCameraAuthorityChoice(true)
            FaceTimeStore.instance.setHasEnteredHome()
        }
    }

    override fun onPermissionsDeniedPermanently(deniedPermissions: List<String>) {
        // A permanent denial always leads to the settings dialog.
        showPermissionDialogIfNeeded(showDialog = true)
        if (!FaceTimeStore.instance.hasEnteredHome()) {
            CourseDetailTracker.reportCameraAuthorityChoice(false)
            FaceTimeStore.instance.setHasEnteredHome()
        }
    }

    private fun showPermissionDialogIfNeeded(showDialog: Boolean) {
        if (showDialog) {
            showCameraPermissionDialog()
        }
    }

    /**
     * Only the camera permission is requested.
     */
    override val permissions: Array<String>? get() {
        return arrayOf(Manifest.permission.CAMERA)
    }

    override fun onBackPressed() {
        // The superclass handles the back press first; the report then uses the player's position
        // at that moment.
        super.onBackPressed()
        CourseDetailTracker.reportQuitCourseStep(
            videoDuration, System.currentTimeMillis() - beginTime, videoController.getCurrentPosition().toLong()
        )
    }


    override val requestMessageResId: Int? get() = R.string.ef_facetime_request_camera_permission_dialog_title

    /**
     * Undoes everything showCallingScreen and initView started: timeout, sounds, video listener
     * and animator.
     */
    override fun onDestroy() {
        MainThreadHelper.removeCallbacks2(timeoutRunnable)
        SoundPlayer.instance.releaseAll()
        videoController.removeListener(videoListener)
        callingAnimator?.cancel()
        super.onDestroy()
    }

    private fun playCallingRingtone() {
        LogDelegator.d(tag, "playCallingAudio")
        // With loop set, the ringtone plays until SoundPlayer.releaseAll runs in endCallSession or
        // onDestroy.
        SoundPlayer.instance.playRawResourceTracked(
            R.raw.ef_facetime_audio_calling, loop = true
        )
    }

    private fun playAnswerSound() {
        LogDelegator.d(tag, "playAnswerPhoneAudio")
        SoundPlayer.instance.playRawResource(
            R.raw.ef_facetome_audio_answer
        )
    }

    /**
     * Initialized when the activity is constructed, before onCreate, so it already exists when
     * initView registers it.
     */
    private val videoListener = object : PlayerEventListenerAdapter() {
        override fun onPrepared() {
        }

        override fun onCompletion() {
            // A finished video ends the screen.
            stopVideoAndFinish()
        }
    }

    private companion object {
        /**
         * Ringing delay in milliseconds before the call is answered by itself.
         */
        const val TIME_OUT = 5000L
    }

    /**
     * Shared listener for the dialog's negative button that only closes the dialog.
     */
    private object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(
            dialog: DialogInterface,
            which: Int
        ) {
            dialog.dismiss()
        }
    }
}
