/*
 * Declares chainable setters for a song tab top-shoot row: the MV, the dance info, two callbacks
 * that each receive both of those values, and a text id. Each setter returns the builder, so calls
 * chain.
 */
package com.dallaren.android.ef.song.songtab;

import androidx.annotation.Nullable;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.dallaren.android.ef.song.DanceMV;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface SongTopShootViewModelBuilder {
    SongTopShootViewModelBuilder setClickShootNow(Function2<? super Pb_EfApiCommon.UserDanceInfo, ? super DanceMV, Unit> clickShootNow);

    SongTopShootViewModelBuilder setClickShootSame(Function2<? super Pb_EfApiCommon.UserDanceInfo, ? super DanceMV, Unit> clickShootSame);

    SongTopShootViewModelBuilder setDanceInfo(Pb_EfApiCommon.UserDanceInfo userDanceInfo);

    SongTopShootViewModelBuilder setDanceMV(DanceMV danceMV);

    SongTopShootViewModelBuilder id(@Nullable CharSequence charSequence);
}
