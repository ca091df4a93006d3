/*
 * Builder contract for the title model: set ids and a string-resource title.
 */
package com.dallaren.android.ef.homepage.view;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public interface TitleViewModelBuilder {
    TitleViewModelBuilder setIds(@Nullable Number... numberArr);

    TitleViewModelBuilder setTitleRes(@StringRes int i);
}
