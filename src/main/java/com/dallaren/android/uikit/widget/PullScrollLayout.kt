/*
 * Lets a listener drive a pull-down effect by taking over a mostly vertical downward drag from the
 * children once the listener reports its content is at the top. onInterceptTouchEvent records the
 * touch-down point and claims the gesture by setting mIsBeingDragged. After that, onTouchEvent
 * reports each move's distance through onPull and calls onReset on lift or cancel. With no
 * listener set, the gesture is never claimed.
 */
package com.dallaren.android.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PullScrollLayout : RelativeLayout {
  companion object{
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  interface PullScrollListener {
    fun isAtTop(): Boolean
    fun onPull(distance: Int)
    fun onReset()
  }

  private var mListener: PullScrollListener? = null
  private var mInitialX = 0f
  private var mInitialY = 0f
  private var mIsBeingDragged = false

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  )

  constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int,
    defStyleRes: Int,
  ) : super(context, attrs, defStyleAttr, defStyleRes)

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    val proxy = PatchProxy.proxy(arrayOf(ev) , this, changeQuickRedirect, false, 13104)
    if (proxy.isSupported) {
      return proxy.result as Boolean
    }
    when (ev.action) {
      MotionEvent.ACTION_DOWN -> {
        mInitialX = ev.x
        mInitialY = ev.y
        mIsBeingDragged = false
      }
      MotionEvent.ACTION_MOVE -> {
        val dy = ev.y - mInitialY
        val dx = ev.x - mInitialX
        // Take over the gesture for a mostly vertical downward pull while the content is at the top.
        mListener?.apply {
          // Example: dx 10 and dy 30 give a ratio of 3, so the gesture is claimed, while dx 20
          // gives 1.5 and is not. With dx 0 the float division yields infinity, which passes.
          if (isAtTop() && dy > 0 && dy / Math.abs(dx) > 2) {
            mIsBeingDragged = true
            return true
          }
        }
      }
    }
    return super.onInterceptTouchEvent(ev)
  }

  override fun onTouchEvent(ev: MotionEvent): Boolean {
    val proxy = PatchProxy.proxy(arrayOf(ev) , this, changeQuickRedirect, false, 13105)
    if (proxy.isSupported) {
      return proxy.result as Boolean
    }
    when (ev.action) {
      MotionEvent.ACTION_MOVE -> {
        if (mIsBeingDragged) {
          val dy = ev.y - mInitialY
          mListener?.apply {
            // Distance is measured from the ACTION_DOWN point, not from the previous move, so it
            // grows through the drag. toInt truncates toward zero.
            onPull(dy.toInt())
          }
        } else {
          return super.onTouchEvent(ev)
        }
        return true
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        if (mIsBeingDragged) {
          mListener?.onReset()
          return true
        }
      }
    }
    return super.onTouchEvent(ev)
  }

  fun setOnPullScrollListener(listener: PullScrollListener) {
    PatchProxy.proxy(arrayOf(listener) , this, changeQuickRedirect, false, 13106).isSupported && return
    mListener = listener
  }
}
