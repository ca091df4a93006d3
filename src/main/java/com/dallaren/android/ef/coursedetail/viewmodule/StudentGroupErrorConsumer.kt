/*
 * Rx error Consumer for the student group request. On each Throwable, it sends a failed dev
 * tracking event with a fixed message and then pushes a StudentGroupNetworkErrorUpdate into the
 * fetcher's view model.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.monitor.LiveCourseDetailTrackImpl

import io.reactivex.functions.Consumer

class StudentGroupErrorConsumer(val fetcher:StudentGroupFetcher) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        if (!PatchProxy.proxy(
                arrayOf<Any>(t),
                this,
                changeQuickRedirect,
                false,
                3057
            ).isSupported
        ) {
            // The Throwable itself is not passed to tracking or state; only the fixed message is
            // recorded.
            LiveCourseDetailTrackImpl.trackDevEventApi(
                "dev_live_get_student_group",
                false,
                -1,
                "网络链接或程序异常"
            )
            // The consumer passes itself so the update can reach fetcher.showMatchAnimation.
            fetcher.viewModel.update(StudentGroupNetworkErrorUpdate(this))
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
