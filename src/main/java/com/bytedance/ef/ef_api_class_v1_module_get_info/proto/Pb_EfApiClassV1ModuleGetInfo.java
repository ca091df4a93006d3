/*
 * Message classes of the ef_api route `ef_api_class_v1_module_get_info` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_class_v1_module_get_info.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds the request and response for fetching one class module. The response nests the shared
 * ClassV1ModuleInfo from the common message set, so the module's fields are defined once there and
 * reused here.
 */
public final class Pb_EfApiClassV1ModuleGetInfo {
  @RpcKeep
  public static final class ClassV1ModuleGetInfoRequest implements Serializable, Cloneable {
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
     * A long, so Gson accepts ids above the int range. A quoted numeric string such as "42" also
     * reads, but a non-numeric one like "abc" fails the whole parse.
     */
    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("group_id")
    public long groupId;

    public ClassV1ModuleGetInfoRequest() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class ClassV1ModuleGetInfoResponse implements Serializable, Cloneable {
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
     * Stays null when the JSON has no data key, e.g. a body with only err_no and err_tips, so
     * callers must null-check it. clone copies this reference, not the module info object.
     */
    @RpcFieldTag(
        Wb = 4
    )
    public Pb_EfApiCommon.ClassV1ModuleInfo data;

    public ClassV1ModuleGetInfoResponse() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
