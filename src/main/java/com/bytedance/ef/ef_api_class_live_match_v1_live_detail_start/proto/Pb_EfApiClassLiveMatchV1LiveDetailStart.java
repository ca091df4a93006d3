/*
 * Message classes of the ef_api route `ef_api_class_live_match_v1_live_detail_start` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_class_live_match_v1_live_detail_start.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the start-of-live-detail route's types: the request sends class, group and module
 * identifiers, and the response wraps LiveDetailStartData with course fields, a list of longs and
 * a version number.
 */
public final class Pb_EfApiClassLiveMatchV1LiveDetailStart {
  @RpcKeep
  public static final class ClassLiveMatchV1LiveDetailStartRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("class_id")
    public String classId;

    /**
     * A long, while classId is a String; Gson writes it as a JSON number.
     */
    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("group_id")
    public long groupId;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("module_seq_no")
    public int moduleSeqNo;

    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("module_type")
    public int moduleType;

    public ClassLiveMatchV1LiveDetailStartRequest() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class LiveDetailStartData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("course_type")
    public int courseType;

    @RpcFieldTag(
        Wb = 2
    )
    public int level;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("week_no")
    public int weekNo;

    /**
     * Keyed as cover by its field name under Gson's default naming.
     */
    @RpcFieldTag(
        Wb = 4
    )
    public String cover;

    /**
     * Gson reads the generic type, so each JSON number becomes a Long element; a missing
     * lession_start key leaves the list null, not empty.
     */
    @RpcFieldTag(
        Wb = 5,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("lession_start")
    public List<Long> lessionStart;

    /**
     * False both when join_first is false and when it is missing.
     */
    @RpcFieldTag(
        Wb = 6
    )
    @SerializedName("join_first")
    public boolean joinFirst;

    /**
     * Stays 0 when max_component_version is absent, which callers cannot tell from a real 0.
     */
    @RpcFieldTag(
        Wb = 7
    )
    @SerializedName("max_component_version")
    public long maxComponentVersion;

    public LiveDetailStartData() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Shallow copy: the clone shares the lessionStart list with the original.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class ClassLiveMatchV1LiveDetailStartResponse implements Serializable, Cloneable {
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
     * Null when the response has no data key, so guard before reading it.
     */
    @RpcFieldTag(
        Wb = 4
    )
    public LiveDetailStartData data;

    public ClassLiveMatchV1LiveDetailStartResponse() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
