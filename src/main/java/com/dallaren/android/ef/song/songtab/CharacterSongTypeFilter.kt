/*
 * Click handler that sets the song tab's current song type to song_type_character and then reloads
 * the song list through the fragment's static helpers.
 */
package com.dallaren.android.ef.song.songtab

import android.view.View
import com.bytedance.ef.ef_api_enum_type.proto.Pb_EfApiEnumType
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CharacterSongTypeFilter(
    private val controller: SongTabEpoxyController,
    private val state: SongTabState
) : (View) -> Unit {
    override fun invoke(view: View) {
        // When a Robust patch takes over this call, PatchProxy reports it as supported and the
        // original body does not run.
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 9558).isSupported) {
            return
        }
        // If character is already the current type, nothing happens; otherwise the new type is
        // stored and then the list is reloaded.
        if (SongTabFragment.getCurSongType(controller.fragment) != Pb_EfApiEnumType.SongType.song_type_character) {
            SongTabFragment.setCurSongType(controller.fragment, Pb_EfApiEnumType.SongType.song_type_character)
            SongTabFragment.reloadSongListFor(controller.fragment)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
