/*
 * Callback that takes a key and reports a lego resource load failure. It pushes a
 * LegoResourceFailureUpdate into the view model and then sends a dev tracking event marked as
 * failed, carrying that key.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.monitor.LiveCourseDetailTrackImpl

class LegoResourceKeyHandler(val viewModel: LiveGameRoomViewModel, val resourceKey: String) : (String) -> Unit{
    override fun invoke(key: String) {
        if (!PatchProxy.proxy(arrayOf<Any>(key), this, changeQuickRedirect, false, 3044).isSupported) {
            // The handler passes itself so the failure message can include its resourceKey. The
            // state update comes before the tracking call.
            viewModel.update(LegoResourceFailureUpdate(this,key))
            LiveCourseDetailTrackImpl.trackDevEventApi(
                "dev_live_fetch_lego_data",
                false,
                -2,
                key
            )
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
