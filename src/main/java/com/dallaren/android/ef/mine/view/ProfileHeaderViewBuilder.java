/*
 * Declares chainable setters for a string id, an avatar string and an optional click callback.
 * ProfileHeaderViewModel implements them by forwarding to its own numbered setters.
 */
package com.dallaren.android.ef.mine.view;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ProfileHeaderViewBuilder
{
    ProfileHeaderViewBuilder setIdString(@Nullable CharSequence id);
    ProfileHeaderViewBuilder setAvatar(String avatar);
    ProfileHeaderViewBuilder setOnClickListener(@Nullable Function0<Unit> onClickListener);
}
