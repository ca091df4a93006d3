/*
 * Declares chainable setters for an avatar string, a long or string id, a click callback and a
 * String-taking callback, each returning the builder for further calls.
 */
package com.dallaren.android.ef.mine.view;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ProfileHeaderAvatarBuilder
{
    ProfileHeaderAvatarBuilder onAvatarListener(@Nullable Function1<? super String, Unit> avatarListener);
    ProfileHeaderAvatarBuilder setIdString(@Nullable CharSequence id);
    ProfileHeaderAvatarBuilder setId(long id);
    ProfileHeaderAvatarBuilder setAvatar(String avatar);
    ProfileHeaderAvatarBuilder setOnClickListener(@Nullable Function0<Unit> onClickListener);
}
