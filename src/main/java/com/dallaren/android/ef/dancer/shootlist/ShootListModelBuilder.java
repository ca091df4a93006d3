package com.dallaren.android.ef.dancer.shootlist;

import androidx.annotation.Nullable;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;

import kotlin.t;

/**
 * Builder interface for the shoot list item model.
 */
public interface ShootListModelBuilder {
  /**
   * Each setter returns the builder so calls can be chained; the click listener receives a
   * UserDanceInfo.
   */
  ShootListModelBuilder setOnClickShootListener(kotlin.jvm.a.b<? super Pb_EfApiCommon.UserDanceInfo, t> onClickShootListener);

  ShootListModelBuilder setKey(@Nullable CharSequence key);

  ShootListModelBuilder setUserDanceInfo(Pb_EfApiCommon.UserDanceInfo userDanceInfo);
}
