/*
 * Plays a leaderboard overlay: it fills the three podium slots from the leaderboard data and, for
 * the user's own result, plays a rank sound and shows a rank banner. It then dims the background
 * and scales the podium blocks in. When first place's scale-in ends, it waits, calls onRankShown,
 * and starts driftAnimation. driftAnimation moves and shrinks each block toward a caller-given
 * window point, fades the overlay, and hides the whole view before calling onDriftEnd. All steps
 * act on views from the one inflated layout, so play must run before the drift and is the only way
 * to reach it.
 */
package com.dallaren.android.ef.coursedetail.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bytedance.ef.ef_api_class_live_match_v1_leaderboard.proto.Pb_EfApiClassLiveMatchV1Leaderboard
import com.dallaren.android.ef.baseapp.LayoutSizes
import com.dallaren.android.ef.baseapp.UserInfoHolder
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ef.ui.sound.ExLottieAnimationView
import com.dallaren.android.ui.anim.AnimInterpolators
import com.dallaren.android.ui.anim.OvershootInterpolator
import com.dallaren.android.ui.sound.SoundPlayer
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible
import de.hdodenhof.circleimageview.CircleImageView

class LivingRankingAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // setGone(view)/setVisible(view) of the version this view was written against, over the View extensions
    private fun setGone(v: android.view.View) = v.setGone()
    private fun setVisible(v: android.view.View) = v.setVisible()

    companion object {
        // Base timing in milliseconds: podium scale-ins use the full 700, the banner scale and the
        // fades use half (350), and the background dim uses a seventh (100).
        const val ANIM_DURATION = 700L
    }

    /**
     * Slot i shows rank i + 1; play indexes these lists with the leaderboard position, so only the
     * first three entries can be shown.
     */
    private val civAvatarList: List<CircleImageView>
    private val tvNameList: List<TextView>

    /**
     * Inflates the layout into this view and caches the podium avatars and names once, so play can
     * fill them without repeated lookups.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.ef_coursedetail_layout_living_ranking_animation, this)
        civAvatarList = listOf(findViewById(R.id.civRank1), findViewById(R.id.civRank2), findViewById(R.id.civRank3))
        tvNameList = listOf(findViewById(R.id.tvRank1), findViewById(R.id.tvRank2), findViewById(R.id.tvRank3))
    }

    /**
     * pos1 to pos3 are read as [x, y] window coordinates, and driftAnimation moves the centre of
     * each rank block onto its point. onRankShown runs just before the drift starts, and
     * onDriftEnd runs after the view is hidden.
     */
    fun play(
        data: Pb_EfApiClassLiveMatchV1Leaderboard.LeaderboardData,
        isSelf: Boolean,
        pos1: IntArray,
        pos2: IntArray,
        pos3: IntArray,
        onRankShown: () -> Unit,
        onDriftEnd: () -> Unit
    ) {
        // Ranking is 1-based. It picks the sound and banner, and rank - 1 gives the user's podium
        // slot (rank 2 is slot 1).
        val selfRanking = data.selfRanking.ranking
        // Only ranks 1 to 3 have a sound; any other value plays nothing here.
        if (isSelf) {
            when (selfRanking) {
                1 -> SoundPlayer.playRawResource(R.raw.ef_coursedetail_audio_live_rank_1)
                2 -> SoundPlayer.playRawResource(R.raw.ef_coursedetail_audio_live_rank_2)
                3 -> SoundPlayer.playRawResource(R.raw.ef_coursedetail_audio_live_rank_3)
            }
        }
        //顶部文字大动画
        if (isSelf) {
            // Any ranking of 3 or below takes this branch, including 0 or negative values; larger
            // rankings get the name-and-avatar banner instead.
            if (selfRanking <= 3) {
                findViewById<ExLottieAnimationView>(R.id.lavScatterFlower).apply {
                    setAnimation(R.raw.ef_coursedetail_livegame_quiz_rank_scatter)
                    playAnimation()
                }
                // The two banners are exclusive: whichever branch runs hides the other, so only
                // one is ever visible.
                setGone(findViewById(R.id.llMyRank2))
                setVisible(findViewById(R.id.llMyRank))
                findViewById<TextView>(R.id.tvMyRank).text = selfRanking.toString()
                // Only the end scale of 1 is set here, so how much the banner grows depends on the
                // scale it starts with in the layout.
                findViewById<LinearLayout>(R.id.llMyRank).animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(ANIM_DURATION / 2)
                    .setInterpolator(AnimInterpolators.DEFAULT)
                    .start()
            } else {
                setGone(findViewById(R.id.llMyRank))
                setVisible(findViewById(R.id.llMyRank2))
                findViewById<TextView>(R.id.tvMyName).text = data.selfRanking.studentName
                findViewById<TextView>(R.id.tvMyRank2).text = selfRanking.toString()

                // This banner takes the avatar from the logged-in user info, not from the
                // leaderboard entry.
                findViewById<CircleImageView>(R.id.civMyRank).loadImage(UserInfoHolder.userInfo?.avatar, width = LayoutSizes.defaultSpacing)

                findViewById<LinearLayout>(R.id.llMyRank2).animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(ANIM_DURATION / 2)
                    .setInterpolator(AnimInterpolators.DEFAULT)
                    .start()
            }
        }

        // Entries past the third are skipped. With fewer than three entries, the remaining slots
        // keep whatever they showed before.
        data.data.forEachIndexed { index, it ->
            if (index < 3) {
                var avatar = it.avatar
                // For the user's own slot, the avatar comes from the local user info instead of
                // the leaderboard entry.
                if (index == selfRanking - 1 && isSelf) {
                    avatar = UserInfoHolder.userInfo?.avatar ?: ""
                }
                civAvatarList[index].loadImage(avatar, width = LayoutSizes.defaultSpacing, placeholderImageId = R.drawable.ef_common_ui_ic_default_avatar)
                tvNameList[index].text = it.studentName
                if (index == selfRanking - 1 && isSelf) {
                    // Marks the user's own name on the podium with a highlight background.
                    tvNameList[index].setBackgroundResource(R.drawable.ef_coursedetail_img_livegame_rank_text_bg)
                }
            }
        }
        // Dims the backdrop to 80% opacity over 100 ms, while the podium scale-ins run.
        findViewById<ImageView>(R.id.ivBlackBg).animate()
            .alpha(0.8F)
            .setDuration(ANIM_DURATION / 7L)
            .start()
        // The lighting animation is loaded now but played 60 ms later, together with the rank 1
        // scale-in.
        findViewById<ExLottieAnimationView>(R.id.lavRank1).apply {
            setAnimation(R.raw.ef_coursedetail_livegame_quiz_rank_lighting)
            postDelayed({
                findViewById<ExLottieAnimationView>(R.id.lavRank1).playAnimation()
                this@LivingRankingAnimationView.findViewById<RelativeLayout>(R.id.rlRank1).animate()
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        // The next stage hangs off rank 1's scale-in: 60 ms delay + 700 ms scale +
                        // 928 ms wait, so onRankShown and the drift start about 1688 ms after
                        // play.
                        override fun onAnimationEnd(animation: Animator) {
                            findViewById<ExLottieAnimationView>(R.id.lavRank1).postDelayed({
                                onRankShown()
                                driftAnimation(pos1, pos2, pos3, onDriftEnd)
                            }, 928L )

                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }

                    })
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(ANIM_DURATION)
                    .setInterpolator(OvershootInterpolator(1.43F))
                    .start()
            }, 60L)
        }

        // Ranks 2 and 3 scale in at once with a larger overshoot tension (3.203 against 1.43), so
        // they bounce harder than rank 1 does.
        findViewById<LinearLayout>(R.id.llRank2).animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(ANIM_DURATION)
            .setInterpolator(OvershootInterpolator(3.203F))
            .start()
        findViewById<LinearLayout>(R.id.llRank3).animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(ANIM_DURATION)
            .setInterpolator(OvershootInterpolator(3.203F))
            .start()
    }


    /**
     * For each block, it finds the window-space centre (location plus half the size, using integer
     * division) and subtracts it from the target point. For example, target x 500 with left 100
     * and width 200 gives centre 200, so moveX is 300.
     */
    private fun driftAnimation(
        positions1: IntArray,
        positions2: IntArray,
        positions3: IntArray,
        onEnd: () -> Unit
    ) {
        SoundPlayer.playRawResource(R.raw.ef_coursedetail_audio_live_rank_drift)
        val loc = intArrayOf(0, 0)
        // Rank 1 drifts using the flRank1 container, while its scale-in animated rlRank1.
        findViewById<FrameLayout>(R.id.flRank1).getLocationInWindow(loc)
        val moveX1 =
            positions1[0].toFloat() - (loc[0] + findViewById<FrameLayout>(R.id.flRank1).width / 2)
        val moveY1 =
            positions1[1].toFloat() - (loc[1] + findViewById<FrameLayout>(R.id.flRank1).height / 2)

        val loc2 = intArrayOf(0, 0)
        findViewById<LinearLayout>(R.id.llRank2).getLocationInWindow(loc2)
        val moveX2 =
            positions2[0].toFloat() - (loc2[0] + findViewById<LinearLayout>(R.id.llRank2).width / 2)
        val moveY2 =
            positions2[1].toFloat() - (loc2[1] + findViewById<LinearLayout>(R.id.llRank2).height / 2)

        val loc3 = intArrayOf(0, 0)
        findViewById<LinearLayout>(R.id.llRank3).getLocationInWindow(loc3)
        val moveX3 =
            positions3[0].toFloat() - (loc3[0] + findViewById<LinearLayout>(R.id.llRank3).width / 2)
        val moveY3 =
            positions3[1].toFloat() - (loc3[1] + findViewById<LinearLayout>(R.id.llRank3).height / 2)


        // rank 1
        val rank1MoveX =
            ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.flRank1), TRANSLATION_X, 0F, moveX1)
        // Each translation starts from 0, so these offsets assume the block has not been
        // translated before.
        val rank1MoveY =
            ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.flRank1), TRANSLATION_Y, 0F, moveY1)
        // Rank 1 shrinks to 0.29 of its size, while ranks 2 and 3 shrink to 0.36.
        val rank1ScaleX = ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.flRank1), SCALE_X, 1f, 0.29F)
        val rank1ScaleY = ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.flRank1), SCALE_Y, 1f, 0.29F)

        //rank 2
        val rank2MoveX =
            ObjectAnimator.ofFloat(
                findViewById<LinearLayout>(R.id.llRank2),
                TRANSLATION_X,
                0F,
                moveX2
            )
        val rank2MoveY =
            ObjectAnimator.ofFloat(
                findViewById<LinearLayout>(R.id.llRank2),
                TRANSLATION_Y,
                0F,
                moveY2
            )
        val rank2ScaleX = ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.llRank2), SCALE_X, 1f, 0.36F)
        val rank2ScaleY = ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.llRank2), SCALE_Y, 1f, 0.36F)

        //rank 3
        val rank3MoveX =
            ObjectAnimator.ofFloat(
                findViewById<LinearLayout>(R.id.llRank3),
                TRANSLATION_X,
                0F,
                moveX3
            )
        val rank3MoveY =
            ObjectAnimator.ofFloat(
                findViewById<LinearLayout>(R.id.llRank3),
                TRANSLATION_Y,
                0F,
                moveY3
            )
        val rank3ScaleX = ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.llRank3), SCALE_X, 1f, 0.36F)
        val rank3ScaleY = ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.llRank3), SCALE_Y, 1f, 0.36F)


        // The backdrop and both banners fade over 350 ms, before the 450 ms drifts end; the banner
        // that is gone fades too, which has no visible effect.
        findViewById<ImageView>(R.id.ivBlackBg).animate()
            .alpha(0F)
            .setDuration(ANIM_DURATION / 2)
            .start()

        findViewById<LinearLayout>(R.id.llMyRank).animate()
            .alpha(0F)
            .setDuration(ANIM_DURATION / 2)
            .start()
        findViewById<LinearLayout>(R.id.llMyRank2).animate()
            .alpha(0F)
            .setDuration(ANIM_DURATION / 2)
            .start()

        // The drifts are staggered: rank 3 starts at 0 ms, rank 1 at 50 ms and rank 2 at 60 ms,
        // each lasting 450 ms. Rank 2 therefore finishes at 510 ms.
        val animatorSet3 = AnimatorSet()

        animatorSet3.duration = 450L
        animatorSet3.interpolator = AnimInterpolators.DEFAULT
        animatorSet3.playTogether(rank3MoveX, rank3MoveY, rank3ScaleX, rank3ScaleY)
        animatorSet3.start()

        val animatorSet1 = AnimatorSet()

        animatorSet1.duration = 450L
        animatorSet1.interpolator = AnimInterpolators.DEFAULT
        animatorSet1.startDelay = 50L
        animatorSet1.playTogether(rank1MoveX, rank1MoveY, rank1ScaleX, rank1ScaleY)
        animatorSet1.start()


        // rank 2 is the last element, add end listener here
        val animatorSet2 = AnimatorSet()
        animatorSet2.duration = 450L
        animatorSet2.startDelay = 60L
        animatorSet2.interpolator = AnimInterpolators.DEFAULT
        animatorSet2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // do nothing
            }

            // Hides the whole overlay first, so onEnd runs with the view already gone.
            override fun onAnimationEnd(animation: Animator) {
                setGone(this@LivingRankingAnimationView)
                onEnd()
            }

            // A cancel neither hides the view nor calls onEnd from this callback.
            override fun onAnimationCancel(animation: Animator) {
                //do nothing
            }

            override fun onAnimationRepeat(animation: Animator) {
                // do nothing
            }

        })
        animatorSet2.playTogether(rank2MoveX, rank2MoveY, rank2ScaleX, rank2ScaleY)
        animatorSet2.start()
    }
}
