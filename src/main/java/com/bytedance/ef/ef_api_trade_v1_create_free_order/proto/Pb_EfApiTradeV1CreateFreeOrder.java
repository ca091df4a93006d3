/*
 * Message classes of the ef_api route `ef_api_trade_v1_create_free_order` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_trade_v1_create_free_order.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds three classes. The request names a goods id, a result says whether the goods were already
 * bought and gives a class id, and the response nests that result under data after the usual error
 * number, tips and ts.
 */
public final class Pb_EfApiTradeV1CreateFreeOrder {
  @RpcKeep
  public static final class TradeV1CreateFreeOrderRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("goods_id")
    public String goodsId;

    public TradeV1CreateFreeOrderRequest() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class CreateFreeOrderResult implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * A primitive boolean, so a missing already_bought key reads as false, the same as an explicit
     * false.
     */
    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("already_bought")
    public boolean alreadyBought;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("class_id")
    public String classId;

    public CreateFreeOrderResult() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class TradeV1CreateFreeOrderResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("err_tips")
    public String errTips;

    @RpcFieldTag(
        Wb = 3
    )
    public long ts;

    /**
     * The JSON key is data; the field is null when the reply has no data object.
     */
    @RpcFieldTag(
        Wb = 4
    )
    public CreateFreeOrderResult data;

    public TradeV1CreateFreeOrderResponse() {
    }

    /**
     * Shallow copy: the clone and the original share one CreateFreeOrderResult, so a change to its
     * fields through either one is seen by both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
