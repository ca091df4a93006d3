/*
 * Runs with the leaderboard response and either shows the leaderboard in the interaction container
 * or closes the group.
 */
package com.dallaren.android.ef.question.clickinteraction.live

import com.bytedance.ef.ef_api_class_live_match_v1_leaderboard.proto.Pb_EfApiClassLiveMatchV1Leaderboard

class RankAnimationCallback(
    private val action: ShowRankAnimationAction,
    private val response: Pb_EfApiClassLiveMatchV1Leaderboard.ClassLiveMatchV1RoomLeaderboardResponse?
) : () -> Unit {
    override operator fun invoke() {
        val group = action.group
        // A null response, a nonzero errNo or missing data all close the group without showing a
        // leaderboard.
        if (response != null && response.errNo == 0 && response.data != null) {
            group.interactionContainer.showLeaderboard(
                response.data,
                group.checkAllAnswer(action.clickActionModel),
                { group.alpha = 0f },
                { group.close() })
        } else {
            group.close()
        }
    }
}
