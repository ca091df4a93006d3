/*
 * A compound view made of an inflated layout that holds a Lottie animation view and a text view.
 * Initialisation first sets the animation to loop forever, restarting from the start each time. It
 * then reads optional XML attributes for a raw animation and a label. setAnimation both loads and
 * starts playback, so an animation given in XML begins playing right after inflation. The setters
 * look their child up by id on every call.
 */
package com.dallaren.android.ef.uikit.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.airbnb.lottie.LottieDrawable
import com.dallaren.android.ef.uikit.R
import com.dallaren.android.ui.lottie.PrekLottieAnimationView

class LottieAnimationTextView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context)
            .inflate(R.layout.ef_uikit_layout_lottie_animation_text_view, this)
        val lottieAnimationView = findViewById<PrekLottieAnimationView>(R.id.lottieAnimationView)
        // The repeat settings are applied before any animation is loaded, so every later
        // setAnimation call loops.
        lottieAnimationView.repeatCount = LottieDrawable.INFINITE
        lottieAnimationView.repeatMode = LottieDrawable.RESTART
        attrs?.let {
            var typedArray: TypedArray? = null
            try {
                typedArray = context.obtainStyledAttributes(attrs, R.styleable.ef_uikit_LottieAnimationTextView)

                // A result of -1 means the attribute is absent, and loading is then skipped.
                typedArray.getResourceId(
                    R.styleable.ef_uikit_LottieAnimationTextView_ef_uikit_lottieRaw,
                    -1
                ).takeIf { it != -1 }?.let {
                    setAnimation(it)
                }
                typedArray.getString(R.styleable.ef_uikit_LottieAnimationTextView_ef_uikit_text)?.let {
                    setText(it)
                }
            } finally {
                // typedArray stays null if obtainStyledAttributes threw, so recycle is called only
                // on an array that was obtained.
                typedArray?.recycle()
            }
        }
    }

    fun setText(text: CharSequence) {
        (findViewById<TextView>(R.id.textView)).text = text
    }

    fun setText(@StringRes resId: Int) {
        (findViewById<TextView>(R.id.textView)).setText(resId)
    }

    /**
     * This loads the raw resource and starts it at once, with the infinite restart looping set up
     * in init.
     */
    fun setAnimation(@RawRes rawRes: Int) {
        findViewById<PrekLottieAnimationView>(R.id.lottieAnimationView).setAnimation(rawRes)
        findViewById<PrekLottieAnimationView>(R.id.lottieAnimationView).playAnimation()
    }
}
