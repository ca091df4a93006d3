/*
 * Declares a fluent builder for a course-detail loading item, in which every setter returns the
 * builder so that calls can be chained. The callback setter takes a Kotlin function type, so
 * Kotlin lambdas can be passed directly from Java callers.
 */
package com.dallaren.android.ef.coursedetail.view;

import androidx.annotation.Nullable;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.dallaren.android.ef.coursedetail.model.ModuleState;

import kotlin.Unit;

public interface CourseDetailLoadingItemBuilder {
    CourseDetailLoadingItemBuilder moduleState(ModuleState moduleState);

    CourseDetailLoadingItemBuilder moduleStateOrNull(ModuleState moduleState);

    CourseDetailLoadingItemBuilder enabled(boolean enabled);

    CourseDetailLoadingItemBuilder summary(Pb_EfApiCommon.ClassV1ModuleSummary classV1ModuleSummary);

    CourseDetailLoadingItemBuilder moduleId(String moduleId);

    /**
     * Takes a nullable varargs of numbers as the id, so callers can pass any count of numeric
     * parts, including none.
     */
    CourseDetailLoadingItemBuilder id(@Nullable Number... numberArr);

    /**
     * The callback receives a ClassV1ModuleSummary and returns Kotlin Unit.
     */
    CourseDetailLoadingItemBuilder summaryCallback(kotlin.jvm.functions.Function1<? super Pb_EfApiCommon.ClassV1ModuleSummary, Unit> callback);
}
