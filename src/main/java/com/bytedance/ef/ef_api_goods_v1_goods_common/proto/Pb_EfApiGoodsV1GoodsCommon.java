/*
 * Message classes of the ef_api route `ef_api_goods_v1_goods_common` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_goods_v1_goods_common.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds the data class for one SKU: its own id, the id of the goods it belongs to, a name and a
 * price.
 */
public final class Pb_EfApiGoodsV1GoodsCommon {
  @RpcKeep
  public static final class GoodsV2SkuInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("sku_id")
    public String skuId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("goods_id")
    public String goodsId;

    @RpcFieldTag(
        Wb = 3
    )
    public String name;

    /**
     * A primitive long that reads as 0 when price is absent.
     */
    @RpcFieldTag(
        Wb = 4
    )
    public long price;

    public GoodsV2SkuInfo() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
