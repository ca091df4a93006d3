/*
 * Declares a chainable remind card builder offering an id, overall visibility and a close-click
 * callback; unlike MineRemindViewBuilder, it has no placeholder setter.
 */
package com.dallaren.android.ef.mine.view;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MineRemindViewSimpleBuilder {
    /**
     * 设置唯一标识
     */
    MineRemindViewSimpleBuilder setId(@Nullable CharSequence id);

    /**
     * 设置整体view的显示
     */
    MineRemindViewSimpleBuilder setRemindVisibility(boolean visible);

    /**
     * 关闭按钮点击事件
     */
    MineRemindViewSimpleBuilder setOnCloseRemind(@Nullable Function0<Unit> onCloseRemind);
}
