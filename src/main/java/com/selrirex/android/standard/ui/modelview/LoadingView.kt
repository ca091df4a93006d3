/*
 * Epoxy model view that is CommonLoadingView as it stands, adding no props or behavior of its own.
 */
package com.selrirex.android.standard.ui.modelview

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.ModelView
import com.selrirex.android.standard.ui.modelview.view.CommonLoadingView

@ModelView
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): CommonLoadingView(context, attrs, defStyleAttr) {

}
