/*
 * Declares chained setters for the course-intro row: ids taken from numbers and two click
 * callbacks, each returning the builder.
 */
package com.dallaren.android.ef.homepage.view;

import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;

/** Builder of the course-intro model (CourseIntroViewModel's setters). */
public interface CourseIntroViewModelBuilder {
    CourseIntroViewModelBuilder setIds(@Nullable Number[] numbers);

    CourseIntroViewModelBuilder clickIntro(Function1 function);

    CourseIntroViewModelBuilder clickFeature(Function1 function);
}
