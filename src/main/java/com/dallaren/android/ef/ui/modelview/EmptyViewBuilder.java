/*
 * Declares chainable setters for an empty-state model: an optional drawable image, string
 * resources for the text and the button, a nullable Kotlin click callback taking a View, and
 * numeric ids.
 */
package com.dallaren.android.ef.ui.modelview;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface EmptyViewBuilder {

    EmptyViewBuilder setEmptyImage(@DrawableRes Integer emptyImage);

    EmptyViewBuilder setEmptyText(@StringRes int emptyText);

    EmptyViewBuilder setEmptyButton(@StringRes int emptyButton);

    EmptyViewBuilder setEmptyClick(@Nullable Function1<? super View, Unit> emptyClick);

    EmptyViewBuilder setIds(@Nullable Number... ids);
}
