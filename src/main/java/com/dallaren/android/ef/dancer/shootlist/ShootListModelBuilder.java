/*
 * Declares the chainable setters for a shoot list item model: a click-shoot callback that receives
 * UserDanceInfo, a key, and the dance info itself.
 */
package com.dallaren.android.ef.dancer.shootlist;

import androidx.annotation.Nullable;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder interface for the shoot list item model.
 */
public interface ShootListModelBuilder {
  ShootListModelBuilder setOnClickShootListener(Function1<? super Pb_EfApiCommon.UserDanceInfo, Unit> onClickShootListener);

  /**
   * The key is nullable; the model stores it as its Epoxy id.
   */
  ShootListModelBuilder setKey(@Nullable CharSequence key);

  ShootListModelBuilder setUserDanceInfo(Pb_EfApiCommon.UserDanceInfo userDanceInfo);
}
