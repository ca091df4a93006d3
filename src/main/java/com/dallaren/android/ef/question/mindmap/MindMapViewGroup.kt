/*
 * Runs a drag-and-drop mind map exercise: shuffled picture options sit in a row, and the learner
 * drags each one onto the highlighted slot of a bubble chart or flow chart, one question at a
 * time. render builds the option row and the answer slots. After that, an intro sound, an entrance
 * animation, guide audio and a hand hint lead into the first question. A press on an option
 * attaches the shared moveView, onTouchEvent moves it, and checkIsDragRight sends the drop down
 * the correct or incorrect path. A correct drop submits the result and plays that question's
 * video; when the video completes, currentIndex advances, and after the last question a star
 * feedback and a next button end the exercise. A LiveData pair of foreground flag and stage number
 * records any step postponed while paused, and its observer replays that step on resume.
 */
package com.dallaren.android.ef.question.mindmap

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.minddance.android.common.extend.hide
import androidx.core.view.isVisible
import com.bytedance.minddance.android.common.extend.show
import com.bytedance.minddance.android.common.ui.setInvisible
import com.bytedance.rpc.RpcException
import com.selrirex.android.standard.ui.ExToastUtil
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.question.LockableLiveData
import com.dallaren.android.ef.question.QuestionView
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.InteractionContainer
import com.dallaren.android.ef.question.audio.QuestionAudioPicker
import com.dallaren.android.ef.question.event.ExerciseTracker
import com.dallaren.android.ef.question.network.QuestionSubmitImpl
import com.dallaren.android.ef.question.network.QuizType
import com.dallaren.android.ef.media.impl.player.PlaybackConfig
import com.dallaren.android.ef.media.impl.player.PlayerOptions
import com.dallaren.android.ef.media.impl.player.TextureVideoPlayer
import com.dallaren.android.ef.media.impl.preload.VideoPreloader
import com.dallaren.android.ef.ui.actionsheet.anim.AnimatorSequenceFactory
import com.dallaren.android.ef.ui.format.toPx
import com.dallaren.android.ef.ui.image.ImageViewEx
import com.dallaren.android.mediaplayer.audio.AudioPlayer
import com.dallaren.android.mediaplayer.player.PlayerEventListenerAdapter
import com.dallaren.android.threadpool.PrekThreadUtils
import com.dallaren.android.ui.anim.AnimInterpolators
import com.dallaren.android.ui.lottie.PrekLottieAnimationView
import com.dallaren.android.ui.sound.SoundPlayer
import com.dallaren.android.ui.view.setMarginBottom
import com.dallaren.android.ui.view.setMarginLeft
import com.dallaren.android.ui.view.setMarginRight
import com.dallaren.android.ui.view.setMarginTop
import com.dallaren.android.ui.widget.RoundLinearLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import kotlin.math.abs
import kotlin.math.pow
import org.json.JSONObject

/**
 * Stage numbers pushed through updateQuestionState: 0 entrance done with the guide audio pending,
 * 1 guide audio ended while paused, 2 audio playing, 3 hand hint pending, 4 video loaded while
 * paused, 6 video playing, -1 video finished or nothing pending.
 */
open class MindMapViewGroup(activity: FragmentActivity) : QuestionView(activity = activity) {
    var centerBubbleView: View? = null
    var lavAudioPlay: PrekLottieAnimationView? = null
    var videoPlayer: TextureVideoPlayer? = null
    var lastAnimatorSet: AnimatorSet? = null
    var handAnimatorSet: AnimatorSet? = null
    /**
     * Reset to 0 by the video completion listener before the next question opens, so each
     * question's stars depend only on its own misses.
     */
    var dragErrorTimes = 0 //做正确时选项拖动的错误次数
    /**
     * Sum of getStars over every correctly answered question; getAverageStar divides it by
     * questionCount.
     */
    var starCounts = 0 //累计获得的星星数
    var questionCount = 0
    /**
     * Also selects the open slot in answerViewSet, so questions and slots must share the same
     * order.
     */
    var currentIndex = 0  //当前做的第几题
    /**
     * Holds the question index taken from the pressed option's tag rather than its row position,
     * so it stays right after the shuffle. checkIsDragRight compares it with currentIndex.
     */
    var selectIndex = -1 //当前拖动圈或者方框index
    /**
     * Raw screen coordinates of the previous touch event; each ACTION_MOVE adds the difference to
     * moveView's translation.
     */
    var lastTouchX = 0f
    var lastTOuchY = 0f
    /**
     * Set false while a drop animates or a video shows. Set true when a slot finishes fading in,
     * when resetMoveView runs, or when a wrong drop has returned.
     */
    var isMoveAbleDrag = false //选项当前是否可以拖动
    /**
     * One AnswerContent per answer slot, added in question order by initBubbleAnswerViews or
     * initFlowAnswerViews.
     */
    var answerViewSet: MutableList<AnswerContent> = mutableListOf()

    //统计埋点
    private var clickPicNum = 0
    private var clickSpeakNum = 0 //听力播放点击次数
    private var averageStar = 0
    private var firstAnswerTag = 0
    /**
     * Time from the end of question 0's audio to its correct drop. It stays 0 if that audio never
     * reached Ended.
     */
    private var firstQueToFirstQueTimeEnd = 0L //第一题用时
    /**
     * Measured from the same start point as the first-question time up to the last correct drop.
     */
    private var firstQueToLastQueTimeEnd = 0L //第一题到最后一题用时
    /**
     * Set once, when question 0's audio first ends inside playQuestionAudio.
     */
    private var firstQuestionStartTime = 0L //第一题开始时间 用于用时计算
    /**
     * Start point for the total duration sent by addNextView.
     */
    private var lingLongStartTime = 0L //答题或者讲解页开始时间
    private var errorNum = 0 //用户错误次数
    /**
     * True between the end of the motivation audio and the posted playLingLongEnd, so a pause in
     * that gap still leads to the next button on resume.
     */
    internal var isNeedReplayLingLongEnd = false
    /**
     * True from the end of the chart slide in onAllOptionsCorrect until the motivation audio
     * finishes; resumeInteraction replays the star feedback while it is set.
     */
    private var isNeedReplayLingLongMotivation = false
    /**
     * Stays true until cancelLingLong runs. While it is true, resumeInteraction restarts the intro
     * sound, whose completion callback is what starts the entrance.
     */
    private var isNeedRemoveLingLongStart = true
    /**
     * Lets the hand hint start at most once. addHandView and resetHandView both clear it, so any
     * press on an option before the hint begins suppresses the hint.
     */
    private var isNeedAddHand = true
    /**
     * Written by pause and resume. The function isForeground() with the same name reads the
     * LiveData pair instead.
     */
    internal var isForeground = true

    /**
     * Passed unchanged into the result report in addNextView.
     */
    internal var errTimesDistribution: JSONObject = JSONObject()
    /**
     * Filled on the next-button click, mapping 1-based question numbers to each question's first
     * option text.
     */
    private var topicText: JSONObject = JSONObject()

    // first: 是否在前台, second: 当前播放阶段
    private val questionPlayState = LockableLiveData(Pair(true, -1))
    /**
     * Kept in shuffled row order, so a position here is not a question index; each view's tag is.
     */
    private val optionViews: MutableList<View> = mutableListOf()

    /**
     * Inflated by initVideoView on the first correct answer. showVideo, hideVideo and
     * answerSuccessCallback read it after that point.
     */
    lateinit var videoView: View

    /**
     * Added to the success Lottie after each correct drop. When the Lottie starts, it loads the
     * current question's first video and title, so the player is prepared by the time the popup
     * appears when the Lottie ends.
     */
    val answerSuccessCallback: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            // Stops the player before switching ids, so the previous question's clip does not keep
            // running under the new one.
            val vid = interactionModel.multipleQuestions?.get(currentIndex)?.options?.get(0)?.videos?.get(0)?.vid
            if (vid != null) {
                videoPlayer?.stop()
                videoPlayer?.setVideoId(vid)
            }
            videoView.findViewById<TextView>(R.id.tvTitle).text = interactionModel.multipleQuestions?.get(currentIndex)?.options?.get(0)?.text ?: ""
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // In the background the video is not started; stage 4 is recorded instead, and the
            // observer plays the video once the pair turns foreground again.
            if (isForeground()) {
                videoPlayer?.play()
                updateQuestionState(isForeground, 6)
            } else {
                updateQuestionState(isForeground, 4)
            }
            // showVideo returns at once if videoView is already attached.
            showVideo(videoView) {}
            removeView(lavAnswerSuccess)
        }
    }

    /**
     * A single floating copy of an option, reused for every drag. It sits in the view tree only
     * while a drag or its drop animation runs, and the touch code tests that through
     * moveView.parent.
     */
    lateinit var moveView: View

    /**
     * Placed near the matched slot and added for each correct answer; answerSuccessCallback
     * removes it when it ends.
     */
    lateinit var lavAnswerSuccess: PrekLottieAnimationView

    /**
     * Holds every answer slot. Adding its left and top to a slot's offsets gives that slot's
     * position in this group, the same space moveView is laid out in.
     */
    lateinit var answerViewsRoot: View

    /**
     * Posted 600 ms after the hand Lottie starts or repeats; it plays the move sound and runs the
     * translation built in addHandView.
     */
    val translateRunnable = Runnable {
        SoundPlayer.instance.stop()
        SoundPlayer.instance.playRawResource(R.raw.ef_question_audio_mindmap_hand_move, false)
        handAnimatorSet?.start()
    }

    override fun layoutRes() = R.layout.ef_question_layout_mindmap

    /**
     * Everything is built transparent first: slots, arrows and the option row start at alpha 0, so
     * the entrance sequence started from cancelLingLong can reveal them. The intro sound is
     * started last because its completion callback starts that entrance.
     */
    override fun render(
        commonPageModel: CommonPageModel,
        interactionModel: LegoInteractionModel,
        interactionContainer: InteractionContainer,
        interactionDirHash: Long,
        questionHandlerType: Int,
        speedRate: Int,
        moduleInfo: Pb_EfApiCommon.ClassV1ModuleInfo?
    ) {
        super.render(commonPageModel, interactionModel, interactionContainer, interactionDirHash, questionHandlerType, speedRate, moduleInfo)
        renderOptionViews(interactionModel = interactionModel)
        generateBubbleOrFlowViews(interactionModel = interactionModel)
        // Hides every slot and arrow; setNextAnswerView fades them back in one question at a time.
        answerViewSet.forEach {
            it.arrowView?.alpha = 0f
            it.fullView.alpha = 0f
        }
        questionCount = interactionModel.multipleQuestions?.size ?: 0
        moveView = initMoveView()
        lavAnswerSuccess = initAnswerSuccessView()
        findViewById<RoundLinearLayout>(R.id.llContainer).alpha = 0f
        findViewById<PrekLottieAnimationView>(R.id.lavLingLong).playAnimation() //播放小精灵开始动画
        lingLongStartTime = System.currentTimeMillis()
        // Registered before any stage can be pushed, so postponed steps have an observer to replay
        // them.
        observerState()
        // Only the first question's video is preloaded here; setNextAnswerView preloads later
        // ones.
        interactionModel.multipleQuestions?.get(0)?.options?.get(0)?.videos?.get(0)?.vid?.let {
            VideoPreloader.addPreloadTask(it)
        }
        playLingLongStart()
    }

    /**
     * Built with a null image and index 0, and its image is loaded per drag. Its tag is replaced
     * by its inner image view so the touch listener can reach that view directly. Alpha is reset
     * to 1 because generateImageOption returns views transparent.
     */
    private fun initMoveView() = if (interactionModel.questionPattern == "bubble-chart") {
        generateImageOption(
            LayoutInflater.from(context),
            null,
            0,
            R.layout.ef_question_layout_mindmap_bubble_item
        )
    } else {
        generateImageOption(
            LayoutInflater.from(context),
            null,
            0,
            R.layout.ef_question_layout_mindmap_flow_item
        )
    }.apply {
        alpha = 1f
        tag = findViewById<View>(R.id.imOption)
    }

    /**
     * Sized 120 dp for bubble charts and 180 dp for flow charts; onOneOptionCorrect positions it
     * for each answer.
     */
    private fun initAnswerSuccessView() = PrekLottieAnimationView(context).apply {
            setImageAssetsFolder("answersuccess/images")
            setAnimation("answersuccess/data.json")
            var size = if (interactionModel.questionPattern == "bubble-chart") 120 else 180
            layoutParams = FrameLayout.LayoutParams(toPx(size), toPx(size))
    }

    /**
     * A question whose first option has no first image URL gets no option view. After the shuffle,
     * each view's tag still holds its question index, and firstAnswerTag records the row position
     * of question 0's option for the hand hint.
     */
    private fun renderOptionViews(interactionModel: LegoInteractionModel) {
        // The two branches differ only in the item layout passed to generateImageOption.
        val generateOptionViewAction: (LayoutInflater, String, Int) -> () -> View = if (interactionModel.questionPattern == "bubble-chart") {
            { inflater: LayoutInflater, url: String, index: Int ->
                { generateImageOption(inflater, url, index, R.layout.ef_question_layout_mindmap_bubble_item) }
            }
        } else {
            { inflater: LayoutInflater, url: String, index: Int ->
                { generateImageOption(inflater, url, index, R.layout.ef_question_layout_mindmap_flow_item) }
            }
        }
        interactionModel.multipleQuestions?.forEachIndexed { index, question ->
            question.options?.get(0)?.images?.get(0)?.url?.let {
                optionViews.add(generateOptionViewAction.invoke(LayoutInflater.from(context), it, index).invoke())
            }
        }
        // Shuffling happens before listeners and margins are assigned, so each option's row
        // position is independent of its question order.
        Collections.shuffle(optionViews)
        optionViews.forEachIndexed { index, view ->
            val layoutParams = LinearLayout.LayoutParams(
                toPx(80),
                toPx(80)
            ).apply {
                // Every option, including the first, gets a 34 dp start margin.
                marginStart = toPx(34)
            }
            view.setOnTouchListener(generateOptionClickListener(index))
            // The tag is a boxed Int, compared with 0 through equals; if question 0 has no option
            // view, firstAnswerTag stays 0.
            if (view.tag == 0) {
                firstAnswerTag = index
            }
            findViewById<RoundLinearLayout>(R.id.llContainer).addView(
                view,
                layoutParams
            )
        }
    }

    /**
     * Runs when the intro sound completes. Clearing isNeedRemoveLingLongStart first stops
     * resumeInteraction from replaying the intro. If the entrance's first callback fires in the
     * background, stage 0 is recorded, and the observer plays the guide audio on resume.
     */
    private fun cancelLingLong() {
        isNeedRemoveLingLongStart = false
        findViewById<FrameLayout>(R.id.flLingLongBg).visibility = View.GONE
        findViewById<PrekLottieAnimationView>(R.id.lavLingLong).cancelAnimation()
        findViewById<PrekLottieAnimationView>(R.id.lavLingLong).visibility = View.GONE
        MindMapAnimations.startEntranceSequence(
            answerViewSet, optionViews, centerBubbleView, findViewById(R.id.llContainer),
            {
                if (isForeground()) {
                    playQuestionAudio(-1, false)
                } else {
                    updateQuestionState(isForeground(), 0)
                }
            },
            {}
        )
    }

    /**
     * Shows the feedback for averageStar. The audio callback then swaps the motivation flag for
     * the end flag, so if the view is paused at that moment, resumeInteraction posts
     * playLingLongEnd instead of repeating the feedback.
     */
    private fun playLingLongMotivation() {
        showLingLongMotivation(averageStar)
        SoundPlayer.instance.stop()
        SoundPlayer.instance.playRawResourceWithCallback(getMotivateAudioRes(averageStar), false) {
            isNeedReplayLingLongMotivation = false
            isNeedReplayLingLongEnd = true
            if (isForeground()) {
                playLingLongEnd()
            }
        }
    }

    /**
     * The flag is cleared inside the posted block, so resumeInteraction can still replay this step
     * until the next button is actually added.
     */
    private fun playLingLongEnd() {
        post {
            isNeedReplayLingLongEnd = false
            addNextView()
        }
    }

    /**
     * Also called from resumeInteraction for as long as the intro has not completed.
     */
    private fun playLingLongStart() {
        SoundPlayer.instance.stop()
        SoundPlayer.instance.playRawResourceWithCallback(R.raw.ef_question_audio_mindmap_linglong_start, false) {
            cancelLingLong()
        }
    }

    /**
     * Bubble charts take their slots from a layout inflated by question count, with the title
     * image in the center bubble. Flow charts build a row in code. The root is centered in
     * flBubbleContainer, and clipping is turned off on this group and on the root so children may
     * draw beyond their parents' bounds.
     */
    private fun generateBubbleOrFlowViews(interactionModel: LegoInteractionModel) {
        val count = interactionModel.multipleQuestions?.size ?: 0
        if (interactionModel.questionPattern == "bubble-chart") {
            interactionModel.titleImage?.url?.let {
                // answerViewsRoot is assigned here only when the title image has a URL.
                answerViewsRoot = generateBubbleView(LayoutInflater.from(context), it, count)
            }
            initBubbleAnswerViews(answerViewsRoot, count)
        } else {
            initFlowAnswerViews(count)
        }
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        clipChildren = false
        answerViewsRoot.layoutParams = layoutParams
        findViewById<FrameLayout>(R.id.flBubbleContainer).addView(answerViewsRoot, layoutParams)
        (answerViewsRoot as ViewGroup).clipChildren = false
    }

    /**
     * Returns the view at alpha 0 with tag set to index, and callers use that tag to map a view
     * back to its question. A null image leaves the image view unloaded.
     */
    internal fun generateImageOption(viewInflater: LayoutInflater, optionImage: String?, index: Int, res: Int): View {
        val view = viewInflater.inflate(res, null, false)
        view.tag = index
        val imOption = view.findViewById<ImageView>(R.id.imOption)
        optionImage?.let {
            ImageViewEx.loadImage(imOption, it)
        }
        view.alpha = 0f
        return view
    }

    /**
     * Every flow slot is inflated from the same layout; index has no effect on the result.
     */
    private fun generateFlowAnswer(viewInflater: LayoutInflater, index: Int, res: Int): View {
        val view = viewInflater.inflate(res, null, false)
        return view
    }

    /**
     * Here index carries the question count. A count of 2 or 3 picks the matching layout, and any
     * other count, including 1 or more than 4, picks the four-bubble one. It also sets
     * centerBubbleView as a side effect.
     */
    private fun generateBubbleView(viewInflater: LayoutInflater, optionImage: String, index: Int): View {
        val layoutRes = when (index) {
            2 -> R.layout.ef_question_layout_mindmap_twobubble

            3 -> R.layout.ef_question_layout_mindmap_threebubble
            else -> R.layout.ef_question_layout_mindmap_fourbubble
        }
        val view = viewInflater.inflate(layoutRes, null, false)
        centerBubbleView = view.findViewById<View>(R.id.centerBubble)
        ImageViewEx.loadImage(view.findViewById<ImageView>(R.id.imCenterBubble), optionImage)
        return view
    }

    /**
     * Stops the speaker animation and parks it on a fixed frame, so it stays still between
     * playbacks.
     */
    private fun stopAudioAnimation() {
        lavAudioPlay?.cancelAnimation()
        lavAudioPlay?.frame = 32
    }

    /**
     * Created once, by onGuideAudioEnd, which uses its non-null value as a guard. A tap counts
     * toward clickSpeakNum and replays the current question's audio.
     */
    private fun addAudioView() {
        lavAudioPlay = PrekLottieAnimationView(context).apply {
            setImageAssetsFolder("voice")
            setAnimation("voice/vocal.json")
            frame = 31
            repeatCount = ValueAnimator.INFINITE
        }
        val layoutParams = FrameLayout.LayoutParams(
            resources.getDimensionPixelSize(R.dimen.ef_question_interaction_audio_icon_width),
            resources.getDimensionPixelSize(R.dimen.ef_question_interaction_audio_icon_width)
        ).apply {
            gravity = Gravity.START or Gravity.BOTTOM
            marginStart =
                resources.getDimensionPixelSize(R.dimen.ef_question_interaction_audio_icon_start_margin)
            bottomMargin =
                resources.getDimensionPixelSize(R.dimen.ef_question_interaction_audio_icon_bottom_margin)
        }
        lavAudioPlay?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                clickSpeakNum += 1
                playQuestionAudio(currentIndex, false)
            }
        })
        this@MindMapViewGroup.addView(lavAudioPlay, layoutParams)
    }

    /**
     * A drag starts on ACTION_DOWN only when none is in progress (moveView detached) and dragging
     * is allowed. Returning false leaves the press unconsumed by the listener. If the option does
     * not consume it either, the down event reaches this group's onTouchEvent, which returns true
     * now that moveView is attached, so this group receives the following MOVE and UP events.
     */
    open fun generateOptionClickListener(index: Int): View.OnTouchListener =
        object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                    if (moveView.parent == null && isMoveAbleDrag) {
                        lastTouchX = event.rawX
                        lastTOuchY = event.rawY
                        SoundPlayer.instance.stop()
                        SoundPlayer.instance.playRawResource(R.raw.ef_question_audio_mindmap_hand_click, false)
                        // The tag was set to the question index in generateImageOption.
                        selectIndex = v?.tag as Int
                        // Lays moveView exactly over the pressed option, using llContainer's
                        // offset in this group plus the option's offset inside llContainer.
                        val layoutParam = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            if (v != null) {
                                setMarginStart(findViewById<RoundLinearLayout>(R.id.llContainer).left + v.left)
                                topMargin = findViewById<RoundLinearLayout>(R.id.llContainer).top + v.top
                            }
                        }
                        moveView.layoutParams = layoutParam
                        interactionModel.multipleQuestions?.get(selectIndex)
                            ?.options?.get(0)
                            ?.images
                            ?.get(0)
                            ?.url
                            ?.let {
                                ImageViewEx.loadImage(moveView.tag as ImageView, it)
                            }
                        addView(moveView, layoutParam)
                        // Hearing the dragged option's own audio ties the picture to its word
                        // while it is held.
                        playQuestionAudio(selectIndex, false)
                        lastAnimatorSet?.cancel()
                        MindMapAnimations.createScale(moveView, 200, 1f, 1.15f).start()
                        // INVISIBLE keeps the option's space in the row so the other options don't
                        // shift; showOptionViewByTag restores it after a wrong drop.
                        v?.visibility = View.INVISIBLE
                    }
                    // Any press, even one that starts no drag, ends and disables the hand hint.
                    resetHandView()
                }
                return false
            }
        }

    /**
     * Points are (y, x) pairs. Bubble charts test a circle of radius threshold, comparing squared
     * values so no square root is needed. Flow charts ignore threshold and test a 106 dp box on
     * each axis.
     */
    private fun isDistanceSmallerThanThreshold(pointA: Pair<Double, Double>, pointB: Pair<Double, Double>, threshold: Double): Boolean {
        return if (interactionModel.questionPattern == "bubble-chart") {
            (pointA.first - pointB.first).pow(2) + (pointA.second - pointB.second).pow(2) < threshold.pow(2)
        } else {
            abs(pointA.first - pointB.first) < toPx(106) && abs(pointA.second - pointB.second) < toPx(106)
        }
    }

    /**
     * Compares moveView's current top-left (layout position plus translation) with the open slot's
     * top-left in this group. Example, with toPx(80) equal to 80: moveView top 300, translationY
     * -150, left 500, translationX -320 gives (150, 180); a slot at (100, 150) inside a root at
     * (40, 20) gives (140, 170). The squared distance is 200, which is under 6400, so dropping
     * question currentIndex is correct and any other option is a wrong drop in the area.
     */
    private fun checkIsDragRight() {
        val firstPoint
            = (moveView.top.toDouble() + moveView.translationY) to (moveView.left.toDouble() + moveView.translationX)
        val answerPoint
            = (answerViewSet[currentIndex].fullView.top + answerViewsRoot.top).toDouble() to (
                answerViewSet[currentIndex].fullView.left + answerViewsRoot.left
            ).toDouble()
        if (isDistanceSmallerThanThreshold(firstPoint, answerPoint, toPx(80).toDouble())) {
            if (selectIndex == currentIndex) {
                onOneOptionCorrect()
            } else {
                onOneOptionIncorrect(true)
            }
        } else {
            onOneOptionIncorrect(false)
        }
    }

    /**
     * Called after the last question's video hides. It fades the option row and slides the chart
     * down by half the gap below flBubbleContainer; for example, a bottom of 1000 and a container
     * bottom of 800 give a 100 px slide. At the end the translation is undone as the row is
     * removed and the bottom margin cleared. The star average is then fixed and the motivation
     * flag set before it plays, so a pause first still replays it on resume.
     */
    internal fun onAllOptionsCorrect() {
        lavAudioPlay?.visibility = View.GONE
        MindMapAnimations.createFade(findViewById<RoundLinearLayout>(R.id.llContainer), 200, 1f, 0f).start()
        val bubble = findViewById<FrameLayout>(R.id.flBubbleContainer)
        ObjectAnimator.ofFloat(
            bubble,
            TRANSLATION_Y,
            ((this@MindMapViewGroup.bottom - bubble.bottom) / 2).toFloat()
        )
            .apply {
                duration = 500
                interpolator = PathInterpolator(
                    0.42f,
                    0.0f,
                    0.58f,
                    1f
                )
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        findViewById<FrameLayout>(R.id.flBubbleContainer).translationY = 0f
                        removeView(findViewById<View>(R.id.llContainer))
                        findViewById<FrameLayout>(R.id.flBubbleContainer).setMarginBottom(0)
                        averageStar = getAverageStar()
                        isNeedReplayLingLongMotivation = true
                        if (isForeground()) {
                            playLingLongMotivation()
                        }
                    }
                })
                start()
            }
    }

    /**
     * Maps average stars per question to 1, 2 or 3. Scores 3, 2 and 1 average 2.0, which is not
     * below 2, so the result is 3; scores 2, 2 and 1 average about 1.67, so 2. With questionCount
     * 0 the float division gives NaN, both comparisons fail, and the result is 3.
     */
    fun getAverageStar(): Int {
        val average = starCounts.toFloat() / questionCount
        return when {
            average <= 1 -> 1
            average < 2 -> 2
            else -> 3
        }
    }

    /**
     * Reuses the intro Lottie view, resizes it (240 dp wide for two stars, 180 dp otherwise), pins
     * it to the bottom end, and loads the asset folder for one, two or three stars.
     */
    private fun showLingLongMotivation(star: Int) {
        // 所有题完成后显示星星反馈动画
        findViewById<PrekLottieAnimationView>(R.id.lavLingLong).visibility = View.VISIBLE
        findViewById<PrekLottieAnimationView>(R.id.lavLingLong).scaleType = ImageView.ScaleType.CENTER_INSIDE
        val view = findViewById<PrekLottieAnimationView>(R.id.lavLingLong)
        val params = if (star == 2) {
            FrameLayout.LayoutParams(toPx(240), toPx(225))
        } else {
            FrameLayout.LayoutParams(toPx(180), toPx(225))
        }
        params.gravity = Gravity.BOTTOM or Gravity.END
        view.layoutParams = params
        view.setMarginBottom(toPx(10))
        view.setMarginRight(toPx(46))
        val folder = when (star) {
            3 -> "threestar_feedback/"
            2 -> "twostar_feedback/"
            1 -> "onestar_feedback/"
            else -> ""
        }
        findViewById<PrekLottieAnimationView>(R.id.lavLingLong).setImageAssetsFolder("$folder" + "images")
        findViewById<PrekLottieAnimationView>(R.id.lavLingLong).setAnimation("$folder" + "data.json")
        findViewById<PrekLottieAnimationView>(R.id.lavLingLong).repeatCount = 1
        SoundPlayer.instance.stop()
        SoundPlayer.instance.playRawResource(
            R.raw.ef_question_audio_mindmap_linglong_motivation,
            false
        )
        findViewById<PrekLottieAnimationView>(R.id.lavLingLong).playAnimation()
    }

    /**
     * Changes the hand only while it is visible, zeroing its translation so any later start begins
     * at the option. isNeedAddHand is cleared in every case.
     */
    private fun resetHandView() {
        findViewById<PrekLottieAnimationView>(R.id.lavHand).let {
            if (it.isVisible) {
                handAnimatorSet?.cancel()
                it.cancelAnimation()
                it.removeAllAnimatorListeners()
                it.visibility = View.INVISIBLE
                it.translationX = 0f
                it.translationY = 0f
            }
        }
        isNeedAddHand = false
    }

    /**
     * The video view is built on the first correct answer, before the success Lottie's listener
     * needs it. Dragging and the audio button are disabled before the slide so no second drag
     * starts. The bounce end calls resetMoveView, which re-enables dragging, so the flag is
     * cleared again right after. The result is submitted with the current dragErrorTimes before
     * the video completion resets it.
     */
    private fun onOneOptionCorrect() {
        resetHandView()
        if (currentIndex == 0) {
            if (firstQuestionStartTime != 0L) {
                firstQueToFirstQueTimeEnd = System.currentTimeMillis() - firstQuestionStartTime
            }
            isNeedAddHand = false
            initVideoView()
        }
        // Only the drop that answers the last question sets the total time.
        if (currentIndex + 1 == questionCount) {
            firstQueToLastQueTimeEnd = System.currentTimeMillis() - firstQuestionStartTime
        }
        //停止选项的拖动
        isMoveAbleDrag = false
        lavAudioPlay?.isEnabled = false

        // Stars are computed from the misses made before this drop; for example, 2 misses add 2.
        starCounts += getStars()
        val translateXY = getTranslateXY(true)
        MindMapAnimations.createSlideAnimation(
            moveView,
            translateXY.first,
            translateXY.second,
            false
        ) {
            lastAnimatorSet?.cancel()
            MindMapAnimations.createBounce(moveView, interactionModel.questionPattern == "bubble-chart")
                .apply {
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            answerViewSet[currentIndex].fullView.show()
                            resetMoveView()
                            isMoveAbleDrag = false
                        }
                    })
                    start()
                }
            SoundPlayer.instance.stop()
            SoundPlayer.instance.playRawResource(
                R.raw.ef_question_audio_mindmap_chose_success,
                false
            )
            submitResult(dragErrorTimes)
            val margin = if (interactionModel.questionPattern == "bubble-chart") {
                20
            } else {
                40
            }
            // Places the success Lottie margin dp up and left of the matched slot's top-left
            // corner in this group's coordinates.
            lavAnswerSuccess.setMarginLeft(answerViewsRoot.left + answerViewSet[currentIndex].fullView.left - toPx(margin))
            lavAnswerSuccess.setMarginTop(answerViewsRoot.top + answerViewSet[currentIndex].fullView.top - toPx(margin))
            addView(lavAnswerSuccess)
            lavAnswerSuccess.addAnimatorListener(answerSuccessCallback)
            lavAnswerSuccess.playAnimation()
            // Once the slot's outer view fades out, it is restyled: an 80 dp circle for bubbles,
            // or a 120 dp rounded rectangle for flow with fullView hidden. The inner view then
            // receives the answer image. Only bubble charts wait 200 ms first.
            MindMapAnimations.createFade(
                answerViewSet[currentIndex].outerView, 200, 1f,
                0f
            ).apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        val delayTime = if (interactionModel.questionPattern == "bubble-chart") {
                            200L
                        } else {
                            0L
                        }

                        postDelayed(
                            {
                                interactionModel.multipleQuestions?.get(currentIndex)?.options?.get(0)?.images?.get(0)?.url?.let {
                                    if (interactionModel.questionPattern == "bubble-chart") {
                                        answerViewSet[currentIndex].outerView
                                            .run {
                                                alpha = 1f
                                                layoutParams = FrameLayout.LayoutParams(toPx(80), toPx(80)).apply {
                                                    gravity = Gravity.CENTER
                                                }
                                                setBackgroundResource(R.drawable.ef_question_shape_circle_bg_3dp)
                                            }
                                    } else {
                                        answerViewSet[currentIndex].fullView.setInvisible()
                                        answerViewSet[currentIndex].outerView
                                            .run {
                                                alpha = 1f
                                                layoutParams = FrameLayout.LayoutParams(toPx(120), toPx(120)).apply {
                                                    gravity = Gravity.CENTER
                                                }
                                                setBackgroundResource(R.drawable.ef_question_shape_rect_radius16)
                                            }
                                    }

                                    answerViewSet[currentIndex].outerView.scaleX = 1f
                                    answerViewSet[currentIndex].outerView.scaleY = 1f
                                    ImageViewEx.loadImage(answerViewSet[currentIndex].innerView, it)
                                }
                            },
                            delayTime
                        )
                    }
                })
            }.start()
        }.start()
    }

    /**
     * errorNum counts misses over the whole exercise for the report; dragErrorTimes counts them
     * for this question's stars. A wrong option dropped near the slot nudges toward it. A drop
     * elsewhere slides back, because getTranslateXY(false) returns (0, 0), which is the option's
     * own place since moveView was laid out over it. In both cases the option reappears, moveView
     * detaches, and dragging resumes.
     */
    private fun onOneOptionIncorrect(isInArea: Boolean) {
        errorNum++
        dragErrorTimes++
        if (isInArea) {
            // 拖到了目标区域但选项不对 回弹
            SoundPlayer.instance.stop()
            SoundPlayer.instance.playRawResource(
                R.raw.ef_question_audio_mindmap_chose_success_notinarea,
                false
            )
            val translateXY = getTranslateXY(true)
            MindMapAnimations.createNudgeAnimation(
                moveView,
                translateXY.first,
                translateXY.second,
                interactionModel.questionPattern == "bubble-chart"
            ) {
                showOptionViewByTag(selectIndex)
                resetMoveView()
                isMoveAbleDrag = true
                lastAnimatorSet?.start()
            }.start()
        } else {
            // 没有拖到目标区域 则拖回原位置
            SoundPlayer.instance.stop()
            SoundPlayer.instance.playRawResource(R.raw.ef_question_audio_chose_error, false)
            val translateXY = getTranslateXY(false)
            MindMapAnimations.createSlideAnimation(
                moveView,
                translateXY.first,
                translateXY.second,
                true
            ) {
                showOptionViewByTag(selectIndex)
                resetMoveView()
                isMoveAbleDrag = true
                lastAnimatorSet?.start()
            }.start()
        }
    }

    /**
     * Detaching moveView is what lets the next ACTION_DOWN start a drag. The translation is zeroed
     * so the next drag begins from its new layout position.
     */
    fun resetMoveView() {
        removeView(moveView)
        moveView.translationX = 0f
        moveView.translationY = 0f
        isMoveAbleDrag = true
    }

    /**
     * Acts only while moveView is attached. A second finger ends the drag at once through
     * checkIsDragRight, which disables dragging via getTranslateXY, so later MOVE events return
     * without moving anything. UP or CANCEL judges the drop only while dragging is still enabled,
     * so a drop already judged is not judged again.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (moveView.parent != null && event != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!isMoveAbleDrag) {
                        return true
                    }
                    // 计算位移偏移量
                    val dx = event.rawX - lastTouchX
                    val dy = event.rawY - lastTOuchY
                    // More than one pointer is treated as a drop at the current position.
                    if (event.pointerCount > 1) {
                        checkIsDragRight()
                        requestLayout()
                    }
                    // 更新子视图的位置
                    moveView.translationX += dx
                    moveView.translationY += dy

                    invalidate()
                    // 更新上一次触摸点坐标
                    lastTouchX = event.rawX
                    lastTOuchY = event.rawY
                    return true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (isMoveAbleDrag) {
                        checkIsDragRight()
                        requestLayout()
                    }
                }
            }
        }
        // With no drag in progress, events get the default ViewGroup handling.
        return super.onTouchEvent(event)
    }

    /**
     * Turns slot index into the active target: placeholder backgrounds, a 40 dp bubble or 66x64 dp
     * flow outer view, and fades of the arrow and inner view from 0.4 and the outer view from 0.
     * The audio button and dragging are enabled only when the outer fade ends. The question audio
     * plays then, except for index 0, whose audio onGuideAudioEnd starts together with the hand
     * hint.
     */
    fun setNextAnswerView(index: Int) {
        answerViewSet[index]
            .run {
                if (interactionModel.questionPattern == "bubble-chart") {
                    innerView.setBackgroundResource(R.drawable.ef_question_bg_mindmap_fuzzy_circle)
                    outerView.layoutParams = FrameLayout.LayoutParams(toPx(40), toPx(40)).apply {
                        gravity = Gravity.CENTER
                    }
                    outerView.setBackgroundResource(R.drawable.ef_question_bg_mindmap_small_orange_why)
                } else {
                    innerView.setBackgroundResource(R.drawable.ef_question_bg_mindmap_fuzzy_rect)
                    outerView.layoutParams = FrameLayout.LayoutParams(toPx(66), toPx(64)).apply {
                        gravity = Gravity.CENTER
                    }
                    outerView.setBackgroundResource(R.drawable.ef_question_big_mindmap_big_orange_why)
                }
            }
        answerViewSet[index]
            .let {
                it.fullView.alpha = 1f
                it.arrowView?.let { it1 ->
                    MindMapAnimations.createFade(it1, 300, 0.4f, 1f).start()
                }
                MindMapAnimations.createFade(it.innerView, 300, 0.4f, 1f).start()
                MindMapAnimations.createFade(it.outerView, 300, 0f, 1f)
                    .apply {
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                lavAudioPlay?.isEnabled = true
                                isMoveAbleDrag = true
                                if (index != 0) {
                                    playQuestionAudio(index, false)
                                }
                            }
                        })
                        start()
                    }
            }
        // Question 0's video was preloaded in render, so only later questions preload here.
        if (index != 0) {
            val vid = interactionModel.multipleQuestions?.get(currentIndex)?.options?.get(0)?.videos?.get(0)?.vid
            if (vid != null) {
                VideoPreloader.addPreloadTask(vid)
            }
        }
    }

    /**
     * The early return keeps videoView from being added twice when the popup is already showing.
     * The callback runs after the pop-in animation ends.
     */
    fun showVideo(view: View, callback: () -> Unit) {
        if (videoView.parent != null) return
        addView(videoView)
        SoundPlayer.instance.stop()
        SoundPlayer.instance.playRawResource(R.raw.ef_question_audio_mindmap_videoview_popup, false)
        // 动画
        MindMapAnimations.createFade(videoView.findViewById(R.id.videoOuter), 200, 0f, 1f).start()
        MindMapAnimations.createPopInAnimation(videoView.findViewById(R.id.videoContainer))
            .apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        callback()
                    }
                })
                start()
            }
    }

    /**
     * view is removed from its parent only after the pop-out ends, and the callback, which
     * advances to the next question in initVideoView, runs after that removal.
     */
    fun hideVideo(view: View, callback: () -> Unit) {
        MindMapAnimations.createFade(videoView.findViewById(R.id.videoOuter), 200, 1f, 0f).start()
        MindMapAnimations.createPopOutAnimation(videoView.findViewById(R.id.videoContainer))
            .apply {
                addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            (view.parent as? ViewGroup)?.removeView(view)
                            callback()
                        }
                    }
                )
                start()
            }
    }

    /**
     * Restores the option whose tag equals the question index and stops at the first match; an
     * index with no option view changes nothing.
     */
    private fun showOptionViewByTag(index: Int) {
        for (i in 0 until findViewById<RoundLinearLayout>(R.id.llContainer).childCount) {
            val view = findViewById<RoundLinearLayout>(R.id.llContainer).getChildAt(i)
            if (view.tag == index) {
                findViewById<RoundLinearLayout>(R.id.llContainer).getChildAt(i).visibility = View.VISIBLE
                requestLayout()
                return
            }
        }
    }

    /**
     * Slots are added cumulatively: a count of 2 adds the first and second, 3 also adds the third,
     * and 4 also the fourth. Any other count adds none. Each index matches question order.
     */
    private fun initBubbleAnswerViews(rootView: View, bubbleCount: Int) {
        if (bubbleCount == 2 || bubbleCount == 3 || bubbleCount == 4) {
            answerViewSet.add(
                AnswerContent(
                    rootView.findViewById(R.id.firstBubble),
                    rootView.findViewById(R.id.imFirstBubble),
                    rootView.findViewById(R.id.imFirstBubbleOuter),
                    rootView.findViewById(R.id.firstArrow),
                    index = 0
                )
            )
            answerViewSet.add(
                AnswerContent(
                    rootView.findViewById(R.id.secondBubble),
                    rootView.findViewById(R.id.imSecondBubble),
                    rootView.findViewById(R.id.imSecondBubbleOuter),
                    rootView.findViewById(R.id.secondArrow),
                    index = 1
                )
            )
        }
        if (bubbleCount == 3 || bubbleCount == 4) {
            answerViewSet.add(
                AnswerContent(
                    rootView.findViewById(R.id.thirdBubble),
                    rootView.findViewById(R.id.imThirdBubble),
                    rootView.findViewById(R.id.imThirdBubbleOuter),
                    rootView.findViewById(R.id.thirdArrow),
                    index = 2
                )
            )
        }
        if (bubbleCount == 4) {
            answerViewSet.add(
                AnswerContent(
                    rootView.findViewById(R.id.fourthBubble),
                    rootView.findViewById(R.id.imFourthBubble),
                    rootView.findViewById(R.id.imFourthBubbleOuter),
                    rootView.findViewById(R.id.fourthArrow),
                    index = 3
                )
            )
        }
    }

    /**
     * Builds a horizontal row of count slots with a 32 dp arrow after every slot except the last.
     * The first slot has 30 dp of top, bottom and start margin, later ones an 18 dp start margin,
     * and the last also a 30 dp end margin. At least one question is required, since slot 0 is
     * indexed at the end.
     */
    private fun initFlowAnswerViews(count: Int) {
        answerViewsRoot = RoundLinearLayout(context)
        var previousView: ImageView? = null
        for (i in 0 until count) {
            var answerView = generateFlowAnswer(LayoutInflater.from(context), i, R.layout.ef_question_layout_mindmap_answerflow_item)

            val answerViewLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            if (i != 0) {
                answerViewLayoutParams.marginStart = toPx(18)
                answerViewLayoutParams.gravity = Gravity.CENTER_VERTICAL
            } else {
                answerViewLayoutParams.topMargin = toPx(30)
                answerViewLayoutParams.bottomMargin = toPx(30)
                answerViewLayoutParams.marginStart = toPx(30)
            }
            if (i == count - 1) {
                answerViewLayoutParams.marginEnd = toPx(30)
            }
            answerView.layoutParams = answerViewLayoutParams
            (answerView as ViewGroup).clipChildren = false
            (answerViewsRoot as ViewGroup).addView(answerView, answerViewLayoutParams)

            // previousView keeps the most recent arrow; a slot built before its arrow therefore
            // first receives the arrow that follows it.
            if (i != count - 1) {
                var arrowFlowView = ImageView(context)
                arrowFlowView.setImageResource(R.drawable.ef_question_bg_mindmap_flow_arrow)

                val layoutParams = LinearLayout.LayoutParams(
                    toPx(32),
                    toPx(32)
                )
                layoutParams.gravity = Gravity.CENTER
                layoutParams.marginStart = toPx(18)
                arrowFlowView.layoutParams = layoutParams
                (answerViewsRoot as ViewGroup).addView(arrowFlowView, layoutParams)
                previousView = arrowFlowView
            }
            answerViewSet.add(
                AnswerContent(
                    answerView as FrameLayout,
                    answerView.findViewById(R.id.imOption),
                    answerView.findViewById(R.id.imOptionOuter),
                    previousView,
                    index = i
                )
            )
        }
        // Shifts the arrows so each slot owns the arrow leading into it. With 3 slots and arrows
        // a0 (between slots 0 and 1) and a1 (between 1 and 2), the loop first gives 0→a0, 1→a1,
        // 2→a1; after the shift it is 0→null, 1→a0, 2→a1, and setNextAnswerView fades each arrow
        // in with its target.
        for (index in (count - 1) downTo 1) {
            answerViewSet[index].arrowView = answerViewSet[index - 1].arrowView
        }
        answerViewSet[0].arrowView = null
    }

    /**
     * As a side effect it disables dragging, so every drop path locks input until its animation
     * callback turns it back on. For a move to the slot it returns the offset from moveView's
     * layout position to the slot's position, plus 20 dp on each axis for flow-chart; otherwise it
     * returns (0, 0).
     */
    private fun getTranslateXY(isMoveToCorrectPostion: Boolean): Pair<Float, Float> {
        isMoveAbleDrag = false // 禁止拖拽
        var translateX = 0f
        var translateY = 0f
        if (isMoveToCorrectPostion) {
            translateX =
                (answerViewsRoot.left + answerViewSet[currentIndex].fullView.left - moveView.left).toFloat()
            translateY =
                (answerViewsRoot.top + answerViewSet[currentIndex].fullView.top - moveView.top).toFloat()
            if (interactionModel.questionPattern == "flow-chart") {
                translateX += toPx(20)
                translateY += toPx(20)
            }
        }
        return translateX to translateY
    }

    /**
     * Runs once, when question 0's audio ends with showHand set, or from the observer for stage 3.
     * The hand starts 40 dp inside question 0's option, and its AnimatorSet moves it by the offset
     * from that option to slot 0 over 900 ms. The Lottie listener posts translateRunnable 600 ms
     * after each start and each repeat, and zeroes the translation on repeat so every loop starts
     * at the option.
     */
    private fun addHandView() {
        val hand = findViewById<PrekLottieAnimationView>(R.id.lavHand)
        if (isNeedAddHand && !hand.isVisible) {
            findViewById<RoundLinearLayout>(R.id.llContainer).let {
                hand.setMarginLeft(it.left + optionViews[firstAnswerTag].left + toPx(40))
                hand.setMarginTop(it.top + optionViews[firstAnswerTag].top + toPx(40))
            }
            hand.visibility = View.VISIBLE
            requestLayout()
            val translateX = (answerViewsRoot.left + answerViewSet[0].fullView.left - (findViewById<RoundLinearLayout>(R.id.llContainer).left + optionViews[firstAnswerTag].left)).toFloat()
            val translateY = (answerViewsRoot.top + answerViewSet[0].fullView.top - (findViewById<RoundLinearLayout>(R.id.llContainer).top + optionViews[firstAnswerTag].top)).toFloat()
            val set = AnimatorSet()
            val xTranslate = ObjectAnimator.ofFloat(hand, TRANSLATION_X, translateX)
            val yTranslate = ObjectAnimator.ofFloat(hand, TRANSLATION_Y, translateY)
            set.playTogether(xTranslate, yTranslate)
            set.duration = 900
            set.interpolator = PathInterpolator(0.42f, 0.0f, 0.58f, 1f)
            handAnimatorSet = set
            hand.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    postDelayed(translateRunnable, 600)
                }
                override fun onAnimationRepeat(animation: Animator) {
                    hand.translationX = 0f
                    hand.translationY = 0f
                    super.onAnimationRepeat(animation)
                    postDelayed(translateRunnable, 600)
                }
            })
            hand.playAnimation()
            isNeedAddHand = false
        }
    }

    /**
     * The interaction id serves as the question id.
     */
    override fun getQuestionIdString() = interactionModel.id

    /**
     * Loads a different hand asset and places the hand margin dp inside slot 0 without any
     * translation.
     */
    private fun showHandGuide() {
        val hand = findViewById<PrekLottieAnimationView>(R.id.lavHand)
        hand.setImageAssetsFolder("poetry/guide_play/images")
        hand.setAnimation("poetry/guide_play/data.json")
        hand.translationY = 0f
        hand.translationX = 0f
        val margin = if (interactionModel.questionPattern == "bubble-chart") {
            20
        } else {
            40
        }
        val translateX = answerViewsRoot.left + answerViewSet[0].fullView.left + toPx(margin)

        val translateY = answerViewsRoot.top + answerViewSet[0].fullView.top + toPx(margin)

        hand.setMarginLeft(translateX)
        hand.setMarginTop(translateY)
        hand.visibility = View.VISIBLE
        hand.playAnimation()
    }

    internal fun hideHandGuide() {
        findViewById<PrekLottieAnimationView>(R.id.lavHand).let {
            it.visibility = View.INVISIBLE
            it.clearAnimation()
        }
    }

    /**
     * The click collects each question's first option text under its 1-based number. It sends the
     * report, with averageStar in two argument positions and the time since the intro began, then
     * releases all sounds and closes.
     */
    private fun addNextView() {
        findViewById<ImageView>(R.id.imNext).let {
            it.visibility = View.VISIBLE
            MindMapAnimations.createBounceInAnimation(it).start()
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    interactionModel.multipleQuestions?.forEachIndexed { index, legoInteractionModel -> topicText.put("${index + 1}", legoInteractionModel?.options?.get(0)?.text ?: "") }
                    ExerciseTracker.instance.reportExerciseResultDetail(
                        averageStar,
                        averageStar,
                        starCounts,
                        System.currentTimeMillis() - lingLongStartTime,
                        firstQueToLastQueTimeEnd,
                        firstQueToFirstQueTimeEnd,
                        errorNum,
                        errTimesDistribution,
                        topicText,
                        clickPicNum,
                        clickSpeakNum,
                        interactionModel.id,
                        interactionContainer.extraData
                    )
                    SoundPlayer.instance.releaseAll()
                    close()
                }
            })
        }
    }

    /**
     * index -1 plays the interaction's guide audio; any other index plays the first audio of that
     * question's first option, and nothing happens when that audio is missing. The listener is set
     * before playback and reacts only to Ended: the guide leads to onGuideAudioEnd, question 0
     * starts the first-question timer once, and showHand leads to the hand hint. Each of these is
     * postponed as stage 1 or 3 when in the background.
     */
    internal fun playQuestionAudio(index: Int, showHand: Boolean) {
        val audio =
            if (index != -1) {
                interactionModel.multipleQuestions?.get(index)?.options?.get(0)?.audios?.get(0)
            } else {
                interactionModel.audio
            }
        audio?.let { legoAudio ->
            //设置播放回调
            audioPlayer.setStatusListener(object : AudioPlayer.PlayerStatusListener {
                override fun onPlayerStatusChanged(playId: String, state: AudioPlayer.PlayerState) {
                    if (state == AudioPlayer.PlayerState.Ended) {
                        stopAudioAnimation()
                        if (index == -1) {
                            if (isForeground()) {
                                onGuideAudioEnd()
                            } else {
                                updateQuestionState(isForeground(), 1)
                            }
                        }
                        if (index == 0 && firstQuestionStartTime == 0L) {
                            firstQuestionStartTime =
                                System.currentTimeMillis()
                        }
                        if (showHand) {
                            if (isForeground()) {
                                addHandView()
                            } else {
                                updateQuestionState(isForeground(), 3)
                            }
                        }
                    }
                }
            })
            lavAudioPlay?.playAnimation()
            audioPlayer.stop()
            audioPlayer.play(legoAudio.vid, legoAudio.vid)
            // Stage 2 marks playback; the observer does nothing for it.
            updateQuestionState(isForeground(), 2)
        }
    }

    /**
     * lavAudioPlay is created only here, so the guard makes repeat calls from the audio callback
     * or the observer do nothing.
     */
    fun onGuideAudioEnd() {
        if (lavAudioPlay != null) {
            return
        }
        isMoveAbleDrag = true
        addAudioView()
        setNextAnswerView(index = 0)
        lavAudioPlay?.playAnimation()
        playQuestionAudio(0, showHand = true)
    }

    /**
     * Called once, on the first correct answer. On completion it pushes stage -1, so resume
     * neither replays the video nor skips lastAnimatorSet. After the popup hides, it increments
     * currentIndex, resets dragErrorTimes, and opens the next slot or starts the finale.
     */
    private fun initVideoView() {
        videoView = LayoutInflater.from(context).inflate(R.layout.ef_question_layout_mindmap_videoview, null, false)
        val textureView = videoView.findViewById<TextureView>(R.id.textureView)
        videoPlayer = TextureVideoPlayer(
            videoView.findViewById(R.id.textureView),
            PlayerOptions(AppConfigDelegate.isUseBoe())
        ).apply {
            applyConfig(PlaybackConfig(false))
        }

        // Rounds the video's corners with a 32 dp outline and clips the texture to it.
        textureView.outlineProvider = com.dallaren.android.ef.facetime.view.RoundCornerOutlineProvider(toPx(32))
        textureView.clipToOutline = true

        videoPlayer?.addEventListener(object : PlayerEventListenerAdapter() {
            override fun onCompletion() {
                updateQuestionState(isForeground(), -1)
                hideVideo(videoView) {
                    currentIndex++
                    dragErrorTimes = 0
                    if (currentIndex < questionCount) {
                        setNextAnswerView(currentIndex)
                    } else {
                        onAllOptionsCorrect()
                    }
                }
            }
        })
    }

    /**
     * 0 or 1 wrong drops give 3 stars, 2 or 3 give 2, and more give 1.
     */
    private fun getStars() = when (dragErrorTimes) {
        0, 1 -> {
            3
        }
        2, 3 -> {
            2
        }
        else -> 1
    }

    /**
     * Values of 0 or below show no coins; otherwise the coin row hides again after the last coin's
     * animation.
     */
    private fun showMotivateAnim(star: Int, pointBalance: Int, pointEarned: Int, isMax: Boolean, hasValidLesson: Boolean) {
        if (star <= 0) {
            return
        }

        doGetCoinAnim(star) {
            findViewById<LinearLayout>(R.id.llCoinContainer).hide()
        }
    }

    /**
     * Values of 0 or below get the fixed reminder audio; positive counts are chosen by
     * QuestionAudioPicker.
     */
    private fun getMotivateAudioRes(star: Int): Int {
        if (star <= 0) {
            return R.raw.ef_question_audio_remeber_answer
        }

        return QuestionAudioPicker.instance.getMindmapMotivationAudio(star)
    }

    /**
     * Shows one coin per star, started 150 ms apart. The callback goes to the last coin, so it
     * runs after the final coin settles, and coins beyond the count are hidden. Any other value
     * runs the callback immediately.
     */
    private fun doGetCoinAnim(i: Int, callback: () -> Unit) {
        findViewById<LinearLayout>(R.id.llCoinContainer).show()
        SoundPlayer.instance.stop()
        SoundPlayer.instance.playRawResource(
            QuestionAudioPicker.instance.getPoetryDupRecordAudio(i),
            false
        )

        when (i) {
            3 -> {
                findViewById<ImageView>(R.id.ivFirstCoin).setInvisible()
                findViewById<ImageView>(R.id.ivSecondCoin).setInvisible()
                findViewById<ImageView>(R.id.ivThirdCoin).setInvisible()

                findViewById<ImageView>(R.id.ivFirstCoin).coinAnim()
                findViewById<ImageView>(R.id.ivSecondCoin).coinAnim(150L)
                findViewById<ImageView>(R.id.ivThirdCoin).coinAnim(
                    300L,
                    callback
                )
            }

            2 -> {
                findViewById<ImageView>(R.id.ivFirstCoin).setInvisible()
                findViewById<ImageView>(R.id.ivSecondCoin).setInvisible()
                findViewById<ImageView>(R.id.ivThirdCoin).hide()

                findViewById<ImageView>(R.id.ivFirstCoin).coinAnim()
                findViewById<ImageView>(R.id.ivSecondCoin).coinAnim(
                    150L,
                    callback
                )
            }

            1 -> {
                findViewById<ImageView>(R.id.ivFirstCoin).setInvisible()
                findViewById<ImageView>(R.id.ivSecondCoin).hide()
                findViewById<ImageView>(R.id.ivThirdCoin).hide()

                findViewById<ImageView>(R.id.ivFirstCoin).coinAnim(
                    callback = callback
                )
            }

            else -> {
                callback()
            }
        }
    }

    /**
     * Fades alpha from 0 to 1 over 200 ms and moves translationY through 30, -10, 3 and 0 in three
     * 200 ms steps, both after the same startDelay. The callback runs when the movement ends.
     */
    private fun ImageView.coinAnim(startDelay: Long = 0, callback: (() -> Unit)? = null) {
        ValueAnimator.ofFloat(0f, 1f).setDuration(200).apply {
            addUpdateListener { this@coinAnim.alpha = it.animatedValue as Float }
            setStartDelay(startDelay)
            start()
        }

        AnimatorSequenceFactory.createSequence(
            floatArrayOf(30f, -10f, 3f, 0f),
            longArrayOf(200, 200, 200),
            ValueAnimator.AnimatorUpdateListener { this@coinAnim.translationY = it.animatedValue as Float }
        )
            .apply {
                interpolator = AnimInterpolators.interpolator
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        callback?.invoke()
                    }
                })
                setStartDelay(startDelay)
                start()
            }
    }

    /**
     * Submits the current question with stars from getStars() and errorNum as the error count,
     * working on the IO scheduler and delivering on the main thread. Success plays the coin
     * animation for that star count. Any failure shows a toast; for errors other than
     * RpcException, the view is re-enabled and showQuestionAnalysisOtherwiseClose receives the
     * stars.
     */
    @SuppressLint("CheckResult")
    fun submitResult(errorNum: Int) {
        QuestionSubmitImpl().submit(commonPageModel, interactionModel, getStars(), QuizType.ErrorNum to errorNum,
            quizDetailTypeString = interactionModel.multipleQuestions?.get(currentIndex)?.questionId?.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val star = getStars()
                    val pointBalance = it?.data?.guaguaguoNum ?: 0
                    val pointEarned = it?.data?.getGuaguaguoNum ?: 0
                    val isMax = it?.data?.isMax ?: false
                    val hasValidLesson = it?.data?.motUserStatus == 1
                    showMotivateAnim(star, pointBalance, pointEarned, isMax, hasValidLesson)
                },
                {
                    ExToastUtil.showToast(R.string.ef_question_submit_result_error)
                    if (it !is RpcException) {
                        setEnabled(true)
                        showQuestionAnalysisOtherwiseClose(getStars())
                    }
                }
            )
    }

    /**
     * Every stage change passes through here so the LiveData is written on the main thread. The
     * observer in observerState acts only when state is true.
     */
    internal fun updateQuestionState(state: Boolean, value: Int = -1) {
        PrekThreadUtils.runOnMainThread {
            questionPlayState.setValue(Pair(state, value))
        }
    }

    /**
     * Defaults to true while the LiveData holds no value.
     */
    fun isForeground(): Boolean {
        return questionPlayState.value?.first ?: true
    }

    private fun currentQuestionState(): Int {
        return questionPlayState.value?.second ?: -1
    }

    /**
     * Removing the observers first leaves exactly one registered even if render runs again. Each
     * stage maps to the step that was postponed: 0 guide audio, 1 guide end, 3 hand hint, 4 and 6
     * video. Observing with activity ties delivery to that activity's lifecycle.
     */
    private fun observerState() {
        questionPlayState.removeObservers(activity)
        questionPlayState.observe(
            activity,
            object : Observer<Pair<Boolean, Int>> {
                override fun onChanged(p: Pair<Boolean, Int>) {
                    if (p.first) {
                        when (p.second) {
                            0 -> {
                                playQuestionAudio(-1, false)
                            }
                            1 -> {
                                onGuideAudioEnd()
                            }
                            3 -> {
                                addHandView()
                            }
                            4, 6 -> {
                                videoPlayer?.play()
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Pushes (false, current stage), keeping the stage number so resume can replay it. It releases
     * all sounds, pauses any running Lottie views, and cancels lastAnimatorSet while questions
     * remain.
     */
    override fun pauseInteraction() {
        isForeground = false
        updateQuestionState(false, currentQuestionState())
        super.pauseInteraction()
        // Stages 4 and 6 pause the video: a video started on resume keeps stage 4.
        if (currentQuestionState() == 4 || currentQuestionState() == 6) {
            videoPlayer?.pause()
        }
        SoundPlayer.instance.releaseAll()
        findViewById<PrekLottieAnimationView>(R.id.lavHand).let {
            if (it.isVisible) {
                it.pauseAnimation()
            }
        }
        findViewById<PrekLottieAnimationView>(R.id.lavHand).pauseAnimation()
        findViewById<PrekLottieAnimationView>(R.id.lavLingLong).let {
            if (it.isVisible) {
                it.pauseAnimation()
            }
        }
        if (needReplayAudio) {
            lavAudioPlay?.pauseAnimation()
        }
        if (currentIndex < questionCount) {
            lastAnimatorSet?.cancel()
        }
    }

    /**
     * Pushing (true, current stage) makes the observer redo whatever was postponed. The intro
     * replays if it never finished. lastAnimatorSet restarts only while questions remain and no
     * video stage is active. The finale resumes from whichever flag is set, with motivation
     * checked before the end step.
     */
    override fun resumeInteraction() {
        isForeground = true
        updateQuestionState(true, currentQuestionState())
        if (needReplayAudio) {
            lavAudioPlay?.resumeAnimation()
        }
        super.resumeInteraction()
        if (isNeedRemoveLingLongStart) {
            playLingLongStart()
        }
        findViewById<PrekLottieAnimationView>(R.id.lavHand).let {
            if (it.isVisible) {
                it.resumeAnimation()
            }
        }
        if (currentIndex < questionCount && currentQuestionState() != 6 && currentQuestionState() != 4) {
            lastAnimatorSet?.start()
        }
        findViewById<PrekLottieAnimationView>(R.id.lavLingLong).let {
            if (it.isVisible) {
                it.resumeAnimation()
            }
        }
        if (isNeedReplayLingLongMotivation) {
            post { playLingLongMotivation() }
        } else if (isNeedReplayLingLongEnd) {
            post { playLingLongEnd() }
        }
    }

    /**
     * Reports the exit point only when the exercise is unfinished. The key is the interaction id,
     * '-', and the question id (or -1), sent with the 1-based position and the total.
     */
    override fun quit() {
        SoundPlayer.instance.releaseAll()
        super.quit()
        if (currentIndex != questionCount) {
            ExerciseTracker.instance.reportReturnQuestionNum(
                interactionModel.id + '-' + (interactionModel.multipleQuestions?.get(currentIndex)?.questionId ?: -1),
                currentIndex + 1, questionCount,
                interactionModel.multipleQuestions?.get(currentIndex)?.options?.get(0)?.text, interactionModel.id, interactionContainer.extraData
            )
        }
    }

    /**
     * Cancels both animator sets, drops the observer and frees the video player when the lifecycle
     * owner is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        handAnimatorSet?.cancel()
        lastAnimatorSet?.cancel()
        questionPlayState.removeObservers(activity)
        findViewById<PrekLottieAnimationView>(R.id.lavLingLong).cancelAnimation()
        videoPlayer?.release()
    }
}
