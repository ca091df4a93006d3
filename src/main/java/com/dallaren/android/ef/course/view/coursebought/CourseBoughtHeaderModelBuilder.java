/*
 * Declares chained setters for a bought-course header item: its header text and its id key.
 */
package com.dallaren.android.ef.course.view.coursebought;

import androidx.annotation.Nullable;

public interface CourseBoughtHeaderModelBuilder {
    CourseBoughtHeaderModelBuilder header(@Nullable CharSequence header);

    CourseBoughtHeaderModelBuilder id(@Nullable CharSequence key);
}
