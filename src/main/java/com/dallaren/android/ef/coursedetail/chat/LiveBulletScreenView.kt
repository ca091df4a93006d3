/*
 * Shows four recycled bullet rows, three emoji buttons and a fold control. addBulletList paces a
 * batch with an Rx interval, and each tick reaches releaseOneBullet on the main thread through
 * BulletReleaser. releaseOneBullet fills the top row's view, moves that view below the bottom and
 * slides every row up one step. bulletViewList and bulletViewCorrectTransY together hold this ring
 * state and stay index-aligned. Fold and unfold slide the rows and the emoji bar off to the right
 * and back.
 */
package com.dallaren.android.ef.coursedetail.chat

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.MarginLayoutParamsCompat
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.coursedetail.monitor.LiveCourseDetailTrackImpl
import com.dallaren.android.ef.ui.emoji.EmojiResolver
import com.dallaren.android.ef.uikit.image.MaskProgressImageView
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.ui.anim.AnimInterpolators
import com.dallaren.android.ui.view.setThrottledClickListener
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class LiveBulletScreenView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    internal val TAG = this::class.java.simpleName
    private var durationMoveUp = MOVE_UP_DURATION_MAX
    // 54dp rounded to whole pixels, moving upwards
    private var transY = -(AppContextHolder.context.resources.displayMetrics.density * 54 + 0.5f).toInt().toFloat()
    /**
     * Ring of row views: index 0 is the bottom row, which fades in, and the last index is the top
     * row, which fades out; each release rotates the ring one step.
     */
    private val bulletViewList = mutableListOf<LiveBulletItemView>()
    /**
     * End translationY of each view's running slide.
     */
    private val bulletViewCorrectTransY = mutableListOf(0f, 0f, 0f, 0f)
    /**
     * Gets the emoji when an emoji button is tapped; nothing is sent while this is null.
     */
    var onSendBulletAction: ((String) -> Unit)? = null
    companion object {
        private const val MOVE_UP_DURATION_MIN = 100L
        private const val MOVE_UP_DURATION_MAX = 200L
        /**
         * A batch's 1000 ms budget; at the 100 ms minimum step it allows at most 10 bullets.
         */
        private const val ANIM_TOTAL_TIME = MOVE_UP_DURATION_MIN * 10
        private const val DURATION_UNFOLD = 400L
        private const val DURATION_FOLD = 350L
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.ef_coursedetail_layout_live_bullet_screen, this)
        bulletViewList.apply {
            add(findViewById(R.id.liveBulletView0))
            add(findViewById(R.id.liveBulletView1))
            add(findViewById(R.id.liveBulletView2))
            add(findViewById(R.id.liveBulletView3))
        }
        listOf(findViewById<MaskProgressImageView>(R.id.ivEmoji0),
            findViewById<MaskProgressImageView>(R.id.ivEmoji1),
            findViewById<MaskProgressImageView>(R.id.ivEmoji2))
            .forEachIndexed { index, ivEmoji->
                ivEmoji.setThrottledClickListener() {
                    onSendBulletAction?.invoke(EmojiResolver.getEmoji(index))
                    ivEmoji.playMask()
                }
            }
        findViewById<ImageView>(R.id.ivFold).setThrottledClickListener() {
            execFoldAnimation()
            LiveCourseDetailTrackImpl.bulletScreenFold = true
        }
        findViewById<FrameLayout>(R.id.flUnfold).setThrottledClickListener() {
            execUnfoldAnimation()
            LiveCourseDetailTrackImpl.bulletScreenFold = false
        }
        LogDelegator.i(TAG, "transY: $transY")
    }

    @SuppressLint("CheckResult")
    fun addBulletList(itemList: MutableList<RankInfo>) {
        // Spreads the budget over the batch: 4 items give 250, clamped to 200; 8 give 125, kept;
        // 15 give 66, so the list is cut to 10 and the step becomes 100.
        durationMoveUp = ANIM_TOTAL_TIME / itemList.size
        if (durationMoveUp > MOVE_UP_DURATION_MAX) {
            durationMoveUp = MOVE_UP_DURATION_MAX
        } else if (durationMoveUp < MOVE_UP_DURATION_MIN) {
            removeExcessiveBullet(itemList)
            durationMoveUp = MOVE_UP_DURATION_MIN
        }
        // Bullets wait for interval ticks, one every step plus 20 ms, so each slide ends before
        // the next one starts.
        Observable.fromIterable(itemList)
            .zipWith(
                Observable.interval(
                    durationMoveUp + 20,
                    TimeUnit.MILLISECONDS
                ), BulletItemZipper
            )
            .subscribe(BulletReleaser(this))
    }

    /**
     * Drops items from the front of the caller's own list, keeping its last 10 bullets.
     */
    private fun removeExcessiveBullet(itemList: MutableList<RankInfo>) {
        while (itemList.size > ANIM_TOTAL_TIME / MOVE_UP_DURATION_MIN) {
            itemList.removeAt(0)
        }
    }

    /**
     * Writes the bullet into the top row's view, which the move-up then recycles to the bottom.
     */
    internal fun releaseOneBullet(item: RankInfo) {
        bulletViewList[bulletViewList.size - 1].setContent(item)
        execMoveUpAnimation()
    }

    private fun execMoveUpAnimation() {
        // translationYBy counts from the current value, so snapping each view to its saved end
        // point stops an unfinished slide from leaving rows off the grid.
        correctViewTransY()
        transTopToBottom()
        // Saved after the rotation and before the slides start, so each entry is the current value
        // plus one step, exactly where the slide below ends.
        saveViewCorrectTransY()
        bulletViewList[0].animate().scaleX(1f).scaleY(1f).alpha(1f)
            .translationYBy(transY).setDuration(durationMoveUp).setInterpolator(AnimInterpolators.STANDARD).start()
        bulletViewList.forEachIndexed { i, view ->
            if (i > 0 && i <  bulletViewList.size - 1)
            view.animate().translationYBy(transY).setDuration(durationMoveUp)
                .setInterpolator(AnimInterpolators.STANDARD).start()
        }
        // The new top row slides out of the ring, shrinking to 0.9 and fading out.
        bulletViewList[bulletViewList.size - 1].animate().scaleX(0.9f).scaleY(0.9f)
            .alpha(0f).translationYBy(transY).setDuration(durationMoveUp).setInterpolator(AnimInterpolators.STANDARD).start()
    }

    private fun correctViewTransY() {
        bulletViewCorrectTransY.forEachIndexed() { i,transY->
            if (bulletViewList[i].translationY != transY) {
                bulletViewList[i].translationY = transY
            }
        }
    }
    private fun saveViewCorrectTransY() {
        bulletViewList.forEachIndexed { i, view->
            bulletViewCorrectTransY[i] = view.translationY + transY
        }
    }
    private fun transTopToBottom() {
        bulletViewList[bulletViewList.size - 1].apply {
            // transY is negative, so this drops the view four rows; the coming one-row slide
            // leaves it three rows lower, in the bottom row. With transY -108, 0 becomes 432 and
            // then slides to 324.
            translationY -= 4 * transY
        }.also {
            bulletViewList.remove(it)
            bulletViewList.add(0, it)
        }
    }

    private fun printTranslationY() {
        // Reversed back afterwards because the list order is the ring state.
        bulletViewList.reverse()
        bulletViewList.forEach {
            LogDelegator.i(TAG, "${it.getUserName()} : ${it.translationY}")
        }
        bulletViewList.reverse()
    }

    private fun execFoldAnimation() {
        // Slides llBulletView right by its width plus its end margin, fully past that edge, 100 ms
        // after llEmoji starts.
        findViewById<LinearLayout>(R.id.llBulletView).animate()
            .translationX(
                findViewById<LinearLayout>(R.id.llBulletView).width.toFloat() + findViewById<LinearLayout>(R.id.llBulletView).let {
                    if (it.layoutParams is MarginLayoutParams)
                        MarginLayoutParamsCompat.getMarginEnd(it.layoutParams as MarginLayoutParams)
                    else 0
                }
            ).setDuration(DURATION_FOLD).setInterpolator(AnimInterpolators.EXIT)
            .setStartDelay(100).start()
        findViewById<LinearLayout>(R.id.llEmoji).animate()
            .translationX(
                findViewById<LinearLayout>(R.id.llEmoji).width.toFloat() + findViewById<LinearLayout>(R.id.llEmoji).let {
                    if (it.layoutParams is MarginLayoutParams)
                        MarginLayoutParamsCompat.getMarginEnd(it.layoutParams as MarginLayoutParams)
                    else 0
                }
            ).setDuration(DURATION_FOLD).setInterpolator(AnimInterpolators.EXIT).start()
        // Pulses the fold button's scale to 1.1 and back over 400 ms, and the button fades out
        // from 300 ms.
        val rotateXAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ivFold), View.SCALE_X, 1f, 1.1f, 1f)
        val rotateYAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ivFold), View.SCALE_Y, 1f, 1.1f, 1f)
        AnimatorSet().apply {
            interpolator = AnimInterpolators.STANDARD
            duration = DURATION_UNFOLD
            playTogether(rotateXAnimator, rotateYAnimator)
        }.start()
        findViewById<ImageView>(R.id.ivFold).animate().alpha(0f).setDuration(100L)
            .setInterpolator(AnimInterpolators.STANDARD).setStartDelay(300).start()
        // flUnfold slides to translationX 0 at 450 ms, after the rows have mostly left.
        findViewById<FrameLayout>(R.id.flUnfold).animate().translationX(0f).setDuration(350).setInterpolator(AnimInterpolators.ENTER).setStartDelay(450).start()
    }

    private fun execUnfoldAnimation() {
        // Mirrors the fold: flUnfold leaves at once, the fold button pulses and reappears from 150
        // ms, llEmoji returns at 250 ms and llBulletView at 350 ms.
        findViewById<LinearLayout>(R.id.llBulletView).animate().translationX(0f)
            .setDuration(400).setInterpolator(AnimInterpolators.ENTER).setStartDelay(350).start()
        findViewById<LinearLayout>(R.id.llEmoji).animate().translationX(0f)
            .setDuration(400).setInterpolator(AnimInterpolators.ENTER).setStartDelay(250).start()
        val rotateXAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ivFold), View.SCALE_X, 1f, 1.1f, 1f)
        val rotateYAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ivFold), View.SCALE_Y, 1f, 1.1f, 1f)
        AnimatorSet().apply {
            interpolator = AnimInterpolators.STANDARD
            duration = DURATION_UNFOLD
            playTogether(rotateXAnimator, rotateYAnimator)
            startDelay = 150
        }.start()
        findViewById<ImageView>(R.id.ivFold).animate().alpha(1f).setDuration(200L)
            .setInterpolator(AnimInterpolators.STANDARD).setStartDelay(150).start()
        // The zero delay is needed because a view's ViewPropertyAnimator keeps its start delay
        // between animate() calls, so the 450 ms set while folding would still apply.
        findViewById<FrameLayout>(R.id.flUnfold).animate().translationX(findViewById<FrameLayout>(R.id.flUnfold).width.toFloat()).setDuration(50).setInterpolator(AnimInterpolators.EXIT).setStartDelay(0).start()
    }
}
