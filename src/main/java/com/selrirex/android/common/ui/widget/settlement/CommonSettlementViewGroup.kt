/*
 * Plays a timed "settlement" celebration inside a constraint layout that inflates its own fixed
 * child layout. Calling render starts scale-ins, sounds, fade-ins, Lottie loops, a dragon
 * animation picked by type and two flower animations. Each delayed step is posted to the Android
 * main thread and its body is wrapped in DelayScheduler.execute. The layout must already be
 * inflated, which every constructor does, because render only finds its views by id. Attach and
 * detach events are passed to an optional listener.
 */
package com.selrirex.android.common.ui.widget.settlement

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrirex.android.common.ui.R
import com.selrirex.android.common.ui.widget.WindowAttachListener
import com.dallaren.android.executor.DelayScheduler
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.ui.anim.CubicBezierInterpolator
import com.dallaren.android.ui.lottie.PrekLottieAnimationView
import com.dallaren.android.ui.sound.SoundPlayer
import com.dallaren.android.ui.view.dpToPx
import com.dallaren.android.ui.view.visible
import com.dallaren.android.ui.widget.FrameControlableView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class CommonSettlementViewGroup: ConstraintLayout {

    companion object {
        /**
         * These are the accepted animType values for render; any other value skips the dragon
         * step, while every other step still runs.
         */
        const val TYPE_VIDEO = 0
        const val TYPE_SPEAK = 1
        const val TYPE_PIC_BOOK = 2
        const val TYPE_PRACTICE = 3
        const val TYPE_GAME = 4

        /**
         * All three delays are in milliseconds, since every schedule call passes
         * TimeUnit.MILLISECONDS.
         */
        private const val BASE_DELAY = 2L
        /**
         * The first flower starts at BASE_DELAY + 350 = 352 ms after render.
         */
        private const val FIRST_FLOWER_DELAY = 350L
        /**
         * This delay counts from when the first flower starts, not from render, so the second
         * flower starts at 352 + 500 = 852 ms.
         */
        private const val SECOND_FLOWER_DELAY = 500L
    }

    /**
     * The listener is called after the superclass handler, and a null listener means nobody is
     * notified.
     */
    var onViewAttachListener: WindowAttachListener? = null

    /**
     * Each constructor inflates the same layout with this view as root, so every id that render
     * looks up must exist in that layout.
     */
    constructor(context: Context) : super(context) {
        View.inflate(this.context, R.layout.layout_ui_settlement_viewgroup, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(this.context, R.layout.layout_ui_settlement_viewgroup, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(this.context, R.layout.layout_ui_settlement_viewgroup, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.onViewAttachListener?.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onViewAttachListener?.onDetachedFromWindow()
    }

    /**
     * The three scale animations and the first sound start straight away on the calling thread,
     * while the alpha fades are only built here and run later.
     */
    fun render(animType: Int) {
        // The cloud layer starts at 130% size and settles to normal size over 1000 ms, while the
        // page layer (1.5 to 1 over 1750 ms) and the buttons (1.5 to 1 over 800 ms) run alongside
        // it.
        val anim1 = buildScaleAnim(1.3f, 1f, 1000)
        val anim2 = buildScaleAnim(1.5f, 1f, 1750)
        val anim3 = buildScaleAnim(1.5f, 1f, 800)
        findViewById<ImageView>(R.id.ivPageCloudBack).startAnimation(anim1)
        findViewById<ImageView>(R.id.ivPageBack).startAnimation(anim2)
        findViewById<LinearLayout>(R.id.llButtonGroup).startAnimation(anim3)
        SoundPlayer.instance.playRawResource(R.raw.audio_ui_settlement_view, true)
        // Each animator fades its view from transparent to opaque over 100 ms, but none of them
        // start until the BASE_DELAY step below.
        val objectAnimator1 = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ivSettlementBack), View.ALPHA, 0f, 1f).setDuration(100)
        val objectAnimator2 = ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.llButtonGroup), View.ALPHA, 0f, 1f).setDuration(100)
        val objectAnimator3 = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ivPageBack), View.ALPHA, 0f, 1f).setDuration(100)
        val objectAnimator4 = ObjectAnimator.ofFloat(findViewById<PrekLottieAnimationView>(R.id.bgloop), View.ALPHA, 0f, 1f).setDuration(100)
        // Even with a 0 ms delay the step is posted to the main thread, so it runs after render
        // returns rather than inline.
        AndroidSchedulers.mainThread().scheduleDirect({
            DelayScheduler.execute {
                SoundPlayer.instance.playRawResource(R.raw.audio_finish_win, true)
            }
        }, 0L, TimeUnit.MILLISECONDS)
        // All four fades go into one AnimatorSet with playTogether, so they begin at the same
        // moment, 2 ms after render.
        AndroidSchedulers.mainThread().scheduleDirect({
            DelayScheduler.execute {
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(objectAnimator3, objectAnimator2, objectAnimator4, objectAnimator1)
                animatorSet.start()
            }
        }, BASE_DELAY, TimeUnit.MILLISECONDS)
        AndroidSchedulers.mainThread().scheduleDirect({
            DelayScheduler.execute {
                // The background loop is shown and started in its own step, scheduled at the same
                // delay as the fades.
                findViewById<PrekLottieAnimationView>(R.id.bgloop).visible()
                findViewById<PrekLottieAnimationView>(R.id.bgloop).playAnimation()
            }
        }, BASE_DELAY, TimeUnit.MILLISECONDS)
        // The left view starts at 0 ms, while the matching right view below waits BASE_DELAY.
        AndroidSchedulers.mainThread().scheduleDirect({
            DelayScheduler.execute {
                findViewById<PrekLottieAnimationView>(R.id.lcq).visibility = View.VISIBLE
                findViewById<PrekLottieAnimationView>(R.id.lcq).playAnimation()
            }
        }, 0L, TimeUnit.MILLISECONDS)
        AndroidSchedulers.mainThread().scheduleDirect({
            DelayScheduler.execute {
                findViewById<PrekLottieAnimationView>(R.id.rcq).visibility = View.VISIBLE
                findViewById<PrekLottieAnimationView>(R.id.rcq).playAnimation()
            }
        }, BASE_DELAY, TimeUnit.MILLISECONDS)
        // The first four types set the same view the same way and differ only in the assets
        // folder, the raw animation and the four frame numbers.
        when (animType) {
            TYPE_VIDEO -> {
                AndroidSchedulers.mainThread().scheduleDirect({
                    DelayScheduler.execute {
                        findViewById<FrameControlableView>(R.id.dragonView).setImageAssetsFolder("tv_dragon")
                        findViewById<FrameControlableView>(R.id.dragonView).setAnimation(R.raw.ggl_tv)
                        findViewById<FrameControlableView>(R.id.dragonView).setOneShotAndRepeatFrame(0, 45, 45, 165)
                        findViewById<FrameControlableView>(R.id.dragonView).playAnimation()
                    }
                }, BASE_DELAY, TimeUnit.MILLISECONDS)
            }
            TYPE_SPEAK -> {
                AndroidSchedulers.mainThread().scheduleDirect({
                    DelayScheduler.execute {
                        findViewById<FrameControlableView>(R.id.dragonView).setImageAssetsFolder("mic_dragon")
                        findViewById<FrameControlableView>(R.id.dragonView).setAnimation(R.raw.ggl_mic)
                        findViewById<FrameControlableView>(R.id.dragonView).setOneShotAndRepeatFrame(0, 40, 40, 160)
                        findViewById<FrameControlableView>(R.id.dragonView).playAnimation()
                    }
                }, BASE_DELAY, TimeUnit.MILLISECONDS)
            }
            TYPE_PIC_BOOK -> {
                AndroidSchedulers.mainThread().scheduleDirect({
                    DelayScheduler.execute {
                        findViewById<FrameControlableView>(R.id.dragonView).setImageAssetsFolder("book_dragon")
                        findViewById<FrameControlableView>(R.id.dragonView).setAnimation(R.raw.ggl_book)
                        findViewById<FrameControlableView>(R.id.dragonView).setOneShotAndRepeatFrame(0, 45, 45, 165)
                        findViewById<FrameControlableView>(R.id.dragonView).playAnimation()
                    }
                }, BASE_DELAY, TimeUnit.MILLISECONDS)
            }
            TYPE_PRACTICE -> {
                AndroidSchedulers.mainThread().scheduleDirect({
                    DelayScheduler.execute {
                        findViewById<FrameControlableView>(R.id.dragonView).setImageAssetsFolder("shijuan_dragon")
                        findViewById<FrameControlableView>(R.id.dragonView).setAnimation(R.raw.ggl_shijuan)
                        findViewById<FrameControlableView>(R.id.dragonView).setOneShotAndRepeatFrame(0, 175, 175, 375)
                        findViewById<FrameControlableView>(R.id.dragonView).playAnimation()
                    }
                }, BASE_DELAY, TimeUnit.MILLISECONDS)
            }
            // Only the game type swaps dragonView's layout params for a 248 by 248 dp
            // RelativeLayout box with a 20 dp top margin, centered horizontally. It loops with a
            // repeat count of Int.MAX_VALUE instead of setting frame ranges.
            TYPE_GAME -> {
                AndroidSchedulers.mainThread().scheduleDirect({
                    DelayScheduler.execute {
                        val dragonParams = RelativeLayout.LayoutParams(dpToPx(248), dpToPx(248)).apply {
                            topMargin = dpToPx(20)
                            addRule(RelativeLayout.CENTER_HORIZONTAL)
                        }
                        findViewById<FrameControlableView>(R.id.dragonView).layoutParams = dragonParams
                        findViewById<FrameControlableView>(R.id.dragonView).setImageAssetsFolder("drum_dragon")
                        findViewById<FrameControlableView>(R.id.dragonView).setAnimation(R.raw.drum_dragon_data)
                        findViewById<FrameControlableView>(R.id.dragonView).setRepeatCount(Int.MAX_VALUE)
                        findViewById<FrameControlableView>(R.id.dragonView).playAnimation()
                    }
                }, BASE_DELAY, TimeUnit.MILLISECONDS)
            }
        }
        // The first flower starts after the base delay plus its own delay
        AndroidSchedulers.mainThread().scheduleDirect({
            // The second flower is scheduled from inside this step, which chains the two flowers
            // so the second can never start before the first.
            DelayScheduler.execute {
                LogDelegator.d("melbelor", "now play settleFlowerView01 anim")
                findViewById<PrekLottieAnimationView>(R.id.settleFlowerView01).visibility = View.VISIBLE
                findViewById<PrekLottieAnimationView>(R.id.settleFlowerView01).playAnimation()
                playSecondFlowerAnim4Delay()
            }
        }, BASE_DELAY + FIRST_FLOWER_DELAY, TimeUnit.MILLISECONDS)
    }

    /**
     * This is called only from the first flower step, so its 500 ms delay is relative to that
     * moment.
     */
    private fun playSecondFlowerAnim4Delay() {
        AndroidSchedulers.mainThread().scheduleDirect({
            DelayScheduler.execute {
                LogDelegator.d("melbelor", "now play settleFlowerView02 anim")
                findViewById<PrekLottieAnimationView>(R.id.settleFlowerView02).visibility = View.VISIBLE
                findViewById<PrekLottieAnimationView>(R.id.settleFlowerView02).playAnimation()
            }
        }, SECOND_FLOWER_DELAY, TimeUnit.MILLISECONDS)
    }

    /**
     * The same from and to are used on both axes, with pivots at 0.5 relative to self, so the view
     * scales evenly about its center. Every call in render ends at 1, which is normal size, so the
     * view does not jump when the animation ends.
     */
    private fun buildScaleAnim(from: Float, to: Float, duration: Long): ScaleAnimation {
        val scaleAnimation = ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = duration
        // The control points (0.14, 1) and (0.34, 1) make the scale change quickly at first and
        // ease into its final value.
        scaleAnimation.interpolator = CubicBezierInterpolator(0.14f, 1f, 0.34f, 1f)
        return scaleAnimation
    }

}
