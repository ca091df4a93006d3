/*
 * Bundles what an exercise page needs from its host: a booted server, a FragmentActivity that is
 * already set up, and an InteractionContainer. The container only records: each animateMotivate
 * adds its star count to panels, and each closeContainer adds one to closed. Both animation
 * callbacks call onAnimationEnd at once, so the page carries on as if the animation had played.
 * The constructor boots the server before building the activity; close destroys the activity and
 * then shuts the server down.
 */
package com.dallaren.android.ef.question

import androidx.fragment.app.FragmentActivity
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.ef.ef_api_class_live_match_v1_leaderboard.proto.Pb_EfApiClassLiveMatchV1Leaderboard
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.question.api.InteractionContainer
import org.json.JSONObject
import org.robolectric.Robolectric

/** What the lesson host gives an exercise page in the tests: the container that shows the result panel
 *  and closes, the app the manifest creates with the API server stand-in, and an activity. */
class ExerciseHost {
    /**
     * Star counts, in the order the page asked for its result panel; a test waits for this to
     * become non-empty.
     */
    val panels = ArrayList<Int>()
    /**
     * Number of closeContainer calls; a page that finished its flow has raised this to 1.
     */
    var closed = 0
    val server: EfApiServer
    val activity: FragmentActivity
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java)

    val container = object : InteractionContainer {
        override fun reset() {}
        override fun openContainer(dark: Boolean) {}
        override fun closeContainer(dark: Boolean) { closed++ }
        override fun showLeaderboard(model: Pb_EfApiClassLiveMatchV1Leaderboard.LeaderboardData, finish: Boolean,
                                     onItem1Clicked: () -> Unit, onItem2Clicked: () -> Unit) {}
        override fun showQuickView() {}
        override fun animateMotivate(star: Int, balance: Int, earned: Int, correct: Boolean, isVip: Boolean,
                                     showGetCoin: Boolean, onAnimationEnd: () -> Unit) {
            panels.add(star)
            onAnimationEnd()
        }
        override fun animateGetCoin(balance: Int, earned: Int, correct: Boolean, isVip: Boolean, showGetCoin: Boolean,
                                    onAnimationEnd: () -> Unit) = onAnimationEnd()
        // Fixed answers so that any page reading the score range, track data, level name or rank
        // gets a value without a real lesson.
        override fun getScoreRange() = intArrayOf(0, 0)
        override fun obtainModuleTrackData(): JSONObject? = null
        override fun currentLevelName() = "L1"
        override val rank = 0
    }

    init {
        server = TestApp.boot()
        activity = controller.setup().get()
    }

    /**
     * Polls through TestApp.waitFor, always passing 100 as its first argument.
     */
    fun waitFor(condition: () -> Boolean) = TestApp.waitFor(100, condition)

    fun close() {
        controller.destroy()
        server.shutdown()
    }
}
