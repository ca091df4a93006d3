/*
 * Shows the quiz or interaction pages that the activity's dispatch view model hands out over a
 * video course, and runs the coin, streak and leaderboard animations around them. The constructor
 * subscribes to dispatch state: a new task calls showInteraction, which either rebuilds
 * interactionRoot from the module layout or slides a follow-up page into the existing container.
 * Status 3 calls finishInteraction, which tears everything down. Pages reach back through the
 * InteractionContainer methods to animate rewards, show rankings and close themselves.
 * closeContainer either moves on to the next follow-up task or ends dispatch, with an optional
 * Lottie transition. View references are re-read on each full render, and consecutiveCount and
 * coinCount persist across tasks.
 */
package com.dallaren.android.ef.coursedetail.interaction

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.bytedance.ef.ef_api_class_live_match_v1_leaderboard.proto.Pb_EfApiClassLiveMatchV1Leaderboard
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.news.common.service.manager.ext.ServiceManager
import com.dallaren.android.json.GsonUtils
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.baseapp.UserInfoHolder
import com.dallaren.android.ef.coursedetail.LiveGameRankingHost
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.coursedetail.animation.InteractionAnimationView
import com.dallaren.android.ef.coursedetail.animation.LivingRankingAnimationView
import com.dallaren.android.ef.coursedetail.api.b.CourseDetailTrackModel
import com.dallaren.android.ef.coursedetail.monitor.CourseEventTracker
import com.dallaren.android.ef.coursedetail.monitor.LiveCourseDetailTrackImpl
import com.dallaren.android.ef.coursedetail.state.InteractionClassState
import com.dallaren.android.ef.coursedetail.state.InteractionDispatchState
import com.dallaren.android.ef.coursedetail.viewmodule.InteractionClassViewModel
import com.dallaren.android.ef.coursedetail.viewmodule.InteractionDispatchViewModel
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.InteractionContainer
import com.dallaren.android.ef.question.api.PageView
import com.dallaren.android.ef.question.api.PageViewFactory
import com.dallaren.android.ef.question.api.QuestionSubmitSeqNumApi
import com.dallaren.android.ef.question.api.ViewFactoryProducerApi
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.executor.DelayScheduler
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.threadpool.PrekThreadUtils
import com.dallaren.android.ui.anim.AnimInterpolators
import com.dallaren.android.ui.view.dpToPx
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setInvisible
import com.dallaren.android.ui.view.setThrottledClickListener
import com.dallaren.android.ui.view.setVisible
import com.ss.android.edu.motivate_api.MotivateApi
import java.util.UUID
import org.json.JSONObject

/**
 * Registers itself on the activity lifecycle at construction, so it must be created on the main
 * thread with a live activity; interactionRoot is cleared and refilled on every non-follow render.
 */
class InteractionComponent(
    private val activity: FragmentActivity,
    private val videoPageType: Int,
    commonPageModel: CommonPageModel,
    private val interactionRoot: ViewGroup
) : DefaultLifecycleObserver, InteractionContainer {

    companion object {
        private const val TAG = "InteractionComponent"
    }

    /**
     * Resolved lazily against the activity; the key is the view model class name within the
     * activity scope, so activity-scoped lookups with the same key get the same instance.
     */
    private val classViewModelLazy =
            lifecycleAwareLazy(activity) {
                MvRxViewModelProvider.get(
                    InteractionClassViewModel::class.java,
                    InteractionClassState::class.java,
                    ActivityViewModelContext(activity, activity.intent.extras?.get("mvrx:arg")),
                    InteractionClassViewModel::class.java.name
                )
            }
    private val dispatchViewModelLazy =
            lifecycleAwareLazy(activity) {
                MvRxViewModelProvider.get(
                    InteractionDispatchViewModel::class.java,
                    InteractionDispatchState::class.java,
                    ActivityViewModelContext(activity, activity.intent.extras?.get("mvrx:arg")),
                    InteractionDispatchViewModel::class.java.name
                )
            }
    /**
     * Null when no ViewFactoryProducerApi service is registered; then every render returns false
     * and showInteraction falls through to its follow or finish path.
     */
    private val viewFactory: PageViewFactory?

    private var consecutiveCount: Int = 0
    /**
     * Starts at 0; it is filled once from the account points service and afterwards replaced by
     * the additionalScore passed to the reward animations.
     */
    private var coinCount: Int = 0
    private var goBackView: View? = null
    private var motivateView: InteractionAnimationView? = null
    private var rankingView: LivingRankingAnimationView? = null
    private var scoreContainer: ViewGroup? = null
    private var transitionView: LottieAnimationView? = null
    private var interactionContainer: FrameLayout? = null //用于播放过渡动画的时候隐藏启动整个互动容器
    private var currentInteraction: PageView? = null
    private var progressBar: ProgressBar? = null
    /**
     * When null, renders pass a default empty ClassV1ModuleInfo instance to the page factory
     * instead.
     */
    private var classModuleInfo: Pb_EfApiCommon.ClassV1ModuleInfo? = null
    /**
     * Keyed by task.interactionTime; the list size is read as the number of questions at that time
     * point, both for tracking and for the progress bar.
     */
    private var interactionPoints: Map<Long, List<Int>>? = null

    /**
     * The view factory is built before the subscriptions, because a task delivered by
     * selectSubscribe calls showInteraction, which needs it.
     */
    init {
        activity.lifecycle.addObserver(this)
        // The factory receives a flag that is true only when videoPageType is 1, plus this
        // component as the InteractionContainer that pages call back into.
        viewFactory =
                ServiceManager.getService(ViewFactoryProducerApi::class)?.getViewFactory(
                    videoPageType == 1,
                    commonPageModel,
                    this@InteractionComponent
                )
        // At construction, the submit sequence number is updated with null.
        ServiceManager.getService(QuestionSubmitSeqNumApi::class)?.updateSeqNum(null)
        // Each subscription gets its own random UniqueOnly id, so two components never share a
        // delivery key; null tasks are logged and ignored.
        getDispatchViewModelInstance().selectSubscribe(
            activity, InteractionDispatchState::interactionTask,
            UniqueOnly(UUID.randomUUID().toString() + "_" + javaClass.name)
        ) {
            LogDelegator.d(TAG, "selectSubscribe Interaction $it")
            it?.let { task ->
                showInteraction(task)
            }
        }
        getDispatchViewModelInstance().selectSubscribe(
            activity, InteractionDispatchState::interactionStatus,
            UniqueOnly(UUID.randomUUID().toString() + "_" + javaClass.name)
        ) {
            // Only status value 3 is acted on here; every other status change is ignored.
            if (it == 3) {
                finishInteraction()
            }
        }
        getClassViewModel().selectSubscribe(activity, InteractionClassState::interactionPoints) {
            interactionPoints = it
        }
        getClassViewModel().selectSubscribe(activity, InteractionClassState::classModuleInfo) {
            LogDelegator.i(TAG, "classModuleInfo change $it")
            classModuleInfo = it
        }
        // The account points observer runs after the state subscriptions, while coinCount is still
        // 0, so the first observed points value is accepted.
        observeAccountPoints()
    }


    /**
     * Touching .value creates or fetches the view model on first use.
     */
    private fun getClassViewModel(): InteractionClassViewModel = classViewModelLazy.value

    private fun getDispatchViewModelInstance(): InteractionDispatchViewModel =
            dispatchViewModelLazy.value

    /**
     * A follow-up task is rendered into the current container, keeping the streak. Any other task
     * resets consecutiveCount to 0 and rebuilds the whole screen.
     */
    private fun showInteraction(task: InteractionTask) {
        LogDelegator.i(TAG, "showInteraction")
        val rendered: Boolean = if (task.isFollowed) {
            renderFollowInteraction(task, coinCount)
        } else {
            consecutiveCount = 0
            renderInteraction(task, coinCount)
        }
        LogDelegator.d(TAG, "showInteraction  $rendered")
        // Progress and the display event are only recorded when a page view was actually created.
        if (rendered) {
            updateProgress(task)
            withState(getClassViewModel()) { state ->
                CourseEventTracker.trackDisQuestion(
                    interactionPoints?.get(task.interactionTime)?.size ?: 1,
                    state.commonPageModel.resourcePackageUrl ?: "",
                    state.commonPageModel.moduleName ?: "",
                    task
                )
            }
        } else {
            // When nothing could be rendered, dispatch tries the follow task from the current
            // state. If none is dispatched, the interaction ends, so the screen never stalls on an
            // empty container.
            LogDelegator.i(TAG, "showInteraction dispatchFollowedTask")
            withState(getDispatchViewModelInstance()) { state ->
                if (!getDispatchViewModelInstance().dispatchFollowTask(state.interactionTask)) {
                    getDispatchViewModelInstance().finishInteraction()
                }
            }
            withState(getClassViewModel()) { state ->
                CourseEventTracker.trackUnknownQuestion(
                    state.commonPageModel.resourcePackageUrl ?: "",
                    state.commonPageModel.moduleName ?: "",
                    task
                )
            }
        }
    }

    private fun observeAccountPoints() {
        // Observed with the activity as lifecycle owner, so updates stop when the activity is
        // destroyed.
        ServiceManager.getService(MotivateApi::class)?.accountPoints?.observe(activity,
            Observer {
                // Only a non-null value arriving while coinCount is still 0 or negative is taken.
                // For example, values 0 then 12 give coinCount 12, and a later 20 is ignored
                // because coinCount is already positive.
                if (coinCount <= 0 && it != null) {
                    coinCount = it
                    scoreContainer?.findViewById<TextView>(R.id.tvCoin)?.text =
                            coinCount.toString()
                }
                LogDelegator.w(
                    "MotivateManager",
                    "refreshAccountPoints userScore = $it"
                )
            })
        // Asks for a refresh only when no positive count is known yet.
        if (coinCount <= 0) {
            ServiceManager.getService(MotivateApi::class)?.refreshAccountPoints()
        }
    }

    /**
     * Returns false without adding anything when the factory is missing or yields no page, leaving
     * interactionRoot empty after the removeAllViews call.
     */
    private fun renderInteraction(task: InteractionTask, point: Int, showTransition: Boolean = false): Boolean {
        // Old module views must go first, because showInteractionDialog inflates the layout into
        // this same root and looks views up by id.
        interactionRoot.removeAllViews()

        // A full render passes task.index as the position, while renderFollowInteraction passes
        // task.taskIndex.
        val view = viewFactory?.createPageView(
            activity,
            task.stageIndex,
            task.interactionModel,
            task.startTime,
            task.index,
            task.taskCount,
            classModuleInfo ?: Pb_EfApiCommon.ClassV1ModuleInfo()
        )
        LogDelegator.d(TAG, "renderInteraction $view")
        if (view != null) {
            showInteractionDialog(task.interactionModel, point, view)
            // A transition is used only when it is requested and interactionTime is non-zero.
            // Otherwise the container is shown at once and the page is told it is visible.
            if (showTransition && task.interactionTime != 0L) {
                playTransitionAnimation(true)
            } else {
                interactionContainer?.setVisible()
                view.onShow()
            }
            return true
        } else {
            return false
        }
    }

    /**
     * 播放过渡动画
     * @param isStart 动画开始还是结束
     */
    private fun playTransitionAnimation(isStart: Boolean) {
        // Does nothing when the layout has no lavTransitions view, so neither onShow nor
        // finishInteraction is reached through this path.
        transitionView?.let { view ->
            view.removeAllAnimatorListeners()
            // Old listeners are cleared and playback is cancelled, so a restart never fires a
            // stale end callback from an earlier run.
            view.cancelAnimation()
            view.setVisible()
            // The Lottie file is played in two halves: 0 to 0.5 covers the screen, and 0.5 to 1
            // uncovers it.
            view.setMinProgress(0f)
            view.setMaxProgress(0.5f)
            // This listener fires once, at the end of the first half, when the container
            // visibility can change while it is hidden behind the transition.
            view.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Each listener removes itself before adding the next, so the second-half
                    // listener does not fire the first-half logic again.
                    view.removeAnimatorListener(this)
                    if (isStart) {
                        interactionContainer?.setVisible() //显示互动容器
                    } else {
                        interactionContainer?.setGone()
                    }
                    // The progress window moves to the second half before play restarts.
                    view.setMinProgress(0.5f)
                    view.setMaxProgress(1f)
                    view.playAnimation()
                    view.addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            view.removeAnimatorListener(this)
                            view.setGone()
                            view.cancelAnimation()
                            // Only after the transition has fully ended is the page shown, or
                            // dispatch told to finish, on the closing path.
                            if (isStart) {
                                currentInteraction?.onShow()
                            } else {
                                getDispatchViewModelInstance().finishInteraction()
                            }
                        }
                    })
                }
            })
            // Starts the first half; everything else runs from the end callbacks.
            view.playAnimation()
        }
    }

    /**
     * Unlike renderInteraction, this keeps the inflated module layout and swaps only the page
     * inside flContainer, so it relies on a prior full render having inflated R.id.flContainer.
     */
    private fun renderFollowInteraction(task: InteractionTask, point: Int): Boolean {
        val view = viewFactory?.createPageView(
            activity,
            task.stageIndex,
            task.interactionModel,
            task.startTime,
            task.taskIndex,
            task.taskCount,
            classModuleInfo ?: Pb_EfApiCommon.ClassV1ModuleInfo()
        )
        // The coin text is refreshed with the current coinCount, because the score view can be
        // visible in both render paths.
        updateScoreView(interactionRoot, point)
        val flContainer = interactionRoot.findViewById<FrameLayout>(R.id.flContainer)
        LogDelegator.d(TAG, "renderFollowInteraction $currentInteraction")
        if (view != null) {
            // The page already shown sits at index 0. The new one goes to index 1, drawn above it
            // during the slide.
            val old = flContainer.getChildAt(0)
            flContainer.addView(view.view(), 1)
            // The old view is removed 400 ms later by startSwitchAnimation, after which the new
            // page is the only child.
            startSwitchAnimation(flContainer, old, view.view())
            currentInteraction = view
            currentInteraction?.onShow()
            return true
        } else {
            return false
        }
    }

    /**
     * Outgoing view: fades 1 to 0 in 150 ms while sliding left by half its width over 400 ms.
     * Incoming view: starts half a width to the right and slides to 0 while fading in over 150 ms.
     */
    private fun startSwitchAnimation(container: ViewGroup, now: View, inView: View) {
        // Passing false to AnimationSet lets each child keep its own interpolator and duration.
        val outAnimator = AnimationSet(false)
        val outAlpha = AlphaAnimation(1f, 0f).also {
            it.duration = 150
        }
        outAnimator.addAnimation(outAlpha)
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, -0.5f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f
        ).also {
            it.duration = 400
            it.interpolator = AnimInterpolators.slideInterpolator
            // fillAfter keeps the outgoing view faded and shifted until it is removed, so it does
            // not snap back for a frame.
            outAnimator.fillAfter = true
            outAnimator.addAnimation(it)
        }

        val inAnimator = AnimationSet(false)
        val inAlpha = AlphaAnimation(0f, 1f).also {
            it.duration = 150
        }
        inAnimator.addAnimation(inAlpha)
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f
        ).also {
            it.duration = 400
            it.interpolator = AnimInterpolators.slideInterpolator
            inAnimator.addAnimation(it)
        }
        now.startAnimation(outAnimator)
        inView.startAnimation(inAnimator)
        // Removal is timed to the 400 ms slide, so the old page disappears exactly as its
        // animation ends.
        PrekThreadUtils.scheduleOnMain(400) {
            container.removeView(now)
        }
    }

    /**
     * Inflates the module layout into interactionRoot and attaches it there, then caches the view
     * references that later calls use. This must run after the root is cleared, so the ids resolve
     * to the fresh layout.
     */
    private fun showInteractionDialog(model: LegoInteractionModel, score: Int, view: PageView) {
        LayoutInflater.from(activity).inflate(
            R.layout.ef_coursedetail_layout_interaction_module,
            interactionRoot, true
        )
        //这里设置全屏背景图
        setInteractionBackground(interactionRoot, model)
        //渲染 - score
        updateScoreView(interactionRoot, score)
        //渲染互动
        val flContainer = interactionRoot.findViewById<FrameLayout>(R.id.flContainer)
        // The page goes at index 0, matching renderFollowInteraction, which reads child 0 as the
        // outgoing page.
        flContainer.addView(view.view(), 0)
        currentInteraction = view
        // The back button starts with whatever visibility the layout gives it; showQuickView
        // reveals it and GoBackRunnable hides it.
        goBackView = interactionRoot.findViewById(R.id.ivInteractionGoBack)
        goBackView?.setThrottledClickListener(block = {
            activity.onBackPressed()
        })
        // Tapping anywhere in the page container reveals the back button for 5 seconds through
        // showQuickView.
        flContainer.setOnClickListener {
            showQuickView()
        }
        interactionContainer = interactionRoot.findViewById(R.id.interactionContainer)
        motivateView = interactionRoot.findViewById(R.id.motivateView)
        rankingView = interactionRoot.findViewById(R.id.rankingView)
        progressBar = interactionRoot.findViewById(R.id.moduleProgress)
        transitionView = interactionRoot.findViewById(R.id.lavTransitions)
    }

    /**
     * Only videoPageType 0 shows the coin counter. For any other type, scoreContainer stays null
     * and all coin-text updates become no-ops.
     */
    private fun updateScoreView(group: ViewGroup, score: Int) {
        if (videoPageType == 0) {
            scoreContainer = group.findViewById(R.id.clScoreContainer)
            scoreContainer?.setVisible()
            scoreContainer?.findViewById<TextView>(R.id.tvCoin)?.text = score.toString()
        }
    }

    /**
     * The full-screen background is used only for the interaction type "inter-cut", matched
     * case-insensitively, and only when isBackgroundVisible allows it. In every other case the
     * image is cleared.
     */
    private fun setInteractionBackground(group: ViewGroup, model: LegoInteractionModel) {
        val showBg: Boolean =
                ("inter-cut".equals(
                    model.interactionType,
                    true
                ) &&
                        isBackgroundVisible(model))
        if (showBg) {
            val url = model.backgroundImage?.url
            group.findViewById<ImageView>(R.id.ivInteractionBg)?.let {
                // A missing or empty URL shows the placeholder drawable directly. Otherwise the
                // placeholder is shown while the URL loads.
                if (url.isNullOrEmpty()) {
                    it.setImageResource(R.drawable.ef_coursedetail_bg_question_placeholder)
                } else {
                    it.loadImage(url, placeholderImageId = R.drawable.ef_coursedetail_bg_question_placeholder)
                }
            }
        } else {
            group.findViewById<ImageView>(R.id.ivInteractionBg)?.let {
                it.setImageDrawable(null)
            }
        }
    }

    private fun isBackgroundVisible(model: LegoInteractionModel): Boolean {
        // Component codes 31 and 40 never get the background. For example, an "inter-cut" model
        // with code 40 gets a cleared image.
        return (!(model.componentCode == 31
                || model.componentCode == 40))
    }

    // 返回第一名的位置
    fun getRankingArea(): IntArray {
        // Returns an empty array when the activity does not implement LiveGameRankingHost. Callers
        // such as rankingView.play then receive no coordinates.
        return if (activity is LiveGameRankingHost) {
            (activity as LiveGameRankingHost).getFirstPlaceLocation()
        } else {
            intArrayOf()
        }
    }

    // 更新排行榜数据
    fun updateLeaderboard(list: List<Pb_EfApiClassLiveMatchV1Leaderboard.LeaderboardInfo>?) {
        // A null list is ignored, and so is an activity that is not a LiveGameRankingHost.
        if (list != null) {
            if (activity is LiveGameRankingHost) {
                (activity as LiveGameRankingHost).updateLeaderboard(list)
            }
        }
    }

    // 返回第二名的位置
    fun getRankingSize(): IntArray {
        // Same fallback as getRankingArea: an empty array when the host interface is absent.
        return if (activity is LiveGameRankingHost) {
            (activity as LiveGameRankingHost).getSecondPlaceLocation()
        } else {
            intArrayOf()
        }
    }

    // 返回第三名的位置
    fun getRankingOffset(): IntArray {
        // Same host check; the third-place location is passed to the ranking view as the offset
        // argument.
        return if (activity is LiveGameRankingHost) {
            (activity as LiveGameRankingHost).getThirdPlaceLocation()
        } else {
            intArrayOf()
        }
    }

    private fun updateProgress(task: InteractionTask) {
        // The bar appears only when more than one question shares this interactionTime. For
        // example, a list of 3 with taskIndex 0 sets max 3 and progress 1. A list of 1, or no
        // entry, hides it.
        val roundArray = interactionPoints?.get(task.interactionTime)
        if (roundArray?.size ?: 0 > 1) {
            progressBar?.max = roundArray?.size ?: 0
            progressBar?.progress = task.taskIndex + 1
            progressBar?.setVisible()
        } else {
            progressBar?.setGone()
        }

    }

    /**
     * Reports the current streak of correct answers, which resets on a wrong answer or on a new
     * non-follow task.
     */
    override val rank: Int get() = consecutiveCount

    /**
     * Returns false when no page is shown, so the caller falls back to its own back handling.
     */
    fun onBackPressed(): Boolean {
        return currentInteraction?.onBackPressed() ?: false
    }

    /**
     * Hides only the reward animation view; the ranking and coin views are left as they are.
     */
    override fun reset() {
        motivateView?.setGone()
    }

    /**
     * Non-teacher mode uses invisible rather than gone, so the coin text keeps its layout space.
     */
    override fun openContainer(isTeacher: Boolean) {
        val textView = scoreContainer?.findViewById<TextView>(R.id.tvCoin)
        if (isTeacher) {
            textView?.setVisible()
        } else {
            textView?.setInvisible()
        }
    }

    /**
     * Tries to move on to a follow-up task first. Only when none is dispatched does the
     * interaction end, either behind the closing transition, which calls finishInteraction at its
     * end, or immediately.
     */
    override fun closeContainer(showTransAnim: Boolean) {
        reset()
        withState(getDispatchViewModelInstance()) { state ->
            if (!getDispatchViewModelInstance().dispatchFollowTask(state.interactionTask)) {
                if (showTransAnim) {
                    playTransitionAnimation(false)
                } else {
                    getDispatchViewModelInstance().finishInteraction()
                }
            }
        }
    }

    /**
     * Hides the coin text and ranking while the reward plays. After the animation ends plus 1
     * second, the coin text shows coinCount again, the caller's callback runs, and the new total
     * is reported to the points service.
     */
    override fun animateMotivate(
        baseScore: Int,
        additionalScore: Int,
        questionType: Int,
        correct: Boolean,
        isTeacher: Boolean,
        showGetCoin: Boolean,
        onAnimationEnd: () -> Unit
    ) {
        val tvCoin = scoreContainer?.findViewById<TextView>(R.id.tvCoin)
        tvCoin?.setGone()
        rankingView?.setGone()
        motivateView?.setVisible()
        // Correct answers grow the streak; a wrong answer resets it to 0.
        if (correct) {
            consecutiveCount += 1
        } else {
            consecutiveCount = 0
        }
        // coinCount is replaced, not added to, so additionalScore is treated as the new total
        // shown in the counter.
        coinCount = additionalScore
        // The 1-second delay keeps the counter hidden briefly after the animation ends.
        // onAnimationEnd runs inside that delayed block, not at the animation end itself.
        val animationEnd = {
            PrekThreadUtils.scheduleOnMain(delay = 1000) {
                tvCoin?.text = this@InteractionComponent.coinCount.toString()
                tvCoin?.visibility = View.VISIBLE
                onAnimationEnd()
                ServiceManager.getService(MotivateApi::class)
                    ?.updateAccountPoints(
                        System.currentTimeMillis(),
                        this@InteractionComponent.coinCount
                    )
            }
        }
        // From the second correct answer in a row the streak animation plays. For example,
        // correct, correct gives consecutiveCount 2 and plays the streak; a first correct answer
        // plays the star animation.
        if (consecutiveCount >= 2) {
            motivateView?.setConsecutiveRightNumAndPlay(
                consecutiveCount,
                questionType,
                additionalScore,
                isTeacher,
                showGetCoin,
                animationEnd
            )
        } else {
            motivateView?.setStarGotAndPlay(
                baseScore,
                questionType,
                additionalScore,
                isTeacher,
                showGetCoin,
                animationEnd
            )
        }
    }

    /**
     * [com.dallaren.android.ef.coursedetail.animation.InteractionAnimationView.playGetCoin]
     */
    override fun animateGetCoin(
        additionalScore: Int,
        questionType: Int,
        correct: Boolean,
        isTeacher: Boolean,
        showGetCoin: Boolean,
        onAnimationEnd: () -> Unit
    ) {
        // Same hide, delay and report sequence as animateMotivate, but the streak counter is left
        // untouched.
        val tvCoin = scoreContainer?.findViewById<TextView>(R.id.tvCoin)
        tvCoin?.setGone()
        rankingView?.setGone()
        motivateView?.setVisible()
        // Replaces the total with additionalScore, just as animateMotivate does.
        coinCount = additionalScore
        val animationEnd = {
            PrekThreadUtils.scheduleOnMain(delay = 1000) {
                tvCoin?.text = coinCount.toString()
                tvCoin?.visibility = View.VISIBLE
                onAnimationEnd()
                ServiceManager.getService(MotivateApi::class)
                    ?.updateAccountPoints(
                        System.currentTimeMillis(),
                        coinCount
                    )
            }
        }
        // All flags are forwarded; the correct argument is passed through here rather than used to
        // change the streak.
        motivateView?.playGetCoin(
            questionType,
            additionalScore,
            correct,
            isTeacher,
            showGetCoin,
            animationEnd
        )
    }

    /**
     * Each call cancels the pending hide and reposts it. For example, taps at 0 s and 3 s keep the
     * back button visible until 8 s.
     */
    override fun showQuickView() {
        DelayScheduler.removeOnMain(hideRunnable)
        DelayScheduler.postDelayedOnMain(5000L, hideRunnable)
        goBackView?.setVisible()
    }

    /**
     * Initialised after the init block, in declaration order. It is first used by showQuickView,
     * which only runs on a tap, after construction.
     */
    private val hideRunnable: Runnable = GoBackRunnable()

    /**
     * An inner class, so it can reach interactionRoot. The view is looked up again when it runs,
     * rather than using the cached goBackView.
     */
    inner class GoBackRunnable : Runnable {
        override fun run() {
            // If the root has been cleared by then, findViewById returns null and nothing happens.
            interactionRoot.findViewById<View>(R.id.ivInteractionGoBack)?.setGone()
        }
    }

    /**
     * Returns the coin text's window position with x moved 8 dp right. When no coin view exists,
     * the result is 8 dp for x and 0 for y.
     */
    override fun getScoreRange(): IntArray {
        val gainedCoinView = scoreContainer?.findViewById<TextView>(R.id.tvCoin)
        val locations = intArrayOf(0, 0)
        gainedCoinView?.getLocationInWindow(locations)
        locations[0] += dpToPx(8)
        return locations
    }

    /**
     * Pages of videoPageType 1, or modules of type 11, report the class detail converted to JSON,
     * or null when there is no class detail. All other pages report the step parameters.
     */
    override fun obtainModuleTrackData(): JSONObject? {
        return withState(getClassViewModel()) { state ->
            if (videoPageType == 1 || state.commonPageModel.moduleType == 11) {
                state.classDetail()?.let {
                    return@withState GsonUtils.toJsonObject(
                        CourseDetailTrackModel.fromProto(
                            it
                        )
                    )
                }
            } else {
                return@withState CourseEventTracker.buildStepParams()
            }
            // Reached only when classDetail() is null on the class-detail branch.
            null
        }
    }

    override fun currentLevelName(): String {
        // Falls back to the literal "L3" when there is no class detail or level name.
        return withState(getClassViewModel()) { state ->
            state.classDetail()?.levelName ?: "L3"
        }
    }

    /**
     * Swaps the reward view for the ranking view and plays it with the three host positions. It
     * then marks the user's own entry with the local avatar, pushes the list to the host and
     * records the user's rank.
     */
    override fun showLeaderboard(
        data: Pb_EfApiClassLiveMatchV1Leaderboard.LeaderboardData,
        animated: Boolean,
        dismissed: () -> Unit,
        resume: () -> Unit
    ) {
        motivateView?.setGone()
        rankingView?.setVisible()
        rankingView?.play(
            data,
            animated,
            getRankingArea(),
            getRankingSize(),
            getRankingOffset(),
            dismissed,
            resume
        )
        // Ranking is 1-based, so rank 3 matches index 2. Only that entry gets the avatar, and a
        // rank outside the list changes nothing.
        data.data?.forEachIndexed { index, leaderboardInfo ->
            if (index == data.selfRanking.ranking - 1) { // 如果自己在列表内，设置自己的头像
                leaderboardInfo.avatar = UserInfoHolder.userInfo?.avatar
                return@forEachIndexed
            }
        }
        // Runs after the avatar has been set, so the host receives the list with the user's
        // picture.
        updateLeaderboard(data.data)
        LiveCourseDetailTrackImpl.curRankNo = data.selfRanking.ranking
    }

    /**
     * These three calls are forwarded to the current page and do nothing when no page is shown.
     */
    fun pauseInteraction() {
        currentInteraction?.pauseInteraction()
    }

    fun quitInteraction() {
        currentInteraction?.quit()
    }

    fun resumeInteraction() {
        currentInteraction?.resumeInteraction()
    }

    /**
     * Called when the dispatch status becomes 3. The page is told first, while it is still
     * attached, and only then is the reference cleared and the root emptied.
     */
    fun finishInteraction() {
        LogDelegator.i(TAG, "finishInteraction")
        currentInteraction?.onContainerDismiss()
        currentInteraction = null
        // Cached view fields such as scoreContainer and goBackView are not cleared here; they are
        // replaced on the next full render.
        interactionRoot.removeAllViews()
    }
}
