/*
 * Message classes of the ef_api route `ef_api_class_v1_module_finish` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_class_v1_module_finish.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds the request and response bodies for finishing one class module. Both are plain
 * public-field holders that Gson maps to and from JSON through the keys in their SerializedName
 * annotations, with no validation or logic of their own.
 */
public final class Pb_EfApiClassV1ModuleFinish {
  @RpcKeep
  public static final class ClassV1ModuleFinishRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("class_id")
    public String classId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("module_seq_no")
    public int moduleSeqNo;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("module_type")
    public int moduleType;

    /**
     * Stored as given, and nothing here bounds it, so a negative or very large star count passes
     * through unchanged. A JSON number beyond the int range makes Gson's read of the whole request
     * fail.
     */
    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("module_star_num")
    public int moduleStarNum;

    @RpcFieldTag(
        Wb = 5
    )
    @SerializedName("class_study_uuid")
    public String classStudyUuid;

    public ClassV1ModuleFinishRequest() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class ClassV1ModuleFinishResponse implements Serializable, Cloneable {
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

    /**
     * Without a SerializedName, Gson's default naming uses the field name, so the JSON key is
     * simply ts.
     */
    @RpcFieldTag(
        Wb = 3
    )
    public long ts;

    public ClassV1ModuleFinishResponse() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
