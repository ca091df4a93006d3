/*
 * Describes one bottom-navigation tab: title and icon resources, icon URL, identifiers, fragment
 * class and sort priority.
 */
package com.dallaren.android.ef.home.api.model

import androidx.fragment.app.Fragment

interface TabInfo {
    fun getTitleRes(): Int
    fun getIconRes(): Int
    fun getIconUrl(): String
    fun getTabId(): String
    fun getTabName(): String
    fun getDisplayName(): String
    fun getFragmentClass(): Class<out Fragment>
    fun getPriority(): Int

    companion object
}
