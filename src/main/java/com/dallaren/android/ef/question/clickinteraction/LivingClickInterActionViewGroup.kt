/*
 * Runs one timed live click quiz inside a question page: render() turns the interaction data into
 * a ClickActionModel, builds a row of text or image option views, then schedules audio, a
 * countdown indicator and option unlocking from how much of the question time has already elapsed.
 * Option taps go through the click listener, while onCountDownFinish() decides between scheduling
 * an auto close, closing at once, or revealing the right answer and posting a delayed submit.
 * submitLiving() sends the result and answer time, then shows the reward, and
 * showRankAnimationViewDelay() shows the rank or closes. The duration fields written in
 * convertModel and renderHeaderPost drive all of this timing, so convertModel must run before the
 * rest of rendering.
 */
package com.dallaren.android.ef.question.clickinteraction

import android.annotation.SuppressLint
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.ClassV1ModuleInfo
import com.dallaren.android.appcontext.AppContext
import com.dallaren.android.ef.configure.AppContextImpl
import com.dallaren.android.ef.question.QuestionView
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.module.CommonPageModel

import d.n.a.b.j.a.InteractionModel
import d.n.a.b.s.InteractionContainer
import d.n.a.b.s.a.AutoCloseRunnable
import d.n.a.b.s.a.ClickInteraction
import d.n.a.b.s.a.DefaultOptionClickListener
import d.n.a.b.s.a.DelayedSubmitRunnable
import d.n.a.b.s.a.LiveQuizRepository
import d.n.a.b.s.a.RightOptionRunnable
import d.n.a.b.s.a.StartIndicatorRunnable
import d.n.a.b.s.a.WrongIndicatorRunnable
import d.n.a.b.s.a.WrongOptionRunnable
import d.n.a.b.s.c.ClickStatReporter
import d.n.a.b.s.d.a.ClickActionModel
import d.n.a.b.s.g.AudioResolver
import d.n.a.b.y.d.loadImage
import d.n.a.b.y.f.SoundEffectPlayer
import d.n.a.b.o.BalanceStore
import d.n.a.j.MainThread
import d.n.a.l.a.ViewAttachHelper
import d.n.a.l.g.ScreenUtils
import d.n.a.m.a.ViewUtils

@SuppressLint("ViewConstructor")
open class LivingClickInterActionViewGroup(
    activity: FragmentActivity
) : QuestionView(activity), ClickInteraction {

    /**
     * Set only in render(); showRightOptionView reads this field, so calling it before render()
     * throws UninitializedPropertyAccessException.
     */
    lateinit var clickActionModel: ClickActionModel

    /**
     * Audio length, countdown length and elapsed time, all in milliseconds; the first two come
     * from convertModel and the third from renderHeaderPost.
     */
    private var audioDuration: Long = 0
    private var countDownDuration: Long = 0
    private var elapseDuration: Long = 0
    /**
     * Point on the elapsedRealtime clock where the countdown starts; submitLiving measures the
     * answer time from it.
     */
    private var startTime: Long = 0
    var answerCorrect: Boolean = false
    var selectOptionIndex: Int = 0

    var isUserSelected: Boolean = false
    private var isCountDownFinish: Boolean = false
    var canClickOption: Boolean = false

    /**
     * Option views in index order; they are added on each render and never cleared in this class,
     * and enableOptions and the answer reveal walk all of them.
     */
    private val optionViews: MutableList<View> = mutableListOf()
    /**
     * A Handler built with no Looper argument binds to the Looper of the thread that creates the
     * view.
     */
    var eventHandle: Handler = Handler()
    var indicatorView: LivingClickInteractionIndicatorView? = findViewById(R.id.indicatorView)
    private var tutorKey: String = ""

    override fun layoutRes(): Int = R.layout.layout_question_living_click_interaction

    override fun render(
        commonPageModel: CommonPageModel,
        interactionModel: InteractionModel,
        interactionContainer: InteractionContainer,
        time: Long,
        sdkModule: ClassV1ModuleInfo?,
        pageNo: Int
    ) {
        super.render(commonPageModel, interactionModel, interactionContainer, time, sdkModule, pageNo)
        clickActionModel = convertModel(
            time, commonPageModel.roomId, commonPageModel.classId,
            commonPageModel.courseIndex, commonPageModel.lessonIndex, commonPageModel.tutorKey, interactionModel, pageNo
        )
        renderInternal(clickActionModel)
    }

    private fun renderInternal(clickActionModel: ClickActionModel) {
        // countDownDuration is read here, so it must already have been set by convertModel in
        // render().
        indicatorView?.render(
            countDownDuration,
            context.resources.getColor(R.color.colorPrimary),
            this
        )
        renderHeader(clickActionModel)
        // Type 0 means text options; any other type builds image options, as set by convertModel.
        val generateAction = if (clickActionModel.type == 0) {
            ::generateTextOption
        } else {
            ::generateImageOption
        }
        // This local list shadows the field of the same name, holding only this render's views so
        // they are added to the row after the loop.
        val optionViews = mutableListOf<View>()
        clickActionModel.options.forEachIndexed { index, optionContent ->
            val optionView = generateAction(LayoutInflater.from(context), optionContent.second, index)
            // Only image options have ivOption; for text options the safe call skips the resize.
            optionView.findViewById<ImageView>(R.id.ivOption)?.apply {
                layoutParams?.apply {
                    width = AppContextImpl.getDimensionPixelSize(R.dimen.question_multi_choice_image_size_large)
                    height = AppContextImpl.getDimensionPixelSize(R.dimen.question_multi_choice_image_size_large)
                }
            }
            this@LivingClickInterActionViewGroup.optionViews.add(optionView)
            ViewAttachHelper().attachView(optionView)
            optionView.setOnClickListener(generateOptionClickListener(clickActionModel))
            optionViews.add(optionView)
        }
        val optionWrapper = findViewById<LinearLayout>(R.id.llOptionsArea)
        // Each option is taken as 226dp wide, rounded to pixels, times three. For example, with
        // density 2 and a 1280px screen: (452.5).toInt() = 452, times 3 is 1356, so offset = 76.
        val totalOptionWidth =
            (AppContext.getContext().resources.displayMetrics.density * 226f + 0.5f).toInt() * 3
        // 计算屏幕宽度与所有Option总宽度的差值
        val offset = totalOptionWidth - ScreenUtils.screenWidth
        optionViews.forEach { optionView ->
            optionWrapper.addView(optionView)
            // 文字选项类型，且超出屏幕，对文字布局做改变
            if (clickActionModel.type == 0 && offset > 0) {
                optionView.findViewById<TextView>(R.id.tvOption).apply {
                    val textWidth =
                        (AppContext.getContext().resources.displayMetrics.density * 202f + 0.5f).toInt() - offset
                    layoutParams.width = textWidth
                    minimumWidth = textWidth
                }
            }
        }
        renderHeaderPost(clickActionModel)
    }

    private fun renderQuestionAudio(clickActionModel: ClickActionModel) {
        clickActionModel.audio?.let {
            audioPlayer.play(it.vid, it.vid)
        }
    }

    /**
     * The view tag holds the option index, which checkShowWrongOptionView compares with the right
     * option and the tapped index.
     */
    fun generateTextOption(inflater: LayoutInflater, optionContent: String, index: Int): View {
        val optionView = inflater.inflate(R.layout.layout_questions_click_interaction_text_option, null, false)
        optionView.tag = index

        optionView.findViewById<TextView>(R.id.tvOption).apply {
            background.level = 3
            text = optionContent
        }
        return optionView
    }

    fun generateImageOption(inflater: LayoutInflater, optionContent: String, index: Int): View {
        val optionView = inflater.inflate(R.layout.layout_question_audio_click_multi_image_option_item, null, false)
        optionView.tag = index
        optionView.findViewById<ImageView>(R.id.ivOption).apply {
            loadImage(optionContent, placeholder = R.drawable.ic_default_avatar)
        }
        return optionView
    }

    /**
     * 点击题目选项
     */
    fun onClickOptionPost() {
        // Re-enables the options after a tap; if the countdown is still running, the indicator
        // switches to its waiting state.
        enableOptions(true)
        if (!isCountDownFinish) {
            indicatorView?.switchShowWaiting()
        }
    }

    /**
     * 倒计时完成回调，显示答案
     */
    override fun onCountDownFinish() {
        isCountDownFinish = true
        // autoClose is how far the elapsed time has gone past audio plus countdown. For example,
        // elapsed 12000, audio 4000 and countdown 5000 give 3000, so an AutoCloseRunnable is
        // posted after 2075ms; a result of 6000 is over 5075 and closes at once without
        // submitting.
        val autoClose = elapseDuration - audioDuration - countDownDuration
        if (autoClose >= 0) {
            if (autoClose <= 5075L) {
                eventHandle.postDelayed(AutoCloseRunnable(this), 5075L - autoClose)
            } else {
                close(false)
            }
            return
        }
        // A negative result means the question is still live: if nothing was picked, the right
        // answer is shown and a no-select result is submitted, then a DelayedSubmitRunnable runs
        // after 2400ms either way.
        if (!isUserSelected) {
            onNoOptionsSelect(clickActionModel)
        }

        eventHandle.postDelayed(
            DelayedSubmitRunnable(this),
            2400L
        )
    }

    /**
     * 启用或禁用选项点击
     */
    fun enableOptions(enable: Boolean) {
        // Enabled options hide their mask and disabled ones show it; canClickOption records the
        // state for the click handling.
        canClickOption = enable
        optionViews.forEach {
            if (enable) {
                ViewUtils.hide(it.findViewById<View>(R.id.optionMask))
            } else {
                ViewUtils.show(it.findViewById<View>(R.id.optionMask))
            }
        }
    }


    private fun playResultAudio(playType: Int) {
        val audioRes = AudioResolver.resolve(playType, 1001)
        SoundEffectPlayer.play(audioRes)
    }

    fun playClickAudio(audioRes: Int) {
        SoundEffectPlayer.play(audioRes)
    }

    open fun renderHeaderPost(clickActionModel: ClickActionModel) {
        // Options start locked, and the countdown start is found from elapseDuration. For example,
        // audio 4000 and elapsed 1500 give startIndicator 2500, so the indicator starts after
        // 2500ms.
        elapseDuration = clickActionModel.elapseDuration
        enableOptions(false)
        val startIndicator: Long
        // Elapsed at or below zero means the question is fresh, so the question audio is played
        // and the full audio length is waited out.
        if (elapseDuration <= 0) {
            startIndicator = audioDuration
            // 播放音频
            renderQuestionAudio(clickActionModel)
        } else if (elapseDuration < 1L || audioDuration <= elapseDuration) {
            startIndicator = audioDuration - elapseDuration
        } else {
            startIndicator = audioDuration - elapseDuration
        }
        if (startIndicator > 0) {
            startTime = SystemClock.elapsedRealtime() + startIndicator
            indicatorView?.postDelayed(StartIndicatorRunnable(this), startIndicator)
        } else if (startIndicator + countDownDuration <= 0) {
            onCountDownFinish()
        } else {
            // Otherwise the audio is over but some countdown is left: options unlock and the
            // indicator runs for the rest. For example, -2000 + 5000 gives 3000ms.
            enableOptions(true)
            // startTime marks when the countdown starts. submitLiving
            // measures the answer time from it.
            startTime = SystemClock.elapsedRealtime()
            indicatorView?.start(
                startIndicator + countDownDuration,
                context.resources.getColor(R.color.colorPrimary),
                QUESTION_WARNING_COUNT_DOWN_TIME,
                context.resources.getColor(R.color.colorPrimary)
            )
        }

        ClickStatReporter.report(clickActionModel.questionId.toInt(), clickActionModel.grade, clickActionModel.term)
    }

    open fun renderHeader(clickActionModel: ClickActionModel) {
    }

    /**
     * Each option gets the same DefaultOptionClickListener unless a subclass overrides this.
     */
    open fun generateOptionClickListener(clickActionModel: ClickActionModel): OnClickListener = DefaultOptionClickListener

    private fun convertModel(
        time: Long,
        roomId: String,
        classId: String,
        grade: Int,
        term: Int,
        tutorKey: String,
        interactionModel: InteractionModel,
        pageNo: Int
    ): ClickActionModel {

        // Uses the content image URL, or the content text when that URL is null or empty.
        val imageUrl = interactionModel.data?.content?.image?.url.let {
            if (TextUtils.isEmpty(it)) {
                interactionModel.data?.content?.text
            } else {
                it
            }
        }
        val optionList = mutableListOf<Pair<String, String>>()
        val rightOptions = arrayListOf<String>()
        // The type is fixed by the first option only; a null or empty options list throws here,
        // and in image mode a later option without an image throws at the !! below.
        val optionType = if (interactionModel.data?.options!![0].image == null) 0 else 1

        interactionModel?.data?.options?.forEach {
            if (optionType == 0) {
                optionList.add(it.id to it.text)
            } else {
                optionList.add(it.id to it.image!!.url)
            }
        }
        interactionModel?.data?.answers?.let {
            rightOptions.addAll(it)
        }

        // Missing durations become 0, which makes countdown-based timing collapse to immediate
        // steps in renderHeaderPost.
        countDownDuration = (interactionModel.duration ?: 0L)
        audioDuration = interactionModel.data?.content?.audio?.duration ?: 0L
        this.tutorKey = tutorKey

        return ClickActionModel(
            interactionModel.id, roomId, classId, grade, term,
            interactionModel.data.let {
                // The question id becomes an empty string when data is null.
                it?.questionId?.toString() ?: ""
            },
            interactionModel.data?.content?.audio, imageUrl, optionList, rightOptions,
            optionType, time, pageNo, interactionModel.order, duration = interactionModel.duration
        )
    }

    /**
     * check 选项
     */
    fun checkAnswer(optionId: Int, clickActionModel: ClickActionModel): Boolean {
        // optionId is an index into options, not an option id; an index out of range throws. The
        // option's id is then looked up in the right answer ids.
        val option = clickActionModel.options[optionId]
        return clickActionModel.rightOptionIds.contains(option.first)
    }

    fun showRightOptionView(optionView: View) {
        val answerView = optionView.findViewById<View>(R.id.optionIndicator)
        answerView.visibility = View.VISIBLE
        answerView.setBackgroundResource(R.drawable.shape_question_right_corner_bg)
        if (clickActionModel.type == 0) {
            optionView.findViewById<TextView>(R.id.tvOption)
                .setTextColor(context.resources.getColor(R.color.colorGreenChoice))
        }
        // The indicator is shown now, and a RightOptionRunnable follows after 100ms.
        postDelayed(RightOptionRunnable(answerView, optionView), 100L)
    }

    private fun onNoOptionsSelect(clickActionModel: ClickActionModel) {
        // Disabling the view makes dispatchTouchEvent swallow every later touch, so no option can
        // be tapped after the reveal.
        isEnabled = false
        enableOptions(false)
        optionViews.forEachIndexed { index, optionView ->
            if (checkAnswer(index, clickActionModel)) {
                showRightOptionView(optionView)
            }
        }
        // Submits with result code 0, which submitLiving reports as no_select.
        submitLiving(0, clickActionModel)
    }

    fun submitLiving(optionId: Int, clickActionModel: ClickActionModel) {
        // Answer time is capped at the countdown length when one is set. For example, a countdown
        // of 5000 with 6200 elapsed reports 5000.
        var duration = SystemClock.elapsedRealtime() - startTime
        if (countDownDuration != 0L && duration >= countDownDuration) {
            duration = countDownDuration
        }
        LiveQuizRepository.submitAnswer(optionId, duration, clickActionModel, tutorKey) {
            playResultAudio(optionId)
            val guaguaguoBalance = it?.data?.guaguaguoNum ?: 0
            val isMax = it?.data?.isMax ?: false
            showMotiveAnimationView(optionId, guaguaguoBalance, isMax)
            // Here optionId is a result code rather than an option index: 0 is no_select, 1 is
            // wrong and any other value is right; the same code picks the result sound.
            val resultString = when (optionId) {
                0 -> {
                    "no_select"
                }
                1 -> {
                    "wrong"
                }
                else -> {
                    "right"
                }
            }
            ClickStatReporter.report(
                clickActionModel.questionId.toInt(), clickActionModel.grade, clickActionModel.term,
                optionId, it?.data?.guaguaguoNum, duration.toString(), 0, resultString
            )
        }
    }

    private fun showMotiveAnimationView(
        optionId: Int,
        guaguaguoBalance: Int,
        isMax: Boolean
    ) {
        MainThread.post {
            // When the server returns 0 or no count, the locally stored balance is shown instead.
            val balance = BalanceStore.balance.value?.toInt() ?: 0
            interactionContainer.showReward(
                if (guaguaguoBalance == 0) balance else guaguaguoBalance,
                optionId,
                autoClose = false,
                isMax = isMax
            ) {
                interactionContainer.onRewardFinished()
            }
        }
    }

    /**
     * 展示排行榜动画
     */
    fun showRankAnimationViewDelay(clickActionModel: ClickActionModel) {
        // A null room id becomes 0, while a room id that is not a number makes toLong throw.
        LiveQuizRepository.fetchRank(
            clickActionModel.questionId, clickActionModel.roomId?.toLong() ?: 0, tutorKey,
            3
        ) {
            MainThread.post {
                // A missing response, a non-zero errNo or empty data closes the view instead of
                // showing the rank.
                if (it == null || it.errNo != 0 || it.data == null) {
                    close()
                    return@post
                }
                interactionContainer.showRank(it.data, answerCorrect, { alpha = 0f }, { close() })
            }
        }
    }

    fun checkShowWrongOptionView(clickActionModel: ClickActionModel, optionId: Int = -1) {
        // Only the first right answer id is used; an empty rightOptionIds list throws here.
        val rightOption = clickActionModel.options.withIndex().firstOrNull {
            clickActionModel.rightOptionIds[0] == it.value.first
        }
        rightOption?.let { rightIndex ->
            optionViews.forEach { optionView ->
                if (optionView.tag != rightIndex.index && optionView.tag == optionId) {
                    val view = optionView.findViewById<View>(R.id.optionIndicator)
                    if (clickActionModel.type == 0) {
                        optionView.findViewById<TextView>(R.id.tvOption)
                            .setTextColor(context.resources.getColor(R.color.colorPrimary))
                    }
                    view.visibility = View.VISIBLE
                    view.setBackgroundResource(R.drawable.shape_question_wrong_corner_bg)
                    postDelayed(WrongIndicatorRunnable(view, optionView), 100L)
                }
                // The right option's view always gets a WrongOptionRunnable after 300ms, later
                // than the 100ms wrong-indicator step.
                if (optionView.tag == rightIndex.index) {
                    postDelayed(
                        WrongOptionRunnable(optionView, this, rightIndex, optionId, clickActionModel),
                        300L
                    )
                }
            }
        }

    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // While the view is disabled, every touch is consumed here and never reaches the children.
        return if (!isEnabled) {
            true
        } else super.dispatchTouchEvent(event)
    }

    companion object {
        const val TAG = "LivingClickInterActionViewGroup"
        /**
         * Passed to indicatorView.start as its warning time, in milliseconds.
         */
        const val QUESTION_WARNING_COUNT_DOWN_TIME = 3000L
    }
}
