/*
 * Formats a price given in cents as yuan with up to two decimals, plus an optional prefix and
 * suffix.
 */
@file:JvmName("PriceFormatter")

package com.dallaren.android.ef.ui.format

import com.dallaren.android.ef.common.ui.R
import com.dallaren.android.ui.view.getString
import java.text.DecimalFormat

/**
 * 8888->88.88元
 * 888->8.88元
 */
fun formatPrice(cents: Int, showPrefix: Boolean = true, showSuffix: Boolean = false): String {
    val prefix = if (showPrefix) R.string.ef_common_ui_yuan.getString() else ""
    val suffix = if (showSuffix) "元" else ""
    // The pattern drops trailing zeros: 8800 gives 88, 8850 gives 88.5.
    val price = DecimalFormat("#.##").format(cents / 100.0f)
    return "$prefix$price$suffix"
}
