/*
 * Message classes of the ef_api route `ef_api_class_v1_get_class_detail` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_class_v1_get_class_detail.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds the class-detail route's types: the request sends a class id and a live-match type, and
 * the response's data reuses the ClassV1Detail type from Pb_EfApiCommon.
 */
public final class Pb_EfApiClassV1GetClassDetail {
  @RpcKeep
  public static final class ClassV1GetClassDetailRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("class_id")
    public String classId;

    /**
     * An int sent as 0 when the caller leaves it unset; this class defines no other values.
     */
    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("live_match_type")
    public int liveMatchType;

    public ClassV1GetClassDetailRequest() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class ClassV1GetClassDetailResponse implements Serializable, Cloneable {
    /**
     * Fixed at 0 so Java serialization does not compute an identifier from the fields.
     */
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
     * Null when the response has no data key; guard before reading it.
     */
    @RpcFieldTag(
        Wb = 4
    )
    public Pb_EfApiCommon.ClassV1Detail data;

    public ClassV1GetClassDetailResponse() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Shallow Object.clone: the cloned response shares its data object with the original.
      return super.clone();
    }
  }
}
