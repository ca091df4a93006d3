/*
 * Chainable setters for a remind-summary item: a click handler given as a Kotlin function from
 * View to Unit, the sale-list class-begin remind summary, and an optional CharSequence title.
 */
package com.dallaren.android.ef.homepage.view;

import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.ef.ef_api_goods_v1_get_hp_sale_list.proto.Pb_EfApiGoodsV1GetHpSaleList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface GoodsRemindSummaryBuilder {
    GoodsRemindSummaryBuilder setOnViewClick(Function1<? super View, Unit> onClick);
    GoodsRemindSummaryBuilder setRemindSummary(Pb_EfApiGoodsV1GetHpSaleList.GoodsV1ClassBeginRemindSummary remindSummary);
    GoodsRemindSummaryBuilder setTitle(@Nullable CharSequence charSequence);
}
