/*
 * Message classes of the ef_api route `ef_api_user_v1_get_info` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_user_v1_get_info.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds an empty request and a response that adds a Pb_EfApiCommon.UserV1Info under data to the
 * usual error number, tips and ts.
 */
public final class Pb_EfApiUserV1GetInfo {
  @RpcKeep
  public static final class UserV1GetInfoRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * No fields, so the request serializes to {}.
     */
    public UserV1GetInfoRequest() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class UserV1GetInfoResponse implements Serializable, Cloneable {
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

    @RpcFieldTag(
        Wb = 4
    )
    public Pb_EfApiCommon.UserV1Info data;

    public UserV1GetInfoResponse() {
    }

    /**
     * Shallow copy: the clone shares the same UserV1Info object as the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
