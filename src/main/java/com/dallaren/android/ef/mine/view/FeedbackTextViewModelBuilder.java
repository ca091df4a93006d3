/*
 * Declares the chaining API for configuring a feedback text item: title, description, hint, label
 * and content text, an enabled flag, a selection state and three optional callbacks. Each with*
 * method returns the builder for the next call.
 */
package com.dallaren.android.ef.mine.view;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface FeedbackTextViewModelBuilder {
    FeedbackTextViewModelBuilder withTitle(@Nullable CharSequence title);

    FeedbackTextViewModelBuilder withDescription(@Nullable CharSequence description);

    FeedbackTextViewModelBuilder withHint(@Nullable CharSequence hint);

    FeedbackTextViewModelBuilder withLabel(@Nullable CharSequence label);

    FeedbackTextViewModelBuilder withEnabled(boolean enabled);

    /**
     * Boxed Boolean, so unlike the enabled flag it accepts null.
     */
    FeedbackTextViewModelBuilder withSelected(Boolean selected);

    FeedbackTextViewModelBuilder withOnClick(@Nullable Function0<Unit> onClick);

    FeedbackTextViewModelBuilder withOnLongClick(@Nullable Function0<Unit> onLongClick);

    FeedbackTextViewModelBuilder withOnDismiss(@Nullable Function0<Unit> onDismiss);

    FeedbackTextViewModelBuilder withContent(String content);
}
