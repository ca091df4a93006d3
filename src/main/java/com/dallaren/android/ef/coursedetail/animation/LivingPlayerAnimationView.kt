/*
 * Shows seven avatar frames that step sideways in a loop, driven by a main-looper Handler message
 * every three seconds. setAvatarList loads the images and posts the first message. Each message
 * runs execAnimationOnce, which fades the first frame, shifts the five middle frames by one step,
 * grows in the last frame and posts the next message. From the second message on, handleNewItem
 * first recycles the faded frame to the far end and loads its next avatar, so index 0 of both
 * lists is always the frame about to leave. The loop stops when the view is not VISIBLE or is
 * detached.
 */
package com.dallaren.android.ef.coursedetail.animation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import com.dallaren.android.ef.baseapp.LayoutSizes
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.ui.image.ImageViewEx
import com.dallaren.android.ui.anim.AnimInterpolators
import com.dallaren.android.ui.widget.RoundFrameLayout

class LivingPlayerAnimationView : RelativeLayout {
    private var hasInitAvatar = false
    private var hasRemoveSelf = false
    private val TAG = this.javaClass.simpleName

    /**
     * 每次头像向右移动距离，值为item宽度+item左边距
     */
    private var transX : Float = 0f
    /**
     * 头像从最左侧移动到最右侧时，需要的距离
     */
    private var resetTransX = 0f
    /**
     * 动画执行次数，用于计算新头像的位置
     */
    private var animationIndex : Int = 0

    private var displayAvatarList : MutableList<String>? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val view = LayoutInflater.from(context).inflate(R.layout.ef_coursedetail_layout_living_player_animation, this)
        flAvatarList = mutableListOf(
            view.findViewById(R.id.flAvatar0),
            view.findViewById(R.id.flAvatar1),
            view.findViewById(R.id.flAvatar2),
            view.findViewById(R.id.flAvatar3),
            view.findViewById(R.id.flAvatar4),
            view.findViewById(R.id.flAvatar5),
            view.findViewById(R.id.flAvatar6),
        )
        ivAvatarList = mutableListOf(
            view.findViewById(R.id.ivAvatar0),
            view.findViewById(R.id.ivAvatar1),
            view.findViewById(R.id.ivAvatar2),
            view.findViewById(R.id.ivAvatar3),
            view.findViewById(R.id.ivAvatar4),
            view.findViewById(R.id.ivAvatar5),
            view.findViewById(R.id.ivAvatar6),
        )
        // One step is the sum of these two dimensions, and every frame move is a multiple of it.
        transX =  (resources.getDimension(R.dimen.size_42_dp) + resources.getDimension(R.dimen.size_n_8_dp))
        // This is six steps back, added to the recycled frame in handleNewItem.
        resetTransX = -transX * 6
    }

    private var flAvatarList: MutableList<RoundFrameLayout>
    private var ivAvatarList: MutableList<ImageView>
    private val autoScrollHandler = AutoScrollHandler(this)

    private class AutoScrollHandler(private val view: LivingPlayerAnimationView) : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // A message that arrives while the view is hidden clears pending messages and posts
            // none, so the loop ends here and nothing in this class posts it again.
            if (view.visibility != VISIBLE) {
                removeMessages(MSG_SCROLL)
                return
            }
            // On the first tick nothing has moved yet, so there is no faded frame to recycle.
            if (view.animationIndex > 0) view.handleNewItem()
            view.execAnimationOnce()
        }
    }

    fun setAvatarList(avatarList: MutableList<String>, selfAvatar: String) {
        // Only the first call has any effect, and later calls are ignored even if they pass a
        // different list.
        if (hasInitAvatar) return

        hasInitAvatar = true
        displayAvatarList = avatarList
        // With fewer than six avatars the list is kept, but no image is loaded and no scrolling
        // starts.
        if (avatarList.size < 6) return

        // The caller's own list gains selfAvatar at index 5, the sixth frame, and
        // removeSelfIfNeeded takes it out again later.
        displayAvatarList?.add(5, selfAvatar)
        setAvatarImage()
        /**
         * 头像初始化完成后，延迟3s后开始自动滑动
         */
        autoScrollHandler.sendEmptyMessageDelayed(MSG_SCROLL, DELAY_DURATION)
    }

    private fun setAvatarImage() {
        ivAvatarList.forEachIndexed { index, imageView ->
            displayAvatarList?.apply {
                // After the insert the list holds at least seven entries, so each frame gets the
                // avatar at its own index.
                ImageViewEx.loadImage(imageView, get(index % size), LayoutSizes.defaultSpacing, 0, R.drawable.ef_common_ui_ic_default_avatar)
            }
        }
    }

    /**
     * 执行一次动画，头像移动一格
     */
    private fun execAnimationOnce() {
        /**
         * 列表中第一个item执行透明度消失
         */
        val first = flAvatarList[0]
        val transAnim = ObjectAnimator.ofFloat(first, TRANSLATION_X, first.translationX, first.translationX + transX)
        val alphaAnim = ObjectAnimator.ofFloat(first, ALPHA, 1f, 0f)
        transAnim.interpolator = AnimInterpolators.defaultInterpolator
        alphaAnim.interpolator = LinearInterpolator()
        val set = AnimatorSet()
        set.duration = DURATION_ANIM
        set.playTogether(transAnim, alphaAnim)
        set.start()
        /**
         * 除第一个和最后一个外，其余item需要平移，最后一个item需要缩放出现
         */
        for ((index, frameLayout) in flAvatarList.withIndex()) {
            if (index <= 0 || index >= flAvatarList.size - 1) continue
            frameLayout.animate()
                .translationXBy(transX)
                .setDuration(DURATION_ANIM)
                .setInterpolator(AnimInterpolators.defaultInterpolator)
                .start()
        }
        // From the second tick on, handleNewItem has set this frame to scale 0, so here it grows
        // into view.
        flAvatarList[flAvatarList.size - 1].animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(DURATION_ANIM)
            .setInterpolator(AnimInterpolators.defaultInterpolator)
            .start()
        // This count drives both the avatar chosen for a recycled frame and the removal of
        // selfAvatar.
        animationIndex++
        autoScrollHandler.sendEmptyMessageDelayed(MSG_SCROLL, DELAY_DURATION)
    }

    /**
     * index为0的item平移到最右侧，透明度改成1，缩放置回0；
     * 最左侧的item移除并添加到最右侧；
     * index为0的item需要重新加载头像
     */
    private fun handleNewItem() {
        val first = flAvatarList[0]
        // Adding resetTransX moves the faded frame six steps back from its accumulated
        // translation. Scale 0 and alpha 1 leave it hidden but ready to grow in as the last frame
        // on the next tick.
        first.translationX = first.translationX + resetTransX
        flAvatarList[0].scaleX = 0f
        flAvatarList[0].scaleY = 0f
        flAvatarList[0].alpha = 1f
        // This makes the recycled frame draw above the other frames.
        flAvatarList[0].bringToFront()
        // Both lists rotate by one in step, so each frame and its image stay at the same index and
        // the moved pair becomes the last entry.
        val item1 = flAvatarList.removeAt(0)
        flAvatarList.add(item1)
        val item2 = ivAvatarList.removeAt(0)
        ivAvatarList.add(item2)
        displayAvatarList?.let { avatarList ->
            removeSelfIfNeeded(avatarList)
            // The avatar index is (6 + animationIndex) modulo the list size. For example, with 8
            // avatars (7 given plus self) on the second tick, animationIndex 1 gives index 7.
            ImageViewEx.loadImage(item2, avatarList[(ivAvatarList.size - 1 + animationIndex) % avatarList.size], LayoutSizes.defaultSpacing, 0, R.drawable.ef_common_ui_ic_default_avatar)
        }
    }

    /**
     * 当动画执行6次时，移除插入在第6个位置的玩家头像
     */
    private fun removeSelfIfNeeded(avatarList: MutableList<String>) {
        if (hasRemoveSelf) return

        // animationIndex is 6 on the seventh tick. At that point selfAvatar is removed from index
        // 5 and the count is lowered by one, and this happens only once.
        if (animationIndex == 6) {
            avatarList.removeAt(5)
            animationIndex--
            hasRemoveSelf = true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing pending messages stops the scroll loop once the view leaves the window.
        autoScrollHandler.removeMessages(MSG_SCROLL)
    }

    companion object {
        private const val DURATION_ANIM = 300L
        private const val DELAY_DURATION = 3000L
        private const val MSG_SCROLL = 1111
    }
}
