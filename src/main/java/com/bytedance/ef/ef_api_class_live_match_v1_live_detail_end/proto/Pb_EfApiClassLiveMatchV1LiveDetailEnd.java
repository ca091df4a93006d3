/*
 * Message classes of the ef_api route `ef_api_class_live_match_v1_live_detail_end` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_class_live_match_v1_live_detail_end.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the end-of-live-detail route's types: the request sends a class id, and the response wraps
 * LiveDetailEndData, a flat set of course and score fields plus a know_point string list and a
 * nested LiveDetailRank.
 */
public final class Pb_EfApiClassLiveMatchV1LiveDetailEnd {
  @RpcKeep
  public static final class ClassLiveMatchV1LiveDetailEndRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("class_id")
    public String classId;

    public ClassLiveMatchV1LiveDetailEndRequest() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class LiveDetailRank implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("rank_type")
    public int rankType;

    /**
     * Keyed as ranking by field name; rankType and ranking both stay 0 when the rank object
     * arrives with neither key.
     */
    @RpcFieldTag(
        Wb = 2
    )
    public int ranking;

    public LiveDetailRank() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class LiveDetailEndData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("live_detail_type")
    public int liveDetailType;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("course_type")
    public int courseType;

    /**
     * Keyed as level by its field name under Gson's default naming.
     */
    @RpcFieldTag(
        Wb = 3
    )
    public int level;

    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("week_no")
    public int weekNo;

    @RpcFieldTag(
        Wb = 5
    )
    @SerializedName("course_cover_image")
    public String courseCoverImage;

    @RpcFieldTag(
        Wb = 6
    )
    @SerializedName("question_all_num")
    public int questionAllNum;

    @RpcFieldTag(
        Wb = 7
    )
    @SerializedName("right_question_num")
    public int rightQuestionNum;

    @RpcFieldTag(
        Wb = 8
    )
    @SerializedName("student_quiz_count")
    public int studentQuizCount;

    @RpcFieldTag(
        Wb = 9
    )
    @SerializedName("class_count")
    public int classCount;

    /**
     * A long field, not an accessor, filled from the get_star_num key.
     */
    @RpcFieldTag(
        Wb = 10
    )
    @SerializedName("get_star_num")
    public long getStarNum;

    @RpcFieldTag(
        Wb = 11
    )
    @SerializedName("avg_quiz_time")
    public long avgQuizTime;

    /**
     * Reads false both when the server sends false and when add_guaguaguo is absent.
     */
    @RpcFieldTag(
        Wb = 12
    )
    @SerializedName("add_guaguaguo")
    public boolean addGuaguaguo;

    /**
     * List of strings; null rather than empty when know_point is missing, so iterate only after a
     * null check.
     */
    @RpcFieldTag(
        Wb = 13,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("know_point")
    public List<String> knowPoint;

    @RpcFieldTag(
        Wb = 14
    )
    @SerializedName("extra_desc")
    public String extraDesc;

    @RpcFieldTag(
        Wb = 15
    )
    @SerializedName("qrcode_url")
    public String qrcodeUrl;

    /**
     * Nested under the key rank; null when absent, so reading rank.ranking needs a guard.
     */
    @RpcFieldTag(
        Wb = 16
    )
    public LiveDetailRank rank;

    public LiveDetailEndData() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Object.clone copies only references, so the clone shares knowPoint and rank with the
      // original.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class ClassLiveMatchV1LiveDetailEndResponse implements Serializable, Cloneable {
    /**
     * Fixed at 0, as on every class in this file, so serialized streams do not depend on a
     * computed class identifier.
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
     * Null when no data key arrives; guard before use.
     */
    @RpcFieldTag(
        Wb = 4
    )
    public LiveDetailEndData data;

    public ClassLiveMatchV1LiveDetailEndResponse() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
