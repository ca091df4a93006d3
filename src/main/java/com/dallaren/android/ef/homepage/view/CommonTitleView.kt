/*
 * Shows a title as an Epoxy model view that is itself a text view. setTitle writes the given text,
 * which may be null, onto the view found with the tvTitle id.
 */
package com.dallaren.android.ef.homepage.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.ModelView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.homepage.R

@ModelView
class CommonTitleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setTitle(title: CharSequence?) {
        if (PatchProxy.proxy(
                        arrayOf(title),
                        this,
                        changeQuickRedirect,
                        false,
                        4649
                ).isSupported) {
            return
        }
        // Because this is a plain text view rather than a group, findViewById can only match the
        // view itself, so the text is set on this view when its id is tvTitle.
        this.findViewById<CommonTitleView>(R.id.tvTitle).text = title
    }

    companion object {
        /**
         * A static slot read by the PatchProxy check in setTitle. It starts as null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
