/*
 * Shows or hides the tvBought label and sends its clicks to a callback only while the label is
 * visible. Each method first offers its call to PatchProxy with the shared changeQuickRedirect
 * field. When the result reports the call as supported, the method returns without running its own
 * body.
 */
package com.dallaren.android.ef.course.view.coursetab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.course.R
import com.dallaren.android.ui.view.setDelayedClickListener

@ModelView
class CourseTitleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This field is passed to every PatchProxy.proxy call in the class, and PatchProxy uses it to
     * decide whether a method body is skipped.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @ModelProp
    fun setCourseIconVisible(visible: Boolean) {
        // the patch proxy receives booleans boxed as Byte
        if (PatchProxy.proxy(arrayOf<Any>(if (visible) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 1057).isSupported) return
        // The label is set to GONE rather than INVISIBLE, so when hidden it takes no space in the
        // ConstraintLayout.
        findViewById<TextView>(R.id.tvBought).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setClick(callback: ((View) -> Unit)?) {
        if (PatchProxy.proxy(arrayOf(callback), this, changeQuickRedirect, false, 1058).isSupported) return
        val tvBought = findViewById<TextView>(R.id.tvBought)
        // The listener checks visibility when the click happens, not when setClick runs. So a
        // later setCourseIconVisible(false) silences clicks without registering the listener
        // again.
        tvBought.setDelayedClickListener {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 1061).isSupported) return@setDelayedClickListener
            // clicks only count while the label is shown
            if (tvBought.visibility == View.VISIBLE) {
                // If the callback is null, the label stays clickable but nothing happens.
                callback?.invoke(it)
            }
        }
    }
}
