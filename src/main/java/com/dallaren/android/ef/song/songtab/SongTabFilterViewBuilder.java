/*
 * Declares the chained setters for the song tab filter model: three optional click callbacks that
 * each receive the clicked View, the current song type, a string id and an unlock count. Every
 * call returns the builder, so calls can be chained in any order; SongTabFilterViewModel
 * implements it and requires curSongType before it is added.
 */
package com.dallaren.android.ef.song.songtab;

import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.ef.ef_api_enum_type.proto.Pb_EfApiEnumType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for the {@link SongTabFilterView} model.
 * @see com.dallaren.android.ef.song.songtab.SongTabFilterViewModel
 *
 */
public interface SongTabFilterViewBuilder {

    public abstract SongTabFilterViewBuilder clickAll(@Nullable Function1<? super View, Unit> clickListener);

    public abstract SongTabFilterViewBuilder clickPoem(@Nullable Function1<? super View, Unit> clickListener);

    public abstract SongTabFilterViewBuilder clickCharacter(@Nullable Function1<? super View, Unit> clickListener);

    public abstract SongTabFilterViewBuilder curSongType(Pb_EfApiEnumType.SongType curSongType);

    public abstract SongTabFilterViewBuilder stringId(@Nullable CharSequence key);

    public abstract SongTabFilterViewBuilder unlockCount(int unlockCount);

}
