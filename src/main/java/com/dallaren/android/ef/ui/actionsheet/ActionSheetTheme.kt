/*
 * Two fixed colour schemes for ActionSheet. Each pairs "#AARRGGBB" strings, which ActionSheet
 * passes to Color.parseColor, with a drawable resource for the content background. The DARK cancel
 * background has alpha 0x80, so it is half transparent.
 */
package com.dallaren.android.ef.ui.actionsheet

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import com.dallaren.android.ef.common.ui.R

@SuppressLint("CI_ByteDanceKotlinRules_Enum_Fields_All_Uppercase")
enum class ActionSheetTheme(
    val cancelBgColor: String, @DrawableRes val contentBackground: Int,
    val cancelTextColor: String,
    val titleTextColor: String,
) {
    WHITE(
        "#FFFFFFFF",
        R.drawable.ef_common_ui_action_sheet_dialog_background_white,
        "#FF333333",
        "#FF4C351D"
    ),
    DARK(
        "#80232323",
        R.drawable.ef_common_ui_action_sheet_dialog_background_dark,
        "#FFF6F6F6",
        "#FFFFFFFF"
    )
}
