package com.dallaren.android.ef.homepage

import com.dallaren.android.ef.homepage.api.IHomePage
import com.dallaren.android.ef.homepage.model.HomeTabConfig as HomeFragmentInfo

class HomePagePlugin : IHomePage {
    /**
     * Builds a new HomeFragmentInfo on each call; callers must cast from Any.
     */
    override fun provideHomeFragmentInfo(): Any {
        return HomeFragmentInfo()
    }
}
