/*
 * Shows a title above a content text, both filled by setData, with the title hidden when it is
 * missing. The layout is inflated in init, and the two text views are then looked up from it.
 */
package com.dallaren.android.ef.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.common.ui.R
import com.dallaren.android.ui.view.setGone

class TitleContentTv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so this inflate
        // must stay above tvTitle and tvContent or findViewById would find no views.
        LayoutInflater.from(context).inflate(R.layout.ef_common_ui_title_content_layout, this, true)
    }

    private var tvTitle: TextView = findViewById(R.id.tvTitle)
    private var tvContent: TextView = findViewById(R.id.tvContent)

    fun setData(title: String?, content: String?) {
        if (PatchProxy.proxy(arrayOf(title, content), this, changeQuickRedirect, false, 10527).isSupported) {
            return
        }
        tvTitle.text = title
        // Content is set even when null or empty, and its view is never hidden.
        tvContent.text = content
        // A null or empty title hides the title view. A non-empty title shows it again.
        if (title.isNullOrEmpty()) {
            tvTitle.setGone()
        } else {
            tvTitle.visibility = View.VISIBLE
        }
    }
}
