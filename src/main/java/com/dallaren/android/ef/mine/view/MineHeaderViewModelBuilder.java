/*
 * Declares the chained setters of the mine tab's header row: avatar, completion and login status,
 * texts, three click callbacks and three id forms.
 */
package com.dallaren.android.ef.mine.view;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Setters of {@link MineHeaderViewModel}, the mine tab's header row.
 */
public interface MineHeaderViewModelBuilder {
    MineHeaderViewModelBuilder avatar(String avatar);

    /**
     * Takes a boxed Boolean, unlike the primitive loginStatus.
     */
    MineHeaderViewModelBuilder infoCompleteStatus(Boolean infoComplete);

    MineHeaderViewModelBuilder loginStatus(boolean login);

    MineHeaderViewModelBuilder userName(@Nullable CharSequence userName);

    MineHeaderViewModelBuilder userInfo(@Nullable CharSequence userInfo);

    MineHeaderViewModelBuilder gggQuantity(@Nullable CharSequence gggQuantity);

    /**
     * The three click setters take nullable no-argument callbacks.
     */
    MineHeaderViewModelBuilder onClick(@Nullable Function0<Unit> onClick);

    MineHeaderViewModelBuilder onAvatarClick(@Nullable Function0<Unit> onAvatarClick);

    MineHeaderViewModelBuilder onLoginClick(@Nullable Function0<Unit> onLoginClick);

    /**
     * Ids can be given as a long, as numbers or as a char sequence.
     */
    MineHeaderViewModelBuilder id(long id);

    MineHeaderViewModelBuilder id(@Nullable Number... ids);

    MineHeaderViewModelBuilder id(@Nullable CharSequence id);
}
