/*
 * Declares the chainable setters a remind card builder offers: an id, whether the whole card and
 * its placeholder are shown, and a close-button callback. MineRemindViewModel implements it, and
 * each setter returns the builder.
 */
package com.dallaren.android.ef.mine.view;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MineRemindViewBuilder {
    /**
     * 设置唯一标识
     */
    MineRemindViewBuilder setId(@Nullable CharSequence id);

    /**
     * 设置整体view的显示
     */
    MineRemindViewBuilder setRemindVisibility(boolean visibility);

    /**
     * 设置占位 view 的显示隐藏
     */
    MineRemindViewBuilder setPlaceHolderVisibility(boolean visibility);

    /**
     * 关闭按钮点击事件
     */
    MineRemindViewBuilder setOnCloseRemind(@Nullable Function0<Unit> onCloseRemindClick);
}
