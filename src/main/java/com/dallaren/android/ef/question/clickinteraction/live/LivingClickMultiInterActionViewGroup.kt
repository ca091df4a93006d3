/*
 * Renders a live multiple-choice click question and runs it from first display to submission and
 * result animations. `render` turns the interaction model into a `ClickActionModel` and builds two
 * rows of views: one clickable view per option, and a second row of non-clickable copies of the
 * correct options that serve as move targets. `renderHeaderPost` keeps the options masked until
 * the question audio has had time to play, then starts the indicator countdown. Each click is
 * recorded in `selectOptionIndexMap` and scored. Once all answers are found, every option is
 * clicked, or the countdown ends, `prepareSubmit` computes a star value and `submitLiving` posts
 * it; the response then drives the motivate and rank animations. The shared flags, counters and
 * `eventHandle` tie these steps together, and `render` must run first because `clickActionModel`
 * is `lateinit` and `convertModel` fills both durations.
 */
package com.dallaren.android.ef.question.clickinteraction.live

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.question.QuestionView
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.InteractionContainer
import com.dallaren.android.ef.question.audio.QuestionAudioPicker
import com.dallaren.android.ef.question.event.LiveQuestionEventTrackImpl
import com.dallaren.android.ef.question.clickaction.ClickActionModel
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.threadpool.PrekThreadUtils as ThreadUtils
import com.dallaren.android.ui.anim.AnimInterpolators
import com.dallaren.android.ui.anim.AnimViewAttacher
import com.dallaren.android.ui.sound.SoundPlayer
import com.dallaren.android.ui.view.getDimensionPixelSize
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible

/**
 * Open so subclasses can override `renderHeader`; it passes itself to `indicatorView.render`, and
 * `onCountDownFinish` is its `CountDownListener` callback.
 */
@SuppressLint("ViewConstructor")
open class LivingClickMultiInterActionViewGroup(activity: FragmentActivity) : QuestionView(activity),
    CountDownListener {

    /**
     * The three `MODE_WRONG_ANIM_*` values are the `mode` argument of `checkShowWrongOptionView`:
     * 0 marks every candidate option, 1 only those in the given list, 2 only those not in it.
     */
    companion object {
        const val TAG = "LivingClickMultiInterActionViewGroup"
        /**
         * Gap in milliseconds between the staged reveal steps in `onMotivatePost`.
         */
        const val ANIM_DURATION_DELAY = 200L
        const val MODE_WRONG_ANIM_ALL = 0 //选错全部动画
        const val MODE_WRONG_ANIM_SELECT = 1 //选错选中选项动画
        const val MODE_WRONG_ANIM_NO_SELECT = 2 //选错未选中选项动画
    }

    override fun layoutRes(): Int = R.layout.ef_question_layout_living_click_interaction

    /**
     * Set by `convertModel`; it falls back to 10000 ms when the model has no positive countdown
     * time.
     */
    private var countDownDuration = 0L//倒计时总时长
    private var audioDuration = 0L//音频总时长
    /**
     * Copied from `clickActionModel.elapseTimeFromStandard` in `renderHeaderPost` and never
     * updated afterwards. Both the start delay and the late-join check in `onCountDownFinish` use
     * this one value.
     */
    private var elapseDuration = 0L
    /**
     * Set when the options are unmasked. If they never are, it stays 0, and `submitLiving` then
     * measures from boot time before capping to `countDownDuration`.
     */
    private var startTime: Long = 0L
    /**
     * Only `enableOptions(true)` changes this, setting it to true. Disabling the options
     * afterwards shows the mask views and leaves this flag as it is.
     */
    private var isOptionClick = false
    private var isCountDownFinish = false //倒计时是否完成
    /**
     * Set once by `prepareSubmit`. After that, both clicks and any further submit attempt return
     * early.
     */
    private var isFinishAnswered = false //是否答题完成
    /**
     * Internal so other classes in this package can set it. `checkShowLoadingRank` shows the
     * loading view only when this flag and `isCountDownFinish` are both true.
     */
    internal var isRightAnimEnd = false//正确答案动画是否完成
    private var selectCorrectCount = 0 //当前选择正确的个数
    lateinit var clickActionModel: ClickActionModel
    /**
     * Holds the views in option order, each tagged with its option index. That is why
     * `optionViews[i]` is used directly with indices from `getRightOptionIndexList` and
     * `getWrongOptionIndexList`.
     */
    private val optionViews = mutableListOf<View>()
    /**
     * Non-clickable copies of the correct options, in option order. `playRightAnim` pairs them by
     * position with the correct clickable options.
     */
    private val optionViewsAnimDes = mutableListOf<View>()
    /**
     * Created without a looper argument, so it uses the constructing thread's looper. It carries
     * the reminder, close and rank tasks that `onDetachedFromWindow` clears.
     */
    private var eventHandle = Handler()
    /**
     * Used as a set of clicked option indices; key and value are both the index. Its size is the
     * number of distinct options tapped.
     */
    private var selectOptionIndexMap = HashMap<Int, Int>()
    /**
     * Holds the 1-based indices of wrong taps, joined by commas: wrong taps on indices 1 and then
     * 3 give "2,4". It is reported in `exerciseResult`.
     */
    private var errorOptionString = "" //答错选项

    var indicatorView: LivingClickInteractionIndicatorView? = findViewById(R.id.indicatorView)
    private var loadingRankView: LivingLoadingRankView? = findViewById(R.id.loadingRankView)


    /**
     * Hook that does nothing here. `renderInternal` calls it after the indicator is rendered and
     * before any option views exist.
     */
    open fun renderHeader(clickActionModel: ClickActionModel) {

    }

    /**
     * Calls the superclass first, then builds the model. `convertModel` must run before
     * `renderInternal` because it fills `countDownDuration` and `audioDuration`, which
     * `renderHeaderPost` reads.
     */
    override fun render(
        model: CommonPageModel,
        interactionModel: LegoInteractionModel,
        container: InteractionContainer,
        renderTime: Long,
        index: Int,
        type: Int,
        info: Pb_EfApiCommon.ClassV1ModuleInfo?
    ) {
        super.render(
            model,
            interactionModel,
            container,
            renderTime,
            index,
            type,
            info
        )
        clickActionModel = convertModel(
            renderTime,
            model.roomId,
            model.classId,
            model.moduleSeqNo,
            model.moduleType,
            interactionModel,
            index,
            type
        )

        renderInternal(clickActionModel)
    }

    /**
     * Steps, in order: render the indicator, call the header hook, inflate and wire the option
     * views, size text options to fit the screen, build the answer-copy row, then start the timing
     * in `renderHeaderPost`.
     */
    private fun renderInternal(clickActionModel: ClickActionModel) {
        indicatorView?.render(context.resources.getColor(R.color.ef_common_ui_colorPrimary), this)
        renderHeader(clickActionModel)

        // Chooses the text or image inflater once, by `clickActionModel.type` (0 means text). Each
        // call returns a thunk, which is invoked right away below.
        val generateOptionViewAction: (LayoutInflater, String, Int) -> () -> View =
            if (clickActionModel.type == 0) {
                { viewInflater, optionText, index -> { generateTextOption(viewInflater, optionText, index) } }
            } else {
                { viewInflater, optionImage, index -> { generateImageOption(viewInflater, optionImage, index) } }
            }
        //option
        val optionViews = mutableListOf<View>()
        val viewInflater = LayoutInflater.from(context)
        // Inside this loop, `this.optionViews` is the field, while plain `optionViews` is the
        // local list that shadows it. The local list is used only to add the views to
        // `llOptionsArea` below.
        clickActionModel.options.forEachIndexed { index, option ->
            val optionViewAction = generateOptionViewAction(viewInflater, option.second, index)()
            val ivOption = optionViewAction.findViewById<ImageView>(R.id.ivOption)
            // Text option layouts may lack `ivOption`, so the resize applies only when that view
            // exists.
            ivOption?.layoutParams?.apply {
                width = R.dimen.ef_question_multi_choice_image_size_small.getDimensionPixelSize()
                height = R.dimen.ef_question_multi_choice_image_size_small.getDimensionPixelSize()
            }
            this.optionViews.add(optionViewAction)
            AnimViewAttacher().attachView(optionViewAction)
            optionViewAction.setOnClickListener(generateOptionClickListener(clickActionModel))
            optionViews.add(optionViewAction)
        }
        val llOptionsArea = findViewById<LinearLayout>(R.id.llOptionsArea)
        // 四个 276dp 宽的选项超出屏幕的宽度(px)
        val overWidth = (AppContextHolder.context.resources.displayMetrics.density * 276f + 0.5f).toInt() * 4 -
                AppContextHolder.getScreenWidth()
        // Overflow is computed for a fixed four options of 276dp, whatever `options.size` is. For
        // example, at density 2 on a 2160 px wide screen: 276·2+0.5 truncates to 552, times 4 is
        // 2208, so `overWidth` is 48.
        optionViews.forEach { optionView ->
            llOptionsArea.addView(optionView)
            // Only text options are narrowed, and only when there is overflow. With the numbers
            // above, 152·2+0.5 truncates to 304, and 304−48 gives a width of 256 px.
            if (clickActionModel.type == 0 && overWidth > 0) {
                val target = optionView.findViewById<TextView>(R.id.tvOption)
                // 152dp 减去超出部分
                val optionWidth =
                    (AppContextHolder.context.resources.displayMetrics.density * 152f + 0.5f).toInt() - overWidth
                target.layoutParams.width = optionWidth
                target.minimumWidth = optionWidth

            }
        }

        //move answer
        val optionViewsAminDes = mutableListOf<View>()
        // Copies only the options whose id is in `answers`, in option order and with the same
        // index tag. No click listener is attached to them.
        clickActionModel.options.withIndex().filter {
            clickActionModel.answers.contains(it.value.first)
        }.forEach {
            val optionView: View = if (clickActionModel.type == 0) {
                generateTextOption(viewInflater, it.value.second, it.index)
            } else {
                generateImageOption(viewInflater, it.value.second, it.index)
            }
            val ivOption = optionView.findViewById<ImageView>(R.id.ivOption)
            ivOption?.layoutParams?.apply {
                width = R.dimen.ef_question_multi_choice_image_size_small.getDimensionPixelSize()
                height = R.dimen.ef_question_multi_choice_image_size_small.getDimensionPixelSize()
            }
            optionViewsAnimDes.add(optionView)
            optionView.isClickable = false
            optionViewsAminDes.add(optionView)
        }

        val llOptionsAreaAminDes = findViewById<LinearLayout>(R.id.llOptionsAreaAminDes)
        optionViewsAminDes.forEach { optionView ->
            llOptionsAreaAminDes.addView(optionView)
        }
        // Must come after the option views exist, because `enableOptions` iterates `optionViews`
        // to toggle their masks.
        renderHeaderPost(clickActionModel)
    }

    /**
     * Click handling, in order: ignore the click before the options are enabled, after submission,
     * or on a repeated tap. Otherwise record the index, score it, play the sound and mark the
     * view, then either submit or schedule a reminder.
     */
    private fun generateOptionClickListener(clickActionModel: ClickActionModel): View.OnClickListener {
        return View.OnClickListener { optionView ->
            if (!isOptionClick) return@OnClickListener
            //判断结果是否统计完成
            if (isFinishAnswered) return@OnClickListener
            // Any accepted tap cancels a pending reminder. Only a correct tap that leaves answers
            // still unfound posts a new one.
            eventHandle.removeCallbacks(rememberAudioTask)
            //防重复点击
            val index = optionView.tag as Int
            if (selectOptionIndexMap.containsKey(index)) {
                return@OnClickListener
            }
            // The index is stored before scoring, so a second tap on the same option returns at
            // the `containsKey` check above.
            selectOptionIndexMap[index] = index
            // 判断结果
            val answer = checkAnswer(index, clickActionModel)
            playClickAudio(answer)

            // Starts from the right-stroke background. `showRightOptionView` or
            // `checkShowWrongOptionView` then replaces it with the result background.
            optionView.findViewById<View>(R.id.optionIndicator).apply {
                visibility = View.VISIBLE
                setBackgroundResource(R.drawable.ef_common_ui_shape_question_right_corner_stroke_16dp)
            }
            if (answer) {
                selectCorrectCount++
                showRightOptionView(optionView)
            } else {
                if (errorOptionString.isEmpty()) {
                    errorOptionString += "${index + 1}"
                } else {
                    errorOptionString += ",${index + 1}"
                }
                val wrongOptionIndexList = mutableListOf<Int>()
                wrongOptionIndexList.add(index)
                checkShowWrongOptionView(clickActionModel, wrongOptionIndexList)
            }
            LogDelegator.d(
                TAG,
                "clickActionModel answer size/option size=${selectCorrectCount},${clickActionModel.answers.size}/${clickActionModel.options.size}"
            )
            // Submits when every answer has been found or every option tapped. With 4 options and
            // 2 answers, two correct taps submit; one correct tap plus wrong taps submits only
            // once all 4 are tapped.
            if (selectCorrectCount >= clickActionModel.answers.size || selectOptionIndexMap.size >= clickActionModel.options.size) {
                //选择完成，直接判断结果
                prepareSubmit(clickActionModel)
            } else {
                //正确选择-》倒计时重新记计
                if (answer && selectCorrectCount < clickActionModel.answers.size) {
                    eventHandle.postDelayed(rememberAudioTask, 2000L)
                }
            }

        }
    }


    /**
     * The star is chosen in this order: nothing selected gives 0; any answer unfound gives 1; all
     * answers found plus an extra wrong tap gives 2; otherwise 3. With 2 answers, taps on right,
     * wrong, right give a count of 2 against 3 selections, so the star is 2.
     */
    private fun prepareSubmit(clickActionModel: ClickActionModel, selectNone: Boolean = false) {
        if (isFinishAnswered) return
        isFinishAnswered = true
        val star = when {
            selectNone -> {
                0
            }
            selectCorrectCount != clickActionModel.answers.size -> {
                1
            }
            selectCorrectCount < selectOptionIndexMap.size -> {
                2
            }
            else -> {
                3
            }
        }
        // Shows every mask so the options look disabled. `isFinishAnswered`, set above, is what
        // makes later clicks return.
        enableOptions(false)

        submitLiving(star, clickActionModel)
    }

    /**
     * Posted 2 s after a correct but incomplete answer. It does nothing once the countdown has
     * finished.
     */
    private val rememberAudioTask = object : Runnable {
        override fun run() {
            if (isCountDownFinish) return
            SoundPlayer.instance.playRawResource(R.raw.ef_question_audio_multi_choice_remember)
        }
    }

    /**
     * Compares the option's id (the pair's first value) with the answer ids.
     */
    private fun checkAnswer(index: Int, clickActionModel: ClickActionModel): Boolean {
        return clickActionModel.answers.contains(clickActionModel.options[index].first)
    }

    /**
     * The same conditions as star 3 in `prepareSubmit`: every answer found and no wrong tap.
     */
    internal fun checkAllAnswer(clickActionModel: ClickActionModel): Boolean {
        return when {
            selectCorrectCount != clickActionModel.answers.size -> {
                false
            }
            selectCorrectCount < selectOptionIndexMap.size -> {
                false
            }
            else -> {
                true
            }
        }
    }

    /**
     * Returns the indices of options that are not answers, in option order. With `withoutSelect`,
     * options already tapped are excluded.
     */
    private fun getWrongOptionIndexList(withoutSelect: Boolean = false): MutableList<Int> {
        val wrongOptionIndexList = mutableListOf<Int>()
        clickActionModel.options.withIndex().filter {
            !clickActionModel.answers.contains(it.value.first)
        }.forEach {
            if (withoutSelect) {
                if (!selectOptionIndexMap.containsKey(it.index)) {
                    wrongOptionIndexList.add(it.index)
                }
            } else {
                wrongOptionIndexList.add(it.index)
            }

        }
        return wrongOptionIndexList
    }

    /**
     * Returns the indices of options that are answers, in option order. With `withoutSelect`,
     * options already tapped are excluded.
     */
    private fun getRightOptionIndexList(withoutSelect: Boolean = false): MutableList<Int> {
        val rightOptionIndexList = mutableListOf<Int>()
        clickActionModel.options.withIndex().filter {
            clickActionModel.answers.contains(it.value.first)
        }.forEach {
            if (withoutSelect) {
                if (!selectOptionIndexMap.containsKey(it.index)) {
                    rightOptionIndexList.add(it.index)
                }
            } else {
                rightOptionIndexList.add(it.index)
            }
        }
        return rightOptionIndexList
    }

    /**
     * `playRightAnim` stores the window x in `left` and the window y in `right`. Only `left` is
     * read to compute the move.
     */
    class OptionBounds{
        var left = 0
        var right = 0
    }

    /**
     * Views that pass the `filterRight` check are then chosen by mode, as described at the
     * companion. Each chosen view gets the wrong background, the primary text colour for text
     * options, and a `WrongAnswerAnimation` posted 100 ms later.
     */
    private fun checkShowWrongOptionView(
        clickActionModel: ClickActionModel,
        list: List<Int>,
        mode: Int = MODE_WRONG_ANIM_SELECT
    ) {
        val filterRight = clickActionModel.options.withIndex().filter {
            clickActionModel.answers.contains(it.value.first)
        }
        optionViews.forEach {
            if (!filterRight.contains(it.tag)) {
                if (mode != MODE_WRONG_ANIM_SELECT) {
                    if (mode == MODE_WRONG_ANIM_NO_SELECT) {
                        if (list.contains(it.tag)) {
                            return@forEach
                        }
                    }
                } else {
                    if (!list.contains(it.tag)) {
                        return@forEach
                    }
                }
                val optionIndicator = it.findViewById<View>(R.id.optionIndicator)
                if (clickActionModel.type == 0) {//文字
                    val tvOption = it.findViewById<TextView>(R.id.tvOption)
                    tvOption.setTextColor(context.resources.getColor(R.color.ef_common_ui_colorPrimary))
                }
                optionIndicator.visibility = View.VISIBLE
                optionIndicator.setBackgroundResource(R.drawable.ef_common_ui_shape_question_wrong_corner_bg)
                // This goes through `View.postDelayed`, not `eventHandle`, so
                // `onDetachedFromWindow` does not remove it.
                postDelayed(WrongAnswerAnimation(optionIndicator, it), 100L)
            }
        }
    }

    /**
     * Applies the right background, plus the green text colour for text options, then posts
     * `RightAnswerAnimation` 100 ms later through the view's own queue.
     */
    private fun showRightOptionView(optionView: View) {
        val optionIndicator = optionView.findViewById<View>(R.id.optionIndicator)
        optionIndicator.visibility = View.VISIBLE
        optionIndicator.setBackgroundResource(R.drawable.ef_common_ui_shape_question_right_corner_bg)
        if (clickActionModel.type == 0) {//文字
            val tvOption = optionView.findViewById<TextView>(R.id.tvOption)
            tvOption.setTextColor(context.resources.getColor(R.color.ef_common_ui_colorGreenChoice))
        }
        postDelayed(RightAnswerAnimation(optionIndicator, optionView), 100L)
    }

    /**
     * Plays only when the model has question audio. Its `vid` is passed for both arguments.
     */
    private fun renderQuestionAudio(clickActionModel: ClickActionModel) {
        clickActionModel.questionAudio?.apply {
            audioPlayer.play(vid, vid)
        }
    }

    /**
     * Examples with 5000 ms of audio and a 10000 ms countdown: an elapsed time of 0 plays the
     * audio and starts the countdown after 5000 ms; 2000 skips the audio and waits 3000 ms; 8000
     * gives a delay of −3000, so a 7000 ms countdown starts at once; 16000 gives −1000, so the
     * countdown is treated as already finished.
     */
    private fun renderHeaderPost(clickActionModel: ClickActionModel) {
        elapseDuration = clickActionModel.elapseTimeFromStandard
        LogDelegator.d(TAG, "elapseDuration=$elapseDuration")
        // The options stay masked until the countdown actually starts, in either branch below.
        enableOptions(false)
        val delayStartCountDown = if (elapseDuration <= 0) {
            renderQuestionAudio(clickActionModel)
            audioDuration
        } else if (elapseDuration in 1 until audioDuration) {
            audioDuration - elapseDuration
        } else {
            audioDuration - elapseDuration
        }
        LogDelegator.d(TAG, "delayStartCountDown=$delayStartCountDown")
        if (delayStartCountDown > 0) {
            indicatorView?.postDelayed({
                enableOptions(true)
                startTime = SystemClock.elapsedRealtime()
                indicatorView?.start(
                    countDownDuration,
                    context.resources.getColor(R.color.ef_common_ui_colorPrimary),
                    context.resources.getColor(R.color.ef_common_ui_progress_arc_color)
                )
            }, delayStartCountDown)
        } else {
            val countdown_duration = delayStartCountDown + countDownDuration
            if (countdown_duration <= 0) {
                onCountDownFinish()
                LogDelegator.i(TAG, "renderHeaderPost onCountDownFinish")
            } else {
                enableOptions(true)
                startTime = SystemClock.elapsedRealtime()
                indicatorView?.start(
                    countdown_duration,
                    context.resources.getColor(R.color.ef_common_ui_colorPrimary),
                    context.resources.getColor(R.color.ef_common_ui_progress_arc_color), true
                )
            }
        }
        // Reports that the question was shown. `questionId` must parse as an Int here.
        LiveQuestionEventTrackImpl.exerciseShow(
            resourceText(),
            clickActionModel.questionId.toInt(),
            clickActionModel.questionType,
            clickActionModel.questionIndex
        )
    }

    /**
     * `enable` only hides or shows each option's mask view and, when true, sets `isOptionClick`.
     */
    private fun enableOptions(enable: Boolean) {
        if (enable) {
            isOptionClick = true
        }
        optionViews.forEach {
            if (enable) {
                it.findViewById<View>(R.id.optionMask).setGone()
            } else {
                it.findViewById<View>(R.id.optionMask).setVisible()
            }
        }
    }

    /**
     * `finishDuration` is non-negative only when the view joined after audio plus countdown had
     * already passed. Example: 17000−5000−10000 = 2000, which leaves 8235 ms of the 10235 ms
     * window; that is over 300, so the loading view shows, then the view closes. Otherwise the
     * answer is submitted, empty when nothing was tapped, and after 6900 ms the rank board is
     * requested.
     */
    override fun onCountDownFinish() {
        isCountDownFinish = true
        eventHandle.removeCallbacks(rememberAudioTask)

        val finishDuration = elapseDuration - audioDuration - countDownDuration
        if (finishDuration >= 0) {
            // 作答时间已过，等剩余的动画时长后关闭
            if (finishDuration <= 10235L) {
                val needDuration = 10235L - finishDuration
                if (needDuration > 300/*大于300ms才展示*/) {
                    loadingRankView?.show()
                }
                eventHandle.postDelayed(
                    {
                        close()
                    },
                    needDuration
                )
            } else {
                close()
            }
            return
        }
        // Does nothing if the answer was already submitted from a click. The `selectNone` flag
        // forces star 0 only when nothing was tapped.
        prepareSubmit(clickActionModel, selectOptionIndexMap.isEmpty())
        checkShowLoadingRank()
        eventHandle.postDelayed(
            {
                loadingRankView?.hide()
                showRankAnimationViewDelay(clickActionModel)
            },
            6900L
        )
    }

    //激励动画弹窗
    private fun showMotivateAnimationView(
        star: Int,
        balance: Int,
        pointEarned: Int,
        isMax: Boolean,
        hasValidLesson: Boolean
    ) {
        // Keeps the motivate action on the main thread whatever thread the submit callback runs
        // on.
        ThreadUtils.runOnMainThread {
            ShowMotivateAction(this, balance, star, pointEarned, isMax, hasValidLesson).invoke()

        }
    }

    /**
     * A null `roomId` is sent as 0. The response is handed straight to `ShowRankAnimationAction`.
     */
    private fun showRankAnimationViewDelay(clickActionModel: ClickActionModel) {

        LivingResultSubmitHelper.roomLeaderboard(
            clickActionModel.questionId,
            clickActionModel.roomId?.toLong() ?: 0L,
            3
        ) { response ->
            ShowRankAnimationAction(this, clickActionModel).invoke(response)
        }

    }

    /**
     * Reveal sequence, with each step `ANIM_DURATION_DELAY` apart. With nothing tapped, all right
     * options are shown with the right sound, then all wrong options are marked. With all answers
     * correct, the options not in the right list are marked. In the partial case, the wrong sound
     * plays, then the untapped right options and the untapped wrong options are marked. Each
     * branch ends by running the wrong and right animations.
     */
    internal fun onMotivatePost() {
        if (selectOptionIndexMap.isEmpty()) {
            //空选
            playClickAudio(true)
            //display right option
            getRightOptionIndexList().forEach {
                showRightOptionView(optionViews[it])
            }
            postDelayed({
                checkShowWrongOptionView(
                    clickActionModel,
                    getWrongOptionIndexList(),
                    MODE_WRONG_ANIM_SELECT
                )
                postDelayed({
                    playWrongAnim()
                    playRightAnim()
                }, ANIM_DURATION_DELAY)
            }, ANIM_DURATION_DELAY)
        } else {
            if (checkAllAnswer(clickActionModel)) {//全部答对
                checkShowWrongOptionView(
                    clickActionModel,
                    getRightOptionIndexList(),
                    MODE_WRONG_ANIM_NO_SELECT
                )
                postDelayed({
                    playWrongAnim()
                    playRightAnim()
                }, ANIM_DURATION_DELAY)
            } else {
                // Inside this else branch `checkAllAnswer` is always false, so the wrong sound
                // plays.
                playClickAudio(checkAllAnswer(clickActionModel))
                //display right option
                getRightOptionIndexList(true).forEach {
                    showRightOptionView(optionViews[it])
                }
                postDelayed({
                    checkShowWrongOptionView(
                        clickActionModel,
                        getWrongOptionIndexList(true),
                        MODE_WRONG_ANIM_SELECT
                    )
                    postDelayed({
                        playWrongAnim()
                        playRightAnim()
                    }, ANIM_DURATION_DELAY)
                }, ANIM_DURATION_DELAY)
            }
        }
    }


    /**
     * Called both when the countdown ends and when the right animation ends. Whichever comes
     * second finds both flags set and shows the loading view 500 ms later.
     */
    internal fun checkShowLoadingRank() {
        if (isCountDownFinish && isRightAnimEnd) {
            postDelayed({
                loadingRankView?.show()
            }, 500L)
        }
    }

    /**
     * Every non-answer option, tapped or not, fades out and drops 85dp over 500 ms.
     */
    private fun playWrongAnim() {
        getWrongOptionIndexList().forEach {
            optionViews[it].animate()
                .alpha(0f)
                .translationY(AppContextHolder.context.resources.displayMetrics.density * 85f)
                .setDuration(500L)
                .setInterpolator(AnimInterpolators.easeInEasOut)
                .start()
        }
    }

    /**
     * Returns early, with nothing to move, only when every option is an answer and all were
     * tapped.
     */
    private fun playRightAnim() {
        if (selectCorrectCount == selectOptionIndexMap.size && selectCorrectCount == optionViews.size) {
            isRightAnimEnd = true
            checkShowLoadingRank()
            return
        }
        val desPoints = mutableListOf<OptionBounds>() //目标位置集合
        val optionViewPoints = mutableListOf<OptionBounds>() //当前位置集合
        val animOptionViews = mutableListOf<View>()  //需要执行动画的view

        // Target positions come from the answer copies. Both they and the right options below are
        // in option order, so entry i of each list refers to the same option.
        optionViewsAnimDes.forEach {
            IntArray(2).let { location ->
                it.getLocationInWindow(location)
                desPoints.add(
                    OptionBounds().apply {
                        left = location[0]
                        right = location[1]
                    }
                )
            }
        }

        getRightOptionIndexList().forEach {
            IntArray(2).let { location ->
                optionViews[it].getLocationInWindow(location)
                optionViewPoints.add(
                    OptionBounds().apply {
                        left = location[0]
                        right = location[1]
                    }
                )
                animOptionViews.add(optionViews[it])
            }
        }
        // The move runs only when the target and source lists are the same length. Both come from
        // the same answer filter.
        if (optionViewPoints.size == desPoints.size) {
            for (index in desPoints.indices) {
                // Horizontal move only. For example, a copy at x=300 and its option at x=720 give
                // a shift of −420 px.
                val xOffset = desPoints[index].left - optionViewPoints[index].left
                val view = animOptionViews[index]
                view.animate()
                    .translationXBy(xOffset.toFloat())
                    .setDuration(400L)
                    .setInterpolator(AnimInterpolators.cubicEasInEasOut).start()

                val scaleX = ObjectAnimator.ofFloat(
                    view,
                    View.SCALE_X,
                    1f,
                    1.05f,
                    0.95f,
                    1f
                )
                val scaleY = ObjectAnimator.ofFloat(
                    view,
                    View.SCALE_Y,
                    1f,
                    1.05f,
                    0.95f,
                    1f
                )
                // A scale pulse to 1.05, then 0.95, then back to 1 over 700 ms. The
                // `LastAnimationEndListener` receives the index and all three lists.
                val animatorSet = AnimatorSet()
                animatorSet.duration = 700L
                animatorSet.interpolator = AnimInterpolators.cubicEasInEasOut
                animatorSet.playTogether(scaleX, scaleY)
                animatorSet.addListener(
                    LastAnimationEndListener(
                        index,
                        this@LivingClickMultiInterActionViewGroup,
                        desPoints,
                        optionViewPoints,
                        animOptionViews
                    )
                )

                animatorSet.start()
            }
        }
    }


    /**
     * The reported time is capped at the countdown when a countdown is set. For example, 12500 ms
     * used with a 10000 ms countdown is sent as 10000.
     */
    private fun submitLiving(star: Int, clickActionModel: ClickActionModel) {
        var useTime = SystemClock.elapsedRealtime() - startTime
        LogDelegator.i(
            TAG,
            "submitLiving star:$star startTime:$startTime useTime:${useTime} countDownDuration:$countDownDuration"
        )
        if (useTime >= countDownDuration && countDownDuration != 0L) {
            useTime = countDownDuration
        }
        // Maps the star to the input type sent with the result: 3 to 1, 2 to 2, 1 to 3, and
        // anything else, including 0, to 0.
        val userInputType = when (star) {
            1 -> 3//部分答对
            2 -> 2//选错
            3 -> 1//全部答对
            else -> 0//空选
        }
        LivingResultSubmitHelper.submitLiving(
            star,
            useTime,
            clickActionModel,
            18,
            userInputType
        ) { response ->
            playResultAudio(star)
            // A missing response or missing data yields 0 points and false for `isMax`. `valid` is
            // true only when `motUserStatus` equals 1.
            val balance = response?.data?.guaguaguoNum ?: 0
            val guaNum = response?.data?.getGuaguaguoNum ?: 0
            val isMax = response?.data?.isMax ?: false
            val valid = response?.data?.motUserStatus == 1
            showMotivateAnimationView(star, balance, guaNum, isMax, valid)

            // Tracking label: star 0 becomes "no_select", 1 and 2 become "wrong", and anything
            // higher becomes "right".
            val result = when (star) {
                0 -> "no_select"
                1, 2 -> "wrong"
                else -> "right"
            }
            LiveQuestionEventTrackImpl.exerciseResult(
                resourceText(),
                clickActionModel.questionId.toInt(),
                clickActionModel.questionType,
                clickActionModel.questionIndex,
                star,
                response?.data?.getGuaguaguoNum,
                useTime.toString(), 0, result, errorOptionString
            )
        }

    }

    private fun playResultAudio(star: Int) {
        SoundPlayer.instance.playRawResource(
            QuestionAudioPicker.instance.getAudioRes(star, 1001, countDownDuration)
        )
    }


    /**
     * Inflates the view with no parent and tags it with its option index, which the click listener
     * and the option lists rely on. The image falls back to the default avatar placeholder.
     */
    @SuppressLint("InflateParams")
    internal fun generateImageOption(
        viewInflater: LayoutInflater,
        optionImage: String,
        index: Int
    ): View {
        return viewInflater.inflate(
            R.layout.ef_question_layout_audio_click_multi_image_option_item,
            null,
            false
        ).apply {
            tag = index
            findViewById<ImageView>(R.id.ivOption).loadImage(
                optionImage,
                placeholderImageId = R.drawable.ef_common_ui_ic_default_avatar
            )
        }
    }

    /**
     * Inflates the view with no parent and tags it with its option index. The option text goes on
     * `tvOption`, after its background level is set to 3.
     */
    @SuppressLint("InflateParams")
    internal fun generateTextOption(
        viewInflater: LayoutInflater,
        optionText: String,
        index: Int
    ): View {
        return viewInflater.inflate(
            R.layout.ef_question_layout_questions_click_interaction_text_option,
            null,
            false
        ).apply {
            tag = index
            findViewById<TextView>(R.id.tvOption).apply {
                background.setLevel(3)
                text = optionText
            }
        }
    }


    /**
     * Question content prefers the image URL and falls back to the question text. The first option
     * decides text or image mode, so at least one option is required. In image mode, an option
     * without an image throws at `image!!`.
     */
    private fun convertModel(
        renderTime: Long,
        roomId: String?,
        classId: String?,
        moduleSeqNo: Int,
        moduleType: Int,
        interactionModel: LegoInteractionModel,
        index: Int,
        type: Int
    ): ClickActionModel {
        var image = interactionModel.data?.question?.image?.url
        if (TextUtils.isEmpty(image)) {
            image = interactionModel.data?.question?.text
        }
        val optionPairList = mutableListOf<Pair<String, String>>()
        val answerList = mutableListOf<String>()

        val onlyTextCount = (interactionModel.data?.options!![0].image == null)
        interactionModel.data?.apply {
            options?.forEach {
                if (onlyTextCount) {
                    optionPairList.add(it.id to it.text)
                } else {
                    optionPairList.add(it.id to it.image!!.url)
                }
            }
            answer?.let {
                answerList.addAll(it)
            }
        }

        // The question label becomes an empty string when `questionId` is absent.
        val questionLabel: String = interactionModel.data?.questionId?.toString().orEmpty()
        val questionID = interactionModel.id
        countDownDuration = if ((interactionModel.countdownTime ?: 0L) <= 0L) {
            10 * 1000L
        } else {
            interactionModel.countdownTime!!
        }
        audioDuration = interactionModel.data?.question?.audio?.duration ?: 0L
        // The option list holds pairs of id and text, or id and image URL. Type is 0 for text and
        // 1 for image, which `renderInternal` and the view helpers branch on.
        return ClickActionModel(
            questionID,
            roomId,
            classId,
            moduleSeqNo,
            moduleType,
            questionLabel,
            interactionModel.data?.question?.audio,
            image,
            optionPairList,
            null,
            answerList,
            if (onlyTextCount) 0 else 1,
            renderTime,
            index,
            type,
            interactionModel.componentCode,
            duration = countDownDuration
        )
    }


    private fun playClickAudio(isRight: Boolean) {
        if (isRight) {
            SoundPlayer.instance.playRawResource(R.raw.ef_question_audio_live_answer_right)
        } else {
            SoundPlayer.instance.playRawResource(R.raw.ef_question_audio_live_answer_wrong)
        }
    }


    /**
     * Clears only the tasks posted to `eventHandle`. Runnables posted through `View.postDelayed`
     * or `indicatorView.postDelayed` are not touched here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        eventHandle.removeCallbacksAndMessages(null)

    }
}
