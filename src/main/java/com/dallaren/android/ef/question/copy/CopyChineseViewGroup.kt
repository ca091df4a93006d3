/*
 * Hosts a web page in which the learner traces a Chinese character, then scores, submits and shows
 * the result. render builds a ClickActionModel, creates a copy bridge module whose callback
 * receives stroke results, and loads a web view whose URL carries the character. It also registers
 * that module on the web view. When the page reports a result, the error count becomes a star
 * rating and submitResult sends it, while SubmitSuccessConsumer plays audio, opens the result
 * panel and reports tracking. close and onDestroy both unregister the bridge and destroy the web
 * view, and onDestroy also disposes pending submits.
 */
package com.dallaren.android.ef.question.copy

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ef.ef_api_class_v2_quiz_submit.proto.Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitResponse
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.sdk.bridge.js.JsBridgeCore
import com.selrirex.android.network.api.HostApiDelegator
import com.selrirex.android.webview.api.IWebViewWrapper
import com.selrirex.android.webview.api.WebViewFactoryDelegator
import com.selrirex.android.webview.api.webx.WebViewInnerParam
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.coursedetail.api.EfCourseDetailDelegator
import com.dallaren.android.ef.jsbridge.api.copy.CopyBridgeApi
import com.dallaren.android.ef.jsbridge.api.copy.CopyBridgePageCallback
import com.dallaren.android.ef.jsbridge.api.copy.CopyJsBridgeFactoryDel
import com.dallaren.android.ef.question.QuestionView
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.InteractionContainer
import com.dallaren.android.ef.question.audio.QuestionAudioPicker
import com.dallaren.android.ef.question.clickaction.ClickActionModel
import com.dallaren.android.ef.question.event.ExerciseTracker
import com.dallaren.android.ef.question.network.QuestionSubmitImpl
import com.dallaren.android.ef.question.network.QuizType
import com.dallaren.android.ef.ui.ToastUtils
import com.dallaren.android.threadpool.PrekThreadUtils
import com.dallaren.android.ui.sound.SoundPlayer
import com.dallaren.android.ui.view.setThrottledClickListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

@SuppressLint("ViewConstructor")
class CopyChineseViewGroup(activity: FragmentActivity) : QuestionView(activity) {

    private val TAG = this::class.java.simpleName

    private var copyJSBridgeModule: CopyBridgeApi? = null
    private var clickActionModel: ClickActionModel? = null

    private var webViewWrapper: IWebViewWrapper? = null

    /**
     * Collects the submit subscriptions so onDestroy can cancel them; once disposed, a
     * CompositeDisposable disposes anything added later straight away.
     */
    private val submitDisposables = CompositeDisposable()

    override fun layoutRes(): Int = R.layout.ef_question_layout_interaction_copy_chinese

    override fun render(
        pageData: CommonPageModel,
        model: LegoInteractionModel,
        interactionContainer: InteractionContainer,
        renderStartTimeStamp: Long,
        retryTimes: Int,
        moduleUseWay: Int,
        moduleInfo: Pb_EfApiCommon.ClassV1ModuleInfo?
    ) {
        super.render(
            pageData,
            model,
            interactionContainer,
            renderStartTimeStamp,
            retryTimes,
            moduleUseWay,
            moduleInfo
        )

        // Built from the page and Lego data; the question field is the question image URL when
        // non-empty, otherwise the question text.
        clickActionModel = convertModel(
            renderStartTimeStamp,
            pageData.roomId,
            pageData.classId,
            pageData.moduleSeqNo,
            pageData.moduleType,
            model
        )

        // The bridge module must exist before the web view is created, because it is registered on
        // that web view further down in render.
        copyJSBridgeModule = CopyJsBridgeFactoryDel.createCopyBridgeModule().apply {
            setBridgePageCallback(object : CopyBridgePageCallback {
                override fun onStrokeResult(
                    errorCount: Int,
                    strokesNumber: Int,
                    image: String,
                    trackTime: Int,
                    realTrackTime: Int
                ): Boolean {
                    //错误数 0-5：3颗星，6-10：2颗星，其余：1颗星
                    val star = when {
                        // Checked top-down, so the first match wins: 7 errors fails the first
                        // check and passes the second, giving 2 stars; 11 errors gives 1 star.
                        errorCount <= 5 -> 3
                        errorCount <= 10 -> 2
                        else -> 1
                    }
                    // The stroke image and both time values go straight to submitResult; returning
                    // true reports the result back to the bridge as handled.
                    submitResult(star, errorCount, strokesNumber, image, trackTime, realTrackTime)
                    return true
                }

                override fun getPageName(): String {
                    // Falls back to an empty page name when the data or its content_path is null.
                    return model.data?.content_path ?: ""
                }
            })
        }

        // A non-empty configured path replaces the default one. Either path must end ready for
        // more query parameters, like the default's trailing "&", since "embedInApp=true" is
        // appended directly.
        val path = if (!EfCourseDetailDelegator.getGeckoHtmlConfig().isNullOrEmpty()) {
            EfCourseDetailDelegator.getGeckoHtmlConfig()
        } else {
            "/ef/ppt/?preview=true&interactive=true&app=true&nativePlayAudio=true&useMode=efHomework&"
        }

        // URL is host + path + "embedInApp=true&character=" + content; if content is null,
        // Kotlin's string template writes the text "null".
        webViewWrapper = WebViewFactoryDelegator.createWebViewWrapper(activity).apply {
            initData(
                WebViewInnerParam(
                    url = "${HostApiDelegator.getEfUrl()}${path}embedInApp=true&character=${model.data?.content}"
                )
            )
        }
        // The wrapper is cast straight to View, so the factory must return a View implementation
        // or this throws ClassCastException.
        findViewById<FrameLayout>(R.id.wvContainer).addView(
            webViewWrapper as View,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
        )

        // The bridge is registered only when the wrapper exposes a web view; the !! holds because
        // copyJSBridgeModule was assigned earlier in this same call.
        webViewWrapper?.getWebview()?.let { webView ->
            val bridgeModule = JsBridgeCore.INSTANCE
            bridgeModule.registerModule(copyJSBridgeModule!!, webView)
        }

        findViewById<ImageView>(R.id.ivInteractionGoBack).setThrottledClickListener {
            activity.onBackPressed()
        }
    }

    /**
     * The returned Disposable is kept and disposed in onDestroy, so a submit that is still in
     * flight is cancelled when the page is destroyed.
     */
    @SuppressLint("CheckResult")
    private fun submitResult(
        star: Int,
        errorCount: Int,
        strokesNumber: Int,
        image: String? = null,
        exerciseTime: Int,
        exerciseTimeReal: Int
    ) {
        // This request sends a null image; the stroke image travels only through
        // uploadImageAndSubmit below.
        val submit = submit(
            star,
            errorCount,
            null,
            exerciseTimeReal.toLong()
        )
        // The network call runs on the io scheduler and results arrive on the main thread. On
        // error, the page shows a toast, tracks a failed submit and closes.
        submitDisposables.add(submit.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                SubmitSuccessConsumer(
                    this,
                    star,
                    errorCount,
                    strokesNumber,
                    exerciseTime,
                    exerciseTimeReal
                ),
                Consumer {
                    ToastUtils.instance.showToast(R.string.ef_question_submit_result_error)
                    devTrackSubmitResult(false)
                    close()
                }
            ))

        // Runs independently of the subscribed submit above, with the image and the real exercise
        // time; its outcome is not observed here.
        QuestionSubmitImpl().uploadImageAndSubmit(commonPageModel, interactionModel, image, star, errorCount, exerciseTimeReal.toLong())

        devTrackSubmitData()
    }

    private fun submit(
        guaguaguo: Int,
        errorCount: Int,
        image: String?,
        duration: Long
    ): Observable<ClassV2QuizSubmitResponse> {
        // Sends the star count as the reward value and the error count as the ErrorNum quiz pair;
        // correct is true whatever the star count.
        return QuestionSubmitImpl().submit(
            commonPageModel,
            interactionModel,
            guaguaguo,
            Pair(QuizType.ErrorNum, errorCount),
            correct = true,
            vid = image,
            duration = duration
        )
    }

    private fun showMotiveAnimationView(
        star: Int,
        balance: Int,
        pointEarned: Int,
        isMax: Boolean,
        hasValidLesson: Boolean
    ) {
        // The panel treats only 3 stars as a perfect answer, and once it finishes,
        // showQuestionAnalysisOtherwiseClose decides the next step from the same star count.
        PrekThreadUtils.runOnMainThread {
            interactionContainer.showResultPanel(star, balance, pointEarned, star == 3, isMax, hasValidLesson) {
                showQuestionAnalysisOtherwiseClose(star)
            }
        }
    }

    /**
     * Releasing here frees the web view as soon as the question closes, without waiting for the
     * lifecycle to end.
     */
    override fun close() {
        super.close()
        releaseWebView()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Cancels any submit still in flight so its callbacks cannot reach a destroyed view.
        submitDisposables.dispose()
        releaseWebView()
    }

    private fun releaseWebView() {
        // The bridge is unregistered before the web view is destroyed, and only if both still
        // exist; a missing web view skips both steps.
        copyJSBridgeModule?.let { bridge -> webViewWrapper?.getWebview()?.let { webView -> JsBridgeCore.INSTANCE.unregisterModule(bridge, webView) } }
        webViewWrapper?.getWebview()?.destroy()
    }

    override fun resourceText(): String? {
        return interactionModel.data?.content
    }

    /**
     * This question type offers no explanation view.
     */
    override fun showExplain(): Boolean = false

    private fun convertModel(
        renderStartTimeStamp: Long,
        roomId: String?,
        classId: String?,
        moduleSeqNo: Int,
        moduleType: Int,
        interactionModel: LegoInteractionModel
    ): ClickActionModel {
        val imageCover = if (!TextUtils.isEmpty(interactionModel.data?.question?.image?.url)) {
            interactionModel.data?.question?.image?.url
        } else {
            interactionModel.data?.question?.text
        }
        return ClickActionModel(
            legoId = interactionModel.id,
            roomId = roomId,
            classId = classId,
            moduleSeqNo = moduleSeqNo,
            moduleType = moduleType,
            questionId = interactionModel.data?.questionId?.toString() ?: "",
            questionAudio = interactionModel.data?.question?.audio,
            question = imageCover,
            options = arrayListOf(),
            optionAudios = null,
            answers = arrayListOf(),
            type = 0,
            elapseTimeFromStandard = renderStartTimeStamp,
            componentCode = interactionModel.componentCode,
            countdownTime = interactionModel.countdownTime
        )
    }

    /**
     * Holds the rating and timing values of a single submit so the success path can reuse them
     * without reading view state.
     */
    class SubmitSuccessConsumer(
        private val viewGroup: CopyChineseViewGroup,
        private val star: Int,
        private val errorCount: Int,
        private val strokesNumber: Int,
        private val exerciseTime: Int,
        private val exerciseTimeReal: Int
    ) :
        Consumer<ClassV2QuizSubmitResponse> {
        override fun accept(response: ClassV2QuizSubmitResponse) {
            PrekThreadUtils.runOnMainThread {
                // A 3-star result while rank is above 0 plays the consecutive-right sound for rank
                // + 1, so rank 2 picks the sound for 3. Any other case plays the sound for the
                // star level.
                if (star == 3 && viewGroup.interactionContainer.rank > 0) {
                    SoundPlayer.instance.playRawResource(
                        QuestionAudioPicker.instance.getConsecutiveRightAudio(
                            viewGroup.interactionContainer.rank + 1
                        )
                    )
                } else {
                    SoundPlayer.instance.playRawResource(QuestionAudioPicker.instance.getStarLevelAudio(star))
                }
                // Missing response data yields 0 balance, 0 points and isMax false; hasValidLesson
                // is true only when motUserStatus equals 1.
                val balance = response.data?.guaguaguoNum ?: 0
                val pointEarned = response.data?.getGuaguaguoNum ?: 0
                val isMax: Boolean = response.data?.isMax ?: false
                val hasValidLesson = response.data?.motUserStatus == 1

                viewGroup.showMotiveAnimationView(
                    star,
                    balance,
                    pointEarned,
                    isMax,
                    hasValidLesson
                )
            }

            // The first value is errorCount + strokesNumber, so 4 errors over 12 strokes reports
            // 16. This call runs outside the main-thread block.
            ExerciseTracker.instance.reportExerciseOutcome(
                errorCount + strokesNumber,
                errorCount,
                star,
                response.data?.getGuaguaguoNum ?: 0,
                exerciseTime.toLong(),
                exerciseTimeReal.toLong(),
                viewGroup.interactionModel.data?.content ?: "",
                viewGroup.interactionContainer.extraData
            )

            // Marks the submit as successful; the error path in submitResult marks it as failed.
            viewGroup.devTrackSubmitResult(true)
        }
    }
}
