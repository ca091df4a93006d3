/*
 * Declares the chainable setters a caller uses to configure a song item model.
 * SongVideoItemViewModel implements each one by forwarding to its typed setter and returning
 * itself. The click callback receives the clicked View and a SongContentInfo, and may be null.
 */
package com.dallaren.android.ef.song.mv.view;

import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.dallaren.android.ef.song.SongContentInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface SongVideoItemViewModelBuilder {
    SongVideoItemViewModelBuilder setChildrenSong(SongContentInfo childrenSong);

    SongVideoItemViewModelBuilder setIdString(@Nullable CharSequence idString);

    SongVideoItemViewModelBuilder setOnClick(@Nullable Function2<? super View, ? super SongContentInfo, Unit> onClick);

    SongVideoItemViewModelBuilder setPlaybackStatus(int playbackStatus);

    SongVideoItemViewModelBuilder setPlaying(boolean playing);

    SongVideoItemViewModelBuilder setSongInfo(Pb_EfApiCommon.UserSongInfo songInfo);
}
