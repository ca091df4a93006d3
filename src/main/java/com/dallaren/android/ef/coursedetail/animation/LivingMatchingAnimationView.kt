/*
 * Builds and plays a matching-success animation. Inflation sizes the player's own left area
 * against a 375-unit design width and parks its parts shifted and transparent. initRightLayout
 * adds one LivingMatchingPlayerView per other student to layOtherPlayers and parks them off to the
 * right. playAnimation then slides and fades every part in with staggered ViewPropertyAnimator
 * delays, spins and fades the light images, starts two Lottie views and a sound, and later calls
 * the stored callback. playRightAnimation reads otherPlayerCount children by index, so
 * initRightLayout has to run before playAnimation.
 */
package com.dallaren.android.ef.coursedetail.animation

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.ef.ef_api_class_live_match_v1_live_student_group.proto.Pb_EfApiClassLiveMatchV1LiveStudentGroup
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.dallaren.android.ef.baseapp.UserInfoHolder
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ui.anim.AnimInterpolators
import com.dallaren.android.ui.sound.SoundPlayer
import com.dallaren.android.ui.view.dpToPx
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.android.synthetic.main.ef_coursedetail_layout_living_matching_animation.*

/**
 * 直播匹配动画
 */
class LivingMatchingAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Slot count shared by initRightLayout, initRightInitAnimationValue and playRightAnimation; it
    // becomes the list size, or 6 when the list is null or empty.
    private var otherPlayerCount: Int = 6
    // Set by playAnimation and read only in the runnable posted by playLottieAnim, about 5150 ms
    // after playback starts.
    private var onAnimationFinished: (() -> Unit)? = null

    init {
        // The synthetic view fields such as ivLeftBg resolve only after this inflation, so it has
        // to come before initLeftLayout.
        LayoutInflater.from(context).inflate(R.layout.ef_coursedetail_layout_living_matching_animation, this)
        initLeftLayout()
    }

    private fun initLeftLayout() {
        // Scale from the 375-unit design width; a screenWidth() of 750 gives 2.0, so the 480-unit
        // area becomes 960.
        val uiScaleRatio = AppContextHolder.screenWidth() / 375.0

        // 设置左边 area 区域尺寸
        val ivAreaSize = 480 * uiScaleRatio
        // Puts the area's bottom edge at 54% of screen height: with height 1600 and size 960 the
        // margin is 864 − 960 = −96, so the area may start above the top.
        val ivAreaTopMargin = AppContextHolder.screenHeight() * 0.54 - ivAreaSize
        AppContextHolder.sizer.setWidth(ivLeftBg, ivAreaSize.toInt())
        AppContextHolder.sizer.setTopMargin(ivLeftBg, ivAreaTopMargin.toInt())

        // 设置 lottie 图片宽度
        AppContextHolder.sizer.setWidth(lavLight, (290 * uiScaleRatio).toInt())

        // 设置头像尺寸
        val ivPlayerAvatarSize = dpToPx(80)
        // 设置头像位置
        val ivPlayerTopMargin = (161 * uiScaleRatio - AppContextHolder.sizer.context.resources.displayMetrics.density * 40f).toInt()
        // 注意此处 Right 相对 View 右侧的距离，而非 area 区域的右侧
        val ivPlayerRightMargin = (242 * uiScaleRatio - AppContextHolder.sizer.context.resources.displayMetrics.density * 40f).toInt()

        // Both margins subtract density × 40, half of the 80 dp avatar, so the scaled 161 and 242
        // points fall on the avatar's centre rather than its edge.
        val ivPlayerParams = ivSelfAvatar.layoutParams as MarginLayoutParams
        ivPlayerParams.topMargin = ivPlayerTopMargin
        ivPlayerParams.marginEnd = ivPlayerRightMargin
        ivSelfAvatar.layoutParams = ivPlayerParams

        // 设置学生名字位置
        val tvPlayerNameMarginStart = (239 * uiScaleRatio - AppContextHolder.sizer.context.resources.displayMetrics.density * 14f).toInt()
        AppContextHolder.sizer.setMarginStart(tvSelfName, tvPlayerNameMarginStart)

        // 设置学生头像
        ivSelfAvatar.loadImage(width = ivPlayerAvatarSize,
                placeholderImageId = R.drawable.ef_common_ui_ic_default_avatar,
                url = UserInfoHolder.userInfo?.avatar)

        // 设置学生名字
        tvSelfName.text = UserInfoHolder.userInfo?.nickName

        // 初始化动画值, selfSize 是搭配区域的尺寸
        initLeftInitAnimationValue(ivAreaSize)
    }

    // Sets start values only; playLeftAnimation animates each translation back to 0 and each alpha
    // to 1, and the background starts shifted left by the full width it was given.
    private fun initLeftInitAnimationValue(selfSize: Double) {
        // 左侧区域初始化位置在左侧屏幕外
        ivLeftBg.translationX = -selfSize.toFloat()
        // 学生头像初始化偏移
        ivSelfAvatar.translationX = -66f
        // 学生头像初始化透明
        ivSelfAvatar.alpha = 0f
        // 学生名字初始化偏移
        tvSelfName.translationX = -66f
        // 学生名字初始化透明
        tvSelfName.alpha = 0f
        // 光效图透明度为0
        ivSelfLight.alpha = 0f
    }

    fun initRightLayout(otherPlayerList: MutableList<Pb_EfApiClassLiveMatchV1LiveStudentGroup.StudentInfo>? = null) {

        // A null or empty list falls back to 6 slots, which keep their default avatar and name
        // because the fill step below only covers indices inside the list.
        otherPlayerCount = otherPlayerList?.size ?: 0
        // 兜底，默认展示6个头像
        if (otherPlayerCount == 0) {
            otherPlayerCount = 6
        }

        val uiScaleRatio = AppContextHolder.screenWidth() / 375.0

        // 设置右侧区域尺寸
        val ivBgWidth = 239 * uiScaleRatio
        // Worked example at scale 2.0 and height 1600: width 478, 478 / 1.732 ≈ 276, plus 0.4907 ×
        // 1600 ≈ 785, gives ≈ 1061, which is then applied as layOtherPlayers' width.
        val ivBgHeight = ivBgWidth / 1.732 + AppContextHolder.screenHeight() * 0.4907
        AppContextHolder.sizer.setWidth(layOtherPlayers, ivBgHeight.toInt())

        // 设置班级人数区域填充布局
        val otherPlayerWidth = ivBgHeight / otherPlayerCount
        // Each slot receives ivBgHeight / otherPlayerCount, ≈ 177 for 1061 over 6; children are
        // added in index order, which the animation code relies on when it calls
        // getChildAt(index).
        repeat(otherPlayerCount) { index ->
            val layPlayer = LivingMatchingPlayerView(context)
            layPlayer.initLayout(otherPlayerWidth, ivBgWidth)
            layOtherPlayers.addView(layPlayer)

            // 填充数据
            if (index < otherPlayerList?.size ?: 0) {
                layPlayer.findViewById<CircleImageView>(R.id.ivAvatar).loadImage(width = dpToPx(40),
                        url = otherPlayerList?.get(index)?.avatar,
                        placeholderImageId = R.drawable.ef_common_ui_ic_default_avatar)
                layPlayer.findViewById<TextView>(R.id.tvName).text = otherPlayerList?.get(index)?.nickname
            }
        }

        initRightInitAnimationValue(otherPlayerWidth.toInt())
    }

    private fun initRightInitAnimationValue(layPlayerWidth: Int) {
        // 右侧区域初始化位置在屏幕右侧屏幕外
        ivRightBg.translationX = AppContextHolder.sizer.context.resources.displayMetrics.density * 614f
        // Background starts 614 dp to the right and the texture 460 dp; both slide to 0 in
        // playRightAnimation.
        ivPandaTexture.translationX = AppContextHolder.sizer.context.resources.displayMetrics.density * 460f

        // 初始化每一个其他搭配者位置
        repeat(otherPlayerCount) { index ->
            val viewChild = layOtherPlayers.getChildAt(index)

            // Lower indices start further out: with 6 slots of 177, index 0 starts 1062 to the
            // right and index 5 only 177.
            viewChild.translationX = ((otherPlayerCount - index) * layPlayerWidth).toFloat()
            viewChild.alpha = 0f
            // 光效图透明度为0
            viewChild.findViewById<ImageView>(R.id.ivLight).alpha = 0f
        }
    }

    // Everything starts in one call and is timed by delays: left side 0–700 ms, right slots
    // 200–1000 ms, light Lottie at 650 ms, success Lottie at 2150 ms, callback at 5150 ms.
    fun playAnimation(onAnimationFinished: (() -> Unit)? = null) {
        playLeftAnimation()
        playRightAnimation()
        playLottieAnim()
        playAudio()

        this.onAnimationFinished = onAnimationFinished
    }

    private fun playLeftAnimation() {
        ivLeftBg.animate()
                .translationX(0f)
                .setDuration(300L)
                .setInterpolator(AnimInterpolators.standard)
                .start()
        // animate() returns the same ViewPropertyAnimator for a view, and it keeps delay, duration
        // and interpolator between calls, so every chain below sets them again; each start() runs
        // its property separately.
        ivSelfAvatar
                .animate()
                .translationX(0f)
                // duration 150 再开始
                .setStartDelay(150L)
                // duration 是 150 ～ 450 = 300
                .setDuration(300L)
                // 使用 emphasized 插值器
                .setInterpolator(AnimInterpolators.emphasized)
                .start()
        ivSelfAvatar
                .animate()
                .alpha(1f)
                // duration 150 再开始
                .setStartDelay(150L)
                // duration 是 150 ～ 300 = 150
                .setDuration(150L)
                // 使用 linear 插值器
                .setInterpolator(LinearInterpolator())
                .start()
        tvSelfName
                .animate()
                .translationX(0f)
                // duration 250 再开始
                .setStartDelay(250L)
                // duration 是 250 ～ 550 = 300
                .setDuration(300L)
                // 使用 emphasized 插值器
                .setInterpolator(AnimInterpolators.emphasized)
                .start()
        tvSelfName
                .animate()
                .alpha(1f)
                // duration 250 再开始
                .setStartDelay(250L)
                // duration 是 250 ～ 400 = 150
                .setDuration(150L)
                // 使用 linear 插值器
                .setInterpolator(LinearInterpolator())
                .start()
        ivSelfLight
            .animate()
            // duration 550 再开始
            .setStartDelay(550L)
            // duration 是 550 ～ 700 = 150
            .setDuration(150L)
            .setInterpolator(LinearInterpolator())
            .alpha(1f)
            .start()
        // No delay is set here, so the 550 ms from the chain above still applies and the spin runs
        // about 550–2550 ms.
        ivSelfLight
            .animate()
            .rotation(-360f)
            .setDuration(2000L)
            .setInterpolator(LinearInterpolator())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // The fade-in above ends at about 700 ms on the same animator and also reaches
                    // this listener while the spin is unfinished; only a rotation of exactly -360
                    // starts the fade-out.
                    if (ivSelfLight.rotation != -360f) return
                    // Fade-out waits 700 ms after the spin ends and lasts 200 ms; clearing the
                    // listener keeps this fade's own end from calling back in.
                    ivSelfLight
                        .animate()
                        .setListener(null)
                        .alpha(0f)
                        .setStartDelay(700L)
                        .setDuration(200L)
                        .setInterpolator(LinearInterpolator())
                        .start()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            }).start()
    }

    private fun playRightAnimation() {
        ivRightBg.animate()
                .translationX(0f)
                .setDuration(300L)
                .setInterpolator(AnimInterpolators.standard)
                .start()
        ivPandaTexture.animate()
                .translationX(0f)
                .setDuration(300L)
                .setInterpolator(AnimInterpolators.standard)
                .start()

        // 播放每一个其他搭配者动画
        repeat(otherPlayerCount) { index ->
            val viewChild = layOtherPlayers.getChildAt(index)

            // Stagger of 100 ms per index: index 0 moves at 200–500 ms, index 5 at 700–1000 ms.
            viewChild
                .animate()
                .translationX(0f)
                // duration 200 开始
                .setStartDelay(index * 100 + 200L)
                .setDuration(300L)
                .setInterpolator(AnimInterpolators.emphasized)
                .start()

            viewChild
                .animate()
                .alpha(1f)
                // duration 200 开始
                .setStartDelay(index * 100 + 200L)
                .setDuration(150L)
                .setInterpolator(LinearInterpolator())
                .start()

            // Not staggered: every slot's light starts fading in at 550 ms whatever its index.
            viewChild
                .findViewById<ImageView>(R.id.ivLight)
                .animate()
                // duration 550 开始
                .setStartDelay(550L)
                .setDuration(150L)
                .setInterpolator(LinearInterpolator())
                .alpha(1f)
                .start()

            // As on the left, this spin keeps the 550 ms delay from the chain above;
            // LightFadeListener fades the light out once the rotation reaches -360.
            viewChild.findViewById<ImageView>(R.id.ivLight).animate()
                .rotation(-360f)
                .setDuration(2000L)
                .setInterpolator(LinearInterpolator())
                .setListener((LightFadeListener(viewChild))).start()
        }
    }

    private fun playAudio() {
        SoundPlayer.instance.playRawResource(R.raw.ef_coursedetail_livegame_matching_success)
    }

    private fun playLottieAnim() {
        // Light Lottie starts 650 ms in, after the left area and the first slot have arrived.
        lavLight.postDelayed({
            // duration 650 延时开始
            lavLight.playAnimation()
        }, 650L)

        lavSuccess.postDelayed({
            // duration 2150 延时开始
            lavSuccess.playAnimation()

            // Nested so the 3000 ms counts from the success Lottie's start, firing the callback
            // about 5150 ms after playAnimation.
            lavSuccess.postDelayed({
                onAnimationFinished?.invoke()
            }, 3000L)
        }, 2150L)
    }

    companion object {
        private const val TAG = "LivingMatchingAnimationView"
    }
}
