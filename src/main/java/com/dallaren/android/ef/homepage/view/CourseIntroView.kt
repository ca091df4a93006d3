/*
 * Provides an Epoxy model view with two tappable areas, intro and feature. Each area is wired to
 * its own callback through a delayed click listener on the child found by id.
 */
package com.dallaren.android.ef.homepage.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelView
import com.dallaren.android.ef.homepage.R
import com.dallaren.android.ui.view.setDelayedClickListener

@ModelView
class CourseIntroView : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setClickIntro(callback: ((View) -> Unit)?) {
        // A null callback still leaves a listener on llIntro that does nothing; setClickFeature
        // works the same way on llFeature.
        findViewById<LinearLayout>(R.id.llIntro).setDelayedClickListener {
            callback?.invoke(it)
        }
    }

    fun setClickFeature(callback: ((View) -> Unit)?) {
        findViewById<LinearLayout>(R.id.llFeature).setDelayedClickListener {
            callback?.invoke(it)
        }
    }
}
