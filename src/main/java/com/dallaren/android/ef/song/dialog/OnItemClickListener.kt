/*
 * Callback contract reporting a tapped row's view, list position and shown level detail.
 */
package com.dallaren.android.ef.song.dialog

import android.view.View
import com.bytedance.ef.ef_api_song_v1_get_level_info.proto.Pb_EfApiSongV1GetLevelInfo

interface OnItemClickListener {
    fun onItemClick(view: View?, position: Int, levelDetail: Pb_EfApiSongV1GetLevelInfo.SongLevelDetail?)
}
