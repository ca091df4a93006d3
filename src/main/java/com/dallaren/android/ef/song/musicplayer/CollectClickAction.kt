/*
 * Handles a tap on the player cover's collect control. It reads the current song from the fragment
 * and prompts a logged-out user to log in through a dialog. It refuses trial songs with a toast.
 * Otherwise it plays the collect animation, shows a matching toast and asks the fragment to follow
 * the song. The collected flag is only read here; it is flipped later, when the follow response
 * arrives.
 */
package com.dallaren.android.ef.song.musicplayer

import android.view.Gravity
import android.view.View
import com.bytedance.router.SmartRouter
import com.selrirex.android.account.api.AccountManagerDelegator
import com.selrirex.android.standard.ui.ExToastUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.song.bean.CustomSongBean
import com.dallaren.android.ef.song.dialog.NewSongDialog
import com.dallaren.android.ef.ui.ToastUtils
import com.dallaren.android.ui.lottie.PrekLottieAnimationView

class CollectClickAction(private val fragment: MusicPlayerCoverFragment) : Function1<View, Unit> {

    override fun invoke(v: View) {
        // When the Robust proxy reports the call as supported, the rest of the body is skipped.
        if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 8572).isSupported) {
            return
        }
        // Without a song bean there is nothing to collect, so the tap is ignored.
        val songBean: CustomSongBean = fragment.getSongBean() ?: return
        if (!AccountManagerDelegator.isLogin()) {
            // The dialog appears only while the fragment still has a fragment manager, but the
            // return below stops the collect either way.
            fragment.fragmentManager?.let {
                NewSongDialog(
                    iconFillStatus = false,
                    backgroundImgResId = R.drawable.ic_unlogin_dialog_background,
                    tipTitle = fragment.getString(R.string.ef_uikit_global_tip),
                    tipContent = fragment.getString(R.string.dialog_unlogin_collect_content),
                    negativeText = fragment.getString(R.string.ui_empty_login),
                    positiveAction = { SmartRouter.buildRoute(fragment.activity, "//login/router").open() }
                ).showSafely(it, "newSongDialog")
            }
            return
        }
        if (songBean.isTryListen()) {
            ExToastUtil.showToast(R.string.music_player_locked_song_collect_tip)
            return
        }

        // The animation is given the target state, the inverse of songCollected, because the flag
        // has not changed yet at this point.
        fragment.invokePlayCollectAnimation(!songBean.songCollected)
        // The toast describes the action about to happen: a song that is already collected is
        // being uncollected by this tap.
        if (songBean.songCollected) {
            ExToastUtil.showToast(R.string.music_player_uncollect_tip)
        } else {
            ToastUtils.showResToastDelayed(
                fragment.requireView().findViewById<PrekLottieAnimationView>(R.id.lavCollect).context,
                R.string.music_player_collect_tip,
                R.drawable.ic_music_player_collected,
                0L,
                Gravity.CENTER
            )
        }
        fragment.invokeFollowSong(songBean)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
