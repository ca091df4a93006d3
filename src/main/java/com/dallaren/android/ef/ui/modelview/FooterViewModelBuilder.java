/*
 * Chained setters for a footer model's height, load-more flag and ids, each returning the builder
 * for the next call.
 */
package com.dallaren.android.ef.ui.modelview;

import androidx.annotation.Nullable;

public interface FooterViewModelBuilder {
    FooterViewModelBuilder withHeight(int height);

    FooterViewModelBuilder withLoadMore(boolean loadMore);

    FooterViewModelBuilder setIdString(@Nullable CharSequence charSequence);

    FooterViewModelBuilder setIds(@Nullable Number... numbers);
}
