package com.dallaren.android.ef.song.mv.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface TextModelBuilder {
    /**
     * text takes a non-null value. nullableText is the variant that permits null.
     */
    TextModelBuilder text(@NonNull CharSequence text);

    TextModelBuilder nullableText(@Nullable CharSequence text);

}
