/*
 * Plays a reward sequence in an overlay: a main Lottie animation for a streak or a star count,
 * then either a coin-gain animation or a daily-max badge pop, and finally calls onEnd. The coin
 * label first shows the total before this exercise's coins (or the account points for VIP users).
 * It is set to the new total when the coin step finishes, followed by a short scale bounce.
 * Listeners are removed after they fire, so replaying on the same view does not re-run an older
 * onEnd.
 */
package com.dallaren.android.ef.coursedetail.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.IntRange
import com.bytedance.news.common.service.manager.ext.ServiceManager
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.threadpool.PrekThreadUtils
import com.dallaren.android.ui.anim.OvershootInterpolator
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible
import com.ss.android.edu.motivate_api.MotivateApi
import kotlinx.android.synthetic.main.ef_coursedetail_layout_consecutive_right_view.*

/**
 * 播放连对、星星和金币动画的layout
 */

class InteractionAnimationView constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    // Inflating into this view at construction makes the layout's child views (lavMainLottie,
    // tvCoin, ivReachMax, ivBlackBg, lavGetCoinLottie) usable by every method below.
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.ef_coursedetail_layout_consecutive_right_view, this)
    }

    // Streak counts above 6 share the assets for 6; for example, num = 9 loads the same folder and
    // JSON as num = 6.
    fun setConsecutiveRightNumAndPlay(
        @IntRange(from = 2, to = Int.MAX_VALUE.toLong()) num: Int,
        earnCoinNum: Int,
        coinNum: Int,
        isVip: Boolean,
        hasGetCoinAnimation: Boolean,
        onEnd: () -> Unit
    ) {
        play(
            AnimationResources.instance.getConsecutiveRightAnswerImageFolder(
                num.coerceAtMost(6)
            ),
            AnimationResources.instance.getConsecutiveRightAnswerJsonName(
                num.coerceAtMost(6)
            ),
            earnCoinNum,
            coinNum,
            isVip,
            hasGetCoinAnimation,
            onEnd
        )
    }

    // The star count selects the star assets directly, with no clamping.
    fun setStarGotAndPlay(
        @IntRange(from = 0, to = 3) starNum: Int,
        earnCoinNum: Int,
        coinNum: Int,
        isVip: Boolean,
        hasGetCoinAnimation: Boolean,
        onEnd: () -> Unit
    ) {
        play(
            AnimationResources.instance.getShowStarImagesFolder(starNum),
            AnimationResources.instance.getShowStarJsonName(starNum),
            earnCoinNum,
            coinNum,
            isVip,
            hasGetCoinAnimation,
            onEnd
        )
    }

    // Branches: for VIP users or when there is no coin animation, the daily-max badge plays after
    // the main Lottie ends and then onEnd runs. When there are earned coins, the coin step starts
    // on a 950 ms timer rather than waiting for the main Lottie to end. When zero coins were
    // earned, onEnd runs when the main Lottie ends.
    private fun play(
        imagesFolder: String,
        jsonName: String,
        earnCoinNum: Int,
        coinNum: Int,
        isVip: Boolean,
        hasGetCoinAnimation: Boolean,
        onEnd: () -> Unit
    ) {
        lavMainLottie.imageAssetsFolder = imagesFolder
        lavMainLottie.setAnimation(jsonName)
        lavMainLottie.playAnimation()
        setBackgroundColor(resources.getColor(R.color.ef_common_ui_colorBlackAlpha40))
        // 连续减去这次在这个练习所获得金币数
        if (!isVip) {
            // Shows the total before this exercise; for example, coinNum 120 and earnCoinNum 5
            // display 115, which doGetCoinAnim later raises to 120.
            tvCoin.text = (coinNum - earnCoinNum).toString()
        } else {
            // Falls back to 0 when the service or its points value is null.
            tvCoin.text = (ServiceManager.getService(MotivateApi::class)?.accountPoints?.value
                ?: 0).toString()
        }
        tvCoin.setBackgroundResource(R.drawable.ef_coursedetail_shape_coin_bg)
        if (!hasGetCoinAnimation || isVip) {
            // 勋章动画播放完毕监听
            lavMainLottie.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    this@InteractionAnimationView.playReachDailyMaxAnimation(onEnd)
                    // Clearing the listeners stops a later playAnimation on this view from calling
                    // this onEnd again.
                    lavMainLottie.removeAllAnimatorListeners()
                }
            })
        } else {
            // 当获取到的金币大于0，则播放获取金币动画
            if (earnCoinNum > 0) {
                PrekThreadUtils.scheduleOnMain(950L) {
                    doGetCoinAnim(earnCoinNum, coinNum, true, onEnd)
                }
                // Dims the backdrop to 0.8 alpha over 100 ms while the coin step is pending.
                ivBlackBg.animate().alpha(0.8f).setDuration(100).start()
            } else { // 否则让勋章播完动画回调
                lavMainLottie.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        onEnd()
                        lavMainLottie.removeAllAnimatorListeners()
                    }
                })
            }
        }
    }

    // Plays the coin-only flow without the main Lottie. The coin animation runs only for non-VIP
    // users with hasGetCoinAnimation set; with zero coins earned, onEnd is called immediately;
    // every other case shows the daily-max badge.
    fun playGetCoin(
        earnCoinNum: Int,
        coinNum: Int,
        isVip: Boolean,
        hasGetCoinAnimation: Boolean,
        lottieVisible: Boolean,
        onEnd: () -> Unit
    ) {
        if (!isVip) {
            tvCoin.text = (coinNum - earnCoinNum).toString()
        } else {
            tvCoin.text = (ServiceManager.getService(MotivateApi::class)?.accountPoints?.value
                ?: 0).toString()
        }
        // Removes the dim colour that play may have set on this view.
        setBackgroundDrawable(null)
        tvCoin.setBackgroundResource(R.drawable.ef_coursedetail_shape_interaction_coin_bg)
        if (hasGetCoinAnimation && !isVip) {
            if (earnCoinNum > 0) {
                doGetCoinAnim(earnCoinNum, coinNum, lottieVisible, onEnd)
            }else{
                onEnd()
            }
        } else {
            playReachDailyMaxAnimation(onEnd)
        }
    }

    // When lottieVisible is false, the label jumps straight to coinNum and only the scale bounce
    // plays. Otherwise the coin Lottie, chosen by earnCoinNum, plays first.
    private fun doGetCoinAnim(
        earnCoinNum: Int,
        coinNum: Int,
        lottieVisible: Boolean,
        onEnd: () -> Unit
    ) {
        if (lottieVisible) {
            lavGetCoinLottie.setVisible()
            lavGetCoinLottie.setAnimation(
                AnimationResources.instance.getCoinJsonName(
                    earnCoinNum
                )
            )
            lavGetCoinLottie.imageAssetsFolder = AnimationResources.instance.getCoinImagesFolder(
                earnCoinNum
            )
            lavGetCoinLottie.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    // The label takes the new total only once the coin Lottie has finished.
                    tvCoin.text = coinNum.toString()

                    playCoinScaleAnimation(onEnd)
                    lavGetCoinLottie.setGone()
                    // Removes only this listener and leaves any others on the coin Lottie in
                    // place.
                    lavGetCoinLottie.removeAnimatorListener(this)
                }
            })
            lavGetCoinLottie.playAnimation()
        } else {
            tvCoin.text = coinNum.toString()
            playCoinScaleAnimation(onEnd)
        }
    }

    // Both axes shrink from 1.14 to 1 over the same 130 ms. Only the Y animator carries the
    // listener, so onEnd fires once.
    private fun playCoinScaleAnimation(onEnd: () -> Unit) {
        ObjectAnimator.ofFloat(tvCoin, View.SCALE_X, 1.14f, 1f).setDuration(130).start()
        val animator =
            ObjectAnimator.ofFloat(tvCoin, View.SCALE_Y, 1.14f, 1f).setDuration(130)
        animator.addListener(ScaleAnimatorListener(onEnd))
        animator.start()
    }

    // The badge grows to full size over 600 ms. Its shrink is timed 900 ms from this call, not
    // from the end of the grow, and takes 150 ms before onEnd runs.
    private fun playReachDailyMaxAnimation(onEnd: (() -> Unit)? = null) {
        ivReachMax.animate().scaleX(1f).scaleY(1f)?.setInterpolator(OvershootInterpolator(0.3f))
            ?.setDuration(600)?.start()
        postDelayed({
            val hideAnimator = ivReachMax.animate().scaleX(0f).scaleY(0f)
            hideAnimator.setInterpolator(OvershootInterpolator(0.3f))
            hideAnimator.setDuration(150)
            hideAnimator.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    onEnd?.invoke()
                    // view.animate() hands back the same animator for ivReachMax each time, so the
                    // listener is cleared to keep it from firing on the next grow animation.
                    hideAnimator.setListener(null)
                }
            })
            hideAnimator.start()
        }, 900)
    }

    // Adapts a plain callback to the end event only; cancel and repeat events are ignored.
    class ScaleAnimatorListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            onEnd()
        }
    }
}
