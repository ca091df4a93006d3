/*
 * Handles an unlock request on a song item by showing the locked dialog for a non-null song info.
 * When the dialog calls back, it reads the view model's current state with withState. It then asks
 * the view model to load songs from that state's song list, starting at this item's index under
 * the current song type. The last argument depends on the dialog's boolean. Nothing loads while
 * the fragment has no context.
 */
package com.dallaren.android.ef.song.songtab

import com.airbnb.epoxy.EpoxyController as l
import com.airbnb.mvrx.withState
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SongItemUnlockCallback(
    private val index: Int,
    private val song: Pb_EfApiCommon.UserSongInfo,
    private val controller: SongTabEpoxyController,
    private val epoxyController: l,
    private val state: SongTabState
) :
    (Pb_EfApiCommon.UserSongInfo?) -> Unit {
    override fun invoke(songInfo: Pb_EfApiCommon.UserSongInfo?) {
        if (PatchProxy.proxy(arrayOf(songInfo), this, changeQuickRedirect, false, 9551).isSupported) {
            return
        }
        songInfo?.run {
            SongTabFragment.showLockedDialogFor(controller.fragment, songInfo) {
                if (PatchProxy.proxy(
                        arrayOf<Any>((if (it) 1 else 0).toByte()),
                        this@SongItemUnlockCallback,
                        changeQuickRedirect,
                        false,
                        9552
                    ).isSupported
                ) {
                    return@showLockedDialogFor
                }

                // For example, a callback with true gives 9 and a callback with false gives 3; the
                // value is passed as loadSongs' last argument.
                val enterFrom = if (it) 9 else 3

                // Fragment.getContext is null while the fragment is detached, so in that case the
                // load is skipped.
                controller.fragment.context?.let { context ->
                    withState(SongTabFragment.getViewModelFor(controller.fragment)) { state: SongTabState ->
                        if (PatchProxy.proxy(
                                arrayOf(state),
                                this@SongItemUnlockCallback,
                                changeQuickRedirect,
                                false,
                                9553
                            ).isSupported
                        ) {
                            // A patch can also take over this inner step, keyed separately from
                            // the outer callbacks.
                            return@withState
                        }
                        // The lambda's state parameter shadows the constructor's state, so
                        // songList comes from the view model's current state and not from the
                        // snapshot captured when this callback was built.
                        SongTabFragment.getViewModelFor(controller.fragment)
                            .loadSongs(
                                context,
                                state.songList,
                                SongTabFragment.getCurSongType(controller.fragment).value,
                                index,
                                enterFrom
                            )
                    }
                }

            }

        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
