/*
 * Handles a play request on a song item. For a non-null song info, it shows the locked dialog.
 * When that dialog calls back, it parses the song's content info and opens the portrait video
 * player. If parsing gives no content info, or the content info has no video, nothing opens. The
 * player receives the index given at construction; the song passed to invoke supplies the video,
 * level and tracking data.
 */
package com.dallaren.android.ef.song.songtab

import com.airbnb.epoxy.EpoxyController as l
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.router.SmartRouter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.song.SongHelper
import com.dallaren.android.ef.song.SongTracker

class SongItemPlayCallback(
    private val index: Int,
    private val song: Pb_EfApiCommon.UserSongInfo,
    private val controller: SongTabEpoxyController,
    private val epoxyController: l,
    private val state: SongTabState
) :
    (Pb_EfApiCommon.UserSongInfo?) -> Unit {
    override fun invoke(songInfo: Pb_EfApiCommon.UserSongInfo?) {
        if (PatchProxy.proxy(arrayOf(songInfo), this, changeQuickRedirect, false, 9554).isSupported) {
            return
        }
        songInfo?.run {
            SongTabFragment.showLockedDialogFor(controller.fragment, songInfo) {
                // The dialog's boolean reaches only the patch hook, as byte 1 or 0; the play path
                // below runs the same either way.
                if (PatchProxy.proxy(
                        arrayOf<Any>((if (it) 1 else 0).toByte()),
                        this@SongItemPlayCallback,
                        changeQuickRedirect,
                        false,
                        9555
                    ).isSupported
                ) {
                    return@showLockedDialogFor
                }

                // contentInfoStr is parsed again on each dialog callback; a null result ends the
                // chain at the ?. calls that follow.
                val contentInfo = SongHelper.instance.parseContentInfo(songDetail.songContent.contentInfoStr)
                val videoInfo = contentInfo?.songVideo
                videoInfo?.let { video ->
                    SongTracker.reportEnterSongMp4(this, video.duration.toLong(), 2)
                    // The view is first reported to SongTracker with the video duration as a Long.
                    // The route then carries the video id, the song's course level, this item's
                    // index and the numeric value of the fragment's current song type.
                    SmartRouter.buildRoute(controller.fragment.context, "//song/portraitVideoPlayer")
                        .withParam("songVideoId", video.vid)
                        .withParam("songLevel", songCourseInfo.level)
                        .withParam("songIndex", index)
                        .withParam("songType", SongTabFragment.getCurSongType(controller.fragment).value)
                        .open()
                }
            }

        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
