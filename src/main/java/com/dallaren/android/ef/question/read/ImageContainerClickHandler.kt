/*
 * Click handler for the image container; it only writes a debug log line.
 */
package com.dallaren.android.ef.question.read

import android.view.View
import com.dallaren.android.log.LogDelegator

internal object ImageContainerClickHandler : (View) -> Unit {
    override fun invoke(container: View) {
        LogDelegator.d("PoetryListenReadView", "imageContainer click")
    }
}
