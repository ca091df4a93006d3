/*
 * Shows a looping Lottie animation beside a text label, both inflated from one layout, with each
 * method looking up the view by id on every call. Construction runs init, which inflates the
 * layout, sets endless looping, then applies the optional lottieRaw and text attributes. Later
 * calls to setAnimation or setText replace those values, and setAnimation starts playback as soon
 * as it loads a resource.
 */
package com.dallaren.android.uikit.widget

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ui.lottie.PrekLottieAnimationView
import com.dallaren.android.uikit.R

class LottieAnimationTextView constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
  companion object{
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  init {
    init(context, attrs)
  }

  private fun init(context: Context, attrs: AttributeSet?) {
    PatchProxy.proxy(arrayOf(context, attrs) , this, changeQuickRedirect, false, 13097).isSupported && return
    LayoutInflater.from(context).inflate(R.layout.layout_lottie_animation_text_view, this)
    findViewById<PrekLottieAnimationView>(R.id.lottieAnimationView).apply {
      repeatCount = ValueAnimator.INFINITE
      repeatMode = ValueAnimator.RESTART
      // Without attributes the animation still loops, but nothing is loaded or played until
      // setAnimation is called.
      if (attrs == null) {
        return@apply
      }

      var ta:TypedArray? = null
      try {
        ta = context.obtainStyledAttributes(attrs, R.styleable.LottieAnimationTextView)
        val rawRes = ta.getResourceId(R.styleable.LottieAnimationTextView_lottieRaw, -1)
        // -1 is the default for a missing lottieRaw attribute, so in that case no animation is
        // loaded.
        if(rawRes != -1) {
          // Qualified with the outer view so the call goes through the setAnimation below, which
          // also starts playback.
          this@LottieAnimationTextView.setAnimation(rawRes)
        }

        ta.getString(R.styleable.LottieAnimationTextView_text)?.let {
          setText(it)
        }
      } finally {
        // ta stays null if obtainStyledAttributes throws, hence the safe call.
        ta?.recycle()
      }
    }
  }

  fun setText(text: CharSequence) {
    PatchProxy.proxy(arrayOf(text) , this, changeQuickRedirect, false, 13098).isSupported && return

    findViewById<TextView>(R.id.textView).text = text
  }

  fun setText(@StringRes resId: Int) {
    PatchProxy.proxy(arrayOf(resId) , this, changeQuickRedirect, false, 13099).isSupported && return

    findViewById<TextView>(R.id.textView).setText(resId)
  }

  fun setAnimation(@RawRes rawRes: Int) {
    PatchProxy.proxy(arrayOf(rawRes) , this, changeQuickRedirect, false, 13100).isSupported && return

    findViewById<PrekLottieAnimationView>(R.id.lottieAnimationView).setAnimation(rawRes)
    findViewById<PrekLottieAnimationView>(R.id.lottieAnimationView).playAnimation()
  }
}
