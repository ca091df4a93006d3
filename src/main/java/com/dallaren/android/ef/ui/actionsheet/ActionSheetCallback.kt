/*
 * Notifications sent when an ActionSheet finishes its slide-in or slide-out.
 */
package com.dallaren.android.ef.ui.actionsheet

interface ActionSheetCallback {
    fun onShowAnimationEnd()

    fun onDismissAnimationEnd()
}
