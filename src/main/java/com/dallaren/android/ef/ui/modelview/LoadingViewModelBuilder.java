/*
 * Chained id setters for a loading model, each returning the builder.
 */
package com.dallaren.android.ef.ui.modelview;

import androidx.annotation.Nullable;

public interface LoadingViewModelBuilder {
    LoadingViewModelBuilder setIdString(@Nullable CharSequence charSequence);

    LoadingViewModelBuilder setIds(@Nullable Number... numbers);
}
