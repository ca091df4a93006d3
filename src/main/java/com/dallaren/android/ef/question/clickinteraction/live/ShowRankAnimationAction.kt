/*
 * Receives the leaderboard response and hands it, with this action's group and model, to a
 * RankAnimationCallback that runs through PrekThreadUtils.runOnMainThread, so the view work
 * happens on the main thread.
 */
package com.dallaren.android.ef.question.clickinteraction.live

import com.bytedance.ef.ef_api_class_live_match_v1_leaderboard.proto.Pb_EfApiClassLiveMatchV1Leaderboard
import com.dallaren.android.ef.question.clickaction.ClickActionModel
import com.dallaren.android.threadpool.PrekThreadUtils

class ShowRankAnimationAction(val group: LivingClickMultiInterActionViewGroup, val clickActionModel: ClickActionModel) :
    (Pb_EfApiClassLiveMatchV1Leaderboard.ClassLiveMatchV1RoomLeaderboardResponse?) -> Unit {
    override fun invoke(response: Pb_EfApiClassLiveMatchV1Leaderboard.ClassLiveMatchV1RoomLeaderboardResponse?) {
        PrekThreadUtils.runOnMainThread(RankAnimationCallback(this, response))
    }
}
