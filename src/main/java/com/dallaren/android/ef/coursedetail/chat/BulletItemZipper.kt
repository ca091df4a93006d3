package com.dallaren.android.ef.coursedetail.chat

import io.reactivex.functions.BiFunction

/**
 * Pairs each bullet with an interval tick so bullets are released one at a time.
 */
object BulletItemZipper : BiFunction<RankInfo, Long, RankInfo> {
    /**
     * The tick value is discarded; only its timing paces the release.
     */
    override fun apply(item: RankInfo, tick: Long): RankInfo {
        return item
    }
}
