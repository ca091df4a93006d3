/*
 * Takes each paced bullet from the Rx stream, which can arrive on a timer thread, then logs it and
 * releases it on the main thread.
 */
package com.dallaren.android.ef.coursedetail.chat

import com.dallaren.android.log.LogDelegator
import com.dallaren.android.threadpool.PrekThreadUtils
import io.reactivex.functions.Consumer

class BulletReleaser(private val view: LiveBulletScreenView): Consumer<RankInfo> {
    override fun accept(t: RankInfo) {
        submitRelease(t)
    }

    private fun submitRelease(item: RankInfo) {
        PrekThreadUtils.runOnMainThread {
            LogDelegator.i(view.TAG, "release bullet: $item")
            view.releaseOneBullet(item)
        }
    }
}
