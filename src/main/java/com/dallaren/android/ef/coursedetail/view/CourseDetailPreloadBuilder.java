/*
 * Declares chained setters, each returning the builder, for a preload state, a nullable title text
 * and a no-argument retry callback returning Unit.
 */
package com.dallaren.android.ef.coursedetail.view;

import androidx.annotation.Nullable;

import com.dallaren.android.ef.coursedetail.viewmodule.PreloadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CourseDetailPreloadBuilder {
    CourseDetailPreloadBuilder setPreloadState(PreloadState state);
    CourseDetailPreloadBuilder setTitleText(@Nullable CharSequence charSequence);
    CourseDetailPreloadBuilder setOnRetryListener(Function0<Unit> listener);
}
