/*
 * Abstract FrameLayout for the control panel shown when a video ends. A subclass supplies the
 * layout and the views inside it. Construction inflates that layout, gets the activity-scoped view
 * model, lets the subclass set state, then binds the view model's view data to the views and their
 * clicks to the listener.
 */
package com.dallaren.android.ef.song.mv.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.lifecycleAwareLazy
import com.dallaren.android.ef.song.mv.SongVideoControlListener
import com.dallaren.android.ef.song.mv.state.VideoControlState
import com.dallaren.android.ef.song.mv.viewmodel.VideoControlViewModel
import com.dallaren.android.ui.view.setDelayedClickListener
import java.util.UUID

abstract class AbstractVideoEndingControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var videoControlViewModel: VideoControlViewModel
    /**
     * Optional, and may be set after construction; clicks that happen while it is null do nothing.
     */
    var videoControlListener: SongVideoControlListener? = null

    /**
     * Order matters: views must be inflated before the abstract getters are called, and the
     * lateinit view model must be set before initState and subscribeData use it. Subclass
     * overrides run during this superclass constructor, before the subclass's own property
     * initializers.
     */
    init {
        inflate(context, videoNormalEndingViewLayout(), this)
        initViewModel(context)
        initState(videoControlViewModel)
        subscribeData(context)
        initListener()
    }

    abstract fun videoNormalEndingViewLayout(): Int

    abstract fun videoBackView(): ImageView?
    abstract fun videoReplayView(): ImageView?
    abstract fun videoCurrentNameView(): TextView?
    abstract fun videoNextNameView(): TextView?
    abstract fun videoCurrentNameTagView(): ImageView?
    abstract fun videoUnlockTipView(): TextView?
    abstract fun videoNextView(): ImageView?

    open fun initState(viewModel: VideoControlViewModel) {}

    private fun initViewModel(context: Context) {
        // Precondition: for any other context the view model stays unset, and initState then
        // throws on access.
        if (context is FragmentActivity) {
            // View model scoped to the hosting activity, keyed by its class name
            videoControlViewModel = lifecycleAwareLazy(context) {
                // Reading .value creates or fetches the model now, so every view in the same
                // activity shares one instance.
                MvRxViewModelProvider.get(
                    VideoControlViewModel::class.java,
                    VideoControlState::class.java,
                    ActivityViewModelContext(context, context.intent.extras?.get("mvrx:arg")),
                    VideoControlViewModel::class.java.name
                )
            }.value
        }
    }

    private fun subscribeData(context: Context) {
        if (context is LifecycleOwner) {
            // The random UUID gives each view its own subscription id.
            videoControlViewModel.selectSubscribe(
                context,
                VideoControlState::viewDataModel,
                UniqueOnly("${UUID.randomUUID()}_${javaClass.name}")
            ) { viewDataModel ->
                videoCurrentNameView()?.text = viewDataModel.currentVideoName
                videoNextNameView()?.text = viewDataModel.nextVideoName
                // A null tag becomes resource 0, which leaves the image empty.
                videoCurrentNameTagView()?.setImageResource(viewDataModel.tagResource ?: 0)
                videoUnlockTipView()?.text = viewDataModel.unlockTips
            }
        }
    }

    /**
     * A getter that returns null just skips wiring for that control.
     */
    private fun initListener() {
        videoBackView()?.setDelayedClickListener {
            videoControlListener?.onBackClick(it)
        }
        videoReplayView()?.setDelayedClickListener {
            videoControlListener?.onReplayClick(it)
        }
        videoNextView()?.setDelayedClickListener {
            videoControlListener?.onNextClick(it)
        }
        videoUnlockTipView()?.setDelayedClickListener {
            videoControlListener?.onUnlockTipClick(it)
        }
    }
}
