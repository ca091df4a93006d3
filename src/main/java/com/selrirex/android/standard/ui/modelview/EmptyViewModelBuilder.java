/*
 * Chaining setters that EmptyViewModel exposes for its click handler, main text, button label,
 * image and key.
 */
package com.selrirex.android.standard.ui.modelview;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * Builder methods implemented by {@link EmptyViewModel}.
 */
public interface EmptyViewModelBuilder {

  EmptyViewModelBuilder setEmptyClick(View.OnClickListener emptyClick);

  EmptyViewModelBuilder setEmptyText(@StringRes int emptyText);

  EmptyViewModelBuilder setEmptyButton(@StringRes int emptyButton);

  /**
   * Takes an Integer rather than an int, so null can be passed to clear the image.
   */
  EmptyViewModelBuilder setEmptyImage(@DrawableRes Integer emptyImage);

  EmptyViewModelBuilder setKey(@Nullable CharSequence key);

}
