/*
 * Fluent builder contract for a course card model, in which each setter for ids or a click
 * callback returns the builder so calls can be chained.
 */
package com.dallaren.android.ef.homepage.view;

import android.view.View;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CourseCardModelBuilder {
    CourseCardModelBuilder ids(@Nullable Number... numbers);

    CourseCardModelBuilder clickFunction(Function1<? super View, Unit> click);

    CourseCardModelBuilder clickListener(Function1<? super View, Unit> click);
}
