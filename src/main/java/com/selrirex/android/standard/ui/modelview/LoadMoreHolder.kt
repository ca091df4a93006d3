/*
 * Epoxy view holder for the load-more row, binding its text and progress bar by id for
 * BaseLoadingModel.
 */
package com.selrirex.android.standard.ui.modelview

import android.widget.ProgressBar
import android.widget.TextView
import com.selrirex.android.standard.ui.R
import com.dallaren.android.ef.ui.ViewBindingModel

class LoadMoreHolder : ViewBindingModel() {
    val loadMoreText by bind<TextView>(R.id.tvLoadMoreView)
    val loadMoreProgressBar by bind<ProgressBar>(R.id.pbLoadMoreView)
}
