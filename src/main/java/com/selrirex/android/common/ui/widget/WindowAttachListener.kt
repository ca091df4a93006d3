package com.selrirex.android.common.ui.widget

/**
 * 窗口监听
 */
interface WindowAttachListener {

    /**
     * 绑定到窗口事件
     */
    fun onAttachedToWindow()

    /**
     * 从窗口分离事件
     */
    fun onDetachedFromWindow()
}
