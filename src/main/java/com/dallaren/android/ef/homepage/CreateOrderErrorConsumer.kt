/*
 * Handles a failed free-order request by passing null to the shared callback, so callers read a
 * null response as failure.
 */
package com.dallaren.android.ef.homepage

import com.bytedance.ef.ef_api_trade_v1_create_free_order.proto.Pb_EfApiTradeV1CreateFreeOrder.TradeV1CreateFreeOrderResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Consumer

class CreateOrderErrorConsumer(private val callback: (response: TradeV1CreateFreeOrderResponse?) -> Unit) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf<Any>(throwable), this, changeQuickRedirect, false, 4264).isSupported) {
            return
        }
        // The throwable itself is dropped; only the null reaches the callback.
        callback.invoke(null)
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
