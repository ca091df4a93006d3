/*
 * Declares the chained setters that configure a dance work list item: a click callback that
 * receives a UserWorkInfo, a string id, and the work info itself.
 */
package com.dallaren.android.ef.dancer.worklist;

import androidx.annotation.Nullable;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface DanceWorkItemModelBuilder {
    DanceWorkItemModelBuilder click(Function1<? super Pb_EfApiCommon.UserWorkInfo, Unit> listener);

    DanceWorkItemModelBuilder withStringId(@Nullable CharSequence charSequence);

    DanceWorkItemModelBuilder setUserWorkInfo(Pb_EfApiCommon.UserWorkInfo userWorkInfo);
}
