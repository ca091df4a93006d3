/*
 * Declares chained setters for a user song list model: the list of song entries, a callback that
 * receives the clicked song entry, flags for showing an empty state and a loading state, and a
 * string id. Each call returns the builder for chaining.
 */
package com.dallaren.android.ef.song.songtab;

import androidx.annotation.Nullable;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for the user song list model.
 */
public interface UserSongListBuilder {

    public abstract UserSongListBuilder clickSong(Function1<? super Pb_EfApiCommon.UserSongInfo, Unit> clickListener);

    public abstract UserSongListBuilder songs(List<Pb_EfApiCommon.UserSongInfo> songs);

    public abstract UserSongListBuilder stringId(@Nullable CharSequence key);

    public abstract UserSongListBuilder showEmpty(boolean showEmpty);

    public abstract UserSongListBuilder showLoading(boolean showLoading);

}
