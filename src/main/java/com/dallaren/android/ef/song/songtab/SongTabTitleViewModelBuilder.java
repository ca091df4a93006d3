package com.dallaren.android.ef.song.songtab;

import android.view.View;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Chainable setters of the song tab's title row (the interface Epoxy's processor writes beside the model;
 * the members are those SongTabTitleViewModel overrides).
 */
public interface SongTabTitleViewModelBuilder {
    SongTabTitleViewModelBuilder setLevelText(String levelText);

    SongTabTitleViewModelBuilder setLevelClickEnabled(boolean levelClickEnabled);

    SongTabTitleViewModelBuilder setCollectionClick(Function1<? super View, Unit> collectionClick);

    SongTabTitleViewModelBuilder setLevelClick(Function1<? super View, Unit> levelClick);

    SongTabTitleViewModelBuilder id(@Nullable CharSequence charSequence);
}
