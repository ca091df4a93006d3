/*
 * Reacts to a posted course type by reading the fragment's view-model state once and opening,
 * through SmartRouteHelper, the directTo link of each home page card whose courseType equals it; a
 * null type opens nothing.
 */
package com.dallaren.android.ef.homepage

import androidx.lifecycle.Observer
import com.airbnb.mvrx.withState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.baseapp.SmartRouteHelper

/**
 * Opens the link of every home page card whose course type matches the posted one.
 */
class CourseTypeObserver<T>(private val fragment: HomePageFragment): Observer<T?> {
    override fun onChanged(t: T?) {
        // The value is cast to Int?, so posting a non-integer value throws ClassCastException.
        onCourseTypeChanged(t as Int?)
    }

    fun onCourseTypeChanged(courseType: Int?) {
        if (PatchProxy.proxy(arrayOf(courseType), this, changeQuickRedirect, false, 4357).isSupported) {
            return
        }
        withState(HomePageFragment.getViewModelOf(fragment)) {
            val result = PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 4358)
            if (result.isSupported) {
                return@withState result.result as Unit?
            }
            it.homePageData?.cards?.forEach {
                if (courseType != null && it.courseType == courseType) {
                    // A card without a directTo link is opened with an empty string.
                    SmartRouteHelper.openUri(fragment, it.directTo.orEmpty())
                }
            }
        }

    }

    companion object {
        @JvmStatic var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
