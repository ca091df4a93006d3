/*
 * Describes the course tab to the home tab host through TabInfo: the fragment class to create, the
 * key "tab_course", a display name taken from string resources and an asset path for the icon. The
 * icon and title values are both read as colors from resources, and the priority is fixed at 1.
 */
package com.dallaren.android.ef.course

import androidx.fragment.app.Fragment
import com.dallaren.android.ef.home.api.model.TabInfo
import com.dallaren.android.util.ResourceUtils

class CourseTabProvider : TabInfo {

    override fun getFragmentClass(): Class<out Fragment> {
        return CourseTabFragment::class.java
    }

    override fun getTabName(): String {
        return "tab_course"
    }

    override fun getDisplayName(): String {
        return ResourceUtils.getString(R.string.course_tab_name)
    }

    override fun getIconUrl(): String {
        return "coursetab/lesson.json"
    }

    override fun getTabId(): String {
        return "coursetab/images"
    }

    override fun getIconRes(): Int {
        return ResourceUtils.getColor(R.color.ef_common_ui_color_tab_text)
    }

    override fun getTitleRes(): Int {
        return ResourceUtils.getColor(R.color.ef_common_ui_color_tab_text_select)
    }

    override fun getPriority(): Int {
        return 1
    }
}
