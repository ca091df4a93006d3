/*
 * Chainable setters for a course card model: the sale-list card data, display texts, recent
 * buyers, a click listener typed to CourseCardViewModel and CourseCardView, and a course id. Each
 * setter returns the builder so calls can be strung together in one expression.
 */
package com.dallaren.android.ef.homepage.view;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelClickListener;
import com.bytedance.ef.ef_api_goods_v2_get_hp_sale_list.proto.Pb_EfApiGoodsV2GetHpSaleList;

import java.util.List;

public interface CourseCardBuilder {
    CourseCardBuilder setSpuCard(Pb_EfApiGoodsV2GetHpSaleList.GoodsV2SpuCard goodsV2SpuCard);

    CourseCardBuilder setTitle(@Nullable CharSequence charSequence);

    CourseCardBuilder setSubtitle(@Nullable CharSequence charSequence);

    CourseCardBuilder setBadgeText(@Nullable CharSequence charSequence);

    CourseCardBuilder setPriceText(@Nullable CharSequence charSequence);

    CourseCardBuilder setDescription(@Nullable CharSequence charSequence);

    CourseCardBuilder setRecentBuyers(List<Pb_EfApiGoodsV2GetHpSaleList.RecentBuyer> list);

    CourseCardBuilder setCardListener(OnModelClickListener<CourseCardViewModel, CourseCardView> afVar);

    CourseCardBuilder setCourseId(String str);
}
