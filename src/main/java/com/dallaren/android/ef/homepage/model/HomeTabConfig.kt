/*
 * Describes the home tab to the tab host through the TabInfo interface. It supplies a fixed id,
 * name, icon path and priority, a display name taken from string resources, and HomePageFragment
 * as the fragment class the host creates for the tab.
 */
package com.dallaren.android.ef.homepage.model

import androidx.fragment.app.Fragment
import com.dallaren.android.ef.home.api.model.TabInfo
import com.dallaren.android.ef.homepage.HomePageFragment
import com.dallaren.android.ef.homepage.R
import com.dallaren.android.util.ResourceUtils

class HomeTabConfig : TabInfo {

    override fun getTabId(): String {
        return "hometab/images"
    }

    override fun getTabName(): String {
        return "tab_home"
    }

    override fun getIconUrl(): String {
        return "hometab/home.json"
    }

    /**
     * The name is looked up from resources on every call rather than stored.
     */
    override fun getDisplayName(): String {
        return ResourceUtils.getString(R.string.homepage_tab_name)
    }

    /**
     * The priority is a constant 0. How that value orders tabs is left to whatever reads TabInfo.
     */
    override fun getPriority(): Int {
        return 0
    }

    override fun getFragmentClass(): Class<out Fragment> {
        return HomePageFragment::class.java
    }

    override fun getIconRes(): Int {
      return ResourceUtils.getColor(R.color.ef_common_ui_color_tab_text)
    }

    override fun getTitleRes(): Int {
        return ResourceUtils.getColor(R.color.ef_common_ui_color_tab_text_select)
    }
}
