/*
 * Entry activity for a live game, reachable through two route URIs. It requires a non-blank class
 * id and a non-zero group id; otherwise it shows a toast and finishes. On first creation it shows
 * the after-game fragment if the completed flag is set, otherwise the before-game fragment. An
 * event-bus message or a completed result from the game request replaces the current screen with
 * the after-game fragment, and an evicted result finishes the activity.
 */
package com.dallaren.android.ef.coursedetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bytedance.router.annotation.RouteUri
import com.selrirex.android.standard.ui.ExToastUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dallaren.android.ef.baseapp.EFBaseActivity
import com.dallaren.android.ef.baseapp.UserInfoHolder
import com.dallaren.android.ef.ui.ToastUtils
import com.dallaren.android.song.ExSongManager

@RouteUri("//livegame/entrance", "//ef/livegame/entrance")
class LiveGameEntranceActivity : EFBaseActivity() {

    companion object {
        /**
         * Also read by LiveGameBeforeFragment from its arguments, which are this activity's
         * extras.
         */
        const val PARAM_CLASS_ID = "class_id"
        const val PARAM_GROUP_ID = "group_id"
        private const val PARAM_COMPLETED = "has_completed_game"

        /**
         * onActivityResult only handles results carrying this request code.
         */
        private const val REQUEST_PLAY_VIDEO_GAME = 1111

        private const val MSG_EVENT_EXIT_UNCOMPLETED = "event_game_over_uncompleted"


    }

    /**
     * The inherited onStop is not called here; callSuperOnStop exposes it separately.
     */
    override fun onStop() {
        LiveGameEntranceTransitionFixer.fixEnterTransition(this)
    }

    // Calls the inherited onStop.
    fun callSuperOnStop() {
        super.onStop()
    }

    /**
     * Set only when the intent parameters are valid; reported by isFloatingEnabled.
     */
    private var hasCompletedGame = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ef_coursedetail_activity_live_game_entrance)
        UserInfoHolder.fetchUserInfo()
        ExSongManager.instance.stopAudioService()
        // Example: a missing group_id makes getLongExtra return 0, the second takeIf yields null,
        // and control falls to the toast-and-finish branch.
        intent?.getStringExtra(PARAM_CLASS_ID)?.takeIf {
            it.isNotBlank()
        }?.takeIf {
            intent.getLongExtra(PARAM_GROUP_ID, 0L) != 0L
        }?.let {
            hasCompletedGame = intent.getBooleanExtra(PARAM_COMPLETED, false)
            // After recreation the FragmentManager restores the existing fragment, so adding one
            // here would duplicate it.
            if (savedInstanceState == null) {
                val chooseFragment = if (hasCompletedGame) {
                    LiveGameAfterFragment().apply {
                        // Passing all extras lets the fragment read class_id and group_id itself.
                        arguments = intent.extras
                    }
                } else {
                    LiveGameBeforeFragment().apply {
                        arguments = intent.extras
                    }
                }
                supportFragmentManager.beginTransaction()
                    .replace(R.id.flContainer, chooseFragment)
                    .commitNow()
            }
            // Registered on every creation and tied to this activity's lifecycle; a false value is
            // ignored.
            LiveEventBus.get(MSG_EVENT_EXIT_UNCOMPLETED, Boolean::class.java)
                .observe(this) { hasEnded ->
                if (hasEnded) {
                    val chooseFragmentAfter = LiveGameAfterFragment().apply {
                        arguments = intent.extras
                    }
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.flContainer, chooseFragmentAfter)
                        .commitNow()
                }
            }
        } ?: kotlin.run {
            ExToastUtil.showToast(R.string.ef_uikit_global_param_error)
            finish()
        }
    }

    /**
     * Reflects only the launch flag; it stays false after the after-game fragment is swapped in
     * later.
     */
    fun isFloatingEnabled(): Boolean {
        return hasCompletedGame
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PLAY_VIDEO_GAME) {
            if (resultCode == Activity.RESULT_OK) {
                    // completed is a nullable Boolean, so comparing with true treats a missing
                    // data intent as not completed.
                    val completed = data?.getBooleanExtra("key_complete", false)
                    if (completed == true) {
                        val chooseFragment = LiveGameAfterFragment().apply {
                            arguments = intent.extras
                        }
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.flContainer, chooseFragment)
                            .commitNow()
                    }
            } else {
                // A non-OK result without a data intent does nothing.
                data?.let {
                    // An empty error string is dropped, so no blank toast appears.
                    val errorMsg = it.getStringExtra("key_error")?.takeIf { error ->
                        error.isNotEmpty()
                    }
                    errorMsg?.let {msg ->
                        ToastUtils.showToastGlobally(this@LiveGameEntranceActivity, msg)
                    }
                    // Eviction finishes the activity whether or not an error message was shown.
                    val evicted = it.getBooleanExtra("key_evicted", false)
                    if (evicted) {
                        finish()
                    }
                }
            }
        }
    }
}
