/*
 * Lets callers set a tile model's title and id, each call returning the builder.
 */
package com.dallaren.android.ef.course.view.coursetab;

import androidx.annotation.Nullable;

public interface TileModelBuilder {
    TileModelBuilder setTitleText(@Nullable CharSequence charSequence);

    TileModelBuilder setIdText(@Nullable CharSequence charSequence);
}
