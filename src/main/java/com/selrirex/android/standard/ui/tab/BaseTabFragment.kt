/*
 * Abstract base for tab fragments that extends ExMvRxBaseFragment, with a content layout that
 * defaults to fragment_base_mvrx when no layout id is passed.
 */
package com.selrirex.android.standard.ui.tab

import androidx.annotation.LayoutRes
import com.selrirex.android.standard.ui.R
import com.ss.android.ex.ui.mvrx.core.ExMvRxBaseFragment

abstract class BaseTabFragment @JvmOverloads constructor(@LayoutRes contentLayoutId: Int = R.layout.fragment_base_mvrx) :
    ExMvRxBaseFragment(contentLayoutId) {

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
