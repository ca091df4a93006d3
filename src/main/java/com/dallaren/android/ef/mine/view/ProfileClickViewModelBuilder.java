/*
 * Declares the chained setters for a profile row with a title, given as text or a resource id, and
 * separate primary and secondary click callbacks.
 */
package com.dallaren.android.ef.mine.view;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ProfileClickViewModelBuilder {
    ProfileClickViewModelBuilder setTitleText(@Nullable CharSequence charSequence);

    ProfileClickViewModelBuilder setOnPrimaryClick(@Nullable Function0<Unit> onPrimaryClick);

    ProfileClickViewModelBuilder setOnSecondaryClick(@Nullable Function0<Unit> onSecondaryClick);

    ProfileClickViewModelBuilder setTitleResource(int i);
}
