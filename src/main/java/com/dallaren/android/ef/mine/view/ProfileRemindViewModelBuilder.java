/*
 * Declares the chained setters for the remind row's text id, remind text value and visibility
 * flag.
 */
package com.dallaren.android.ef.mine.view;

import androidx.annotation.Nullable;

public interface ProfileRemindViewModelBuilder {
    ProfileRemindViewModelBuilder setIdText(@Nullable CharSequence charSequence);

    ProfileRemindViewModelBuilder setRemindText(int i);

    ProfileRemindViewModelBuilder setRemindVisible(boolean z);
}
