/*
 * Status dialog with loading, error and normal types, each paired with one Lottie raw resource.
 */
package com.dallaren.android.ef.ui.dialog

import com.dallaren.android.ef.common.ui.R

/**
 * 状态对话框，分为加载中、错误、普通三种类型。
 */
class ExStatusDialog protected constructor(activity: android.app.Activity, themeResId: Int) : com.dallaren.android.ef.ui.dialog.BaseDialog2(activity, themeResId) {

    enum class DialogType(private val type: Int) {
        SHOW_TYPE_LOADING(0),
        SHOW_TYPE_ERROR(1),
        SHOW_TYPE_NORMAL(2);

        fun type() = type
    }

    companion object {
        /**
         * Entries line up by position with DialogType codes 0, 1 and 2, so reordering one without
         * the other mismatches them.
         */
        private val lottieResIds = arrayOf(
            R.raw.ef_common_ui_ui_lottie_loading_without_bg,
            R.raw.ef_common_ui_lottie_error,
            R.raw.ef_common_ui_lottie_normal
        )
    }
}
