package com.dallaren.android.ef.mine.view;

import androidx.annotation.Nullable;

import com.dallaren.android.ef.mine.model.MineFunction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Chainable setters for a section model; each returns the builder for further calls.
 */
public interface MineSectionBuilder {

  MineSectionBuilder title(@Nullable CharSequence title);

  MineSectionBuilder mineItems(List<MineFunction> items);

  MineSectionBuilder onMineItemClicked(@Nullable Function1<? super MineFunction, Unit> listener);

}
