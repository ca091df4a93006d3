/*
 * Runs one course interaction module as a base activity that subclasses finish by supplying the
 * layout, video view, model callback and module number. onCreate builds a page model from intent
 * extras and may play a transition video from assets, with a 6-second timer as a fallback end. It
 * then hands the model to the subclass and subscribes to the view model's finish requests. A
 * finished module request either leads to a class finish request or shows the settlement view, and
 * a class finish shows the class-level settlement with a star count. Settlement buttons post
 * LiveEventBus events to move to the next module or re-enter this one, and start timestamps feed
 * the tracker durations.
 */
package com.dallaren.android.ef.coursedetail

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.os.Bundle
import android.view.TextureView
import android.view.View
import android.view.ViewStub
import androidx.annotation.LayoutRes
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.viewModel
import com.airbnb.mvrx.withState
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.bytedance.minddance.android.common.ui.isVisible
import com.selrirex.android.standard.ui.ExToastUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.baseapp.EFBaseActivity
import com.dallaren.android.ef.coursedetail.animation.AnimationResources
import com.dallaren.android.ef.coursedetail.api.a.EnterModuleEvent
import com.dallaren.android.ef.coursedetail.monitor.CourseEventTracker
import com.dallaren.android.ef.coursedetail.state.InteractionClassState
import com.dallaren.android.ef.coursedetail.viewmodule.InteractionClassViewModel
import com.dallaren.android.ef.coursedetail.widget.CommonSettlementViewGroup
import com.dallaren.android.ef.media.impl.player.PlayerOptions
import com.dallaren.android.ef.media.impl.player.TextureVideoPlayer
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.QuestionSubmitSeqNum
import com.dallaren.android.ef.ui.dialog.ExCommonDialog
import com.dallaren.android.executor.DelayScheduler
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.mediaplayer.audio2.AudioFocusHelper
import com.dallaren.android.mediaplayer.player.PlayerEventListenerAdapter
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * Subclasses must return layoutRes and videoView ready for use during onCreate, because both are
 * read there before onPageModelLoaded runs.
 */
abstract class BaseInteractionClass : EFBaseActivity() {

    val viewModel: InteractionClassViewModel by viewModel()

    var dialog: Dialog? = null

    private var settlementView: CommonSettlementViewGroup? = null

    /**
     * Set from the "class_finished" extra and passed to the tracker's setStep on every onStart.
     */
    private var classFinished = false

    /**
     * Set at the end of onCreate and used as the start point for durations in onStop,
     * showSettlementView and reportPageFinish.
     */
    var pageStartTime = 0L
        private set

    /**
     * Reset on each onStart, so the duration reported in onStop covers only the latest visible
     * span.
     */
    private var visibleStartTime = 0L

    private var videoPlayer: TextureVideoPlayer? = null

    /**
     * Kept so the asset descriptor can be closed when the transition ends or the activity is
     * destroyed.
     */
    private var transitionAfd: AssetFileDescriptor? = null

    /**
     * onCreate overwrites this with the result of playTransitionsAnimation, and it guards
     * onAnimationEnd so the cleanup and tracking run once even if both completion and the
     * countdown fire.
     */
    private var transitionRunning = true

    /**
     * 过场动画是否仍在播放
     */
    fun isTransitionRunning() = transitionRunning

    /**
     * Posted 6000 ms after playback starts, and it ends the transition with the end type
     * "countDown".
     */
    private val countDownRunnable = object : Runnable {
        override fun run() {
            onAnimationEnd("countDown")
        }
    }

    /**
     * 当前模块名称
     */
    private var moduleName: String = ""

    /**
     * setContentView runs before playTransitionsAnimation reads videoView, and the parsed pair is
     * reused for the module name, the finished flag, the animation and the subscriptions.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppContextHolder.getWindowHelper().applyWindow(window)
        setContentView(layoutRes())
        AudioFocusHelper.requestAudioFocus(this)
        val pageModels = parsePageModel(intent)
        // A missing module name becomes an empty string before it reaches the tracker.
        moduleName = pageModels.first.moduleName ?: ""
        classFinished = pageModels.second
        transitionRunning = playTransitionsAnimation(videoView, pageModels.first.moduleType)
        onPageModelLoaded(pageModels)
        subscribeData(pageModels.first)
        // The start time is taken after setup, so time spent in onCreate is not counted in page
        // durations.
        pageStartTime = System.currentTimeMillis()
    }

    @LayoutRes
    abstract fun layoutRes(): Int

    abstract val videoView: TextureView

    abstract fun onPageModelLoaded(moduleModel: Pair<CommonPageModel, Boolean>)

    override fun onStart() {
        super.onStart()
        CourseEventTracker.instance.setStep(moduleName, classFinished)
        visibleStartTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // This reports only when the activity stops without finishing, for example when it goes to
        // the background, and sends whether settlement is shown along with the visible and total
        // durations.
        if (!isFinishing) {
            CourseEventTracker.instance.trackReturnEndback(isSettlementVisible(), System.currentTimeMillis() - visibleStartTime, getModuleSeqNo(), System.currentTimeMillis() - pageStartTime)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The window settings are applied again whenever focus changes, as well as once in
        // onCreate.
        AppContextHolder.getWindowHelper().applyWindow(window)
    }


    open fun subscribeData(commonModuleModel: CommonPageModel) {
        // Each subscription gets its own UniqueOnly id from a random UUID plus the class name; on
        // success, the state's needFinish picks between a class finish request and the module
        // settlement.
        viewModel.asyncSubscribe(this, InteractionClassState::moduleFinisRequest, UniqueOnly(UUID.randomUUID().toString() + "_" + javaClass.name), onFail = {
            stopLoading()
            ExToastUtil.showToast(R.string.ef_coursedetail_resource_downlord_fail)
            LogDelegator.e(tag, "moduleFinisRequest error")
        }, onSuccess = {
            stopLoading()
            withState(viewModel) { state ->
                if (state.commonPageModel.needFinish) {
                    viewModel.finishClass()
                } else {
                    showSettlementView()
                }
            }
        })
        // The class finish subscription exists only when the intent asked for needFinish, and its
        // success shows the class-level settlement with startNum.
        if (commonModuleModel.needFinish) {
            viewModel.asyncSubscribe(this, InteractionClassState::classFinisRequest, UniqueOnly(UUID.randomUUID().toString() + "_" + javaClass.name), onFail = {
                ExToastUtil.showToast(R.string.ef_coursedetail_resource_downlord_fail)
                LogDelegator.e(tag, " moduleFinisRequest error")
            }, onSuccess = { classFinishResponse ->
                showSettlementView(true, classFinishResponse.startNum)
            })
        }
    }


    /**
     * Missing extras fall back to defaults: classId becomes "", the sequence number and module
     * type become 0, and needFinish becomes false.
     */
    private fun parsePageModel(intent: Intent): Pair<CommonPageModel, Boolean> {
        val moduleModels = CommonPageModel(
                classId = intent.getStringExtra("class_id") ?: "",
                moduleSeqNo = intent.getIntExtra("module_seq_no", 0),
                moduleType = intent.getIntExtra("module_type", 0),
                resourceKey = intent.getStringExtra("resource_key"),
                needFinish = intent.getBooleanExtra("need_finish", false),
                resourcePackageUrl = intent.getStringExtra("resource_package_url"),
                classStudyUuid = intent.getStringExtra("class_study_uuid"),
                moduleName = intent.getStringExtra("module_name")

        )
        return Pair(moduleModels, intent.getBooleanExtra("class_finished", false))
    }

    private fun playTransitionsAnimation(videoView: TextureView, moduleType: Int): Boolean {
        // Module types 0 and 11 skip the animation and return false, so transitionRunning is false
        // right away.
        if (moduleType != 0 && moduleType != 11) {
            val videoPath = AnimationResources.instance.getClassBeginVideoPath(moduleType)
            LogDelegator.d(tag, "playTransitionsAnimation videoPath $videoPath")
            // A null path means no video for this type, which returns false without creating a
            // player.
            if (videoPath != null) {
                videoPlayer = TextureVideoPlayer(videoView, PlayerOptions(AppConfigDelegate.isUseBoe()))
                try {
                    // An IOException from opening the asset is caught below, and the method then
                    // falls through to return false.
                    val afd: AssetFileDescriptor = resources.assets.openFd(videoPath)
                    transitionAfd = afd
                    // The start offset and declared length restrict playback to this asset's slice
                    // of the descriptor.
                    videoPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.declaredLength)
                    videoPlayer?.addEventListener(object : PlayerEventListenerAdapter() {
                        override fun onCompletion() {
                            LogDelegator.d(this@BaseInteractionClass.tag, "begin anim play completion")
                            onAnimationEnd("auto")
                        }

                        // Errors are only logged, and the countdown still ends the transition
                        // after 6 seconds.
                        override fun onError(errorCode: Int, extraMessage: String?) {
                            LogDelegator.d(this@BaseInteractionClass.tag, "begin anim play error")
                        }

                        override fun onPrepared() {}
                    })
                    LogDelegator.d(tag, "begin anim play")
                    videoPlayer?.play()
                    // 6 秒后兜底结束过场动画
                    DelayScheduler.postDelayedOnMain(6000, countDownRunnable)
                    return true
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return false
    }

    /**
     * This can be called by playback completion, by the countdown, or by subclass overrides. The
     * countdown is removed first so it can't fire a second end later.
     */
    open fun onAnimationEnd(endType: String) {
        LogDelegator.d(tag, "playTransitionsAnimation animationEnd")
        DelayScheduler.removeOnMain(countDownRunnable)
        if (transitionRunning) {
            transitionRunning = false
            videoPlayer?.release()
            videoPlayer = null
            transitionAfd?.close()
            transitionAfd = null
            // The tracked class id and module name come from the view model state, not from the
            // moduleName field.
            withState(viewModel) {
                CourseEventTracker.instance.trackPlayTransitionsAnimationEnd(it.commonPageModel.classId ?: "", it.commonPageModel.moduleName ?: "", endType)
            }
        }
    }

    abstract fun getModuleSeqNo(): Int?

    @SuppressLint("CI_ByteDanceKotlinRules_Not_Allow_findViewById_Invoked_In_UI")
    open fun showSettlementView(isClassFinished: Boolean = false, startNum: Int? = null) {
        // The ViewStub is inflated only on the first call, so both listeners keep that call's
        // isClassFinished value; later calls only show and re-render the view.
        if (settlementView == null) {
            settlementView = findViewById<ViewStub>(R.id.ef_coursedetail_courseDetailVsSettlementView).inflate() as CommonSettlementViewGroup
            settlementView?.onClickRestart = RestartClickListener(isClassFinished)

            // isAuto marks an automatic advance, and only manual clicks are tracked.
            settlementView?.onClickNext = { _, isAuto ->
                withState(viewModel) { state ->
                    LiveEventBus.get<Any>("EnterNextModule").post(EnterModuleEvent(WeakReference<Activity>(this@BaseInteractionClass), state.commonPageModel.moduleType, state.commonPageModel.classId, true, isAuto))
                }
                if (!isAuto) {
                    if (isClassFinished) {
                        CourseEventTracker.instance.clickCourseFinishSettlement("view_report")
                    } else {
                        CourseEventTracker.instance.clickStepFinishSettlement("next")
                    }
                }
            }
        }
        settlementView?.visibility = View.VISIBLE
        // startNum is clamped to the range 1 to 3: 0 becomes 1, 5 becomes 3, and null stays null.
        settlementView?.render(isClassFinished, startNum?.coerceAtLeast(1)?.coerceAtMost(3))
        // Step-finish tracking runs on every call, even when the view already existed.
        CourseEventTracker.instance.markStepFinished()
        CourseEventTracker.instance.finishCourseStep(System.currentTimeMillis() - pageStartTime, getModuleSeqNo())
        if (isClassFinished) {
            CourseEventTracker.instance.notifyClassDetail()
            // A null startNum is reported as 0.
            CourseEventTracker.instance.enterCourseFinishSettlement(startNum ?: 0)
        }
    }

    fun isSettlementVisible(): Boolean {
        // Returns false while the stub has not been inflated.
        return settlementView?.isVisible == true
    }

    override fun onDestroy() {
        super.onDestroy()
        // This releases the player and descriptor in case the transition was still running when
        // the activity was destroyed.
        videoPlayer?.release()
        transitionAfd?.close()
        transitionAfd = null
        // Clears the shared question submit sequence number when the module page goes away.
        QuestionSubmitSeqNum.updateSeqNum(null)
        DelayScheduler.removeOnMain(countDownRunnable)
    }

    /**
     * Builds a quit confirmation that can't be cancelled; the caller's callbacks decide what each
     * button does.
     */
    fun createQuitDialog(okCB: DialogInterface.OnClickListener, cancelCb: DialogInterface.OnClickListener): Dialog {
        return ExCommonDialog.create(this)
                .setTitle(R.string.ef_coursedetail_quit_tip)
                .setPositiveButton(R.string.ef_coursedetail_quit).setPositiveListener(okCB)
                .setNegativeButton(R.string.ef_coursedetail_quit_cancel).setNegativeListener(cancelCb)
                .cancelable(false)
                .getDialog().apply {
                    // This runs against the dialog's window.
                    (this as Dialog).window?.run {
                        // The window dim is turned off and the background colour resource gives
                        // the shade instead.
                        setDimAmount(0F)//dim background
                        setBackgroundDrawableResource(R.color.ef_common_ui_colorBlackAlpha60)
                    }
                }
    }

    fun isFloatingEnabled(): Boolean {
        return false
    }

    /**
     * Reports the time since pageStartTime as a "finish" quit of this step.
     */
    fun reportPageFinish() {
        val duration = System.currentTimeMillis() - pageStartTime
        CourseEventTracker.instance.quitCourseStep(duration, "finish", getModuleSeqNo(), this.getModuleSeqNo())
    }

    /**
     * classFinish is fixed when the listener is created and picks which settlement click is
     * tracked.
     */
    inner class RestartClickListener(private val classFinish: Boolean) : View.OnClickListener {
        override fun onClick(v: View?) {
            withState(viewModel) { state ->
                LiveEventBus.get<Any>("REEnterModule").post(EnterModuleEvent(WeakReference(this@BaseInteractionClass), state.commonPageModel.moduleType, state.commonPageModel.classId, true));
                if (classFinish) {
                    CourseEventTracker.instance.clickCourseFinishSettlement("learn_again")
                } else {
                    CourseEventTracker.instance.clickStepFinishSettlement("learn_again")
                }
            }
        }

    }
}
