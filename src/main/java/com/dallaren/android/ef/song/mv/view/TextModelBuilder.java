/*
 * Chainable setters for a text model: a non-null title and a nullable id string.
 */
package com.dallaren.android.ef.song.mv.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface TextModelBuilder {
    TextModelBuilder title(@NonNull CharSequence text);

    TextModelBuilder setIdString(@Nullable CharSequence text);

}
