package com.dallaren.android.ef.course.view.coursetab;

import android.view.View;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Chainable setters implemented by CourseTitleModel. There, setTitle assigns the model id, not
 * displayed text.
 */
public interface CourseTitleModelBuilder {

    /**
     * 设置 Model 的 id
     * @param title id
     */
    CourseTitleModelBuilder setTitle(@Nullable CharSequence title);

    /**
     * @param visible 是否显示 Icon图标
     */
    CourseTitleModelBuilder setCourseIconVisible(boolean visible);

    /**
     * 设置点击事件
     * @param clickListener 点击回调
     */
    CourseTitleModelBuilder setClickListener(Function1<? super View, Unit> clickListener);
}
