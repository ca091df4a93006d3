/*
 * Chaining setters for BottomViewModel's text, given either as a string resource id or as direct,
 * possibly null text.
 */
package com.selrirex.android.standard.ui.modelview;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * Builder methods implemented by {@link BottomViewModel}.
 */
public interface BottomViewModelBuilder {

  BottomViewModelBuilder setContent(@StringRes int content);

  BottomViewModelBuilder setContent(@Nullable CharSequence content);

}
