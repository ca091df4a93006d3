package com.selrirex.android.standard.ui.refresh

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The app's pull-to-refresh container (the list screens look it up as
 * `refreshLayout` and use SmartRefreshLayout's own refresh calls; CommonMarginTopView reads its
 * content's translation).
 */
open class PrekSmartRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs)
