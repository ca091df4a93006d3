/*
 * Adapts a Kotlin lambda to View.OnClickListener, passing each clicked view to it.
 */
package com.selrirex.android.standard.ui.dialog

import android.view.View

/**
 * 将点击事件转发给 callback
 */
class CallbackClickListener(
    private val callback: (View) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        callback(v)
    }
}
