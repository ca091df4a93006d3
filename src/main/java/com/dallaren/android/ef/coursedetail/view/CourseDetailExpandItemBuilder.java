/*
 * Declares the chainable setters for a course-detail expand item model: a module summary, a click
 * callback that receives that summary, ids, and a visibility-state listener, each returning the
 * builder so calls can chain.
 */
package com.dallaren.android.ef.coursedetail.view;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.ClassV1ModuleSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CourseDetailExpandItemBuilder {
    CourseDetailExpandItemBuilder setClickListener(Function1<? super ClassV1ModuleSummary, Unit> clickListener);

    CourseDetailExpandItemBuilder id(@Nullable Number... ids);

    CourseDetailExpandItemBuilder setModuleSummary(ClassV1ModuleSummary classV1ModuleSummary);

    CourseDetailExpandItemBuilder setVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<CourseDetailExpandItemModel, CourseDetailExpandItem> listener);
}
