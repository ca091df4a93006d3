/*
 * Declares the chaining API for configuring a feedback photo cell: each with* method sets one
 * property and returns the builder for the next call.
 */
package com.dallaren.android.ef.mine.view;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface FeedbackPhotoViewModelBuilder {
    FeedbackPhotoViewModelBuilder withIds(@Nullable Number... ids);

    FeedbackPhotoViewModelBuilder withStringId(@Nullable CharSequence id);

    FeedbackPhotoViewModelBuilder withOnClickListener(@Nullable Function0<Unit> onClick);

    FeedbackPhotoViewModelBuilder withOnAddClickListener(@Nullable Function0<Unit> onAddClick);

    FeedbackPhotoViewModelBuilder withOnDeleteClickListener(@Nullable Function0<Unit> onDeleteClick);

    FeedbackPhotoViewModelBuilder withItemMargin(int itemMargin);

    /**
     * Takes a boxed Integer, so null can be passed to leave the width unset.
     */
    FeedbackPhotoViewModelBuilder withWidth(Integer width);

    FeedbackPhotoViewModelBuilder withPhoto(String photo);
}
