/*
 * Holds one global-layout listener so that a lifecycle observer can later find and remove it.
 */
package com.bytedance.minddance.android.common.ui

import android.view.ViewTreeObserver

class LayoutListenerBinder {

    var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
}
