/*
 * Runs a carousel of seven round avatar frames that advances one slot every three seconds on the
 * main thread. setAvatarList must be called first: it fills the frames and schedules the first
 * tick. Each later tick recycles the frame that left on the previous step, then slides the row.
 * flAvatarList and ivAvatarList are rotated together, so index 0 is always the outgoing frame and
 * the last index is the incoming one, while animationIndex chooses which URL each recycled frame
 * loads.
 */
package com.dallaren.android.ef.coursedetail.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout

import com.dallaren.android.ef.configure.ResConfig
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.ui.image.ImageLoader
import com.dallaren.android.uikit.anim.AnimInterpolators
import com.dallaren.android.uikit.widget.RoundFrameLayout

class LivePlayerAnimationView @JvmOverloads constructor(context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): RelativeLayout(context, attrs, defStyleAttr) {
    private val TAG = javaClass.simpleName

    companion object {
        private const val DURATION_ANIM = 300L
        private const val DELAY_DURATION = 3_000L
        private const val MSG_SCROLL = 1111
    }

    private lateinit var flAvatarList: MutableList<RoundFrameLayout>
    private lateinit var ivAvatarList: MutableList<ImageView>
    /**
     * Distance of one slot. A frame is translated once at each of indices 5 through 0 before it is
     * recycled, six steps in all, so resetTransX returns it to its starting offset.
     */
    private var transX = 0f
    private var resetTransX = 0f
    private var animationIndex = 0
    private var hasInitAvatar = false
    private var displayAvatarList: MutableList<String>? = null
    private var hasRemoveSelf = false

    /**
     * Each tick schedules the next one from execAnimationOnce. If the view is not visible, the
     * pending tick is removed and the chain ends, because setAvatarList, the only other scheduler,
     * acts once.
     */
    private val autoScrollHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (this@LivePlayerAnimationView.visibility != View.VISIBLE) {
                removeMessages(MSG_SCROLL)
                return
            }
            // On the first tick no frame has left the row yet, so recycling starts on the second
            // tick.
            if(animationIndex > 0) {
                handleNewItem()
            }
            execAnimationOnce()
        }
    }

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_live_player_animation, this)
        flAvatarList = listOf<RoundFrameLayout>(
                rootView.findViewById(R.id.flAvatar0),
                rootView.findViewById(R.id.flAvatar1),
                rootView.findViewById(R.id.flAvatar2),
                rootView.findViewById(R.id.flAvatar3),
                rootView.findViewById(R.id.flAvatar4),
                rootView.findViewById(R.id.flAvatar5),
                rootView.findViewById(R.id.flAvatar6)
        ).toMutableList()
        ivAvatarList = listOf<ImageView>(
                rootView.findViewById(R.id.ivAvatar0),
                rootView.findViewById(R.id.ivAvatar1),
                rootView.findViewById(R.id.ivAvatar2),
                rootView.findViewById(R.id.ivAvatar3),
                rootView.findViewById(R.id.ivAvatar4),
                rootView.findViewById(R.id.ivAvatar5),
                rootView.findViewById(R.id.ivAvatar6)
        ).toMutableList()
        transX = (resources.getDimension(R.dimen.size_42_dp) +
                resources.getDimension(R.dimen.size_n_8_dp))
        resetTransX = -6 * transX
    }

    fun setAvatarList(avatarList: MutableList<String>, selfAvatar: String) {
        if (hasInitAvatar) return
        hasInitAvatar = true
        displayAvatarList = avatarList
        // With fewer than six URLs no image loads and no tick is scheduled, but the flag stays
        // set, so later calls are ignored as well.
        if (avatarList.size < 6) return
        // displayAvatarList holds the caller's list reference, so the caller's list gains the self
        // avatar at position 5, which is the sixth frame.
        displayAvatarList?.add(5, selfAvatar)
        setAvatarImage()
        autoScrollHandler.sendEmptyMessageDelayed(MSG_SCROLL, DELAY_DURATION)
    }

    private fun setAvatarImage() {
        // Frame i shows entry i modulo size. After the insertion the list has at least seven
        // entries, so each frame starts with a distinct entry.
        ivAvatarList.forEachIndexed { index, imageView ->
            displayAvatarList?.let {
                ImageLoader.loadImage(
                        imageView, it[index % it.size], ResConfig.imageLoadConfig(), 0,
                        R.drawable.ic_default_avatar
                )
            }
        }
    }

    private fun execAnimationOnce() {
        val flAvatar0 = flAvatarList[0]
        val translateAnim = ObjectAnimator.ofFloat(flAvatar0, View.TRANSLATION_X,
                flAvatar0.translationX,
                flAvatar0.translationX + transX)
        val alphaAnim = ObjectAnimator.ofFloat(flAvatar0, View.ALPHA, 1f, 0f)
        translateAnim.interpolator = AnimInterpolators.defaultInterpolator
        alphaAnim.interpolator = LinearInterpolator()
        AnimatorSet().apply {
            duration = DURATION_ANIM
            playTogether(translateAnim, alphaAnim)
            start()
        }
        // Only the middle frames shift here. Index 0 was animated above, and the last frame stays
        // in place while growing from the zero scale that handleNewItem gave it.
        flAvatarList.forEachIndexed { index, flAvatar ->
            if (index > 0 && index < flAvatarList.size - 1) {
                flAvatar.animate().translationXBy(transX)
                        .setDuration(DURATION_ANIM)
                        .setInterpolator(AnimInterpolators.defaultInterpolator)
                        .start()
            }
        }
        flAvatarList[flAvatarList.size - 1]!!.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(DURATION_ANIM)
                .setInterpolator(AnimInterpolators.defaultInterpolator)
                .start()

        animationIndex++
        autoScrollHandler.sendEmptyMessageDelayed(MSG_SCROLL, DELAY_DURATION)
    }

    private fun handleNewItem() {
        // The outgoing frame moves back six slots and is hidden by zero scale. Its alpha returns
        // to 1 so it can re-enter as the last frame, and bringToFront raises it in drawing order.
        flAvatarList[0]!!.apply {
            translationX = translationX + resetTransX
        }
        flAvatarList[0]!!.apply {
            scaleX = 0f
            scaleY = 0f
            alpha = 1f
            bringToFront()
        }

        // Both lists rotate by one, keeping each frame paired with its image view at the same
        // index.
        val rmFlAvatar = flAvatarList.removeAt(0)
        flAvatarList.add(rmFlAvatar)
        val rmIvAvatar = ivAvatarList.removeAt(0)
        ivAvatarList.add(rmIvAvatar)
        displayAvatarList?.let {
            removeSelfIfNeeded(it)
            // The recycled frame loads entry 6 + animationIndex. On the first recycle
            // animationIndex is 1, so it shows entry 7, the one after the seven loaded initially.
            ImageLoader.loadImage(rmIvAvatar, it[(ivAvatarList.size - 1 + animationIndex) % it.size],
                    ResConfig.imageLoadConfig(), 0,
                    R.drawable.ic_default_avatar)
        }
    }

    private fun removeSelfIfNeeded(avatarList: MutableList<String>) {
        // At animationIndex 6 the frame being recycled is the one that first showed entry 5, the
        // self avatar, so that entry is dropped. Decrementing animationIndex reads the next URL
        // one place earlier, where later entries moved, which matches when no wrap-around occurs.
        if (!hasRemoveSelf && animationIndex == 6) {
            avatarList.removeAt(5)
            animationIndex--
            hasRemoveSelf = true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the pending tick so the handler stops animating once the view is detached.
        autoScrollHandler.removeMessages(MSG_SCROLL)
    }
}
