/*
 * A base view inflates a subclass-supplied layout and switches between one playing control and a
 * set of ending controls based on the shared video control state. Construction runs in a fixed
 * order: inflate the layout, obtain the view model, then subscribe, so the subclass views exist
 * before the first state delivery touches them. The listener assigned here is passed on to every
 * child control view.
 */
package com.dallaren.android.ef.song.mv.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.dallaren.android.ef.song.mv.SongVideoControlListener
import com.dallaren.android.ef.song.mv.state.VideoControlState
import com.dallaren.android.ef.song.mv.viewmodel.VideoControlViewModel
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible
import com.dallaren.android.ui.view.setVisibleWhen
import java.util.UUID

/**
 * <pre>
 * description: 视频播放页控制器view base类
 * </pre>
 */
abstract class AbstractVideoControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var videoControlViewModel: VideoControlViewModel

    var videoControlListener: SongVideoControlListener? = null
        set(value) {
            field = value
            // Setting the listener updates the children at once, so a listener assigned after
            // inflation still reaches both the playing and the ending views.
            videoControlPlayingView()?.videoControlListener = value
            videoControlEndingView()?.forEach { it.first.videoControlListener = value }
        }

    init {
        // Inflating first matters because the abstract view getters are expected to return views
        // from this layout.
        View.inflate(context, videoControlViewLayout(), this)
        initViewModel(context)
        subscribeData(context)
    }

    abstract fun videoControlViewLayout(): Int

    /**
     * A null return is allowed; every use goes through a safe call.
     */
    abstract fun videoControlPlayingView(): AbstractVideoPlayingControlView?

    abstract fun videoControlEndingView(): List<Pair<AbstractVideoEndingControlView, Int>>?

    private fun initViewModel(context: Context) {
        if (context is FragmentActivity) {
            val viewModelClass = VideoControlViewModel::class
            // The view model is keyed by its class name within the activity, so control views in
            // the same activity share one instance and one state.
            videoControlViewModel = lifecycleAwareLazy(context) {
                MvRxViewModelProvider.get(
                    viewModelClass.java,
                    VideoControlState::class.java,
                    ActivityViewModelContext(context, context.intent.extras?.get("mvrx:arg")),
                    viewModelClass.java.name
                )
            }.value
        }
    }

    private fun subscribeData(context: Context) {
        if (context is LifecycleOwner) {
            // 播放完成时隐藏播放控制，并按当前可见类型显示结束控制
            videoControlViewModel.selectSubscribe(context, VideoControlState::videoCompletion, deliveryMode = UniqueOnly("${UUID.randomUUID()}_${javaClass.name}")) { completion ->
                withState(videoControlViewModel) { state ->
                    if (completion) {
                        videoControlPlayingView()?.setGone()
                        // Ending views are matched by their Int: with pairs (A,1) and (B,2) and
                        // current visibility 2, only B is shown.
                        videoControlEndingView()?.forEach { pair ->
                            pair.first.setVisibleWhen { pair.second == state.viewVisibilityModel.currentVisibility() }
                        }
                    } else {
                        // When playback has not completed, the playing control returns and every
                        // ending view is hidden.
                        videoControlPlayingView()?.setVisible()
                        videoControlEndingView()?.forEach { pair ->
                            pair.first.setGone()
                        }
                    }
                }
            }
        }
    }
}
