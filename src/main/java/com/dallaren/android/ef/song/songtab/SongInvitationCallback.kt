/*
 * Handles a song-invitation event on the song tab by opening the jump-course dialog with two
 * callbacks for a non-null song info. The first callback unlocks the song in the list against
 * SongHelper's course song at maxLevel. The second callback opens the song's course page, pauses
 * playback and reports a tracking event. A null song info does nothing. Each lambda checks
 * PatchProxy first, so a patch can replace it.
 */
package com.dallaren.android.ef.song.songtab

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.baseapp.SmartRouteHelper
import com.dallaren.android.ef.song.SongHelper
import com.dallaren.android.ef.song.SongTracker
import com.dallaren.android.song.ExSongManager

class SongInvitationCallback(
    private val controller: SongTabEpoxyController,
    private val state: SongTabState,
    private val executeAnimation: Boolean
) :
    (Pb_EfApiCommon.UserSongInfo?) -> Unit {
    override fun invoke(songInfo: Pb_EfApiCommon.UserSongInfo?) {
        if (PatchProxy.proxy(arrayOf(songInfo), this, changeQuickRedirect, false, 9559).isSupported) {
            return
        }
        // run serves only to skip null input; inside the block, songInfo is non-null.
        songInfo?.run {
            SongTabFragment.showJumpCourseDialogFor(controller.fragment, songInfo, {
                // The dialog's boolean is passed to the patch hook as a byte, 1 for true and 0 for
                // false; the body below does not use it.
                if (PatchProxy.proxy(
                        arrayOf<Any>((if (it) 1 else 0).toByte()),
                        this@SongInvitationCallback,
                        changeQuickRedirect,
                        false,
                        9560
                    ).isSupported
                ) {
                    return@showJumpCourseDialogFor
                }
                // Unlocks against the courseSongs entry looked up by SongHelper's maxLevel,
                // passing 9 as the last argument.
                SongTabFragment.unlockSongInListFor(
                    controller.fragment,
                    songInfo,
                    SongHelper.instance.courseSongs[SongHelper.instance.maxLevel],
                    9
                )
            }) {
                if (PatchProxy.proxy(
                        arrayOf<Any>((if (it) 1 else 0).toByte()),
                        this@SongInvitationCallback,
                        changeQuickRedirect,
                        false,
                        9561
                    ).isSupported
                ) {
                    return@showJumpCourseDialogFor
                }
                // Only a song that has a detail opens the course page; without one, this callback
                // does nothing.
                songInfo.songDetail?.let { songDetail ->
                    val songId = songDetail.songId
                    SmartRouteHelper.openUri(
                        controller.fragment,
                        SongHelper.instance.buildSongCourseUrl(songId),
                        false,
                        false,
                        null,
                        "",
                        ""
                    )
                    // Playback is paused after the course route opens, and then the unlock-page
                    // visit is reported with 6 as the second argument.
                    ExSongManager.instance.pause()
                    SongTracker.reportEnterTeamupUnlockPageFromInfo(songInfo, 6)
                }
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
