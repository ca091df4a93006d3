/*
 * Every call looks up the fragment's activity as a HomeActivity; when the fragment is hosted
 * elsewhere, the label and tab-switch calls do nothing.
 */
package com.dallaren.android.ef.home

import android.view.View
import androidx.fragment.app.Fragment
import com.dallaren.android.ef.home.api.IHome
import com.dallaren.android.ef.home.api.model.TabInfo
import com.dallaren.android.ef.home.ui.HomeActivity
import com.dallaren.android.ef.home.ui.HomeTabRepository

/**
 * The home module's service: it hands a tab
 * fragment's requests to the HomeActivity that hosts it.
 */
class HomeImpl : IHome {

    override fun getCurrentTabInfo(fragment: Fragment): TabInfo {
        // The fallback, also taken when getCurrentTab returns null, picks the first tab whose
        // fragment class equals this exact class; first throws if none matches.
        return (fragment.activity as? HomeActivity)?.getCurrentTab()
            ?: HomeTabRepository().getHomeTabInfos().first { it.getFragmentClass() == fragment.javaClass }
    }

    override fun showTabLabel(fragment: Fragment, index: Int, remindType: Int, show: Boolean, onClickListener: View.OnClickListener?) {
        (fragment.activity as? HomeActivity)?.showTabLabel(index, remindType, show, onClickListener)
    }

    override fun switchToTab(fragment: Fragment, tabName: String) {
        (fragment.activity as? HomeActivity)?.selectTab(tabName)
    }
}
