/*
 * Hooks called when the open and close animations end.
 */
package com.dallaren.android.ui.actionsheet

interface ActionSheetCallback {
    /**
     * dismiss动画结束时回调
     */
    fun onDismissed()

    /**
     * 打开动画结束时回调
     */
    fun onShown()
}
