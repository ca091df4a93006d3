/*
 * Shows a new-song dialog when the fresh-unlock request has finished, then reloads the song list,
 * and sends a tap on a song in that dialog back to the fragment. FreshUnlockListHandler gets the
 * song list, a count and the request state. For a small count it builds a NewSongDialog that holds
 * the list and a FreshUnlockSongClickCallback pointing back at the handler. For a larger count it
 * builds a summary dialog with no list. The callback reaches the fragment only through the
 * handler's fragment field, which is why that field is internal.
 */
package com.dallaren.android.ef.song.songtab

import android.app.Dialog
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_song_v2_get_fresh_unlock_list.proto.Pb_EfApiSongV2GetFreshUnlockList
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.song.SongHelper
import com.dallaren.android.ef.song.dialog.NewSongDialog
import kotlin.jvm.internal.Lambda

/**
 * Declares arity 3 to Lambda so that it matches the three parameters of Function3.
 */
class FreshUnlockListHandler internal constructor(
    internal val fragment: SongTabFragment
) : Lambda<Unit>(3),
    Function3<List<Pb_EfApiCommon.UserSongInfo>, Int, Async<Pb_EfApiSongV2GetFreshUnlockList.SongV2GetFreshUnlockListResponse>, Unit> {

    /**
     * Does nothing unless the request is a Success, the list has at least one song and the
     * fragment has a FragmentManager. The list reload at the end is skipped in the same cases.
     */
    override fun invoke(
        list: List<Pb_EfApiCommon.UserSongInfo>,
        size: Int,
        result: Async<Pb_EfApiSongV2GetFreshUnlockList.SongV2GetFreshUnlockListResponse>
    ) {
        // When PatchProxy reports the call as supported, the body below does not run.
        if (PatchProxy.proxy(arrayOf<Any?>(list, size, result), this, changeQuickRedirect, false, 9574).isSupported) {
            return
        }
        if (result is Success && list.isNotEmpty()) {
            val fragmentManager = fragment.fragmentManager
            if (fragmentManager != null) {
                // A few new songs are listed one by one, more get a single summary dialog.
                if (size <= 2) {
                    // The branch is picked from size, not from list.size, so the two can differ.
                    // Here the whole list goes into the dialog together with a click callback.
                    val newSongDialog = NewSongDialog(list, true, FreshUnlockSongClickCallback(this))
                    newSongDialog.showSafely(fragmentManager, "newSongDialog")
                } else {
                    // The summary dialog gets no songs and no click callback. For example, size 5
                    // fills the content with the name of list[0] and the number 5. list[0] exists
                    // because the non-empty check above passed.
                    val newSongDialog2 = NewSongDialog(
                        emptyList(), false, null, R.drawable.ic_new_song_dialog_background,
                        fragment.getString(R.string.dialog_new_song_title),
                        fragment.getString(R.string.dialog_new_song_content, list[0].songDetail.name, size),
                        fragment.getString(R.string.dialog_many_new_song_button_text)
                    )
                    newSongDialog2.showSafely(fragmentManager, "newSongDialog")
                }
                // Runs after either dialog is shown. It requests the current song type up to
                // SongHelper.maxLevel, with the last flag set to true.
                SongTabFragment.getViewModelFor(fragment).loadSongList(SongTabFragment.getCurSongType(fragment), SongHelper.maxLevel, true)
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/**
 * Declares arity 2 to match Function2. It keeps the handler rather than the fragment.
 */
class FreshUnlockSongClickCallback internal constructor(
    private val handler: FreshUnlockListHandler
) : Lambda<Unit>(2), Function2<Pb_EfApiCommon.UserSongInfo, Dialog?, Unit> {

    /**
     * The call is skipped when the fragment has no context, as happens when it is not attached to
     * a host.
     */
    override fun invoke(songInfo: Pb_EfApiCommon.UserSongInfo, dialog: Dialog?) {
        if (PatchProxy.proxy(arrayOf<Any?>(songInfo, dialog), this, changeQuickRedirect, false, 9575).isSupported) {
            return
        }
        if (handler.fragment.context != null) {
            SongTabFragment.showNewUnlockItemFor(handler.fragment, songInfo)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
