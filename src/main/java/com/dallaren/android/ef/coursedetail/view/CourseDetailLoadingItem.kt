/*
 * Shows a course's preload state as a list item: a download button for BEGIN or FAIL, and an
 * animated progress display while LOADING. useProps maps downloadState to what is visible.
 * showProgress starts the wave and dragon animations, then starts updateProgress, a loop on the
 * main thread that adds random steps until progress reaches 95. progressLoopToken lets only the
 * newest loop keep running. SUCCESS jumps to 100, and the progress views are hidden after 200 ms.
 */
package com.dallaren.android.ef.coursedetail.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.coursedetail.viewmodule.PreloadState
import com.dallaren.android.threadpool.PrekScheduler
import com.dallaren.android.threadpool.PrekThreadUtils.scheduleOnMain
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setThrottledClickListener
import com.dallaren.android.ui.view.setVisible
import kotlinx.android.synthetic.main.ef_coursedetail_view_loading_item.view.*

import java.util.Random
import java.util.concurrent.TimeUnit

@ModelView
class CourseDetailLoadingItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lateinit, so it must be assigned before useProps runs or a click arrives, or reading it
     * throws.
     */
    @ModelProp
    lateinit var downloadState: PreloadState

    /**
     * Together with the next field, it places the dragon in updateProgressView.
     */
    private val progressWidth: Int =
        resources.getDimensionPixelOffset(R.dimen.ef_coursedetail_download_progress_width)

    private val dragonProgressBeginTranslateX =
        resources.getDimensionPixelOffset(R.dimen.ef_coursedetail_download_dragon_progress_translate_x)

    var progress = 0

    /**
     * Each step of the loop captures this value and stops when it no longer matches, so a
     * restarted progress never runs next to an older loop.
     */
    private var progressLoopToken = 0

    fun clickCallback(callback: (() -> Unit)?) {
        clDownloadState.setThrottledClickListener {
            // The state is checked when the tap happens, not when the listener is set, so a tap
            // that comes after a switch to LOADING or SUCCESS does nothing.
            if (downloadState == PreloadState.BEGIN || downloadState == PreloadState.FAIL) {
                callback?.invoke()
            }
        }
    }

    fun useProps() {
        when (downloadState) {
            PreloadState.BEGIN, PreloadState.FAIL -> {
                hideProgress()
                clDownloadState.setVisible()
                ivDownloadState.setImageResource(R.drawable.ef_coursedetail_ic_download)
                tvDownloadDesc.setText(R.string.ef_coursedetail_resource_downlord)
                progress = 0
            }
            PreloadState.SUCCESS -> {
                // 100 is drawn first; because hideProgress waits 200 ms, the full bar is visible
                // for a moment before it disappears.
                progress = 100
                updateProgressView()
                hideProgress()
            }
            PreloadState.LOADING -> {
                // 首次显示进度时延迟 200ms 再显示动画
                if (firstShowProgress) {
                    // The state is checked again because it may leave LOADING during the 200 ms
                    // wait. The flag is never set back to true, so only the first LOADING on this
                    // view instance is delayed.
                    scheduleOnMain(200) {
                        if (downloadState == PreloadState.LOADING) {
                            showProgress()
                        }
                    }
                    firstShowProgress = false
                } else {
                    showProgress()
                }
                clDownloadState.setGone()
            }
            else -> {
                hideProgress()
            }
        }
    }

    private fun showProgress() {
        PrekScheduler.main().scheduleDirect {
            lavProgressWave.setVisible()
            lavProgressWave.playAnimation()
            // Clearing old listeners keeps repeated calls from stacking end callbacks.
            lavProgressDragonStart.removeAllAnimatorListeners()
            lavProgressDragonStart.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    lavProgressDragonReplay.setVisible()
                    lavProgressDragonReplay.playAnimation()
                    lavProgressDragonStart.cancelAnimation()
                    lavProgressDragonStart.setGone()
                }
            })
            // The replay animation is reset before the start animation plays, and the end listener
            // then swaps it back in.
            lavProgressDragonReplay.cancelAnimation()
            lavProgressDragonReplay.setGone()
            lavProgressDragonStart.setVisible()
            lavProgressDragonStart.playAnimation()

            progress = 0
            tvProgress.setVisible()
            tvProgress.text = "$progress％"

            progressLoopToken++
            updateProgress()
        }
    }

    private fun updateProgress(delay: Long = 0L) {
        // Loading 状态下进度最多到 95
        val loopToken = progressLoopToken
        // Any step stops when its token is stale, the view is not visible, or the state has left
        // LOADING.
        PrekScheduler.main().scheduleDirect({
            if (loopToken != progressLoopToken) {
                return@scheduleDirect
            }
            if (this.visibility != View.VISIBLE) {
                return@scheduleDirect
            }
            if (downloadState != PreloadState.LOADING) {
                return@scheduleDirect
            }
            // Steps are 0–6 below 20 and 0–3 after that. From 93, a step of 3 gives 96, which is
            // clamped to 95 and ends the loop. A step of 0 at 95 stays at 95 and schedules another
            // step.
            val random = if (progress < 20) {
                Random().nextInt(7)
            } else {
                Random().nextInt(4)
            }
            val newProgress = progress + random
            progress = if (newProgress > 95) {
                95
            } else {
                // The next step runs 200 ms later and reads progress after this assignment has
                // taken effect.
                updateProgress(200)
                newProgress
            }
            updateProgressView()
        }, delay, TimeUnit.MILLISECONDS)
    }

    private var firstShowProgress = true
    private fun hideProgress() {
        PrekScheduler.main().scheduleDirect({
            lavProgressWave.cancelAnimation()
            lavProgressWave.setGone()
            lavProgressDragonReplay.cancelAnimation()
            lavProgressDragonReplay.setGone()
            lavProgressDragonStart.cancelAnimation()
            lavProgressDragonStart.setGone()
            tvProgress.setGone()
        }, 200, TimeUnit.MILLISECONDS)
    }

    @SuppressLint("SetTextI18n")
    private fun updateProgressView() {
        tvProgress.text = "$progress％"
        // The dragon starts moving only above 20: at 60 it is shifted by 0.4 of progressWidth past
        // the begin offset.
        val dragonStartX =
            (progress - 20).coerceAtLeast(0) / 100f * progressWidth
        lavProgressDragonReplay.translationX = dragonProgressBeginTranslateX + dragonStartX
        lavProgressWave.updateProgress(progress)
    }
}
