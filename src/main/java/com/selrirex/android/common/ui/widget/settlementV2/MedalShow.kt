/*
 * Medal-showing hook; SettlementWithoutInteractViewGroup passes a block that shows its buttons.
 */
package com.selrirex.android.common.ui.widget.settlementV2

interface MedalShow {
    fun showMedal(block: () -> Unit)
}
