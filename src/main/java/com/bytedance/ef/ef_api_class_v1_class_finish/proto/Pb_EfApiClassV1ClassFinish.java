/*
 * Message classes of the ef_api route `ef_api_class_v1_class_finish` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_class_v1_class_finish.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds the class-finish route's two types: the request sends a class id and a class_study_uuid,
 * and the response has no nested data, only error fields, a timestamp and a star count.
 */
public final class Pb_EfApiClassV1ClassFinish {
  @RpcKeep
  public static final class ClassV1ClassFinishRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("class_id")
    public String classId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("class_study_uuid")
    public String classStudyUuid;

    public ClassV1ClassFinishRequest() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class ClassV1ClassFinishResponse implements Serializable, Cloneable {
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
     * Gson fills startNum from the star_num key; the annotation, not the Java name, decides the
     * key, so renaming the field leaves the wire format unchanged.
     */
    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("star_num")
    public int startNum;

    public ClassV1ClassFinishResponse() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // All fields here are primitives or Strings, so the shallow Object.clone copy shares nothing
      // mutable.
      return super.clone();
    }
  }
}
