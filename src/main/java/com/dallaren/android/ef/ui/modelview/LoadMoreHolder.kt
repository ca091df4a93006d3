/*
 * Holds the load-more row's label and progress bar, bound by id, for LoadMoreModel to show, hide
 * or size.
 */
package com.dallaren.android.ef.ui.modelview

import android.widget.ProgressBar
import android.widget.TextView
import com.dallaren.android.ef.common.ui.R
import com.dallaren.android.ef.ui.ViewBindingModel

class LoadMoreHolder : ViewBindingModel() {
    val loadMoreText: TextView by bind(R.id.tvLoadMoreView)
    val loadMoreProgressBar: ProgressBar by bind(R.id.pbLoadMoreView)
}
