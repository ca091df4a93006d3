/*
 * Message classes of the ef_api route `ef_api_goods_v1_get_hp_sale_list` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_goods_v1_get_hp_sale_list.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds one data class for a reminder entry with a class id, a course name and a begin time. Gson
 * reads and writes it under snake_case keys.
 */
public final class Pb_EfApiGoodsV1GetHpSaleList {
  @RpcKeep
  public static final class GoodsV1ClassBeginRemindSummary implements Serializable, Cloneable {
    /**
     * Fixed at 0, so Java serialization compares this value rather than one computed from the
     * class shape; changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("class_id")
    public String classId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("course_name")
    public String courseName;

    /**
     * A primitive long, so it reads as 0 when begin_time is missing from the JSON.
     */
    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("begin_time")
    public long beginTime;

    public GoodsV1ClassBeginRemindSummary() {
    }

    /**
     * Object.clone copies field by field. Every field here is a String or a primitive, so nothing
     * in the copy can change the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
