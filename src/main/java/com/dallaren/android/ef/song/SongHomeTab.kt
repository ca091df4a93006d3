/*
 * Defines the song tab for the home screen through TabInfo. The name, id, icon path and priority 2
 * are fixed. The display name and both colors are read from app resources through the app context
 * on each call. SongTabFragment is the fragment class the tab hosts.
 */
package com.dallaren.android.ef.song

import androidx.fragment.app.Fragment
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.home.api.model.TabInfo
import com.dallaren.android.ef.song.songtab.SongTabFragment

class SongHomeTab: TabInfo {
    override fun getTabName() = "tab_song"
    override fun getTabId(): String =  "songtab/images"

    override fun getDisplayName(): String =
        AppConfigDelegate.getContext().getString(R.string.children_song)

    override fun getFragmentClass(): Class<out Fragment> {
        return SongTabFragment::class.java
    }

    override fun getPriority(): Int {
        return 2
    }

    override fun getIconUrl() = "songtab/song.json"

    /**
     * This returns a resolved color value from getColor, not a resource id.
     */
    override fun getIconRes(): Int {
        return AppConfigDelegate.getContext().resources
            .getColor(R.color.ef_common_ui_color_tab_text)
    }

    override fun getTitleRes(): Int {
        return AppConfigDelegate.getContext().resources.
            getColor(R.color.ef_common_ui_color_tab_text_select)
    }

}
