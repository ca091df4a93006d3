/*
 * Declares chained setters for a lesson card item. Each returns the builder, covering ids, layout,
 * the LessonCard data, its click handler, position, selectable state and a non-null title.
 */
package com.dallaren.android.ef.course.view.coursebought;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LessonCardModelBuilder {
    LessonCardModelBuilder idNumbers(@Nullable Number... identifiers);

    LessonCardModelBuilder setLayoutRes(int layoutRes);

    LessonCardModelBuilder setLessonCard(Pb_EfApiCommon.LessonCard lessonCard);

    /**
     * The handler receives the clicked LessonCard and returns Unit, so a Kotlin lambda fits.
     */
    LessonCardModelBuilder setOnLessonCard(Function1<? super Pb_EfApiCommon.LessonCard, Unit> onClick);

    LessonCardModelBuilder setPosition(int position);

    LessonCardModelBuilder setSelectable(boolean selectable);

    LessonCardModelBuilder setTitle(@NonNull CharSequence title);
}
