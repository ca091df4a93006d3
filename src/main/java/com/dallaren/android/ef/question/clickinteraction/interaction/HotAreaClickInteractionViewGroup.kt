/*
 * Builds a tap-the-hot-area question: a question image with transparent option areas laid over it,
 * sized and placed as percentages of the image. `render` creates one frame per option plus a
 * hidden celebration animation. `onShow` plays the question audio, and when it ends a tap guide
 * appears after a delay on the first unchosen area. Each area tap runs its reveal animation,
 * records the option id and calls `checkResultAfterClick`. When the number of tapped areas matches
 * the answer count, it turns the count of taps on the bare image into a star score, reports it,
 * submits it and then shows the result panel.
 */
package com.dallaren.android.ef.question.clickinteraction.interaction

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.b.lego.LegoOption
import com.dallaren.android.ef.question.QuestionView
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.InteractionContainer
import com.dallaren.android.ef.question.event.ExerciseTracker
import com.dallaren.android.ef.question.network.QuestionSubmitImpl
import com.dallaren.android.ef.question.network.QuizType
import com.dallaren.android.ef.ui.ToastUtils
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.mediaplayer.audio.AudioPlayer
import com.dallaren.android.threadpool.PrekThreadUtils
import com.dallaren.android.ui.anim.AnimInterpolators
import com.dallaren.android.ui.sound.SoundPlayer
import com.dallaren.android.ui.view.dpToPx
import com.dallaren.android.ui.view.gone
import com.dallaren.android.ui.view.isVisible
import com.dallaren.android.ui.view.setDelayedClickListener
import com.dallaren.android.ui.view.show
import com.dallaren.android.ef.question.audio.QuestionAudioPicker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.ef_question_layout_hot_area_click.view.*
import java.util.concurrent.TimeUnit

/**
 * Lint is silenced because the view is only ever built from an activity, without the usual
 * XML-inflation constructor.
 */
@SuppressLint("ViewConstructor")
class HotAreaClickInteractionViewGroup(activity: FragmentActivity) : QuestionView(activity) {

    /**
     * Raised by taps on the question image outside any hot area; it sets the star score and is
     * sent with the submission.
     */
    private var wrongAnswerCount = 0            //答错计数
    /**
     * Only the size of this list is read: it is the number of area taps needed to finish.
     */
    private val answers = arrayListOf<String>()
    /**
     * Kept in creation order, so the guide always picks the earliest unchosen area in option
     * order.
     */
    private val optionViews = arrayListOf<View>()
    /**
     * Holds the ids of tapped areas; each area adds itself at most once because its listener is
     * replaced after the first tap.
     */
    private val selectedCorrectOptions = arrayListOf<String>()
    /**
     * Inflated on first use by `guideRunnable` and reused after that, so only one tap guide ever
     * exists.
     */
    private var guideView: LottieAnimationView? = null

    override fun layoutRes(): Int {
        return R.layout.ef_question_layout_hot_area_click
    }

    /**
     * The guide is requested only for this first automatic playback; replays from the audio icon
     * pass false.
     */
    override fun onShow() {
        super.onShow()
        playQuestionAudio(true)
        initAudioIcon()
    }

    override fun render(
        legoModel: CommonPageModel,
        legoInteraction: LegoInteractionModel,
        interactionContainer: InteractionContainer,
        quizInfo: Long,
        exerciseIndex: Int,
        exerciseTotal: Int,
        moduleInfo: Pb_EfApiCommon.ClassV1ModuleInfo?
    ) {
        super.render(
            legoModel,
            legoInteraction,
            interactionContainer,
            quizInfo,
            exerciseIndex,
            exerciseTotal,
            moduleInfo
        )
        val data = legoInteraction.data
        // Answer ids are stored before the areas are built so the completion check has a target
        // count.
        data?.let {
            it.answer?.let { it1 -> answers.addAll(it1) }
            render(it.question?.image?.url, it.options)
        }
        // Lets child views draw past their own bounds.
        clipChildren = false
    }

    /**
     * When no question audio is present, nothing plays, so neither the guide nor the exercise
     * timer is started from here.
     */
    private fun playQuestionAudio(needGuide: Boolean) {
        val data = interactionModel.data?.question
        data?.audio?.let {
            audioPlayer.stop()
            audioPlayer.setStatusListener(object : AudioPlayer.PlayerStatusListener {
                override fun onPlayerStatusChanged(
                    source: String,
                    state: AudioPlayer.PlayerState
                ) {
                    if (state == AudioPlayer.PlayerState.Ended) {
                        if (needGuide) {
                            resetGuide()
                        }
                        stopAudioAnimation()
                        // The timer starts at the first audio end or the first area tap, whichever
                        // happens first.
                        if (exerciseTime == 0L) {
                            exerciseTime = System.currentTimeMillis()
                        }
                    } else if (state == AudioPlayer.PlayerState.Stopped) {
                        stopAudioAnimation()
                    }
                }
            })
            audioPlayer.play(
                it.vid,
                it.vid
            )
            // The icon animation runs only while audio plays; the listener stops it on Ended or
            // Stopped.
            lavAudioPlay.playAnimation()
        }
    }

    private fun stopAudioAnimation() {
        lavAudioPlay.cancelAnimation()
        // Leaves the icon on a fixed resting frame instead of wherever the cancel stopped it.
        lavAudioPlay.setFrame(32)
    }

    private fun render(questionImage: String?, options: List<LegoOption>?) {
        ivQuestion.loadImage(questionImage)
        ivQuestion.setDelayedClickListener {
            // After every area is found, taps on the background no longer count as mistakes.
            if (selectedCorrectOptions.size == answers.size) return@setDelayedClickListener
            audioPlayer.stop()
            wrongAnswerCount++
            SoundPlayer.playRawResource(R.raw.ef_question_audio_hot_area_click_wrong)
            // A guide that is already showing is left alone; otherwise the 3-second guide
            // countdown restarts.
            guideView?.let {
                if (it.isVisible) return@setDelayedClickListener
            }
            resetGuide()
        }
        // The option style values are percentages of these image dimensions, e.g. width 40 on a
        // 600px image gives a 240px area.
        val width = resources.getDimensionPixelSize(R.dimen.ef_question_hot_area_image_width)
        val height = resources.getDimensionPixelSize(R.dimen.ef_question_hot_area_image_height)
        options?.forEach { option ->
            val optionWidth = (option.style?.width ?: 0) * width / 100
            val optionHeight = (option.style?.height ?: 0) * height / 100
            val greenIconWidth =
                resources.getDimensionPixelSize(R.dimen.ef_question_hot_area_green_width)
            val greenIconHeight =
                resources.getDimensionPixelSize(R.dimen.ef_question_hot_area_green_height)
            val correctIconWidth =
                resources.getDimensionPixelSize(R.dimen.ef_question_hot_area_correct_width)
            val correctIconHeight =
                resources.getDimensionPixelSize(R.dimen.ef_question_hot_area_correct_height)
            val left = option.style?.left ?: 0
            val top = option.style?.top ?: 0

            val optionLayout = ConstraintLayout(context)
            optionLayout.setBackgroundResource(R.drawable.ef_question_bg_hot_area)
            optionLayout.alpha = 0f
            optionLayout.setTag(R.id.ef_uikit_tag_key_data, option.id)

            // Margins use the same percentage scaling, e.g. left 10 on a 600px image gives a 60px
            // start margin inside `flOptionsArea`.
            val lparam = FrameLayout.LayoutParams(optionWidth, optionHeight)
            lparam.marginStart = left * width / 100
            lparam.topMargin = top * height / 100
            flOptionsArea.addView(optionLayout, lparam)
            optionViews.add(optionLayout)

            val ivGreen = ImageView(context)
            ivGreen.setBackgroundResource(R.drawable.ef_question_ic_hot_area_green)
            ivGreen.alpha = 0f
            ivGreen.scaleType = ImageView.ScaleType.CENTER_CROP
            val greenLayoutParams = ConstraintLayout.LayoutParams(
                greenIconWidth, greenIconHeight
            )
            greenLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            greenLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            greenLayoutParams.marginEnd = 3.dpToPx()
            greenLayoutParams.topMargin = 3.dpToPx()
            optionLayout.addView(ivGreen, greenLayoutParams)

            val ivCorrect = ImageView(context)
            ivCorrect.setBackgroundResource(R.drawable.ef_question_ic_hot_area_correct)
            ivCorrect.alpha = 0f
            ivCorrect.scaleType = ImageView.ScaleType.CENTER_CROP
            val correctLayoutParams = ConstraintLayout.LayoutParams(
                correctIconWidth, correctIconHeight
            )
            correctLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            correctLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            // Half the size difference centres the check icon on the green badge, e.g. a 30px
            // badge and a 20px icon leave 5px on each side.
            correctLayoutParams.marginEnd = (greenIconWidth - correctIconWidth) / 2
            correctLayoutParams.topMargin = (greenIconHeight - correctIconHeight) / 2
            optionLayout.addView(ivCorrect, correctLayoutParams)

            val lottieView = LottieAnimationView(context)
            lottieView.setImageAssetsFolder("hot_area_selected/images")
            lottieView.setAnimation("hot_area_selected/data.json")
            lottieView.gone()
            // 几何中心与热区的几何中心重合，宽高是热区的2.5倍
            val w = (optionWidth * 2.5f).toInt()
            val h = (optionHeight * 2.5f).toInt()
            val lottieViewParams = FrameLayout.LayoutParams(
                w, h
            )
            lottieViewParams.marginStart = lparam.marginStart + optionWidth / 2 - w / 2
            lottieViewParams.topMargin = lparam.topMargin + optionHeight / 2 - h / 2
            flOptionsArea.addView(lottieView, lottieViewParams)
            // Every area counts as a correct pick; the id is not compared with `answers`, only the
            // count matters.
            optionLayout.setOnClickListener { view ->
                if (exerciseTime == 0L) {
                    exerciseTime = System.currentTimeMillis()
                }
                // The audio stops and any pending or visible guide is removed before the
                // celebration plays.
                doAnimation(view, ivGreen, ivCorrect)
                audioPlayer.stop()
                removeGuide()
                lottieView.show()
                lottieView.playAnimation()
                selectedCorrectOptions.add(option.id)
                // 已选中的热区不再响应点击
                view.setOnClickListener { }
                // The check runs before the tap sound, so a finishing tap schedules the submit and
                // an unfinished one re-arms the guide.
                checkResultAfterClick()
                SoundPlayer.playRawResource(R.raw.ef_question_audio_hot_area_click_right)
            }
        }

    }

    private fun initAudioIcon() {
        lavAudioPlay.setDelayedClickListener {
            readClickNum++
            val text = interactionModel.data?.question?.text ?: ""
            ExerciseTracker.reportVideoPlay(text, "click_play", interactionContainer.extraData)
            playQuestionAudio(false)
        }
    }

    private fun checkResultAfterClick() {
        if (selectedCorrectOptions.size == answers.size) {
            // 0–1 mistakes give 3 stars, 2–3 give 2, and 4 or more give 1.
            val star = when {
                wrongAnswerCount <= 1 -> 3
                wrongAnswerCount <= 3 -> 2
                else -> 1
            }
            // Duration is measured at the moment of completion; the 1200 ms delay only postpones
            // submitting so the last tap's animation can play.
            val duration = System.currentTimeMillis() - exerciseTime
            postDelayed({
                submitResult(star, duration)
            }, 1200L)
            // The result is reported straight away, not after the delayed submit.
            ExerciseTracker.reportExerciseResult(
                resourceText(), wrongAnswerCount, star, star,
                System.currentTimeMillis() - showTime, duration, readClickNum,
                if (liveGame) "live_exercise" else null,
                interactionContainer.extraData
            )
        } else {
            // The next unchosen area gets a guide if no tap follows within 3 seconds.
            resetGuide()
        }
    }

    @SuppressLint("CheckResult")
    private fun submitResult(star: Int, duration: Long) {
        // Enabled state is restored only on failure; on success the flow moves on to the result
        // panel.
        isEnabled = false
        // The request runs on the IO scheduler and both callbacks run on the main thread.
        QuestionSubmitImpl().submit(commonPageModel, interactionModel, star, Pair(QuizType.ErrorNum, wrongAnswerCount), duration = duration)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                playResultAudio(star)
                // Missing response fields fall back to 0 or false; `hasValidLesson` is true only
                // when `motUserStatus` equals 1.
                val balance = it?.data?.guaguaguoNum ?: 0
                val pointEarned = it?.data?.getGuaguaguoNum ?: 0
                val isMax = it?.data?.isMax ?: false
                val hasValidLesson = it?.data?.motUserStatus == 1
                showMotiveAnimationView(star, balance, pointEarned, isMax, hasValidLesson)
            }, {
                isEnabled = true
                ToastUtils.showToast(R.string.ef_question_submit_result_error)
                showQuestionAnalysisOtherwiseClose(star)
            })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels any pending guide so it cannot fire after the view leaves the window.
        removeGuide()
    }

    private fun showMotiveAnimationView(
        star: Int,
        balance: Int,
        pointEarned: Int,
        isMax: Boolean,
        hasValidLesson: Boolean
    ) {
        PrekThreadUtils.runOnMainThread {
            // A perfect score is passed as `star == 3`; closing the panel continues to the
            // analysis or close step.
            interactionContainer.showResultPanel(
                star, balance, pointEarned, star == 3,
                isMax, hasValidLesson
            ) {
                showQuestionAnalysisOtherwiseClose(star)
            }
        }
    }

    private fun playResultAudio(star: Int) {
        SoundPlayer.releaseAll()
        // A 3-star result with a positive rank plays the streak audio for rank + 1; every other
        // case picks audio by star count.
        if (star == 3 && interactionContainer.rank > 0) {
            playAudioIfResumed(
                QuestionAudioPicker.getConsecutiveRightAudio(
                    interactionContainer.rank + 1
                )
            )
        } else {
            playAudioIfResumed(QuestionAudioPicker.getAudioRes(star, 1003))
        }
    }

    private fun doAnimation(
        hotArea: View,
        greenIcon: ImageView,
        correctIcon: View
    ) {
        // Scale values overshoot to 1.15, settle back to 0.97 and end at 1.0; the check icon grows
        // from 0, so it is hidden until this runs.
        val hotAreaAnimScaleX = ObjectAnimator.ofFloat(hotArea, "scaleX", 0.8f, 1.15f, 0.97f, 1.0f)
        val hotAreaAnimScaleY = ObjectAnimator.ofFloat(hotArea, "scaleY", 0.8f, 1.15f, 0.97f, 1.0f)
        val correctIconAnimScaleX = ObjectAnimator.ofFloat(correctIcon, "scaleX", 0f, 1.15f, 0.97f, 1.0f)
        val correctIconAnimScaleY = ObjectAnimator.ofFloat(correctIcon, "scaleY", 0f, 1.15f, 0.97f, 1.0f)
        val greenIconAnimAlpha = ObjectAnimator.ofFloat(greenIcon, "alpha", 0f, 1f)
        val hotAreaAnimAlpha = ObjectAnimator.ofFloat(hotArea, "alpha", 0f, 1f)

        // At 100 ms the area fades in over 200 ms and scales over 600 ms; its alpha starts at 0,
        // as set in `render`.
        PrekThreadUtils.scheduleOnMain(100L, TimeUnit.MILLISECONDS) {
            hotAreaAnimAlpha.duration = 200L
            hotAreaAnimAlpha.start()
            val animatorSet = AnimatorSet()
            animatorSet.duration = 600
            animatorSet.interpolator = AnimInterpolators.STANDARD
            animatorSet.play(hotAreaAnimScaleX).with(hotAreaAnimScaleY)
            animatorSet.start()
        }

        // At 500 ms the badge fades in over 200 ms and the check icon scales up over 600 ms.
        PrekThreadUtils.scheduleOnMain(500L, TimeUnit.MILLISECONDS) {
            // Full alpha is safe to set directly because the icon's scale starts at 0, so it
            // appears by growing.
            correctIcon.alpha = 1f
            greenIconAnimAlpha.duration = 200L
            greenIconAnimAlpha.start()
            val animatorSet2 = AnimatorSet()
            animatorSet2.duration = 600
            animatorSet2.interpolator = AnimInterpolators.STANDARD
            animatorSet2.play(correctIconAnimScaleX).with(correctIconAnimScaleY)
            animatorSet2.start()
        }
    }

    private fun resetGuide() {
        removeGuide()
        // Each call clears any earlier countdown first, so repeated calls push the guide back by a
        // full 3 seconds.
        postDelayed(guideRunnable, 3000L)
    }

    private fun removeGuide() {
        guideView?.cancelAnimation()
        guideView?.gone()
        // Removing the callback keeps a queued guide from appearing right after a tap.
        removeCallbacks(guideRunnable)
    }

    // 在第一个未选中的热区上显示点击引导
    private val guideRunnable = Runnable {
        // Areas whose tagged id is already selected are skipped; when all are selected, nothing is
        // shown.
        optionViews.forEach {
            if (selectedCorrectOptions.any { selected ->
                    selected == it.getTag(R.id.ef_uikit_tag_key_data) as String
                }) return@forEach
            // Inflating with attachToRoot returns `flOptionsArea`, so `lavTap` is looked up inside
            // it after being added there.
            guideView = guideView ?: LayoutInflater.from(context).inflate(
                R.layout.ef_question_layout_lottie_tap,
                flOptionsArea,
                true
            ).findViewById(R.id.lavTap)
            guideView!!.run {
                show()
                // The guide's left edge sits at the area's horizontal centre and its top at the
                // area's top.
                x = it.x + it.width / 2
                y = it.y
                playAnimation()
            }
            // Stops after the first unchosen area, so only one guide is placed.
            return@Runnable
        }
    }
}
