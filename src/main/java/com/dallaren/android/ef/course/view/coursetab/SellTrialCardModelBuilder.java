/*
 * Declares chained setters a sell-trial card model builder offers for its card, char-sequence id,
 * model click listener and image, each returning the builder.
 */
package com.dallaren.android.ef.course.view.coursetab;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelClickListener;
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;

public interface SellTrialCardModelBuilder {
    SellTrialCardModelBuilder setCard(Pb_EfApiCommon.SellTrialCard sellTrialCard);

    SellTrialCardModelBuilder setIdCharSequence(@Nullable CharSequence charSequence);

    SellTrialCardModelBuilder setClickListener(OnModelClickListener<SellCardViewModel, SellCardView> clickListener);

    SellTrialCardModelBuilder setImage(String str);
}
