/*
 * Chainable setters for a title model's display text and its text-based Epoxy id.
 */
package com.dallaren.android.ef.homepage.view;

import androidx.annotation.Nullable;

public interface CommonTitleBuilder {
    CommonTitleBuilder setTitle(@Nullable CharSequence charSequence);

    CommonTitleBuilder idText(@Nullable CharSequence charSequence);
}
