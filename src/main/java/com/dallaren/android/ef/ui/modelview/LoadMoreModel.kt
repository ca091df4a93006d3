/*
 * An Epoxy model for the load-more row that toggles the row's label and spinner together and can
 * force a row height. Both attributes are read on every bind, so one holder can be reused across
 * models with different settings.
 */
package com.dallaren.android.ef.ui.modelview

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible

abstract class LoadMoreModel : EpoxyModelWithHolder<LoadMoreHolder>() {
    @EpoxyAttribute
    var height = 0

    @EpoxyAttribute
    var loadMoreVisible = true

    override fun bind(holder: LoadMoreHolder) {
        super.bind(holder)
        // Label and progress bar are always shown or hidden as a pair.
        if (loadMoreVisible) {
            holder.loadMoreText.setVisible()
            holder.loadMoreProgressBar.setVisible()
        } else {
            holder.loadMoreText.setGone()
            holder.loadMoreProgressBar.setGone()
        }

        // A height of zero or less skips the call and keeps whatever height the view already has.
        if (height > 0) {
            AppContextHolder.viewHelper.setViewHeight(holder.view, height)
        }
    }
}
