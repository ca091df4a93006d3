package com.dallaren.android.ef.ui.modelview;

import android.view.View;

import androidx.annotation.Nullable;

import kotlin.jvm.a.b;
import kotlin.t;

/**
 * Chained setters for a clickable view model; each call returns the builder.
 */
public interface ClickableViewBuilder {

    ClickableViewBuilder setClick(@Nullable b<? super View, t> click);

    ClickableViewBuilder setIds(@Nullable Number... ids);

    ClickableViewBuilder setKey(@Nullable CharSequence key);

}
