/*
 * Draws one segment of an image-filling question: a center-cropped background with option images
 * placed on it from per-option text configs, either full screen or as a smaller progress item.
 * render resets the view, places each checked option and, outside progress items, stacks a hidden
 * rhythm Lottie over it. playRhythmAnimations later shows and plays those Lotties after each
 * option's delay and reports onEnd once all have finished or failed to load. onAnswerClicked swaps
 * a matching option to its completed image. Most methods return PatchProxy's result instead of
 * running their body when it reports isSupported.
 */
package com.dallaren.android.ef.question.fill

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.bytedance.minddance.android.common.extend.isVisible
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.b.lego.LegoSegmentOption
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.ui.format.toDp
import com.dallaren.android.ef.ui.image.ImageViewEx
import com.dallaren.android.ef.ui.image.RoundedCornersTransformation
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.mediaplayer.audio.AudioPlayer
import com.dallaren.android.network.UrlConverterDelegator
import com.dallaren.android.ui.anim.AnimInterpolators
import com.dallaren.android.ui.lottie.PrekLottieAnimationView
import com.dallaren.android.ui.view.getDimensionPixelSize
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible
import com.dallaren.android.ui.widget.RoundImageView
import com.dallaren.android.util.ResourceUtils

/**
 * Inflates its layout in init, so the ids looked up with findViewById (ivQuestion, flOptionsArea,
 * flCheck and the check views) exist from construction on.
 */
class ImageFillingMainImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Callback for playRhythmAnimations; onEnd fires once per round, when the count of finished or
     * unloaded rhythm Lotties reaches the number created by the last render.
     */
    interface RhythmAnimationListener {
        fun onEnd()
    }

    /**
     * Set by render; unLocked and the runnables posted by playRhythmAnimations read it, so using
     * them before any render throws UninitializedPropertyAccessException.
     */
    private lateinit var host: ImageFillingCallback

    init {
        inflate(context, R.layout.ef_question_layout_image_filling_main_image_view, this)
    }

    /**
     * One entry per option placed by render, in the segment's option order; onAnswerClicked
     * searches it by id, and each render clears it first.
     */
    val answerViews: MutableList<AnswerViewWrapper> = ArrayList()

    /**
     * Rebuilds the view for segment index of lego. isProgressItem picks the progress-item size,
     * the gray background for a locked segment, a smaller corner radius and the check mark, and
     * skips rhythm Lotties and the click change on the options area. isSegmentWithoutAudio makes
     * the basic question count as unfinished.
     */
    fun render(
            host: ImageFillingCallback,
            lego: LegoInteractionModel,
            index: Int,
            isProgressItem: Boolean,
            isSegmentWithoutAudio: Boolean = false
    ) {
        if (PatchProxy.proxy(arrayOf(host, lego, index, isProgressItem, isSegmentWithoutAudio), this,
                         changeQuickRedirect, false, 6860).isSupported) return
        this.host = host
        // A null questionSegments gives a null segment and no options; an index past the list's
        // end throws.
        val segment = lego.questionSegments?.get(index)
        // each segment has two questions: basic at index * 2, advanced at index * 2 + 1
        val isBasicCompleted =
            if (!isSegmentWithoutAudio) host.isQuestionFinished(index * 2) else false
        val isAdvancedCompleted = host.isQuestionFinished(index * 2 + 1)
        val mainImageScale = if (isProgressItem) {
            resources.getDimension(R.dimen.ef_question_image_filling_progress_item_width) / resources.getDimension(
                    R.dimen.ef_question_image_filling_main_image_width)
        } else {
            AppContextHolder.getScreenWidth() / ResourceUtils.getDimension(
                    R.dimen.ef_question_image_filling_main_image_width)
        }
        // Holds the background image URL, not a scale: an unlocked segment always shows the
        // colored image, a locked one shows the gray image only as a progress item.
        val scaleFactor = if (unLocked(index)) {
            segment?.backgroundImage?.url
        } else {
            if (isProgressItem) segment?.backgroundImageGray?.url else segment?.backgroundImage?.url
        }

        // Design aspect ratio r = main image width / height, both read from dimension resources.
        val backgroundImageRatio =
                ResourceUtils.getDimension(R.dimen.ef_question_image_filling_main_image_width) / ResourceUtils.getDimension(
                        R.dimen.ef_question_image_filling_main_image_height)
        // Area the background is cropped into: the progress-item dimensions, or the whole screen.
        val containerWidth = if (isProgressItem) R.dimen.ef_question_image_filling_progress_item_width.getDimensionPixelSize() else AppContextHolder.getScreenWidth()
        val containerHeight = if (isProgressItem) R.dimen.ef_question_image_filling_progress_item_height.getDimensionPixelSize() else AppContextHolder.getScreenHeight()
        // scale of the center-cropped background and the part of it cut off on the left (dx) or top (dy)
        val imageTransform = if (containerWidth.toFloat() / containerHeight < backgroundImageRatio) {
            // Container narrower than the design: the image is fitted to the container height and
            // its extra width split evenly. Example with r = 2 and an 800 x 600 container: the
            // scaled width is 1200, so dx = (1200 - 800) / 2 = 200 and the scale is 600 / design
            // height.
            val dx = (backgroundImageRatio * containerHeight - containerWidth) / 2
            Triple(containerHeight / ResourceUtils.getDimension(R.dimen.ef_question_image_filling_main_image_height), dx, 0f)
        } else {
            // Container at least as wide as the design: the image is fitted to the width and extra
            // height is cut. Example with r = 2 and a 1000 x 400 container: dy = (1000 / 2 - 400)
            // / 2 = 50.
            val dy = (containerWidth / backgroundImageRatio - containerHeight) / 2
            Triple(
                    containerWidth / ResourceUtils.getDimension(R.dimen.ef_question_image_filling_main_image_width),
                    0f,
                    dy)
        }
        // imageTransform mirrors this CENTER_CROP scaling, so options offset by it line up with
        // the shown background.
        ImageViewEx.loadImage(findViewById<RoundImageView>(R.id.ivQuestion), scaleFactor,
                              scaleType = ImageView.ScaleType.CENTER_CROP,
                              transformation = RoundedCornersTransformation(
                                      if (isProgressItem) resources.getDimensionPixelOffset(
                                              R.dimen.ef_common_ui_common_dialog_round_radius) else resources.getDimensionPixelOffset(
                                              R.dimen.ef_common_ui_common_round_radius),
                                      0,
                                      RoundedCornersTransformation.CornerType.ALL))

        // Only the full-size view turns off clicks on the options area; a progress item keeps the
        // layout's setting.
        if (!isProgressItem) {
            findViewById<FrameLayout>(R.id.flOptionsArea).isClickable = false
        }

        // Drop runnables posted by an earlier playRhythmAnimations and stop the old Lotties before
        // their views are removed, so no delayed run shows or plays a view of the previous
        // segment; the counter is reset so it is compared against the new list size.
        mainHandler.removeCallbacksAndMessages(null)
        rhythmAnimations.forEach { it.cancelAnimation() }
        findViewById<FrameLayout>(R.id.flOptionsArea).removeAllViews()
        answerViews.clear()
        rhythmAnimations.clear()
        rhythmAnimationPlayCount = 0
        // Sets the check mark for the case of no placed options; each placed option sets it again
        // to the same value.
        showCheckIcon(isProgressItem && isAdvancedCompleted)
        lego.questionSegments?.get(index)?.data?.options?.forEach {
            // Options with checked == 0 are not placed and get no answer view or rhythm Lottie.
            if (it.checked == 0) return@forEach
            val optionImageSize = resources.getDimensionPixelSize(
                    R.dimen.ef_question_image_filling_option_image_size)
            val config = transformConfig(it.configByText)
            // An option without configByText is skipped.
            if (config == null) return@forEach
            // Width and height use one formula, so the option is square: option image size times
            // config scale times background scale.
            val item2Width = (config.scaleFactor * optionImageSize * imageTransform.first).toInt()
            val item2Height = (optionImageSize * config.scaleFactor * imageTransform.first).toInt()
            val item2 = ImageView(context)
            val item2Params = FrameLayout.LayoutParams(item2Width, item2Height)
            // Config coordinates mark the option's center in design pixels: scale them, convert
            // with toDp, subtract half the size to reach the top-left corner, then subtract the
            // cropped dx (dy for the top). Example: marginStart 100, scale 1.2, width 60, dx 200
            // gives toDp(120) - 30 - 200.
            item2Params.marginStart =
                    (config.marginStart * imageTransform.first).toDp() - item2Width / 2 - imageTransform.second.toInt()
            item2Params.topMargin =
                    (config.marginTop * imageTransform.first).toDp() - item2Height / 2 - imageTransform.third.toInt()
            // images[0] is shown once the basic question is finished and is also the completed
            // image that onAnswerClicked loads; before that images[2] is shown.
            ImageViewEx.loadImage(item2, if (isBasicCompleted) it.images?.get(0)?.url else it.images?.get(
                    2)?.url)
            findViewById<FrameLayout>(R.id.flOptionsArea).addView(item2, item2Params)
            // Rhythm Lotties are created only for the full-size view, so a progress item has
            // nothing to play.
            if (!isProgressItem) {
                addRhythmLottie(item2Width, item2Height, item2Params, it, config.delay, item2)
            }
            if (isProgressItem && isAdvancedCompleted) {
                showCheckIcon(true)
            } else {
                showCheckIcon(false)
            }
            // Keeps size and params so the correct-answer overlay can later be centered on this
            // option.
            answerViews.add(AnswerViewWrapper(item2Width, item2Height, item2Params,
                                              it.images?.get(0)?.url, item2,
                                              it.id))
        }
    }

    /**
     * Looked up on each access rather than cached.
     */
    val checkIcon: ImageView
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 6862)
            if (result.isSupported) {
                return result.result as ImageView
            }
            return findViewById(R.id.ivCheck)
        }

    val checkBg: ImageView
        get() {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 6863)
            if (result.isSupported) {
                return result.result as ImageView
            }
            return findViewById(R.id.ivCheckBg)
        }

    fun showCheckIcon(show: Boolean) {
        if (PatchProxy.proxy(arrayOf(show), this, changeQuickRedirect, false, 6864).isSupported) return
        if (show) {
            findViewById<FrameLayout>(R.id.flCheck).setVisible()
        } else {
            findViewById<FrameLayout>(R.id.flCheck).setGone()
        }
    }

    /**
     * Segment 0 is always open; segment n opens once question n * 2 - 1, the advanced question of
     * segment n - 1, is finished. Example: index 2 checks question 3.
     */
    private fun unLocked(segmentIndex: Int): Boolean {
        val result = PatchProxy.proxy(arrayOf(segmentIndex), this, changeQuickRedirect, false,
                                      6869)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return if (segmentIndex == 0) {
            true
        } else {
            host.isQuestionFinished(segmentIndex * 2 - 1)
        }
    }

    /**
     * Only the first answer view whose id matches is updated, and callback runs at once, before
     * the 600 ms pop or the overlay ends; with no match nothing changes and callback is not
     * called. Scale keyframes 0, 1.15, 0.95, 1 grow the completed image from nothing, overshoot
     * and settle.
     */
    fun onAnswerClicked(
            id: String,
            callback: () -> Unit
    ) {
        if (PatchProxy.proxy(arrayOf(id, callback), this, changeQuickRedirect, false,
                         6865).isSupported) return
        answerViews.forEach {
            if (it.id != id) return@forEach
            ImageViewEx.loadImage(it.view, it.completeUrl)
            val scaleX = ObjectAnimator.ofFloat(it.view, View.SCALE_X, 0f, 1.15f, 0.95f, 1f)
            val scaleY = ObjectAnimator.ofFloat(it.view, View.SCALE_Y, 0f, 1.15f, 0.95f, 1f)
            val set = AnimatorSet()
            set.interpolator = AnimInterpolators.scaleInterpolator
            set.duration = 600
            set.playTogether(scaleX, scaleY)
            set.start()
            // Empty finish action: the overlay only removes itself.
            showCorrectLottie(it.optionAreaWidth, it.optionAreaHeight, it.optionAreaParams) {}
            callback()
            return
        }
    }

    /**
     * Plays the bundled correct-answer Lottie over an option at 1.3 times its width and 1.4 times
     * its height, then removes it and calls finished when it ends.
     */
    private fun showCorrectLottie(
            optionAreaWidth: Int,
            optionAreaHeight: Int,
            optionAreaParams: FrameLayout.LayoutParams,
            finished: () -> Unit
    ) {
        if (PatchProxy.proxy(arrayOf(optionAreaWidth, optionAreaHeight, optionAreaParams, finished), this,
                         changeQuickRedirect, false, 6871).isSupported) return
        val correctLottie = PrekLottieAnimationView(context)
        correctLottie.setImageAssetsFolder("image_filling/option_correct/images")
        correctLottie.setAnimation("image_filling/option_correct/data.json")
        val w = (optionAreaWidth * 1.3f).toInt()
        val h = (optionAreaHeight * 1.4f).toInt()
        val lp = FrameLayout.LayoutParams(w, h)
        // Keeps centers aligned: an option at marginStart 50 with width 100 gives w = 130 and
        // marginStart 50 + 50 - 65 = 35.
        lp.marginStart = optionAreaParams.marginStart + optionAreaWidth / 2 - w / 2
        lp.topMargin = optionAreaParams.topMargin + optionAreaHeight / 2 - h / 2
        findViewById<FrameLayout>(R.id.flOptionsArea).addView(correctLottie, lp)
        correctLottie.playAnimation()
        correctLottie.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false,
                                 6893).isSupported) return
                findViewById<FrameLayout>(R.id.flOptionsArea).removeView(correctLottie)
                finished()
            }
        })
    }

    /**
     * Rhythm Lotties from the latest render; only their count matters to onAnyRhythmAnimationEnd.
     */
    private var rhythmAnimations = ArrayList<PrekLottieAnimationView>()
    /**
     * Handler() binds to the looper of the thread that creates the view, so delayed rhythm runs
     * execute on that thread.
     */
    private val mainHandler = Handler()

    /**
     * Cancels pending rhythm runs and resets the count but keeps rhythmAnimations, so a later
     * playRhythmAnimations without a new render can still play them.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mainHandler.removeCallbacksAndMessages(null)
        rhythmAnimationPlayCount = 0
    }

    /**
     * Adds a hidden Lottie, sized and placed like the option view, loaded from the first entry of
     * the option's zip list; with no zip entry it returns early and the option adds nothing to the
     * count. The delay and first audio vid are stored as view tags for playRhythmAnimations.
     */
    private fun addRhythmLottie(
            optionAreaWidth: Int,
            optionAreaHeight: Int,
            optionAreaParams: FrameLayout.LayoutParams,
            it: LegoSegmentOption,
            delayPlay: Long,
            view: View
    ) {
        if (PatchProxy.proxy(arrayOf(optionAreaWidth, optionAreaHeight, optionAreaParams, it, delayPlay,
                                 view), this, changeQuickRedirect, false, 6872).isSupported) return
        val lottieUri = it.zip?.takeIf { !it.isNullOrEmpty() }?.get(0)?.uri
                ?: return
        val rhythmLottie = PrekLottieAnimationView(context)
        rhythmLottie.setAnimationFromUrl(UrlConverterDelegator.fetchWholeUrlForObj(lottieUri))
        rhythmLottie.setFailureListener(LottieFailureLogger)
        // Starts as not loaded; playRhythmAnimations reads this tag to either play the Lottie or
        // count it as finished at once.
        rhythmLottie.setTag(R.id.ef_question_tag_key_loaded, false)
        rhythmLottie.addLottieOnCompositionLoadedListener(object : LottieOnCompositionLoadedListener {
            override fun onCompositionLoaded(composition: LottieComposition) {
                if (PatchProxy.proxy(arrayOf<Any?>(composition), this, changeQuickRedirect, false,
                                 6891).isSupported) return

                // A composition lasting 1 ms or less is treated as invalid and leaves the tag
                // false.
                if (composition.duration > 1) {
                    rhythmLottie.setTag(R.id.ef_question_tag_key_loaded, true)
                    LogDelegator.d(TAG, "lottie composition loaded success")
                } else {
                    LogDelegator.d(TAG, "lottie composition loaded composition invalid")
                }
            }
        })
        val lp = FrameLayout.LayoutParams(optionAreaWidth, optionAreaHeight)
        lp.marginStart = optionAreaParams.marginStart
        lp.topMargin = optionAreaParams.topMargin
        findViewById<FrameLayout>(R.id.flOptionsArea).addView(rhythmLottie, lp)
        // hide origin option view when playing lottie and show it after lottie finished
        rhythmLottie.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false,
                                 6887).isSupported) return
                super.onAnimationStart(animation)
                // The runnable in playRhythmAnimations makes the Lottie visible just before
                // playAnimation, so this normally hides the still option image.
                if (rhythmLottie.isVisible()) {
                    view.setGone()
                }
            }

            // A cancel restores the option image but does not count toward the round's end.
            override fun onAnimationCancel(animation: Animator?) {
                if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false,
                                 6888).isSupported) return
                super.onAnimationCancel(animation)
                view.setVisible()
            }

            override fun onAnimationEnd(animation: Animator?) {
                if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false,
                                 6889).isSupported) return
                view.setVisible()
                // Each finished Lottie advances the shared count.
                onAnyRhythmAnimationEnd()
            }
        })
        rhythmLottie.setTag(R.id.ef_uikit_tag_key_delay, delayPlay)
        it.audios?.takeIf { !it.isNullOrEmpty() }?.get(0)?.vid?.let {
            rhythmLottie.setTag(R.id.ef_uikit_tag_key_vid, it)
        }
        // Starts hidden; playRhythmAnimations shows it once its delay has passed.
        rhythmLottie.setGone()
        rhythmAnimations.add(rhythmLottie)
    }

    private var rhythmAnimationListener: RhythmAnimationListener? = null
    /**
     * Number of Lotties finished, or skipped as unloaded, in the current round.
     */
    private var rhythmAnimationPlayCount = 0

    /**
     * Posts one runnable per rhythm Lottie after its configured delay. If the composition has
     * loaded, the run shows and plays the Lottie and, when playMusic is true and the option has a
     * vid, plays that audio through host; otherwise it counts the Lottie as finished at once. With
     * no rhythm Lotties nothing is posted and onEnd is not called.
     */
    fun playRhythmAnimations(
            rhythmAnimationListener: RhythmAnimationListener,
            playMusic: Boolean = false
    ) {
        if (PatchProxy.proxy(arrayOf(rhythmAnimationListener, playMusic), this, changeQuickRedirect,
                         false, 6866).isSupported) return
        this.rhythmAnimationListener = rhythmAnimationListener
        rhythmAnimations.forEach {
            // addRhythmLottie sets this tag on every Lottie, so the cast to Long holds.
            val delay = it.getTag(R.id.ef_uikit_tag_key_delay) as Long
            val vid = it.getTag(R.id.ef_uikit_tag_key_vid)
            mainHandler.postDelayed(object : Runnable {
                override fun run() {
                    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
                                     6892).isSupported) return
                    it.setVisible()
                    val loaded = it.getTag(R.id.ef_question_tag_key_loaded) as Boolean
                    if (loaded) {
                        it.playAnimation()
                        if (vid == null || !playMusic) return@run
                        host.playAudio(vid as String, false, object : AudioPlayer.PlayerStatusListener {
                            override fun onPlayerStatusChanged(key: String, state: AudioPlayer.PlayerState) {}
                        })
                    } else {
                        // Unloaded Lotties still count, so a failed download does not stop onEnd;
                        // such a Lottie stays visible, but empty, until the round ends.
                        onAnyRhythmAnimationEnd()
                    }
                }
            }, delay)
        }
    }

    /**
     * When the count reaches the list size: notify the listener, reset for the next round and hide
     * every rhythm Lottie; option images hidden during play were restored by each onAnimationEnd.
     */
    private fun onAnyRhythmAnimationEnd() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 6868).isSupported) return
        rhythmAnimationPlayCount++
        if (rhythmAnimationPlayCount == rhythmAnimations.size) {
            rhythmAnimationListener?.onEnd()
            rhythmAnimationPlayCount = 0
            rhythmAnimations.forEach {
                it.setGone()
            }
        }
    }

    // config format: [level, "marginStart,marginTop", scaleFactor, delay]
    private fun transformConfig(configByText: List<String>?): OptionConfig? {
        val result = PatchProxy.proxy(arrayOf<Any?>(configByText), this, changeQuickRedirect, false,
                                      6870)
        if (result.isSupported) {
            return result.result as OptionConfig?
        }
        // Example: ["1", "100,200", "0.8", "500"] gives level 1, center (100, 200), scaleFactor
        // 1.0 after the 1.25 boost, delay 500. Null yields null, which render skips; missing or
        // non-numeric entries throw from indexing or number parsing.
        if (configByText != null) {
            val level = configByText[0].toInt()
            val marginStart = configByText[1].split(",")[0].toFloat()
            val marginTop = configByText[1].split(",")[1].toFloat()
            val scaleFactor = configByText[2].toFloat() * 1.25f
            val delay = configByText[3].toLong()
            return OptionConfig(level, marginStart, marginTop, scaleFactor, delay)
        }
        return null
    }

    /**
     * Parsed option placement: center in design pixels, size multiplier, and rhythm delay in
     * milliseconds as used by postDelayed.
     */
    class OptionConfig(
            private val level: Int,
            val marginStart: Float,
            val marginTop: Float,
            val scaleFactor: Float,
            val delay: Long
    ) {
        override fun toString(): String {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 6884)
            if (result.isSupported) {
                return result.result as String
            }
            return "Config(level=$level, marginStart=$marginStart, marginTop=$marginTop, scaleFactor=$scaleFactor, delay=$delay)"
        }

        /**
         * Combines every field with the multiplier 31, so configs equal under equals hash alike.
         */
        override fun hashCode(): Int {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 6885)
            if (result.isSupported) {
                return result.result as Int
            }
            var hash = level.hashCode()
            hash = hash * 31 + marginStart.hashCode()
            hash = hash * 31 + marginTop.hashCode()
            hash = hash * 31 + scaleFactor.hashCode()
            hash = hash * 31 + delay.hashCode()
            return hash
        }

        override fun equals(other: Any?): Boolean {
            val result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 6886)
            if (result.isSupported) {
                return result.result as Boolean
            }
            // Value equality over all five fields; floats are compared with compareTo.
            if (this === other)
                return true
            else if (other !is OptionConfig)
                return false
            else if (this.level != other.level)
                return false
            else if (this.marginStart.compareTo(other.marginStart) != 0)
                return false
            else if (this.marginTop.compareTo(other.marginTop) != 0)
                return false
            else if (this.scaleFactor.compareTo(other.scaleFactor) != 0)
                return false
            else return this.delay == other.delay
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * What onAnswerClicked needs for one placed option: size and params to center the overlay, the
     * completed image URL, the view and the option id.
     */
    class AnswerViewWrapper(
            val optionAreaWidth: Int,
            val optionAreaHeight: Int,
            val optionAreaParams: FrameLayout.LayoutParams,
            val completeUrl: String?,
            val view: ImageView,
            val id: String?
    ) {
        override fun toString(): String {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 6879)
            if (result.isSupported) {
                return result.result as String
            }
            return "AnswerViewWrapper(optionAreaW=$optionAreaWidth, optionAreaH=$optionAreaHeight, optionAreaParams=$optionAreaParams, completeUrl=$completeUrl, view=$view, id=$id)"
        }

        override fun hashCode(): Int {
            val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 6880)
            if (result.isSupported) {
                return result.result as Int
            }
            var hash = optionAreaWidth.hashCode()
            hash = hash * 31 + optionAreaHeight.hashCode()
            hash = hash * 31 + optionAreaParams.hashCode()
            // Null URL or id contributes 0.
            hash = hash * 31 + (completeUrl?.hashCode() ?: 0)
            hash = hash * 31 + view.hashCode()
            hash = hash * 31 + (id?.hashCode() ?: 0)
            return hash
        }

        override fun equals(other: Any?): Boolean {
            val result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 6881)
            if (result.isSupported) {
                return result.result as Boolean
            }
            if (this === other)
                return true
            else if (other !is AnswerViewWrapper)
                return false
            else if (this.optionAreaWidth != other.optionAreaWidth)
                return false
            else if (this.optionAreaHeight != other.optionAreaHeight)
                return false
            else if (this.optionAreaParams != other.optionAreaParams)
                return false
            else if (this.completeUrl != other.completeUrl)
                return false
            else if (this.view != other.view)
                return false
            else return this.id == other.id
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * TAG labels the composition-load debug logs; changeQuickRedirect stays null unless assigned
     * elsewhere and is passed to every PatchProxy call in this class.
     */
    companion object {
        const val TAG = "ImageFillingMainImageView"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
