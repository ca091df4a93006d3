/*
 * Epoxy model base that binds a load-more holder. It shows or hides the holder's text and progress
 * bar together, following shouldShowLoading. It sets the root height only when height is positive.
 */
package com.selrirex.android.standard.ui.modelview

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.dallaren.android.ui.ScreenUtils
import com.dallaren.android.ui.view.gone
import com.dallaren.android.ui.view.visible

abstract class BaseLoadingModel: EpoxyModelWithHolder<LoadMoreHolder>() {
    @EpoxyAttribute
    var shouldShowLoading: Boolean = true

    @EpoxyAttribute
    var height = 0

    override fun bind(holder: LoadMoreHolder) {
        super.bind(holder)
        if (shouldShowLoading) {
            holder.loadMoreText.visible()
            holder.loadMoreProgressBar.visible()
        } else {
            holder.loadMoreText.gone()
            holder.loadMoreProgressBar.gone()
        }

        // 设置布局高度
        if (height > 0) {
            ScreenUtils.setViewHeight(holder.view, height)
        }
    }
}
