/*
 * Chainable builder contract for a playlist row. Each setter takes one value (title, playing flag,
 * click listener, index, playback status or song info) and returns the builder so calls can be
 * strung together.
 */
package com.dallaren.android.ef.song.playlist.view;

import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;

public interface PlayListItemViewBuilder {
    PlayListItemViewBuilder setTitle(@Nullable CharSequence charSequence);

    PlayListItemViewBuilder setPlaying(boolean z11);

    PlayListItemViewBuilder setClickListener(@Nullable View.OnClickListener onClickListener);

    PlayListItemViewBuilder setIndex(int i11);

    PlayListItemViewBuilder setPlaybackStatus(int i11);

    PlayListItemViewBuilder setSongInfo(Pb_EfApiCommon.UserSongInfo userSongInfo);
}
