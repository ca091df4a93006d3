package com.dallaren.android.ef.home

import android.view.View
import androidx.fragment.app.Fragment
import com.dallaren.android.ef.home.api.IHome
import com.dallaren.android.ef.home.api.model.TabInfo
import com.dallaren.android.ef.home.ui.HomeActivity

/**
 * The IHome service (registered in ServiceFactory; no file of the first commit holds it): the tab
 * fragments reach the home screen that hosts them, to read the current tab, show a tab's label or
 * switch tabs. A fragment outside the home screen changes nothing.
 */
class HomeImpl : IHome {

    private fun home(fragment: Fragment): HomeActivity? = fragment.activity as? HomeActivity

    override fun getCurrentTabInfo(fragment: Fragment): TabInfo =
        checkNotNull(home(fragment)?.getCurrentTab()) { "fragment is not on the home screen" }

    override fun showTabLabel(fragment: Fragment, index: Int, remindType: Int, show: Boolean, onClickListener: View.OnClickListener?) {
        home(fragment)?.showTabLabel(index, remindType, show, onClickListener)
    }

    override fun switchToTab(fragment: Fragment, tabName: String) {
        home(fragment)?.selectTab(tabName)
    }
}
