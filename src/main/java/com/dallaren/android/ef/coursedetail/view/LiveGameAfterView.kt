/*
 * Renders the end-of-live-match result page from detailData and userInfo, and can share a snapshot
 * of itself. Epoxy sets the two props, and useProps() then picks one of three layouts by
 * liveDetailType and wires the detail, report and next buttons. Sharing runs through shareReport,
 * then shareToTimeline, then ShareResultHandler, which calls the host-supplied shareCallback. The
 * coin toast is shown at once if the page has resumed. Otherwise it is stored in
 * isShareReportSuccess and errCode until onResume. The view watches the Context's lifecycle while
 * attached, and hasResumed tracks whether the page is in the foreground.
 */
package com.dallaren.android.ef.coursedetail.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.drawToBitmap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bytedance.ef.ef_api_class_live_match_v1_live_detail_end.proto.Pb_EfApiClassLiveMatchV1LiveDetailEnd
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.selrirex.android.share.api.IShareApi
import com.selrirex.android.share.api.ShareCallback
import com.selrirex.android.share.api.ShareData
import com.selrirex.android.share.api.ShareReturn
import com.dallaren.android.ef.baseapp.LayoutSizes
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.coursedetail.monitor.LiveCourseDetailTrackImpl
import com.dallaren.android.ef.ui.ToastUtils
import com.dallaren.android.ef.ui.dialog.ActionSheetDialog
import com.dallaren.android.ef.ui.format.toPx
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ef.uikit.util.QrCodeGenerator
import com.dallaren.android.executor.TaskDispatcher
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.ui.view.isVisible
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setInvisible
import com.dallaren.android.ui.view.setThrottledClickListener
import com.dallaren.android.ui.view.setVisible
import com.dallaren.android.util.ResourceUtils
import java.text.DecimalFormat
import kotlinx.android.synthetic.main.ef_coursedetail_view_live_game_after.view.*
import org.json.JSONObject

@ModelView
class LiveGameAfterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    companion object {
        private const val TAG = "LiveGameAfterView"
    }

    /**
     * Set by the host through shareCallback(). It receives a completion lambda and must call it
     * with the reward result and an optional error code.
     */
    private var shareCallback: ((callback: ((boolean: Boolean, errCode: Int?) -> Unit)) -> Unit)? = null

    /**
     * Makes the tip bubble appear at most once per view instance, even if useProps() runs again
     * for layout type 2.
     */
    private var hasShowGglTip = false

    /**
     * Holds a share result that arrived while the page was not resumed, so onResume can show the
     * toast later. Both fields are cleared once it has been handled.
     */
    private var isShareReportSuccess: Boolean = false
    private var errCode: Int = 0
    /**
     * Set false on report click and on onStop, and true on onResume. It decides whether a share
     * result is toasted now or deferred.
     */
    private var hasResumed: Boolean = false

    private var detailView: LiveGameDetailView? = null
    private var detailDialog: ActionSheetDialog? = null

    @ModelProp
    lateinit var detailData: Pb_EfApiClassLiveMatchV1LiveDetailEnd.LiveDetailEndData

    @set:ModelProp
    var userInfo: Pb_EfApiCommon.UserV1Info? = null

    private var isFinish = true

    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)

        // Deferred to the message queue, so the listeners are attached after construction and not
        // during it.
        post {

            // Keeps the parent from intercepting touches that start in the inner scroll view.
            // Returning false lets the scroll view still consume the gesture itself.
            svUnJoinReplay.setOnTouchListener { _,_ ->
                parent.requestDisallowInterceptTouchEvent(true)
                false
            }

            svUnJoinReplay.scrollTo(0, 0)

            // A touch-down anywhere on this view dismisses the tip. Returning false leaves the
            // event free for other handlers.
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN && ivGglTip.isVisible) {
                    ivGglTip.setGone()
                }
                false
            }

            ivBack.setThrottledClickListener {
                if (context is Activity) {
                    context.onBackPressed()
                }
            }
        }
    }

    /**
     * Shows the tip and hides it after 5000 ms, on a tap on the tip, or on a touch-down inside
     * rlNoGame.
     */
    private fun initGglTip() {
        if (hasShowGglTip) {
            return
        }

        hasShowGglTip = true
        ivGglTip.setVisible()

        postDelayed({
            ivGglTip.setGone()
        }, 5000)

        ivGglTip.setOnClickListener {
            ivGglTip.setGone()
        }

        rlNoGame.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN && ivGglTip.isVisible) {
                ivGglTip.setGone()
            }
            false
        }
    }

    /**
     * Must run after detailData is set, because reading the lateinit prop first throws. Each
     * branch sets visibility for every view it depends on, so a reused view does not keep the
     * previous layout's state. Any liveDetailType other than 1, 2 or 3 skips the branches, but the
     * shared fields and listeners below are still set.
     */
    fun useProps() {
        when (detailData.liveDetailType) {
            // Only this branch sets isFinish to true, and that value is passed to the next/revise
            // callback and to tracking.
            1 -> {
                isFinish = true
                svUnJoinReplay.setGone()
                tvRevise.setGone()
                tvNext.setVisible()
                rlReplay.setVisible()
                tvDetail.setVisible()
                flReport.setVisible()
                layAnswerResult.setVisible()
                layAchievement.setGone()

                ivAvatar.loadImage(userInfo?.avatar ?: "", LayoutSizes.defaultSpacing,
                    transformation = com.bumptech.glide.load.resource.bitmap.CircleCrop(),
                    placeholderImageId = R.drawable.ef_common_ui_ic_default_avatar)
                tvUserName.text = userInfo?.nickName
                // Resets the upward shift that branch 2 may have applied to this same view
                // instance.
                ivBg.setTranslationY(0f)

                when (detailData.rank?.rankType) {
                    1 -> {
                        // Ranks 0 to 10 use the mapped text. For example, ranking 3 gives the text
                        // for three, while ranking 12 is missing from the map and falls back to
                        // "12". A null rank yields an empty string.
                        val rankName = rankNumMap[detailData.rank?.ranking] ?: detailData.rank?.ranking?.toString().orEmpty()
                        tvRankDesc.text = "本周考试"
                        tvGameRank.text = "排名第${rankName}！"

                        // The background is chosen by ranking: 1, 2 and 3 each get their own
                        // image, 4 to 10 share one, and anything else or null gets the default.
                        when (detailData.rank?.ranking) {
                            1 -> ivBg.setImageResource(R.drawable.ef_coursedetail_bg_live_game_after_no_1)
                            2 -> ivBg.setImageResource(R.drawable.ef_coursedetail_bg_live_game_after_no_2)
                            3 -> ivBg.setImageResource(R.drawable.ef_coursedetail_bg_live_game_after_no_3)
                            in 4..10 -> ivBg.setImageResource(R.drawable.ef_coursedetail_bg_live_game_after_no_4_10)
                            else -> ivBg.setImageResource(R.drawable.ef_coursedetail_bg_live_game_after_no_0)
                        }
                    }
                    // In this case tvGameRank is hidden and the cover image replaces the rank
                    // background. A rankType other than 1 or 2 leaves the rank views untouched.
                    2 -> {
                        tvGameRank.setGone()
                        ivBg.loadImage(detailData.courseCoverImage,  placeholderImageId = R.drawable.ef_coursedetail_bg_live_game_after_no_0)
                        tvRankDesc.text = "本周考试中单题最佳排名 第${detailData.rank?.ranking}名"
                    }
                }

                tvCorrectCountValue.text = "${detailData.rightQuestionNum}"
                tvStarCountValue.text = "${detailData.getStarNum}"

                val df = DecimalFormat("0.0")
                // avgQuizTime is divided by 1000 and then shown with exactly one decimal place.
                tvPerCostTimeValue.text = df.format(detailData.avgQuizTime / 1000)

                LiveCourseDetailTrackImpl.enterLiveLandingPage(true, 5)
            }
            2 -> {
                isFinish = false
                tvDetail.setGone()
                flReport.setGone()
                rlReplay.setGone()
                tvRevise.setVisible()
                svUnJoinReplay.setVisible()
                tvNext.setGone()

                // Shifts the background up by 80 dp converted to pixels. For example, at density
                // 3.0 this is -240 px.
                ivBg.translationY = -80f * AppContextHolder.instance.context.resources.displayMetrics.density

                ivBg.loadImage(detailData.courseCoverImage, placeholderImageId = R.drawable.ef_coursedetail_bg_live_game_after_no_0)

                // A null knowPoint gives an empty list, so the list shows no rows and nothing
                // throws.
                lvKnowledge.adapter = ArrayAdapter(context, R.layout.ef_coursedetail_item_knowledge, R.id.tvItemContent, detailData.knowPoint ?: emptyList<String>())

                initGglTip()

                // These fill the tvLevel and tvWeek copies inside rlNoGame. The same-named views
                // below are filled separately.
                if (detailData.courseType == 2) {
                    rlNoGame.findViewById<TextView>(R.id.tvLevel).text = "系统课${detailData.level}"
                } else if (detailData.courseType == 1) {
                    rlNoGame.findViewById<TextView>(R.id.tvLevel).text = "体验课${detailData.level}"
                }
                rlNoGame.findViewById<TextView>(R.id.tvWeek).text = "第${detailData.weekNo}周"

                LiveCourseDetailTrackImpl.enterLiveLandingPage(false, 4)
            }
            3 -> {
                isFinish = false
                svUnJoinReplay.setGone()
                tvRevise.setGone()
                layAnswerResult.setGone()
                tvNext.setVisible()
                rlReplay.setVisible()
                tvDetail.setVisible()
                flReport.setVisible()
                layAchievement.setVisible()
                tvGameRank.setGone()

                ivBg.translationY = 0f
                ivBg.loadImage(detailData.courseCoverImage, placeholderImageId = R.drawable.ef_coursedetail_bg_live_game_after_no_0)

                ivAvatar.loadImage(userInfo?.avatar ?: "", LayoutSizes.defaultSpacing,
                    transformation = com.bumptech.glide.load.resource.bitmap.CircleCrop(),
                    placeholderImageId = R.drawable.ef_common_ui_ic_default_avatar)
                tvUserName.text = userInfo?.nickName

                tvRankDesc.text = "完成了本周语文课程"
                tvStudyTimeValue.text = "${detailData.classCount}"
                // Counts of 10000 or more are shortened. For example, 12345 gives q = 1 and w =
                // 2345 / 1000 = 2, which shows "1.2w". The second digit is truncated, not rounded.
                if (detailData.studentQuizCount >= 10000) {
                    val q = detailData.studentQuizCount / 10000
                    val w = detailData.studentQuizCount % 10000 / 1000
                    tvAnswerCountValue.text = "$q.${w}w"
                } else {
                    tvAnswerCountValue.text = "${detailData.studentQuizCount}"
                }

                LiveCourseDetailTrackImpl.enterLiveLandingPage(false, 4)
            }
        }

        // Runs for every layout type. A courseType other than 1 or 2 leaves tvLevel's text
        // unchanged.
        if (detailData.courseType == 2) {
            tvLevel.text = "系统课${detailData.level}"
        } else if (detailData.courseType == 1) {
            tvLevel.text = "体验课${detailData.level}"
        }

        tvWeek.text = "第${detailData.weekNo}周"

        if (detailData.addGuaguaguo) {
            tvAddGgg.setVisible()
            ivGglIcon.setVisible()
        } else {
            tvAddGgg.setGone()
            ivGglIcon.setGone()
        }

        tvDetail.setThrottledClickListener {
            onClickDetail()
        }

        // Clearing hasResumed first means a share result arriving before the page resumes again is
        // stored, not toasted at once.
        flReport.setThrottledClickListener {
            hasResumed = false
            shareReport()
        }
    }

    private val rankNumMap = mapOf(
        0 to "0",
        1 to "一",
        2 to "二",
        3 to "三",
        4 to "四",
        5 to "五",
        6 to "六",
        7 to "七",
        8 to "八",
        9 to "九",
        10 to "十",
    )

    /**
     * Builds the detail view and dialog once and reuses them. Each click refreshes the data, shows
     * the dialog, and makes it non-dismissable by dragging or by tapping outside, so only the
     * view's own close lambda dismisses it.
     */
    private fun onClickDetail() {
        if (detailView == null || detailDialog == null) {
            detailView = LiveGameDetailView(context) {
                detailDialog?.dismiss()
            }
            detailDialog = ActionSheetDialog(context, detailView!!, false)
        }

        detailView?.updateData(detailData)
        detailDialog?.show()
        detailDialog?.disableHideable()
        detailDialog?.setCanceledOnTouchOutside(false)
        LiveCourseDetailTrackImpl.checkDetail(isFinish, detailData.getStarNum, detailData.rank?.ranking ?: 0)
    }

    /**
     * Both buttons report the current isFinish when clicked. A click before useProps() runs
     * reports the initial true.
     */
    fun nextCallBack(callback: ((isFinished: Boolean) -> Unit)?) {
        tvNext.setThrottledClickListener {
            callback?.invoke(isFinish)
        }

        tvRevise.setThrottledClickListener {
            callback?.invoke(isFinish)
        }
    }

    fun shareCallback(shareCallback: ((callback: ((boolean: Boolean, errCode: Int?) -> Unit)) -> Unit)?) {
        this.shareCallback = shareCallback
    }

    /**
     * Shows any share result stored while the page was in the background. Success wins over
     * errCode. Code 400104 shows the daily-limit toast, and any other code is dropped silently.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        LogDelegator.d(TAG, "onResumed")

        hasResumed = true
        if (isShareReportSuccess) {
            isShareReportSuccess = false
            ToastUtils.instance.showToast("瓜瓜币+3")
        } else {
            if (errCode == 400104) {
                ToastUtils.instance.showToast("今日瓜瓜币达到上限，明天再来吧~")
            }
            errCode = 0
        }
    }

    /**
     * Registers again after a re-attach, because detaching removes the observer.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onPause(owner)
        LogDelegator.d(TAG, "onStoped")

        hasResumed = false
    }

    /**
     * Switches to the share layout and fills the QR title and subtitle from the extraDesc JSON.
     * Missing keys fall back to string resources. If parsing fails, the failure is logged and the
     * existing texts are kept.
     */
    private fun shareReport() {
        switchVisibilityForShare(true)
        try {
            val extra = JSONObject(detailData.extraDesc)
            tvQrcodeTitle?.text = extra.optString("title", ResourceUtils.getString(R.string.ef_common_ui_eggl_app_name))
            tvQrcodeSubTitle?.text = extra.optString("subtitle", ResourceUtils.getString(R.string.ef_common_ui_bottom_brand_text2))
        } catch (e: Exception) {
            LogDelegator.e(TAG, e, detailData.extraDesc)
        }

        // generate qrcode and set to img view
        ivQrcode?.setImageBitmap(QrCodeGenerator.generateQrCode(
            url = detailData.qrcodeUrl,
            width = toPx(66),
            height = toPx(66),
            logoBitmap = null
        ))

        // Posting lets the visibility changes go through layout before drawToBitmap captures the
        // view. Capture, restoring the normal layout and tracking happen only when the view has
        // been laid out.
        this@LiveGameAfterView.post {
            if (ViewCompat.isLaidOut(this@LiveGameAfterView)) {
                shareToTimeline(this@LiveGameAfterView.drawToBitmap())
                switchVisibilityForShare(false)
                LiveCourseDetailTrackImpl.shareReport(isFinish, detailData.getStarNum, detailData.rank?.ranking ?: 0)
            }
        }
    }

    /**
     * Hides the navigation controls and shows the QR code block and slogan while the bitmap is
     * captured. Passing false reverses every change.
     */
    private fun switchVisibilityForShare(share: Boolean) {
        if (share) {
            ivBack.setGone()
            llNav.setInvisible()
            tvNext.setGone()
            rlQrcode.setVisible()
            ivSlogan.setVisible()
        } else {
            ivBack.setVisible()
            llNav.setVisible()
            tvNext.setVisible()
            rlQrcode.setGone()
            ivSlogan.setGone()
        }
    }

    /**
     * Holds the view so the async share result can update its views and deferred state.
     */
    private class ShareResultHandler(private val view: LiveGameAfterView): ShareCallback {
        override fun onShareResult(shareReturn: ShareReturn) {
            if (shareReturn.errorCode == 10000) { // 分享成功
                // 隐藏瓜瓜币标识和tips
                view.tvAddGgg.setGone()
                view.ivGglIcon.setGone()

                // Only when the data says a reward applies is the host asked to claim it. Its
                // reply is toasted on the main thread if the page has resumed, and otherwise
                // stored for onResume.
                if (view.detailData.addGuaguaguo) {
                    view.shareCallback?.invoke { ret, eCode ->
                        LogDelegator.d(TAG, "hasResumed: ${view.hasResumed}, ret: $ret, eCode: $eCode")

                        if (view.hasResumed) {
                            TaskDispatcher.runNowOrOnMain {
                                if (ret) ToastUtils.instance.showToast("瓜瓜币+3")
                                else if (eCode == 400104) ToastUtils.instance.showToast("今日瓜瓜币达到上限，明天再来吧~")
                            }
                        } else {
                            view.isShareReportSuccess = ret
                            if (eCode != null) view.errCode = eCode
                        }
                    }
                }
            }
        }
    }

    // 分享到朋友圈
    private fun shareToTimeline(bitmap: Bitmap) {
        (context as Activity).run {
            // Casting context to Activity throws if the view was created with a non-Activity
            // context.
            val callback = ShareResultHandler(this@LiveGameAfterView)
            val data = ShareData(
                activity = this,
                sharePlatform = "wxTimeline",
                imageBitmap = bitmap
            )

            // The share service is looked up at call time. If none is registered, the share is
            // skipped and the callback never runs.
            com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IShareApi::class)?.share(data, callback)
        }
    }
}
