/*
 * Declares chainable setters for a course-detail header model: title, subtitle, label and
 * description texts, text colour and size, start and end margins, a background resource and an
 * expanded flag, each returning the builder.
 */
package com.dallaren.android.ef.coursedetail.view;

import androidx.annotation.Nullable;

public interface CourseDetailHeaderBuilder {
    CourseDetailHeaderBuilder setBackgroundRes(int i);

    CourseDetailHeaderBuilder setDescription(String str);

    CourseDetailHeaderBuilder setExpanded(boolean expanded);

    CourseDetailHeaderBuilder setLabel(String str);

    CourseDetailHeaderBuilder setMarginEnd(int i);

    CourseDetailHeaderBuilder setMarginStart(int i);

    CourseDetailHeaderBuilder setSubtitleText(String str);

    CourseDetailHeaderBuilder setTextColor(int i);

    CourseDetailHeaderBuilder setTextSize(int i);

    /**
     * setTitle is the only setter annotated to accept null.
     */
    CourseDetailHeaderBuilder setTitle(@Nullable CharSequence charSequence);

    CourseDetailHeaderBuilder setTitleText(String str);
}
