/*
 * Plays the result screen shown after a live class match and reports entering it for tracking.
 * play() dims the backdrop, plays a rank sound and rolls the statistic numbers at once, then after
 * 2000 ms starts the rank Lottie animation, the pop-in of the statistics panel and a repeating
 * arrow swing. The rank sound and the Lottie assets are chosen by rankType and ranking: only
 * rankType 1 with a ranking of 1 to 3 gets per-rank resources. Once the composition has loaded,
 * its images are replaced: the avatar is loaded on an IO thread and then set on the main thread.
 * The next button invokes the callback passed to play.
 */
package com.dallaren.android.ef.coursedetail.animation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.bytedance.ef.ef_api_class_live_match_v1_get_live_study_report.proto.Pb_EfApiClassLiveMatchV1GetLiveStudyReport
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.coursedetail.monitor.LiveCourseDetailTrackImpl
import com.dallaren.android.ef.coursedetail.util.CourseDetailUtil
import com.dallaren.android.ef.baseapp.UserInfoHolder
import com.dallaren.android.ef.uikit.util.BitmapUtils
import com.dallaren.android.ef.ui.image.ImageUtil
import com.dallaren.android.threadpool.PrekThreadUtils
import com.dallaren.android.ui.anim.AnimInterpolators
import com.dallaren.android.ui.sound.SoundPlayer
import com.yy.mobile.rollingtextview.RollingTextView
import com.yy.mobile.rollingtextview.strategy.Direction
import kotlinx.android.synthetic.main.ef_coursedetail_layout_living_settlement_animation.view.*
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class LivingSettlementAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var nextCallBack: (() -> Unit)? = null

    init {
        // Inflates the layout with this view as its root, so the synthetic view references used
        // below resolve to the children of this view.
        LayoutInflater.from(context).inflate(
            R.layout.ef_coursedetail_layout_living_settlement_animation, this
        )
    }

    fun play(
        stayTime: Long,
        reportData: Pb_EfApiClassLiveMatchV1GetLiveStudyReport.LiveMatchStudyReportData,
        nextCallBack: () -> Unit
    ) {
        // Fades the black backdrop to 80% opacity over 100 ms.
        ivBlackBg.animate().alpha(0.8f).setDuration(100).start()
        playAudio(reportData)
        startRollingAnimation(reportData)
        // The rolling numbers finish within 1200 ms, so the motivate animations start after all
        // the numbers have settled.
        this.postDelayed({
            startMotivateAnimation(reportData)
        }, 2000L)
        this.nextCallBack = nextCallBack
        // Each call to play replaces the click listener with one that invokes the new callback.
        llNext.setOnClickListener(NextClickListener(nextCallBack))
        reportData(stayTime, reportData)
    }

    private fun reportData(
        stayTime: Long,
        reportData: Pb_EfApiClassLiveMatchV1GetLiveStudyReport.LiveMatchStudyReportData
    ) {
        // Ranking is reported only for rankType 1; any other type sends 0. For example, rankType 2
        // with ranking 5 reports 0.
        LiveCourseDetailTrackImpl.enterLiveSettlement(
            stayTime,
            reportData.stuTotalStars,
            if (reportData.rankType == 1) reportData.ranking else 0,
            "live"
        )
    }

    private fun playAudio(reportData: Pb_EfApiClassLiveMatchV1GetLiveStudyReport.LiveMatchStudyReportData) {
        val rank = reportData.ranking
        // Any rankType other than 1, or a ranking outside 1 to 3 (including 0), plays the shared
        // other clip. The when below therefore only ever sees 1, 2 or 3.
        if (reportData.rankType != 1 || rank !in 1..3) {
            SoundPlayer.playRawResourceWithCallback(
                R.raw.ef_coursedetail_audio_live_rank_whole_other)
        } else {
            when (rank) {
                1 -> {
                    SoundPlayer.playRawResourceWithCallback(
                        R.raw.ef_coursedetail_audio_live_rank_whole_1)
                }
                2 -> {
                    SoundPlayer.playRawResourceWithCallback(
                        R.raw.ef_coursedetail_audio_live_rank_whole_2)
                }
                3 -> {
                    SoundPlayer.playRawResourceWithCallback(
                        R.raw.ef_coursedetail_audio_live_rank_whole_3)
                }
            }
        }
    }

    private fun startRollingAnimation(reportData: Pb_EfApiClassLiveMatchV1GetLiveStudyReport.LiveMatchStudyReportData) {
        // The durations are staggered at 1000, 1100 and 1200 ms, so the values finish rolling one
        // after another.
        playRollingText(
            tvCorrectCountValue,
            reportData.rightQuestionNum.toString(),
            1000L
        )
        playRollingText(
            tvStarCountValue,
            reportData.stuTotalStars.toString(),
            1100L
        )
        // avgQuizTime is divided by 1000 and formatted to one decimal, then split at the dot, e.g.
        // 12345 -> "12.3" -> ["12", "3"]. DecimalFormat always uses a dot as the separator here.
        val avgCostTimeArray = DecimalFormat("0.0", DecimalFormatSymbols(Locale.US)).format(reportData.avgQuizTime.toFloat() / 1000).split(".")
        // Both parts of the time roll for 1200 ms in separate views, the integer part and the
        // decimal part, with the dot between them supplied by the layout.
        if (avgCostTimeArray.size == 2) {
            playRollingText(
                tvPerCostTimeIntegerValue,
                avgCostTimeArray[0],
                1200L
            )
            playRollingText(
                tvPerCostTimeDecimalValue,
                avgCostTimeArray[1],
                1200L
            )
        }
    }

    private fun startMotivateAnimation(reportData: Pb_EfApiClassLiveMatchV1GetLiveStudyReport.LiveMatchStudyReportData) {
        // The Lottie animation and the panel pop-in start together. The arrow swing waits 260 ms,
        // while the 350 ms panel animation is still running.
        playLottieAnim(reportData)
        playPropertyAnim()
        this.postDelayed({
            playArrowSwingAnim()
        }, 260L)
    }

    private fun playRollingText(rollingTextView: RollingTextView, text: String, duration: Long) {
        rollingTextView.apply {
            animationDuration = duration
            // Setting the digit order 0 to 9 makes each changed character step through the digits,
            // and passing true to setText animates the change.
            charStrategy = DirectionalSplitStrategy(Direction.SCROLL_UP)
            addCharOrder("0123456789")
            setText(text, true)
        }
    }

    private fun playLottieAnim(reportData: Pb_EfApiClassLiveMatchV1GetLiveStudyReport.LiveMatchStudyReportData) {
        val rank = reportData.ranking
        val rankType = reportData.rankType
        // Turns off Lottie's composition cache for this view before the animation is chosen.
        lavRank.setCacheComposition(false)
        // Choice of assets: rankType other than 1 uses the other folder with the single-quiz JSON;
        // rankType 1 with a ranking outside 1 to 3 uses the other folder with the top-ten JSON;
        // ranks 1, 2 and 3 each get their own folder with the shared top-three JSON.
        if (rankType != 1) {
            lavRank.apply {
                setImageAssetsFolder(
                    resources.getString(R.string.ef_coursedetail_live_game_final_rank_other_image_folder)
                )
                setAnimation(resources.getString(R.string.ef_coursedetail_live_game_final_rank_single_quiz_json_name))
            }
        } else {
            if (rank !in 1..3) {
                lavRank.apply {
                    setImageAssetsFolder(
                        resources.getString(R.string.ef_coursedetail_live_game_final_rank_other_image_folder)
                    )
                    setAnimation(resources.getString(R.string.ef_coursedetail_live_game_final_rank_top_ten_json_name))
                }
            } else {
                lavRank.apply {
                    setImageAssetsFolder(
                        when (rank) {
                            1 -> resources.getString(R.string.ef_coursedetail_live_game_final_rank_first_image_folder)
                            2 -> resources.getString(R.string.ef_coursedetail_live_game_final_rank_second_image_folder)
                            else -> resources.getString(R.string.ef_coursedetail_live_game_final_rank_third_image_folder)
                        }
                    )
                    setAnimation(resources.getString(R.string.ef_coursedetail_live_game_final_rank_top_three_json_name))
                }
            }
        }
        // The listener gets rankType and ranking so it can decide, after loading, whether to
        // replace image_0.
        lavRank.addLottieOnCompositionLoadedListener(CompositionLoadedListener(rankType, rank))
    }

    /**
     * Once the composition is loaded, swaps in the rank image ("image_0") and the user's avatar ("image_2"),
     * then starts the animation.
     */
    inner class CompositionLoadedListener(val rankType: Int, val rank: Int) :
        LottieOnCompositionLoadedListener {
        override fun onCompositionLoaded(composition: LottieComposition) {
            // rankType 2 always gets a generated rank bitmap. For any other type, only ranking 4
            // or higher is replaced, for example rankType 1 with rank 7. Ranks 1 to 3 keep the
            // image from the asset folder.
            if (rankType == 2) {
                lavRank.updateBitmap(
                    "image_0",
                    CourseDetailUtil.createRankBitmap(context, rank)
                )
            } else {
                if (rank >= 4) {
                    lavRank.updateBitmap(
                        "image_0",
                        CourseDetailUtil.createBestRankBitmap(context, rank)
                    )
                }
            }
            PrekThreadUtils.runOnIo {
                // A missing user or avatar becomes an empty URL, so the default-avatar branch
                // below handles it.
                var avatarBitmap: Bitmap? = ImageUtil.loadBitmap(
                    UserInfoHolder.userInfo?.avatar ?: "",
                    false,
                    338
                )
                if (avatarBitmap == null) {
                    avatarBitmap = BitmapUtils.loadScaledResource(
                        context,
                        R.drawable.ef_common_ui_ic_default_avatar,
                        0,
                        0
                    )
                    if (avatarBitmap != null && avatarBitmap.width > 0) {
                        // Scales the default avatar to a width of 338. For example, a width of 169
                        // gives a factor of 2.0. A loaded avatar is only cropped to a circle, not
                        // scaled.
                        avatarBitmap = BitmapUtils.scaleBitmap(avatarBitmap, 338f / avatarBitmap.width)
                    }
                } else {
                    avatarBitmap = BitmapUtils.toCircleBitmap(avatarBitmap)
                }
                // The bitmap is swapped in on the main thread. If both loads return null, null is
                // passed as is.
                PrekThreadUtils.runOnMainThread {
                    lavRank.updateBitmap("image_2", avatarBitmap)
                }
            }

            // Playback starts without waiting for the avatar, so image_2 changes while the
            // animation runs once the IO load finishes.
            lavRank.playAnimation()
        }
    }

    private fun playPropertyAnim() {
        // The panel shrinks from a scale of 1.25 to 1 and slides from the size_n_36_dp offset to
        // 0. The next button rises from the size_90_dp offset. All four animations share one 350
        // ms set.
        val animX = ObjectAnimator.ofFloat(llStatisticalData, View.SCALE_X, 1.25f, 1f)
        val animY = ObjectAnimator.ofFloat(llStatisticalData, View.SCALE_Y, 1.25f, 1f)
        val statisticalDataTransYAnim = ObjectAnimator.ofFloat(
            llStatisticalData, View.TRANSLATION_Y,
            resources.getDimension(R.dimen.size_n_36_dp), 0f
        )
        val nextTransYAnim = ObjectAnimator.ofFloat(
            llNext, View.TRANSLATION_Y, resources.getDimension(R.dimen.size_90_dp),
            0f
        )
        AnimatorSet().apply {
            interpolator = AnimInterpolators.interpolator
            duration = 350L
            play(animX).with(animY).with(statisticalDataTransYAnim).with(nextTransYAnim)
            start()
        }
    }

    // Swings the "next" arrow and schedules itself again, so the swing repeats.
    private fun playArrowSwingAnim() {
        // Moves the arrow from -5 to 5 and back to -5 pixels over 520 ms. The 920 ms repeat leaves
        // a 400 ms pause between swings.
        ObjectAnimator.ofFloat(
            ivNextArrow,
            View.TRANSLATION_X,
            -5f, 5f, -5f
        ).apply {
            interpolator = AnimInterpolators.interpolator
            duration = (520L)
            start()
        }
        this.postDelayed({
            playArrowSwingAnim()
        }, 920L)
    }

    /**
     * Every click runs the callback again, with no check against repeated clicks.
     */
    class NextClickListener(private val nextCallBack: () -> Unit) : View.OnClickListener {
        override fun onClick(v: View?) {
            nextCallBack()
        }
    }
}
