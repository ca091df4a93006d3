/*
 * Fluent contract for configuring a section: a nullable title, a MineFunction item list and a
 * nullable item-click callback, each setter returning a MineSectionBuilder.
 */
package com.dallaren.android.ef.mine.view;

import androidx.annotation.Nullable;

import com.dallaren.android.ef.mine.model.MineFunction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MineSectionBuilder {

  MineSectionBuilder setTitle(@Nullable CharSequence title);

  MineSectionBuilder setItems(List<MineFunction> items);

  MineSectionBuilder setOnItemClick(@Nullable Function1<? super MineFunction, Unit> listener);

}
