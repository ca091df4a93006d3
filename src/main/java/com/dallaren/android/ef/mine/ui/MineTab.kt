/*
 * Describes the mine tab to the home module through TabInfo: fixed strings give its icon path, tab
 * name and id, getPriority returns 3, and getFragmentClass names MineFragment as the page to host.
 * The three getters that read resources through ResourceUtils first ask PatchProxy and return its
 * result when it reports isSupported.
 */
package com.dallaren.android.ef.mine.ui

import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dallaren.android.ef.home.api.model.TabInfo
import com.dallaren.android.ef.mine.R
import com.dallaren.android.util.ResourceUtils

class MineTab :TabInfo {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getIconUrl(): String {
        return "minetab/mine.json"
    }

    override fun getTabName(): String {
        return "tab_mine"
    }

    override fun getDisplayName(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5725)
        if (result.isSupported) {
            return result.result as String
        }
        return ResourceUtils.getString(R.string.mine_tab_name)
    }

    override fun getTabId(): String {
        return "minetab/images"
    }

    override fun getPriority(): Int {
        return 3
    }

    /**
     * Despite the name, this returns a resolved color, the tab text color from
     * ResourceUtils.getColor, rather than a resource id.
     */
    override fun getIconRes(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5726)
        if (result.isSupported) {
            return result.result as Int
        }
        return ResourceUtils.getColor(R.color.ef_common_ui_color_tab_text)
    }

    /**
     * This also returns a resolved color, the selected-tab text color, rather than a string or
     * title resource id.
     */
    override fun getTitleRes(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5727)
        if (result.isSupported) {
            return result.result as Int
        }
        return ResourceUtils.getColor(R.color.ef_common_ui_color_tab_text_select)
    }

    override fun getFragmentClass(): Class<out Fragment> = MineFragment::class.java
}
