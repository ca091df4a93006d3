package com.dallaren.android.ef.ui.modelview;

import android.view.View;

import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Chained setters for a clickable view model; each call returns the builder.
 */
public interface ClickableViewBuilder {

    ClickableViewBuilder withCallBack(@Nullable Function1<? super View, Unit> click);

    ClickableViewBuilder withIds(@Nullable Number... ids);

    ClickableViewBuilder withIdString(@Nullable CharSequence key);

}
