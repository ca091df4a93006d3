/*
 * Plain data classes for a week-report call: a request with three string keys, a response envelope
 * with an error number, error text, a long stamp and a nested report, and the report itself with
 * profile strings, course counters, lists and nested common types. Each class is Serializable and
 * Cloneable, compares and hashes every field by value, and the response's equals and hashCode
 * recurse into the report's. Callers fill the public fields directly, and the annotations map each
 * field for the RPC layer and for Gson.
 */
package com.bytedance.ey.student_class_learning_v2_get_week_report.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentClassLearningV2GetWeekReport {

  /**
   * Fields without SerializedName (ts, data) use their Java names as JSON keys under Gson's
   * default naming.
   */
  @RpcKeep
  public static final class StudentClassLearningV2GetWeekReportResponse implements Serializable,
      Cloneable {

    /**
     * Declared explicitly, so Java serialization uses this value instead of computing one from the
     * class shape; it stays 0 when fields are edited.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    public String errTips;

    @RpcFieldTag(Wb = 3)
    public long ts;

    @RpcFieldTag(Wb = 4)
    public StudentClassLearningV2GetWeekReport data;

    @Override
    public boolean equals(final Object other) {
      if (other == this) {
        return true;
      } else if (!(other instanceof StudentClassLearningV2GetWeekReportResponse)) {
        // Object.equals is identity, and identity was already ruled out above, so any argument of
        // another type, including null, yields false.
        return super.equals(other);
      } else {
        StudentClassLearningV2GetWeekReportResponse response = (StudentClassLearningV2GetWeekReportResponse)other;
        // Nullable references compare null-safely: two null errTips are equal, but null against a
        // value is not; data equality delegates to the report's field-by-field equals.
        return this.errNo == response.errNo
            && (this.errTips != null ? this.errTips.equals(response.errTips) : response.errTips == null)
            && this.ts == response.ts
            && (this.data != null ? this.data.equals(response.data) : response.data == null);
      }
    }

    @Override
    public int hashCode() {
      // Folds fields in order with a multiplier of 31; reordering these lines changes every hash,
      // though the result stays consistent with equals.
      int hash = this.errNo;
      hash = hash * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
      // Folds the long into an int: >>> binds tighter than ^, so ts is XORed with its own upper
      // half, e.g. ts 0x100000002 gives 0x100000003, whose low 32 bits cast to 3.
      hash = hash * 31 + (int) (this.ts ^ this.ts >>> 32);
      hash = hash * 31 + (this.data != null ? this.data.hashCode() : 0);
      return hash;
    }

    /**
     * Shallow copy from Object.clone: the copy shares the same data report object, so changing the
     * report through one copy is visible through the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Any of the three strings may be null; equality and hashing treat null as a distinct value.
   */
  @RpcKeep
  public static final class StudentClassLearningV2GetWeekReportRequest implements Serializable,
      Cloneable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("share_id")
    public String shareId;

    @RpcFieldTag(Wb = 2)
    @SerializedName("week_key")
    public String weekKey;

    @RpcFieldTag(Wb = 4)
    @SerializedName("generate_time")
    public String generateTime;

    @Override
    public boolean equals(final Object other) {
      if (other == this) {
        return true;
      } else if (!(other instanceof StudentClassLearningV2GetWeekReportRequest)) {
        return super.equals(other);
      } else {
        StudentClassLearningV2GetWeekReportRequest request = (StudentClassLearningV2GetWeekReportRequest)other;
        return (this.shareId != null ? this.shareId.equals(request.shareId) : request.shareId == null)
            && (this.weekKey != null ? this.weekKey.equals(request.weekKey) : request.weekKey == null)
            && (this.generateTime != null ? this.generateTime.equals(request.generateTime) : request.generateTime == null);
      }
    }

    @Override
    public int hashCode() {
      // Starts from shareId's hash (0 when null), then folds in weekKey and generateTime, so a
      // request with all three fields null hashes to 0.
      int hash = this.shareId != null ? this.shareId.hashCode() : 0;
      hash = hash * 31 + (this.weekKey != null ? this.weekKey.hashCode() : 0);
      hash = hash * 31 + (this.generateTime != null ? this.generateTime.hashCode() : 0);
      return hash;
    }

    /**
     * The copy shares the three String references, which cannot change.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * All fields are public and mutable; on a new instance the primitives start at 0 or false and
   * the references at null.
   */
  @RpcKeep
  public static final class StudentClassLearningV2GetWeekReport implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    public String name;

    @RpcFieldTag(Wb = 2)
    public String avatar;

    @RpcFieldTag(Wb = 3)
    @SerializedName("week_key")
    public String weekKey;

    @RpcFieldTag(Wb = 4)
    @SerializedName("course_type")
    public int courseType;

    @RpcFieldTag(Wb = 5)
    @SerializedName("course_level")
    public int courseLevel;

    @RpcFieldTag(Wb = 6)
    @SerializedName("seq_num_unit")
    public int seqNumUnit;

    @RpcFieldTag(Wb = 7)
    @SerializedName("seq_num_week")
    public int seqNumWeek;

    @RpcFieldTag(Wb = 8)
    @SerializedName("week_class_finish_count")
    public int weekClassFinishCount;

    /**
     * Marked REPEATED and may be null; equals and hashCode treat null apart from an empty list,
     * which hashes to 1 rather than 0.
     */
    @RpcFieldTag(Wb = 9, Wc = RpcFieldTag.Tag.REPEATED)
    public List<Pb_StudentCommon.DayCover> covers;

    @RpcFieldTag(Wb = 10)
    @SerializedName("report_rate")
    public float reportRate;

    @RpcFieldTag(Wb = 11)
    @SerializedName("speaking_count")
    public int speakingCount;

    @RpcFieldTag(Wb = 12, Wc = RpcFieldTag.Tag.REPEATED)
    public List<Pb_StudentCommon.Pronunciation> pronunciations;

    @RpcFieldTag(Wb = 13)
    @SerializedName("picture_book_read_count")
    public int pictureBookReadCount;

    @RpcFieldTag(Wb = 14)
    @SerializedName("picture_book")
    public Pb_StudentCommon.PictureBook pictureBook;

    @RpcFieldTag(Wb = 15)
    public Pb_StudentCommon.ReportEvaluation evaluation;

    @RpcFieldTag(Wb = 16)
    public Pb_StudentCommon.LevelStudyProgress progress;

    /**
     * weekBeginTime and weekEndTime are compared with == and hashed with the same upper-half XOR
     * fold as ts.
     */
    @RpcFieldTag(Wb = 17)
    @SerializedName("week_begin_time")
    public long weekBeginTime;

    @RpcFieldTag(Wb = 18)
    @SerializedName("week_end_time")
    public long weekEndTime;

    @RpcFieldTag(Wb = 19)
    @SerializedName("share_id")
    public String shareId;

    @RpcFieldTag(Wb = 20)
    @SerializedName("self_report")
    public boolean selfReport;

    @RpcFieldTag(Wb = 21)
    @SerializedName("finish_class_text")
    public String finishClassText;

    @Override
    public boolean equals(final Object other) {
      if (other == this) {
        return true;
      } else if (!(other instanceof StudentClassLearningV2GetWeekReport)) {
        return super.equals(other);
      } else {
        StudentClassLearningV2GetWeekReport report = (StudentClassLearningV2GetWeekReport)other;
        // Lists compare with List.equals, so element order matters; reportRate uses Float.compare,
        // which treats NaN as equal to itself and 0.0 and -0.0 as different, unlike ==.
        return (this.name != null ? this.name.equals(report.name) : report.name == null)
            && (this.avatar != null ? this.avatar.equals(report.avatar) : report.avatar == null)
            && (this.weekKey != null ? this.weekKey.equals(report.weekKey) : report.weekKey == null)
            && this.courseType == report.courseType
            && this.courseLevel == report.courseLevel
            && this.seqNumUnit == report.seqNumUnit
            && this.seqNumWeek == report.seqNumWeek
            && this.weekClassFinishCount == report.weekClassFinishCount
            && (this.covers != null ? this.covers.equals(report.covers) : report.covers == null)
            && Float.compare(this.reportRate, report.reportRate) == 0
            && this.speakingCount == report.speakingCount
            && (this.pronunciations != null ? this.pronunciations.equals(report.pronunciations) : report.pronunciations == null)
            && this.pictureBookReadCount == report.pictureBookReadCount
            && (this.pictureBook != null ? this.pictureBook.equals(report.pictureBook) : report.pictureBook == null)
            && (this.evaluation != null ? this.evaluation.equals(report.evaluation) : report.evaluation == null)
            && (this.progress != null ? this.progress.equals(report.progress) : report.progress == null)
            && this.weekBeginTime == report.weekBeginTime
            && this.weekEndTime == report.weekEndTime
            && (this.shareId != null ? this.shareId.equals(report.shareId) : report.shareId == null)
            && this.selfReport == report.selfReport
            && (this.finishClassText != null ? this.finishClassText.equals(report.finishClassText) : report.finishClassText == null);
      }
    }

    @Override
    public int hashCode() {
      int hash = this.name != null ? this.name.hashCode() : 0;
      hash = hash * 31 + (this.avatar != null ? this.avatar.hashCode() : 0);
      hash = hash * 31 + (this.weekKey != null ? this.weekKey.hashCode() : 0);
      hash = hash * 31 + this.courseType;
      hash = hash * 31 + this.courseLevel;
      hash = hash * 31 + this.seqNumUnit;
      hash = hash * 31 + this.seqNumWeek;
      hash = hash * 31 + this.weekClassFinishCount;
      hash = hash * 31 + (this.covers != null ? this.covers.hashCode() : 0);
      // The 0.0F test also catches -0.0F, since the two are == equal, so both hash to 0 even
      // though equals separates them; any other value, NaN included, contributes floatToIntBits.
      hash = hash * 31 + (this.reportRate != 0.0F ? Float.floatToIntBits(this.reportRate) : 0);
      hash = hash * 31 + this.speakingCount;
      hash = hash * 31 + (this.pronunciations != null ? this.pronunciations.hashCode() : 0);
      hash = hash * 31 + this.pictureBookReadCount;
      hash = hash * 31 + (this.pictureBook != null ? this.pictureBook.hashCode() : 0);
      hash = hash * 31 + (this.evaluation != null ? this.evaluation.hashCode() : 0);
      hash = hash * 31 + (this.progress != null ? this.progress.hashCode() : 0);
      hash = hash * 31 + (int) (this.weekBeginTime ^ this.weekBeginTime >>> 32);
      hash = hash * 31 + (int) (this.weekEndTime ^ this.weekEndTime >>> 32);
      hash = hash * 31 + (this.shareId != null ? this.shareId.hashCode() : 0);
      // Adds 1 or 0, not the 1231/1237 that Boolean.hashCode would give.
      hash = hash * 31 + (this.selfReport ? 1 : 0);
      hash = hash * 31 + (this.finishClassText != null ? this.finishClassText.hashCode() : 0);
      return hash;
    }

    /**
     * Shallow: the copy shares covers, pronunciations and the nested common objects, so mutating a
     * list through the clone also changes the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
