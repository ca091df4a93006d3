/*
 * Chaining setters for the footer's loading flag, height and key, implemented by FooterViewModel.
 */
package com.selrirex.android.standard.ui.modelview;

import androidx.annotation.Nullable;

/**
 * Builder methods implemented by {@link FooterViewModel}.
 */
public interface FooterViewModelBuilder {

  FooterViewModelBuilder setLoadMore(boolean loadMore);

  FooterViewModelBuilder setHeight2(int height);

  FooterViewModelBuilder setKey(@Nullable CharSequence key);

}
