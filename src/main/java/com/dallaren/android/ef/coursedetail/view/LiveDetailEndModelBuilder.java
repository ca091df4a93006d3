/*
 * Chainable setter contract for a live-detail-end model: each call sets one prop and returns the
 * builder, and the message and both listeners may be null.
 */
package com.dallaren.android.ef.coursedetail.view;

import androidx.annotation.Nullable;

import com.bytedance.ef.ef_api_class_live_match_v1_live_detail_end.proto.Pb_EfApiClassLiveMatchV1LiveDetailEnd;
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface LiveDetailEndModelBuilder {

    LiveDetailEndModelBuilder setData(Pb_EfApiClassLiveMatchV1LiveDetailEnd.LiveDetailEndData data);

    LiveDetailEndModelBuilder setUserInfo(Pb_EfApiCommon.UserV1Info userInfo);

    LiveDetailEndModelBuilder setMessage(@Nullable CharSequence message);

    LiveDetailEndModelBuilder setOnCloseListener(@Nullable Function1<? super Boolean, Unit> onClick);

    /**
     * The listener receives a two-argument callback taking a Boolean and an Integer, rather than
     * those values themselves.
     */
    LiveDetailEndModelBuilder setOnStateChangeListener(@Nullable Function1<? super Function2<? super Boolean, ? super Integer, Unit>, Unit> onStateChangeListener);

}
