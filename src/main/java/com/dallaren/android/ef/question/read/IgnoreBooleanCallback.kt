/*
 * A Boolean callback that does nothing and discards its argument.
 */
package com.dallaren.android.ef.question.read

/**
 * [PoetryListenReadView.initRecordView]中使用
 */
internal object IgnoreBooleanCallback : (Boolean) -> Unit {
    override fun invoke(ignored: Boolean) {
        // ignore
    }
}
