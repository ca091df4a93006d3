/*
 * Colors and root background drawable for each theme; ActionSheet passes the color strings to
 * Color.parseColor.
 */
package com.dallaren.android.ui.actionsheet

import android.annotation.SuppressLint
import com.dallaren.android.ui.R

@SuppressLint("CI_ByteDanceKotlinRules_Enum_Fields_All_Uppercase")
enum class ActionSheetTheme(
    val cancelBgColor: String,
    val contentBackground: Int,
    val cancelTextColor: String,
    val titleTextColor: String) {
    /**
     * Arguments are positional: cancel background, content drawable, cancel text color, then title
     * text color.
     */
    WHITE("#FFFFFFFF", R.drawable.common_ui_bg_action_sheet_white, "#FF333333", "#FF4C351D"),
    DARK("#80232323", R.drawable.common_ui_bg_action_sheet_dark, "#FFF6F6F6", "#FFFFFFFF")
}
