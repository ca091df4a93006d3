/*
 * Builds a fill-in-the-picture question and animates correct answers. render loads the background
 * into ivQuestion, scales each configured option into the content area and adds its image to
 * flOptionsArea, recording it in answerViews. playCorrectAnimation needs render to have run first,
 * because it looks up the target slot in answerViews by option id. It then flies a copy of the
 * dragged view onto that slot, swaps in the slot's complete image, bounces it and hands off to
 * showCorrectLottie. showCorrectLottie plays a burst animation and a sound, then calls the
 * caller's onAnimationEnd.
 */
package com.dallaren.android.ef.question.fillpicture

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.fill.ImageFillingMainImageView
import com.dallaren.android.ef.ui.format.dpToPx
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ui.anim.AnimInterpolators
import com.dallaren.android.ui.sound.SoundPlayer
import com.dallaren.android.util.ResourceUtils

class FillPictureQuestionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * One entry per placed option, in render order, holding its view, its completed-image URL and
     * its id; playCorrectAnimation uses the first entry whose id matches.
     */
    private val answerViews: MutableList<AnswerView> = mutableListOf()

    init {
        // Inflates into this view, so the later findViewById calls for ivQuestion and
        // flOptionsArea resolve inside it.
        View.inflate(context, R.layout.ef_question_layout_fill_picture_question_view, this)

    }

    fun render(data: LegoInteractionModel) {
        // When PatchProxy reports the call as supported, it replaces the whole body; the same
        // guard opens every method here.
        if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 7051).isSupported) {
            return
        }
        val configWidth = ResourceUtils.getDimension(
            R.dimen.ef_question_fill_picture_image_config_width
        )
        val configHeight = ResourceUtils.getDimension(
            R.dimen.ef_question_fill_picture_image_config_height
        )
        val contentWidth = AppContextHolder.getContentWidth()
        val contentHeight = AppContextHolder.getContentHeight()
        var ratio: Float
        var translateX = 0
        var translateY = 0
        // configRatio is width over height; for a 1000x500 configured image it is 2.
        val configRatio = configWidth / configHeight
        val displayRatio = contentHeight / contentWidth
        // Scale the configured image into the content area; the overflow is split evenly on both sides
        if (configRatio > displayRatio) {
            ratio = contentWidth / configHeight
            translateX = ((configRatio * contentWidth - contentHeight) / 2).toInt()
        } else {
            ratio = contentHeight / configWidth
            translateY = ((contentHeight / configRatio - contentWidth) / 2).toInt()
        }
        val ivQuestion = findViewById<ImageView>(R.id.ivQuestion)
        ivQuestion.loadImage(data.backgroundImage?.url, scaleType = ImageView.ScaleType.CENTER_CROP)
        data.multipleQuestions?.forEach { question ->
            question?.options?.forEach { option ->

                if (option.checked == 0) {
                    // Inside the inner lambda this skips only the current option and moves on to
                    // the next one.
                    return@forEach
                }

                // Image index 3 gives the size: a width of 90 with ratio 2 becomes dpToPx(60)
                // after the division by 3; a missing entry gives a zero size.
                val largeWidth = dpToPx(option.images?.get(3)?.width?.times(ratio)?.div(3f) ?: 0f)
                val largeHeight = dpToPx(option.images?.get(3)?.height?.times(ratio)?.div(3f) ?: 0f)

                // Options whose configByText is null get no view and no answerViews entry.
                val originalConfig = transformConfig(option.configByText) ?: return@forEach
                val ivOption = ImageView(context)
                val lp = LayoutParams(largeWidth, largeHeight)
                // Subtracting half the size centres the view on the scaled config point, then
                // shifts it by the cropped overflow.
                lp.marginStart =
                    dpToPx(originalConfig.marginStart * ratio) - largeWidth / 2 - translateX
                lp.topMargin =
                    dpToPx(originalConfig.marginTop * ratio) - largeHeight / 2 - translateY

                // Index 2 is shown now; index 0 is kept as completeUrl and loaded once the answer
                // is correct.
                ivOption.loadImage(option.images?.get(2)?.url)

                answerViews.add(AnswerView(ivOption, option.images?.get(0)?.url, option.id))

                findViewById<FrameLayout>(R.id.flOptionsArea).addView(ivOption, lp)
            }
        }
    }


    /**
     * Pairs a placed option view with the image to show on completion and the id used to match a
     * dragged option.
     */
    class AnswerView(val imageView: ImageView, val completeUrl: String?, val id: String?) {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun equals(other: Any?): Boolean {
            val result = PatchProxy.proxy(
                arrayOf(other),
                this,
                changeQuickRedirect,
                false,
                7062
            )
            // Identical instances are equal; otherwise both must be AnswerView with equal
            // imageView, completeUrl and id.
            return (if (result.isSupported) result.result as Boolean else if (this !== other) if (other is AnswerView) if (imageView == other.imageView) {
                if (completeUrl == other.completeUrl) {
                    if (id == other.id) {
                        return true
                    }
                }
                false
            } else false else false else true) as Boolean
        }

        override fun hashCode(): Int {
            val result = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                7061
            )
            // Combines the three fields with multiplier 31, and a null URL or id contributes 0.
            return (if (result.isSupported) result.result as Int else (imageView.hashCode() * 31 + if (completeUrl?.hashCode() == null) 0 else completeUrl?.hashCode() ?: 0) * 31 + if (id?.hashCode() == null) 0 else id?.hashCode() ?: 0) as Int
        }

        override fun toString(): String {
            val result = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                7060
            )
            return (if (result.isSupported) result.result as String else "AnswerViewWrapper(view=" + imageView + ", completeUrl=" + completeUrl + ", id=" + id + ")") as String
        }
    }

    /**
     * layout receives the temporary flying views; ivOption is the view the answer came from and
     * sets their start size and position.
     */
    fun playCorrectAnimation(layout: FrameLayout, ivOption: View, id: String, onAnimationEnd: () -> Unit) {
        if (PatchProxy.proxy(
                arrayOf(layout, ivOption, id, onAnimationEnd),
                this,
                changeQuickRedirect,
                false,
                7052
            ).isSupported
        ) {
            return
        }

        // If no entry has this id, nothing is added and onAnimationEnd is never called.
        for (answerView in answerViews) {
            if (id == answerView.id) {
                val pos = IntArray(2)
                ivOption.getLocationOnScreen(pos)
                val destPos = IntArray(2)
                answerView.imageView.getLocationOnScreen(destPos)

                val ivCorrect = ImageView(context)
                ivCorrect.loadImage(answerView.completeUrl)
                val lp = LayoutParams(ivOption.width, ivOption.height)
                // Screen coordinates from getLocationOnScreen are used directly as margins in
                // layout.
                lp.marginStart = pos[0]
                lp.topMargin = pos[1]
                ivCorrect.layoutParams = lp
                layout.addView(ivCorrect)

                val lottieAnimationView = LottieAnimationView(context)
                lottieAnimationView.setImageAssetsFolder("fill_picture/tail/images")
                lottieAnimationView.setAnimation("fill_picture/tail/data.json")
                val lpLottie = LayoutParams(ResourceUtils.getDimension(R.dimen.size_100_dp).toInt(), ResourceUtils.getDimension(R.dimen.size_150_dp).toInt())
                lpLottie.marginStart = pos[0]
                lpLottie.topMargin = pos[1]
                lottieAnimationView.layoutParams = lpLottie
                layout.addView(lottieAnimationView)
                lottieAnimationView.loop(true)
                lottieAnimationView.playAnimation()

                // Fades the trail in over 200ms, then out from 700ms, so it is invisible when the
                // 900ms flight ends.
                ObjectAnimator.ofFloat(lottieAnimationView, View.ALPHA, 0f, 1f)
                    .setDuration(200)
                    .start()
                postDelayed({
                    ObjectAnimator.ofFloat(lottieAnimationView, View.ALPHA, 1f, 0f)
                        .setDuration(200)
                        .start()
                }, 700)

                // Scaling uses the default centre pivot, so the translation moves centre to
                // centre: with pos 100, width 200, dest 500 and target width 100, the view scales
                // by 0.5 and moves 500+50-100-100 = 350px.
                listOf(ivCorrect, lottieAnimationView).forEach {
                    it.animate()
                        .scaleX(answerView.imageView.width.toFloat() / ivOption.width)
                        .scaleY(answerView.imageView.height.toFloat() / ivOption.height)
                        .translationX((destPos[0] + answerView.imageView.width / 2 - pos[0]).toFloat() - ivOption.width / 2)
                        .translationY((destPos[1] + answerView.imageView.height / 2 - pos[1]).toFloat() - ivOption.height / 2)
                        .setDuration(900)
                        .start()
                }

                // Fires when the 900ms flight ends: the slot takes the completed image and the two
                // overlays are removed before the bounce.
                postDelayed({
                    answerView.imageView.loadImage(answerView.completeUrl)

                    layout.removeView(ivCorrect)
                    layout.removeView(lottieAnimationView)

                    // Keyframes 1, 1.1, 0.95, 1 give an overshoot-and-settle bounce over 600ms.
                    val changeX = ObjectAnimator.ofFloat(answerView.imageView, View.SCALE_X, 1f, 1.1f, 0.95f, 1f)
                    val changeY = ObjectAnimator.ofFloat(answerView.imageView, View.SCALE_Y, 1f, 1.1f, 0.95f, 1f)

                    val animatorSet = AnimatorSet()
                    animatorSet.interpolator = AnimInterpolators.scaleInterpolator
                    animatorSet.duration = 600
                    animatorSet.playTogether(changeX, changeY)
                    animatorSet.start()

                    // The slot's params are the FrameLayout params set in render, so the cast
                    // holds for views placed there.
                    showCorrectLottie(answerView.imageView.layoutParams as LayoutParams, onAnimationEnd)
                }, 900)
                break
            }
        }
    }

    /**
     * Centres a burst animation on the slot described by lp, plays the success sound and calls
     * onAnimationEnd when the burst finishes.
     */
    private fun showCorrectLottie(lp: LayoutParams, onAnimationEnd: () -> Unit) {
        if (PatchProxy.proxy(
                arrayOf(lp, onAnimationEnd),
                this,
                changeQuickRedirect,
                false,
                7053
            ).isSupported
        ) {
            return
        }

        val lottieAnimationView = LottieAnimationView(context)
        lottieAnimationView.setImageAssetsFolder("image_filling/option_correct/images")
        lottieAnimationView.setAnimation("image_filling/option_correct/data.json")
        // Example: a 100x100 slot at margin 50 gives a 130x140 burst with marginStart 50+50-65 =
        // 35.
        val lpLottie = LayoutParams((lp.width * 1.3f).toInt(), (lp.height * 1.4f).toInt())
        lpLottie.marginStart = lp.marginStart + lp.width / 2 -  lpLottie.width / 2
        lpLottie.topMargin = lp.topMargin + lp.height / 2 - lpLottie.height / 2
        findViewById<FrameLayout>(R.id.flOptionsArea).addView(lottieAnimationView, lpLottie)
        lottieAnimationView.playAnimation()

        lottieAnimationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (PatchProxy.proxy(
                        arrayOf(animation),
                        this,
                        changeQuickRedirect,
                        false,
                        7065
                    ).isSupported
                ) {
                    return
                }

                // The listener removes itself and the burst view before the callback, so the
                // callback runs once and leaves nothing behind.
                lottieAnimationView.removeAllAnimatorListeners()
                findViewById<FrameLayout>(R.id.flOptionsArea).removeView(lottieAnimationView)
                onAnimationEnd()
            }
        })

        // The sound starts together with the burst and does not wait for it.
        SoundPlayer.playRawResource(
            R.raw.ef_question_audio_image_filling_click_right
        )
    }

    /**
     * Parses the first entry as comma-separated "x,y" floats, so "120.5,80" yields 120.5 and 80,
     * with all other constructor arguments zero; a null list yields null.
     */
    private fun transformConfig(config: List<String>?): ImageFillingMainImageView.OptionConfig? {

        val result = PatchProxy.proxy(
            arrayOf(config),
            this,
            changeQuickRedirect,
            false,
            7054,
        )
        if (result.isSupported) {
            return result.result as ImageFillingMainImageView.OptionConfig?
        }

        if (config != null) {
            val x = config[0].split(",")[0].toFloat()
            val y = config[0].split(",")[1].toFloat()
            return ImageFillingMainImageView.OptionConfig(
                0,
                x,
                y,
                0f,
                0L
            )
        }

        return null
    }

    companion object{
        /**
         * Passed to every PatchProxy.proxy call in this class and null unless assigned.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
