/*
 * Message classes of the ef_api route `ef_api_class_live_match_v1_get_live_study_report` (Gson JSON over the RPC stand-in).
 */
package com.bytedance.ef.ef_api_class_live_match_v1_get_live_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds the study-report route's types: the request names a room, class and tutor key plus two
 * totals, and the response wraps the error fields, a timestamp and one LiveMatchStudyReportData.
 */
public final class Pb_EfApiClassLiveMatchV1GetLiveStudyReport {
  @RpcKeep
  public static final class ClassLiveMatchV1GetStudyReportRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("room_id")
    public long roomId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("class_id")
    public String classId;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("tutor_key")
    public String tutorKey;

    /**
     * Gson writes the key exactly as lession_total_star; changing the annotation string changes
     * the key the server receives.
     */
    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("lession_total_star")
    public int lessionTotalStar;

    @RpcFieldTag(
        Wb = 5
    )
    @SerializedName("question_all_num")
    public long questionAllNum;

    /**
     * Gson can build the object through this no-argument constructor, so the field defaults hold
     * for any key the JSON omits.
     */
    public ClassLiveMatchV1GetStudyReportRequest() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class LiveMatchStudyReportData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("rank_type")
    public int rankType;

    /**
     * No SerializedName, so the key is ranking under Gson's default naming; an absent key leaves
     * 0.
     */
    @RpcFieldTag(
        Wb = 2
    )
    public int ranking;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("stu_total_stars")
    public int stuTotalStars;

    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("right_question_num")
    public int rightQuestionNum;

    /**
     * A long, unlike the int counters around it; this class fixes no unit for it.
     */
    @RpcFieldTag(
        Wb = 5
    )
    @SerializedName("avg_quiz_time")
    public long avgQuizTime;

    public LiveMatchStudyReportData() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class ClassLiveMatchV1GetStudyReportResponse implements Serializable, Cloneable {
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
     * Null when the response carries no data key, so check for null before using the report.
     */
    @RpcFieldTag(
        Wb = 4
    )
    public LiveMatchStudyReportData data;

    public ClassLiveMatchV1GetStudyReportResponse() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Shallow copy from Object.clone: the clone and the original share one data object.
      return super.clone();
    }
  }
}
