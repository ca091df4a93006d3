/*
 * Chainable builder contract whose single setter takes a nullable title and returns the builder.
 */
package com.dallaren.android.ef.song.playlist.view;

import androidx.annotation.Nullable;

public interface NoFollowSongViewBuilder {
    NoFollowSongViewBuilder setTitle(@Nullable CharSequence charSequence);
}
