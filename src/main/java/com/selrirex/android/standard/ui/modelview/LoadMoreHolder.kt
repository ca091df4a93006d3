package com.selrirex.android.standard.ui.modelview

import android.widget.ProgressBar
import android.widget.TextView
import com.selrirex.android.standard.ui.R
import com.ss.android.ex.ui.mvrx.core.BaseEpoxyHolder

/**
 * Both ids must exist in the item layout this holder is bound to.
 */
class LoadMoreHolder : BaseEpoxyHolder() {
    val loadMoreText by bindView<TextView>(R.id.tvLoadMoreView)
    val loadMoreProgressBar by bindView<ProgressBar>(R.id.pbLoadMoreView)
}
