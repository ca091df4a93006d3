/*
 * Chainable setters that BannerViewModel implements. banners rejects null and is required before
 * the model is added to a controller, while firstApp takes any Boolean, including null.
 */
package com.dallaren.android.ef.homepage.view;

import androidx.annotation.Nullable;

import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial;

import java.util.List;

public interface BannerViewModelBuilder {
    BannerViewModelBuilder ids(@Nullable Number... numberArr);
    BannerViewModelBuilder banners(List<Pb_EfApiGoodsV1GetHomepageMaterial.Material> list);
    BannerViewModelBuilder firstApp(Boolean bool);
}
