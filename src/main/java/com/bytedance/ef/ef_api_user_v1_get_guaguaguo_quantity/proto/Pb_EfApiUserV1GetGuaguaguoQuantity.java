/*
 * Message classes of the ef_api route `ef_api_user_v1_get_guaguaguo_quantity` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_user_v1_get_guaguaguo_quantity.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds an empty request, a GuaguaguoQuantity with a single int count, and a response whose data
 * nests that count after the usual error number, tips and ts.
 */
public final class Pb_EfApiUserV1GetGuaguaguoQuantity {
  @RpcKeep
  public static final class UserV1GetGuaguaguoQuantityRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * The request has no fields, so Gson writes it as the empty JSON object {}.
     */
    public UserV1GetGuaguaguoQuantityRequest() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class GuaguaguoQuantity implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Keyed as quantity. It reads as 0 when absent, which looks the same as a real count of 0.
     */
    @RpcFieldTag(
        Wb = 1
    )
    public int quantity;

    public GuaguaguoQuantity() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class UserV1GetGuaguaguoQuantityResponse implements Serializable, Cloneable {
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
     * Null when the reply has no data object, so check it before reading quantity.
     */
    @RpcFieldTag(
        Wb = 4
    )
    public GuaguaguoQuantity data;

    public UserV1GetGuaguaguoQuantityResponse() {
    }

    /**
     * Shallow copy: the clone shares the same GuaguaguoQuantity as the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
