/*
 * Declares chainable setters for a bottom view model: a string resource for its content, plus
 * numeric ids or a text key.
 */
package com.dallaren.android.ef.ui.modelview;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public interface BottomViewBuilder {

    BottomViewBuilder setContentRes(@StringRes int contentRes);

    BottomViewBuilder setIds(@Nullable Number... ids);

    BottomViewBuilder setKey(@Nullable CharSequence key);

}
