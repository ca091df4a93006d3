/*
 * Chainable setters that AdsMarketViewModel implements, each returning the builder. material
 * rejects null and must be set before the model is added to a controller. imageUrl and click may
 * be left unset.
 */
package com.dallaren.android.ef.homepage.view;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelClickListener;
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial;

public interface AdsMarketViewModelBuilder {
    AdsMarketViewModelBuilder imageUrl(@Nullable CharSequence charSequence);
    AdsMarketViewModelBuilder click(OnModelClickListener<AdsMarketViewModel, AdsMarketView> listener);
    AdsMarketViewModelBuilder material(Pb_EfApiGoodsV1GetHomepageMaterial.Material material);
    AdsMarketViewModelBuilder ids(@Nullable Number... numbers);
}
