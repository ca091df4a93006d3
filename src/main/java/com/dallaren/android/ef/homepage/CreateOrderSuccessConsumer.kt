/*
 * Forwards a created free order's response to the same callback that CreateOrderErrorConsumer
 * uses, giving callers one entry point for both outcomes.
 */
package com.dallaren.android.ef.homepage

import com.bytedance.ef.ef_api_trade_v1_create_free_order.proto.Pb_EfApiTradeV1CreateFreeOrder.TradeV1CreateFreeOrderResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Consumer

class CreateOrderSuccessConsumer (private val callback: (response: TradeV1CreateFreeOrderResponse?) -> Unit) : Consumer<TradeV1CreateFreeOrderResponse> {

    override fun accept(response: TradeV1CreateFreeOrderResponse?) {
        // A Robust patch in changeQuickRedirect that supports this call makes it return without
        // invoking the callback.
        if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 4263).isSupported) {
            return
        }
        callback.invoke(response)
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
