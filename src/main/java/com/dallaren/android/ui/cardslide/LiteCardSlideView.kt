package com.dallaren.android.ui.cardslide

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * 主要作用是通过[slideNext]给用户提供下一个[View]的过渡效果
 * 内置了一个[AnimatorSet]实现过渡动画
 * 作为一个 FrameLayout, [LiteCardSlideView] 主要作用是维护当前, 下一个[View], 通过属性动画驱动[View]进行过渡
 */
class LiteCardSlideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        const val TAG = "LiteCardSlideView"
    }

    /** 当前展示的卡片 Pos */
    private var currPos = -1
    /** 作为一个 ViewGroup, 内聚实现动画相关逻辑 */
    private var mSlideAnimation: AnimatorSet? = null
    /** 当前展示的卡片 View */
    private lateinit var currCard: View

    private var slideDuration = 530L

    private lateinit var cardSlideCallback: CardSlideCallback
    lateinit var adapter: CardAdapter<*>

    fun setCardSlideCallback(cardSlideCallback: CardSlideCallback) {
        this.cardSlideCallback = cardSlideCallback
    }

    /** 重置初始状态, 并触发卡片切换回调 */
    fun reset() {
        // A running slide is cancelled first: its end listener runs now, so the card it brings in is
        // the one closed below, and it cannot later replace the reset card.
        mSlideAnimation?.cancel()
        // currCard is lateinit, so close() is skipped on the first reset, when no card has been
        // shown yet.
        if (this::currCard.isInitialized) {
            close()
        }
        // This must run before hasNextView(), because the adapter's iterator exists only after
        // reset().
        adapter.reset()
        currPos = -1
        if (adapter.hasNextView()) {
            currCard = adapter.getNextView()
            currPos = 0
            addCard(currCard)
            cardSlideCallback.onCardChanged(currPos)
        }
    }

    /** 切换下一张卡片, 并触发卡片切换回调 */
    fun slideNext() {
        // With no data left, nothing is added and no callback fires.
        if (!adapter.hasNextView()) {
            return
        }

        adapter.recycleView(currCard)
        val nextCard = adapter.getNextView()
        // If the view is not measured yet, this is 0 and the new card appears in place with no
        // slide.
        val cardWidth = measuredWidth.toFloat()
        // 将下一个卡片放置在当前卡片右侧
        addCard(nextCard, cardWidth)
        // Targets are relative. At width 1080 the next card goes from 1080 to 0 and the current
        // one from 0 to -1080.
        val makeSlideAnimator: (View) -> ObjectAnimator = {
            ObjectAnimator.ofFloat(it, "translationX", it.translationX - cardWidth)
        }

        // 构造动画
        val currAnimator = makeSlideAnimator(currCard)
        val nextAnimator = makeSlideAnimator(nextCard)
        val set = AnimatorSet()
        set.duration = slideDuration
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                this@LiteCardSlideView.removeView(this@LiteCardSlideView.currCard) // 删除当前 card
                this@LiteCardSlideView.currCard = nextCard
                // The position counts slides since reset(), starting from 0 for the first card.
                currPos += 1
                cardSlideCallback.onCardChanged(currPos)
            }
        })
        set.playTogether(currAnimator, nextAnimator)
        set.start()
        // pause() and resume() act only on the latest slide and do nothing before the first one.
        mSlideAnimation = set
    }

    /** 关闭当前卡片 */
    fun close() {
        // Only an attached card is recycled and removed.
        if (currCard.parent != null) {
            adapter.recycleView(currCard)
            this@LiteCardSlideView.removeView(currCard) // 删除当前 card
        }
    }

    /**
     * 添加卡片到 ViewTree 中
     * @param card 目标 card
     * @param translationX 卡片初始位移
     */
    private fun addCard(card: View, translationX: Float = 0f) {
        card.translationX = translationX
        addView(card)
    }

    interface CardSlideCallback {
        /**
         * 卡片切换回调
         * @param position 当前卡片的逻辑位置, 从0开始自增
         */
        fun onCardChanged(position: Int)
    }

    /** 恢复动画播放 */
    fun resume() {
        mSlideAnimation?.resume()
    }

    /** 暂停动画播放 */
    fun pause() {
        mSlideAnimation?.pause()
    }
}
