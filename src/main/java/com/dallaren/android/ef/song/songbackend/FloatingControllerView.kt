/*
 * A floating music controller, managed by FloatingMagnetManager, that shows the current song's
 * cover spinning with three note icons drifting away from it. A tap on the cover opens the music
 * player route. The companion's init() attaches a single instance. Each attach to a window reloads
 * the cover and starts every animator, and each detach cancels them, so the animations run only
 * while the view is on screen.
 */
package com.dallaren.android.ef.song.songbackend

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Path
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.bytedance.router.SmartRouter
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.song.songlist.PlaylistManager
import com.dallaren.android.ui.floatingview.FloatingMagnetManager
import com.dallaren.android.uikit.floatingview.FloatingMagnetView

class FloatingControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FloatingMagnetView(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "FloatingControllerView"

        fun init() {
            // Returning early when the manager already holds a floating view stops repeated init()
            // calls from stacking a second controller.
            if (FloatingMagnetManager.getInstance().hasFloatingView()) {
                return
            }
            // Any Throwable from building or attaching the view is caught and only logged at info
            // level, so a failure leaves no controller and no crash.
            try {
                // For the 73dp offset below, a density of 2.0 gives 2.0 * 73 + 0.5 = 146.5, which
                // truncates to 146 px. The +0.5 makes truncation round to nearest.
                val view = FloatingControllerView(AppConfigDelegate.getContext())
                // 悬浮控制器添加到界面中
                FloatingMagnetManager.getInstance().attach(
                    view,
                    0,
                    // 73dp converted to px, rounded
                    (AppContextHolder.context.resources.displayMetrics.density * 73f + 0.5f).toInt()
                )
            } catch (e: Throwable) {
                val message = e.localizedMessage
                LogDelegator.i(TAG, message ?: "")
            }
        }
    }

    private lateinit var rlController: View
    private lateinit var flCoverContainer: View
    private lateinit var ivCover: ImageView
    private lateinit var mRotateAnimation: ObjectAnimator
    private var attached: Boolean = false

    private lateinit var ivNote1: ImageView
    private lateinit var note1AnimatorSet: AnimatorSet

    private lateinit var ivNote2: ImageView
    private lateinit var note2AnimatorSet: AnimatorSet

    private lateinit var ivNote3: ImageView
    private lateinit var note3AnimatorSet: AnimatorSet

    init {
        // Turning clipping off lets the notes, scaled to 1.4x and moved up and left along their
        // path, draw outside this view's bounds.
        clipChildren = false
        LayoutInflater.from(context).inflate(R.layout.layout_floating_controller, this)
        rlController = findViewById(R.id.rlController)
        flCoverContainer = findViewById(R.id.flCoverContainer)
        flCoverContainer.setOnClickListener {
            onClickCover()
        }

        ivCover = findViewById(R.id.ivCover)

        ivNote1 = findViewById(R.id.ivNote1)
        ivNote2 = findViewById(R.id.ivNote2)
        ivNote3 = findViewById(R.id.ivNote3)

        // One full turn every 24 seconds. The linear interpolator keeps the speed even, and
        // infinite restarts make the cover spin until cancelled.
        mRotateAnimation =
            ObjectAnimator.ofFloat(ivCover, View.ROTATION, 0f, 360f).apply {
                duration = 24000L
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
            }

        note1AnimatorSet = createAnimatorSet(ivNote1)
        note2AnimatorSet = createAnimatorSet(ivNote2)
        note3AnimatorSet = createAnimatorSet(ivNote3)
    }

    private fun onClickCover() {
        SmartRouter.buildRoute(context, "//song/musicPlayer")
            .withParam("music_auto_play", false)
            .open()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        // The cover is reloaded on every attach, so a reattached controller shows whichever song
        // is current at that moment.
        updateCoverImage()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        // The animators repeat forever, so without this cancel they would keep running after the
        // view leaves the window.
        stopAnimation()
    }

    private fun startAnimation() {
        mRotateAnimation.start()
        // Within the shared 3-second cycle, note 1 starts at once, note 2 after 1 s and note 3
        // after 2 s, so a new note sets off every second.
        note2AnimatorSet.startDelay = 1000L
        note3AnimatorSet.startDelay = 2000L
        note1AnimatorSet.start()
        note2AnimatorSet.start()
        note3AnimatorSet.start()
    }

    private fun stopAnimation() {
        mRotateAnimation.cancel()
        note1AnimatorSet.cancel()
        note2AnimatorSet.cancel()
        note3AnimatorSet.cancel()
    }

    private fun updateCoverImage() {
        // The URL is null when no song is current.
        ivCover.loadImage(
            PlaylistManager.currentSongBean?.coverImageUrl,
            placeholderImageId = R.drawable.ic_song_default_cover
        )
    }

    /**
     * All five child animators repeat forever, so the returned set never ends on its own and must
     * be cancelled. Each cycle turns the note 0 to 90 degrees, fades it 0.7 to 1 to 0.2, grows it
     * to 1.4x, then holds that scale, and moves it along the curve.
     */
    private fun createAnimatorSet(ivNote: ImageView): AnimatorSet {
        val rotateAnim =
            ObjectAnimator.ofFloat(ivNote, View.ROTATION, 0f, 90f).apply {
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
            }
        val alphaAnim =
            ObjectAnimator.ofFloat(ivNote, View.ALPHA, 0.7f, 1f, 0.2f).apply {
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
            }
        val scaleXAnim =
            ObjectAnimator.ofFloat(ivNote, View.SCALE_X, 1f, 1.4f, 1.4f).apply {
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
            }
        val scaleYAnim =
            ObjectAnimator.ofFloat(ivNote, View.SCALE_Y, 1f, 1.4f, 1.4f).apply {
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
            }
        // dp values converted to px
        val density = AppContextHolder.context.resources.displayMetrics.density
        val path = Path().apply {
            // The path starts at the origin and curves toward a control point at (-50dp, -30dp),
            // ending at (-40dp, -70dp), so the note drifts up and to the left. At a density of 2.0
            // the end point is (-80, -140) px.
            quadTo(-(density * 50f), -(density * 30f), -(density * 40f), -(density * 70f))
        }
        val pathAnim =
            ObjectAnimator.ofFloat(ivNote, View.TRANSLATION_X, View.TRANSLATION_Y, path).apply {
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
            }
        return AnimatorSet().apply {
            // The set's duration and interpolator apply to every child, which is why the children
            // set neither.
            duration = 3000L
            interpolator = LinearInterpolator()
            playTogether(rotateAnim, alphaAnim, scaleXAnim, scaleYAnim, pathAnim)
        }
    }
}
