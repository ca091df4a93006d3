/*
 * Shows a rotating line of text that invites the user to unlock songs by inviting friends, and can
 * animate the whole view in or out. setTryList fills two stacked TextViews and posts a delayed
 * handler message. handleMessage cross-fades the hidden text up into place, swaps the two text
 * references when that animation ends, and posts the next index ten seconds later, wrapping to the
 * start. The Epoxy props showView and executeAnimation are only read when handleAnimation runs.
 * Detaching clears pending messages, and reattaching resumes the rotation after the current song.
 */
package com.dallaren.android.ef.song.songtab

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.ui.actionsheet.anim.AnimatorSequenceFactory
import com.dallaren.android.ui.anim.SimpleAnimatorListener
import com.dallaren.android.ui.anim.AnimInterpolators
import com.dallaren.android.ui.anim.OvershootInterpolator
import com.dallaren.android.ui.ScreenUtils
import com.dallaren.android.ui.view.setDelayedClickListener

/**
 * Receives its own handler messages and, when hosted by a ComponentActivity, that activity's
 * lifecycle callbacks.
 */
@ModelView
class SongTabInvitationView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attributeSet, defStyle), Handler.Callback, DefaultLifecycleObserver {

    companion object {
        /**
         * Passed to the PatchProxy.proxy call at the top of most methods. When the result reports
         * the call as supported, the method returns early; handleMessage returns the proxied
         * result instead.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        private const val TAG = "SongTabInvitationView"
        /**
         * Message what for one rotation step; msg.obj carries the boxed Int index of the song to
         * show next.
         */
        private const val MSG_SWITCH_TO_NEXT = 1
        private const val SHOW_ANIMATOR_DURATION = 500L
        private const val HIDE_ANIMATOR_DURATION = 500L
        private const val SPRING_FACTOR = 3.203f
        /**
         * X offset in pixels that the whole view slides in from and out to.
         */
        private const val TRANSLATION_DIFF = 326f
        private const val SCALE_FACTOR = 0.9f
    }

    /**
     * Handler(this) uses the Looper of the thread that builds the view and routes every message to
     * handleMessage.
     */
    private val mainHandler = Handler(this)
    /**
     * Song whose text is current; it is given to the click callback and used on reattach to find
     * where rotation resumes.
     */
    private var curSongInfo: Pb_EfApiCommon.UserSongInfo? = null
    private var tryList: List<Pb_EfApiCommon.UserSongInfo>? = null
    private var hideAnimator: ViewPropertyAnimator? = null
    private var heightHideAnimator: AnimatorSet? = null
    private var showAnimator: ViewPropertyAnimator? = null
    private var heightRecoverAnimator: AnimatorSet? = null
    private var translationEnterAnimator: ObjectAnimator? = null
    private var switchAnimator: AnimatorSet? = null
    /**
     * True only when a rotation message was still pending at detach.
     */
    private var rotationPausedOnDetach = false
    /**
     * Set on detach and cleared only by the next handleAnimation. While it is set, setTryList
     * ignores new lists.
     */
    private var isAfterDetach = false
    /**
     * 12dp in pixels, for example 36px at density 3, which is the vertical distance the texts
     * move.
     */
    private val animTranslationY = AppContextHolder.app.context.resources.displayMetrics.density * 12f
    /**
     * 53dp in pixels, for example 159px at density 3, used as the end and start heights of the
     * height animations.
     */
    private val originHeight = AppContextHolder.app.context.resources.displayMetrics.density * 53f
    /**
     * Assigned only by setTryList with a non-empty list. Rotation messages are posted only after
     * that, so handleMessage never reads these unassigned.
     */
    private lateinit var curContentText: TextView
    private lateinit var bottomContentText: TextView

    /**
     * Only stores the value; nothing changes on screen until handleAnimation is called.
     */
    @set:ModelProp
    var showView: Boolean = true

    @set:ModelProp
    var executeAnimation: Boolean = false

    init {
        // If the context is not a ComponentActivity, onDestroy never runs, and only detach clears
        // pending messages.
        if (context is ComponentActivity) {
            context.lifecycle.addObserver(this)
        }
    }

    // Slides in the text for the song at the given index and schedules the next one.
    override fun handleMessage(msg: Message?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(msg), this, changeQuickRedirect, false, 9608)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (msg == null) return false
        when (msg.what) {
            MSG_SWITCH_TO_NEXT -> {
                val index = msg.obj as Int
                val listSize = tryList?.size ?: 0
                // An index past the end ends the rotation without posting another step. This
                // happens, for example, with index 1 on a one-item list.
                if (listSize > index) {
                    curSongInfo = tryList!![index]
                    // The text is set on the hidden view before it animates in.
                    bottomContentText.text = context.getString(R.string.song_unlock_by_inviting_friends, curSongInfo?.songDetail?.name)
                    val set = AnimatorSet()
                    switchAnimator = set
                    // Explicit start values reset both views wherever the last switch left them.
                    // The incoming text rises from +animTranslationY, and the outgoing one moves
                    // up to -animTranslationY while fading out.
                    val lastToCurTranslationY = ObjectAnimator.ofFloat(bottomContentText, View.TRANSLATION_Y, animTranslationY, 0f)
                    val lastToCurAlpha = ObjectAnimator.ofFloat(bottomContentText, View.ALPHA, 0f, 1f)
                    val curToOldTranslationY = ObjectAnimator.ofFloat(curContentText, View.TRANSLATION_Y, 0f, -animTranslationY)
                    val curToOldAlpha = ObjectAnimator.ofFloat(curContentText, View.ALPHA, 1f, 0f)
                    set.playTogether(lastToCurTranslationY, lastToCurAlpha, curToOldTranslationY, curToOldAlpha)
                    set.interpolator = AnimInterpolators.QUINT_OUT
                    set.duration = 500
                    set.addListener(object : SimpleAnimatorListener() {
                        override fun onAnimationEnd(animation: Animator) {
                            if (!PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 9625).isSupported) {
                                // Animator.cancel also fires onAnimationEnd, so a cancelled switch
                                // still swaps. setTryList reassigns both views right after
                                // cancelling.
                                switchContentText()
                            }
                        }
                    })
                    set.start()
                    // The next index wraps around: with 3 songs, index 2 schedules 0. The 10000 ms
                    // delay far exceeds the 500 ms switch.
                    mainHandler.sendMessageDelayed(mainHandler.obtainMessage(MSG_SWITCH_TO_NEXT, (index + 1) % listSize), 10000)
                }
                return true
            }
            else -> return false
        }
    }

    // The incoming text view becomes the current one, the outgoing one waits at the bottom.
    private fun switchContentText() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 9609).isSupported) {
            return
        }
        val temp = bottomContentText
        bottomContentText = curContentText
        curContentText = temp
    }

    @ModelProp
    fun setTryList(tryList: List<Pb_EfApiCommon.UserSongInfo>) {
        if (PatchProxy.proxy(arrayOf(tryList), this, changeQuickRedirect, false, 9610).isSupported) {
            return
        }
        if (isAfterDetach) return
        this.tryList = tryList
        // The running switch and any pending step are stopped before the views are reset, so an
        // old step cannot overwrite the new list.
        switchAnimator?.cancel()
        mainHandler.removeCallbacksAndMessages(null)
        if (tryList.isNotEmpty()) {
            // Puts tvContent1 visible in place and tvContent2 hidden below, the state that
            // handleMessage expects.
            findViewById<TextView>(R.id.tvContent1).translationY = 0f
            findViewById<TextView>(R.id.tvContent1).alpha = 1f
            findViewById<TextView>(R.id.tvContent2).translationY = animTranslationY
            findViewById<TextView>(R.id.tvContent2).alpha = 0f
            curSongInfo = tryList[0]
            findViewById<TextView>(R.id.tvContent1).text = context.getString(R.string.song_unlock_by_inviting_friends, tryList[0].songDetail?.name)
            curContentText = findViewById<TextView>(R.id.tvContent1)
            bottomContentText = findViewById<TextView>(R.id.tvContent2)
            // Starts at index 1. For a one-item list, that step is out of range and the rotation
            // stops.
            mainHandler.sendMessageDelayed(mainHandler.obtainMessage(MSG_SWITCH_TO_NEXT, 1), 10000)
        }
    }

    fun setClickEnter(callback: ((Pb_EfApiCommon.UserSongInfo?) -> Unit)?) {
        if (PatchProxy.proxy(arrayOf(callback), this, changeQuickRedirect, false, 9611).isSupported) {
            return
        }
        setDelayedClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 9626).isSupported) return@setDelayedClickListener
            // curSongInfo changes when a switch starts, so a click during the 500 ms switch
            // reports the incoming song.
            callback?.invoke(curSongInfo)
        }
    }

    /**
     * Call this after setting showView and executeAnimation.
     */
    fun handleAnimation() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 9612).isSupported) {
            return
        }
        // Cancelling first stops a running show and hide from animating the same properties at
        // once.
        cancelAllAnimation()
        if (!isAfterDetach) {
            if (executeAnimation) {
                if (showView) {
                    // Jumps to the hidden pose so the show animation always starts from it.
                    recoverOrNot(false)
                    executeShowAnimation()
                } else {
                    executeHideAnimation()
                }
            } else {
                if (showView) {
                    recoverOrNot(true)
                }
                // Without animation, the height goes straight to WRAP_CONTENT or 0.
                showOrNot(showView)
            }
        } else {
            // The first call after a detach only clears the flag and leaves the view as it is.
            isAfterDetach = false
        }
    }

    private fun executeShowAnimation() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 9613).isSupported) {
            return
        }
        // Animates alpha and scale from their current values to 1. translationX below gets an
        // explicit start at TRANSLATION_DIFF instead.
        showAnimator = animate().alpha(1f).scaleX(1f).scaleY(1f)
                .setDuration(SHOW_ANIMATOR_DURATION).setInterpolator(OvershootInterpolator(SPRING_FACTOR))
        showAnimator!!.start()
        translationEnterAnimator = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, TRANSLATION_DIFF, 0f).setDuration(SHOW_ANIMATOR_DURATION)
        translationEnterAnimator!!.start()
        // Grows the height from 0 to originHeight, truncating each frame's value to whole pixels.
        heightRecoverAnimator = AnimatorSequenceFactory.createSequence(floatArrayOf(0f, originHeight), longArrayOf(SHOW_ANIMATOR_DURATION),
                object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator?) {
                        if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 9624).isSupported) {
                            return
                        }
                        (animation?.animatedValue as? Float)?.let {
                            ScreenUtils.setViewHeight(this@SongTabInvitationView, it.toInt())
                        }
                    }
                }).apply { start() }
    }


    private fun executeHideAnimation() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 9614).isSupported) {
            return
        }
        // Animates from the current values to the hidden pose that recoverOrNot(false) also sets.
        hideAnimator = animate().alpha(0f).translationX(TRANSLATION_DIFF).scaleX(SCALE_FACTOR).scaleY(SCALE_FACTOR)
                .setDuration(HIDE_ANIMATOR_DURATION).setInterpolator(OvershootInterpolator(SPRING_FACTOR))
        hideAnimator!!.start()
        // Shrinks the height from originHeight to 0, the same end height as showOrNot(false).
        heightHideAnimator = AnimatorSequenceFactory.createSequence(floatArrayOf(originHeight, 0f), longArrayOf(SHOW_ANIMATOR_DURATION),
                object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator?) {
                        if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 9623).isSupported) {
                            return
                        }
                        (animation?.animatedValue as? Float)?.let {
                            ScreenUtils.setViewHeight(this@SongTabInvitationView, it.toInt())
                        }
                    }
                }).apply { start() }
    }

    private fun cancelAllAnimation() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 9615).isSupported) {
            return
        }
        showAnimator?.cancel()
        heightRecoverAnimator?.cancel()
        translationEnterAnimator?.cancel()
        hideAnimator?.cancel()
        heightHideAnimator?.cancel()
    }

    /**
     * True sets the resting visible pose. False sets the hidden pose, which is where the hide
     * animation ends and the show animation starts.
     */
    private fun recoverOrNot(recover: Boolean) {
        if (PatchProxy.proxy(arrayOf(recover), this, changeQuickRedirect, false, 9616).isSupported) {
            return
        }
        if (recover) {
            alpha = 1f
            translationX = 0f
            scaleX = 1f
            scaleY = 1f
        } else {
            alpha = 0f
            translationX = TRANSLATION_DIFF
            scaleX = SCALE_FACTOR
            scaleY = SCALE_FACTOR
        }
    }

    private fun showOrNot(show: Boolean) {
        if (PatchProxy.proxy(arrayOf(show), this, changeQuickRedirect, false, 9617).isSupported) {
            return
        }
        if (show) {
            ScreenUtils.setViewHeight(this, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            ScreenUtils.setViewHeight(this, 0)
        }
    }

    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 9618).isSupported) {
            return
        }
        super.onDetachedFromWindow()
        isAfterDetach = true
        // Records whether a rotation was pending before every message is removed, so reattach
        // resumes only a rotation that was running.
        rotationPausedOnDetach = mainHandler.hasMessages(MSG_SWITCH_TO_NEXT)
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val paused = rotationPausedOnDetach
        rotationPausedOnDetach = false
        val list = tryList
        if (paused && list != null && list.isNotEmpty() && !mainHandler.hasMessages(MSG_SWITCH_TO_NEXT)) {
            // indexOf gives -1 when curSongInfo is not in the list, so next becomes 0. With 3
            // songs and the current one at index 2, the modulo gives 0. With one song, next stays
            // 1, and that step ends the rotation.
            val next = list.indexOf(curSongInfo) + 1
            mainHandler.sendMessageDelayed(mainHandler.obtainMessage(MSG_SWITCH_TO_NEXT, if (list.size > 1) next % list.size else next), 10000)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (PatchProxy.proxy(arrayOf(owner), this, changeQuickRedirect, false, 9619).isSupported) {
            return
        }
        // Drops pending rotation steps so none runs after the activity is destroyed.
        mainHandler.removeCallbacksAndMessages(null)
    }

}
