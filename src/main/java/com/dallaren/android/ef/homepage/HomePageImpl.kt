/*
 * Implements HomePageApi: supplies a new HomeTabConfig as the home fragment info and turns a
 * request to open a course sale page into a post on the open_course_sale_page channel of
 * LiveEventBus.
 */
package com.dallaren.android.ef.homepage

import com.jeremyliao.liveeventbus.LiveEventBus
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.homepage.api.HomePageApi
import com.dallaren.android.ef.homepage.model.HomeTabConfig

class HomePageImpl: HomePageApi {

    override fun provideHomeFragmentInfo(): Any {

        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 4361)
        if (result.isSupported) {
            return result.result
        }
        return HomeTabConfig()
    }

    override fun openCourseSalePage(courseType: Int) {
        if (PatchProxy.proxy(arrayOf(courseType), this, changeQuickRedirect, false, 4362).isSupported) {
            return
        }
        // Nothing opens here; the course type only reaches observers registered on this key.
        LiveEventBus.get<Int>("open_course_sale_page").post(courseType)
    }

    companion object {
        @JvmStatic var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
