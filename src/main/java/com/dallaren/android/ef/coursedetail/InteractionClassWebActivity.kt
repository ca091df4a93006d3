/*
 * Hosts an interactive course module in a web view inside a native activity. When the page model
 * arrives, onPageModelLoaded builds the module URL, configures offline data sources, creates the
 * web view wrapper and adds it to the container. Two ViewStateCallback objects switch the error
 * layout and run the loading-finished path. Both the end of loading and the end of the entry
 * animation call sendAnimationEndEvent, which notifies the page only after loading is hidden and
 * while no transition runs. Bridge calls from the page submit recordings, track events and finish
 * modules through the view model, and back presses go through a quit dialog.
 */
package com.dallaren.android.ef.coursedetail

import android.content.DialogInterface
import android.text.TextUtils
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.mvrx.withState
import com.bytedance.router.annotation.RouteUri
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.selrirex.android.network.api.HostApiDelegator
import com.selrirex.android.webview.api.IWebViewWrapper
import com.selrirex.android.webview.api.WebViewFactoryDelegator
import com.selrirex.android.webview.api.webx.ViewStateCallback
import com.selrirex.android.webview.api.webx.VisibilityCallback
import com.selrirex.android.webview.api.webx.WebViewInnerParam
import com.selrirex.android.webview.offline.api.EgglOfflineConfig
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.coursedetail.api.CourseDetailBridge
import com.dallaren.android.ef.coursedetail.cache.ICourseOfflineWebResource
import com.dallaren.android.ef.coursedetail.cache.ResourceInterceptCache
import com.dallaren.android.ef.coursedetail.monitor.CourseEventTracker
import com.dallaren.android.ef.jsbridge.api.EfBridgeModuleApi
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.QuestionSubmitApi
import com.dallaren.android.ef.question.api.QuestionSubmitSeqNum
import com.dallaren.android.ef.ui.DialogUtils
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible
import org.json.JSONException
import org.json.JSONObject

@RouteUri("//coursedetail/interactionClassWeb")
class InteractionClassWebActivity : BaseInteractionClass(), VisibilityCallback, CourseDetailBridge {
    /**
     * Stays null until onPageModelLoaded runs, so the safe calls elsewhere do nothing before then.
     */
    private var webViewWrapper: IWebViewWrapper? = null
    /**
     * Set only by hideLoading. Together with the transition check, it gates the animation-end
     * notification.
     */
    private var isLoadingHidden = false
    /**
     * A value of 0 means loading was never timed, and hideLoading then reports a duration of 0.
     */
    private var loadStartTime: Long = 0
    override val videoView: TextureView
        get() = findViewById(R.id.beginAnimView)


    override fun onPageModelLoaded(commonPageModelBooleanPair: Pair<CommonPageModel, Boolean>) {
        // The view model is given the page model first, so the withState blocks later read this
        // model's classId.
        viewModel.setUpData(
            commonPageModelBooleanPair.first,
            commonPageModelBooleanPair.second,
            false
        )
        val model = commonPageModelBooleanPair.first
        // A non-empty cached path is used as-is. Otherwise the default query string is used, and
        // its trailing "&" lets class_id follow as the next parameter.
        val geckoHtmlPath = if (!TextUtils.isEmpty(ResourceInterceptCache.getGeckoHtmlConfig()))
            ResourceInterceptCache.getGeckoHtmlConfig()
        else "/ef/ppt/?preview=true&interactive=true&app=true&nativePlayAudio=true&useMode=efHomework&"
        // For example, classId "12", moduleSeqNo 3 and moduleType "a" produce the EF host, then
        // the path, then "class_id=12&module_seq_no=3&module_type=a".
        val url = HostApiDelegator.getEfUrl() + geckoHtmlPath +
                "class_id=" + model.classId +
                "&module_seq_no=" + model.moduleSeqNo.toString() +
                "&module_type=" + model.moduleType

        // Taken just before the wrapper is created; hideLoading subtracts it to get the load time.
        loadStartTime = System.currentTimeMillis()
        val wrapper = WebViewFactoryDelegator.createWebViewWrapper(this)
        val builder = EgglOfflineConfig()
        builder.addGeckoDataSource("ef")
        // Offline resources come from the "ef" data source and from a simple source keyed by
        // classId. An empty string is used when classId is null.
        builder.addSimpleDataSource(ICourseOfflineWebResource::class.java, model.classId ?: "")

        wrapper.initData(
            WebViewInnerParam(
                url,
                egglOfflineConfig = builder,
                iErrorView = errorStateListener,
                iLoadingView = retryListener
            )
        )
        webViewWrapper = wrapper
        findViewById<FrameLayout>(R.id.wvContainer).addView(
            wrapper as View,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        // Tapping the error layout reloads the current web view.
        findViewById<FrameLayout>(R.id.errorLayout)?.setOnClickListener {
            webViewWrapper?.getWebview()?.reload()
        }

    }

    /**
     * Passed as iErrorView. Its calls show or hide the error layout.
     */
    private val errorStateListener = object : ViewStateCallback {
        override fun showView() {
            findViewById<FrameLayout>(R.id.errorLayout).setVisible()
        }

        override fun hideView() {
            findViewById<FrameLayout>(R.id.errorLayout).setGone()
        }
    }
    /**
     * Passed as iLoadingView. Showing does nothing, and hiding runs hideLoading.
     */
    private val retryListener = object : ViewStateCallback {
        override fun showView() {

        }

        override fun hideView() {
            hideLoading()
        }
    }
    override fun getModuleSeqNo(): Int? {
        return null
    }

    override fun layoutRes(): Int = R.layout.ef_coursedetail_activity_interaction_web

    /**
     * Runs the transition fixer in place of the superclass onStop, which remains reachable through
     * onStopInternal.
     */
    override fun onStop() {
        InteractionClassWebTransitionFixer.fixEnterTransition(this)

    }

    /**
     * Does nothing, because loading visibility is driven by retryListener.
     */
    override fun setLoadingVisible(isVisible: Boolean) {

    }

    override fun onAnimationEnd(url: String) {
        super.onAnimationEnd(url)
        sendAnimationEndEvent()
        findViewById<TextureView>(R.id.beginAnimView).setGone()
    }

    private fun sendAnimationEndEvent() {
        // The order of events does not matter. If the animation ends first, this returns without
        // acting, and the later hideLoading call sends the event. If loading hides first,
        // onAnimationEnd sends it.
        if (isLoadingHidden && !isTransitionRunning()) {
            webViewWrapper?.getWebview()?.let {
                // Sends the bridge module's animationEndEvent with an empty JSON payload. The !!
                // throws if the service lookup returns null.
                JsbridgeEventHelper.a(
                    com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(EfBridgeModuleApi::class)!!.animationEndEvent,
                    JSONObject(),
                    it
                )
            }

        }
    }

    override fun onBackPressed() {
        // A back press while the quit dialog is visible is ignored.
        if (dialog?.isShowing == true) {
            return
        }
        showExitDialog()
    }

    private fun showExitDialog() {
        // The elapsed milliseconds since pageStartTime are captured once, so both buttons and the
        // opening click report the same value.
        val step = System.currentTimeMillis() - pageStartTime
        // The first listener confirms quitting: it dismisses and clears the dialog, finishes the
        // activity and tracks "exit". The second listener only dismisses the dialog and tracks the
        // click.
        dialog = createQuitDialog(
            DialogInterface.OnClickListener { dialogInterface, i ->
                DialogUtils.dismissDialog(dialog)
                dialog = null
                finish()
                CourseEventTracker.quitCourseStep(step, "exit")
            },
            DialogInterface.OnClickListener { dialogInterface, i ->
                DialogUtils.dismissDialog(dialog)
                CourseEventTracker.clickCourseStepExit(step)
            }
        )
        dialog?.let {
            DialogUtils.showDialog(it)
        }
        // Opening the dialog is itself tracked as an exit click.
        CourseEventTracker.clickCourseStepExit(step)
    }

    override fun showSettlementView(isLoop: Boolean, finishClassModuleNum: Int?) {
        // After the settlement view is shown, the web container is detached from its parent and
        // the web view is destroyed.
        super.showSettlementView(isLoop, finishClassModuleNum)
        (findViewById<FrameLayout>(
            R.id.wvContainer
        ).parent as? ViewGroup)?.removeView(
            findViewById<FrameLayout>(R.id.wvContainer)
        )
        webViewWrapper?.getWebview()?.destroy()
    }

    override fun uploadSmallTestRecordFile(
        context: com.bytedance.sdk.bridge.model.BridgeContext,
        filePath: String,
        token: String,
        duration: Int,
        type: Int,
        showAnim: Boolean,
        questionId: Int,
        storyId: Int,
        interactionId: String
    ) {
        withState(viewModel) {
            // The sequence number is updated for this interactionId before the submission, which
            // uses the current page model. The submission is skipped if the service is absent.
            QuestionSubmitSeqNum.updateSeqNum(interactionId)
            com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(QuestionSubmitApi::class)
                ?.uploadVideoAndSubmit(
                    it.commonPageModel,
                    type,
                    token,
                    duration,
                    questionId,
                    storyId,
                    filePath
                )
        }
    }

    @Throws(JSONException::class)
    override fun interactionTrack(context: com.bytedance.sdk.bridge.model.BridgeContext, event: String, params: JSONObject) {
        // Forwards the page's event and params unchanged.
        CourseEventTracker.trackCustomEvent(event, params)
    }

    override fun lessonModuleFinish(context: com.bytedance.sdk.bridge.model.BridgeContext, type: Int) {
        LogDelegator.d(tag, "lessonModuleFinish $type")
        // The module type from the page is passed straight to the view model's finishModule.
        this.viewModel.finishModule(type.toInt())
    }

    private fun hideLoading() {
        LogDelegator.d(tag, "hideLoading ")
        // The flag is set before sendAnimationEndEvent, so that call can go through if the
        // animation has already ended.
        isLoadingHidden = true
        sendAnimationEndEvent()
        withState(viewModel) {
            if (loadStartTime == 0L) {
                CourseEventTracker.trackPracticeLoadDuration(
                    it.commonPageModel.classId ?: "",
                    0
                )
            } else {
                // For example, a start of 1000 and an end of 3500 give 2500 ms, which is narrowed
                // to Int for tracking.
                val duration = System.currentTimeMillis() - loadStartTime
                CourseEventTracker.trackPracticeLoadDuration(
                    it.commonPageModel.classId ?: "",
                    duration.toInt()
                )
            }

        }
    }

    // Exposes the superclass onStop to outside callers.
    fun onStopInternal() {
        super.onStop()
    }


}
