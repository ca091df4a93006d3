/*
 * Extension helpers for views: a ViewPager2 scroll driven by fake drags, visibility setters,
 * padding and margin setters, and two click-listener builders. The plain visibility setters go
 * through UIHelper.setViewVisibility, while the conditional ones assign visibility directly.
 * setThrottledClickListener uses a DebouncedClickListener per call, whereas
 * setDelayedClickListener uses ThrottledClickListener, whose lock is shared by all its instances.
 */
package com.dallaren.android.ui.view

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.common.utility.UIHelper

fun ViewPager2.smoothScrollPager(
    position: Int,
    durationMillis: Long,
    interpolator: TimeInterpolator,
    distancePerPage: Int
) {
    // The animator runs from 0 to the total pixel offset. For example, moving from item 1 to item
    // 3 with 1080 px per page ends at 2160, and a lower target position gives a negative total.
    val animator = ValueAnimator.ofInt(0, distancePerPage * (position - currentItem))
    var lastValue = 0
    // Each frame drags only the change since the previous frame, negated for fakeDragBy. lastValue
    // keeps the running value, so the drags add up to the full offset.
    animator.addUpdateListener {
        val currentValue = it.animatedValue as Int
        val currentPxToDrag = (currentValue - lastValue).toFloat()
        fakeDragBy(-currentPxToDrag)
        lastValue = currentValue
    }
    animator.addListener(object : Animator.AnimatorListener {
        // beginFakeDrag must run before the first fakeDragBy, and endFakeDrag at the end lets the
        // pager settle on a page.
        override fun onAnimationStart(animation: Animator?) {
            beginFakeDrag()
        }

        override fun onAnimationEnd(animation: Animator?) {
            endFakeDrag()
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationRepeat(animation: Animator?) {
        }
    })
    animator.interpolator = interpolator
    animator.duration = durationMillis
    animator.start()
}

fun View.setGone() {
    UIHelper.setViewVisibility(
        this,
        View.GONE
     )
}

fun View.setInvisible() {
    UIHelper.setViewVisibility(
        this,
        View.INVISIBLE
     )
}

@JvmName("setInvisibleOf")
fun setInvisible(view: View) = view.setInvisible()

@JvmName("setVisibleOf")
fun setVisible(view: View) = view.setVisible()

fun View.setVisible() {
    UIHelper.setViewVisibility(
        this,
        View.VISIBLE
     )
}

// 设置Visible或Gone
fun View.setVisibleWhen(condition: () -> Boolean) {
    // The condition is evaluated once, when this is called.
    visibility = if (condition()) View.VISIBLE else View.GONE
}

// 设置Gone或Visible
fun View.setGoneWhen(condition: () -> Boolean) {
    visibility = if (condition()) View.GONE else View.VISIBLE
}

// 设置paddingTop
fun View.setPaddingTop(paddingTop: Int) {
    this.setPadding(this.paddingLeft, paddingTop, this.paddingRight, this.paddingBottom)
}

// 设置paddingBottom
fun View.setPaddingBottom(paddingBottom: Int) {
    this.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, paddingBottom)
}

// 设置marginLeft
fun View.setMarginLeft(leftMargin: Int) {
    // If the layout params are not MarginLayoutParams, the margin is left unchanged, but
    // requestLayout still runs.
    val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
    layoutParams?.leftMargin = leftMargin
    requestLayout()
}

// 设置marginTop
fun View.setMarginTop(topMargin: Int) {
    val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
    layoutParams?.topMargin = topMargin
    requestLayout()
}

// 设置marginRight
fun View.setMarginRight(rightMargin: Int) {
    val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
    layoutParams?.rightMargin = rightMargin
    requestLayout()
}

// 设置marginBottom
fun View.setMarginBottom(bottomMargin: Int) {
    val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
    layoutParams?.bottomMargin = bottomMargin
    requestLayout()
}

// 设置点击事件，在 frequencyInterval 的时间间隔内只处理一次点击事件
@SuppressLint("CheckResult")
fun View.setThrottledClickListener(
    frequencyInterval: Long = 500L,
    block: (view: View) -> Unit,
) {
    // Each call creates a new DebouncedClickListener, so the interval only covers clicks on this
    // view.
    this.setOnClickListener(createDebouncedClickListener(frequencyInterval, block))
}

/**
 * Returns the listener without attaching it, for callers that set it themselves.
 */
fun createDebouncedClickListener(
    frequencyInterval: Long,
    block: (view: android.view.View) -> Unit,
) = DebouncedClickListener(block, frequencyInterval)

// 设置加延迟的点击事件
fun View.setDelayedClickListener(intervalMs: Long = 500, block: (view: View) -> Unit) {
    // The block runs at once on a click. ThrottledClickListener's shared lock then ignores clicks
    // on every such view for intervalMs.
    setOnClickListener(
        object : ThrottledClickListener(
            delayMillis = intervalMs,
        ) {
            override fun onThrottledClick(view: View) {
                block(view)
            }
        }
    )
}

/**
 * Returns false for both INVISIBLE and GONE.
 */
fun View.isVisible() = this.visibility == View.VISIBLE
