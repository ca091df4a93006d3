/*
 * Message classes for a report-data exchange. StudentMiscV1ReportDataRequest carries an int
 * dataType and up to four share payloads from Pb_StudentCommon. StudentMiscV1ReportDataResponse
 * carries errNo, errTips and ts, plus a StudentMiscV1ReportData that wraps a single
 * MotivationResult. Each class holds only public mutable fields and shares no state with the
 * others. Each defines value-based equals and hashCode over all of its fields, and a shallow
 * clone, so no call order is required.
 */
package com.bytedance.ey.student_misc_v1_report_data.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentMiscV1ReportData {
  @RpcKeep
  public static final class StudentMiscV1ReportData implements Serializable, Cloneable {
    /**
     * The fixed value of 0 keeps Java serialization compatible across recompiles, provided the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    public Pb_StudentCommon.MotivationResult mresult;

    public StudentMiscV1ReportData() {
    }

    /**
     * For null or an object of another type, super.equals is Object identity. The identical case
     * has already returned true, so that branch always yields false.
     */
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentMiscV1ReportData)) {
        return super.equals(obj);
      }
      StudentMiscV1ReportData other = (StudentMiscV1ReportData) obj;
      // The null-safe test treats two null mresult values as equal, and a null value against a
      // non-null one as unequal.
      if (this.mresult == null ? other.mresult != null : !this.mresult.equals(other.mresult))
          return false;
      return true;
    }

    public int hashCode() {
      // result starts at 0, so result * 31 + fieldHash is simply fieldHash. With a null mresult
      // the hash is 0.
      int result = 0;
      int fieldHash = 0;
      fieldHash = (fieldHash * 31) + (mresult == null ? 0 : mresult.hashCode());
      result = (result * 31) + fieldHash;
      return result;
    }

    /**
     * Object.clone copies field references, so the copy shares the same MotivationResult as the
     * original. The class implements Cloneable, so the exception is not thrown here.
     */
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentMiscV1ReportDataRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("data_type")
    public int dataType;

    @RpcFieldTag(Wb = 2)
    @SerializedName("share_lesson_report")
    public Pb_StudentCommon.ShareLessonReport shareLessonReport;

    @RpcFieldTag(Wb = 3)
    @SerializedName("share_picbook")
    public Pb_StudentCommon.SharePicbook sharePicbook;

    @RpcFieldTag(Wb = 4)
    @SerializedName("share_weekend_winner")
    public Pb_StudentCommon.ShareWeekendWinner shareWeekendWinner;

    @RpcFieldTag(Wb = 8)
    @SerializedName("share_show_time")
    public Pb_StudentCommon.ShareShowtime shareShowTime;

    public StudentMiscV1ReportDataRequest() {
    }

    /**
     * Equal only when dataType matches and each of the four payloads matches under the null-safe
     * rule, where null equals only null.
     */
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentMiscV1ReportDataRequest)) {
        return super.equals(obj);
      }
      StudentMiscV1ReportDataRequest other = (StudentMiscV1ReportDataRequest) obj;
      if (this.dataType != other.dataType) return false;
      if (this.shareLessonReport == null ? other.shareLessonReport != null : !this.shareLessonReport.equals(other.shareLessonReport))
          return false;
      if (this.sharePicbook == null ? other.sharePicbook != null : !this.sharePicbook.equals(other.sharePicbook))
          return false;
      if (this.shareWeekendWinner == null ? other.shareWeekendWinner != null : !this.shareWeekendWinner.equals(other.shareWeekendWinner))
          return false;
      if (this.shareShowTime == null ? other.shareShowTime != null : !this.shareShowTime.equals(other.shareShowTime))
          return false;
      return true;
    }

    public int hashCode() {
      int result = 0;
      int fieldHash = 0;
      // Worked example with dataType = 2 and all payloads null: fieldHash goes 2, 62, 1922, 59582,
      // 1847042, and the method returns 1847042.
      fieldHash = (fieldHash * 31) + dataType;
      fieldHash = (fieldHash * 31) + (shareLessonReport == null ? 0 : shareLessonReport.hashCode());
      fieldHash = (fieldHash * 31) + (sharePicbook == null ? 0 : sharePicbook.hashCode());
      fieldHash = (fieldHash * 31) + (shareWeekendWinner == null ? 0 : shareWeekendWinner.hashCode());
      fieldHash = (fieldHash * 31) + (shareShowTime == null ? 0 : shareShowTime.hashCode());
      result = (result * 31) + fieldHash;
      return result;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentMiscV1ReportDataResponse implements Serializable, Cloneable {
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
    public StudentMiscV1ReportData data;

    public StudentMiscV1ReportDataResponse() {
    }

    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentMiscV1ReportDataResponse)) {
        return super.equals(obj);
      }
      StudentMiscV1ReportDataResponse other = (StudentMiscV1ReportDataResponse) obj;
      if (this.errNo != other.errNo) return false;
      if (this.errTips == null ? other.errTips != null : !this.errTips.equals(other.errTips))
          return false;
      if (this.ts != other.ts) return false;
      // data is compared through StudentMiscV1ReportData.equals, which in turn compares mresult,
      // so equality reaches two levels down.
      if (this.data == null ? other.data != null : !this.data.equals(other.data)) return false;
      return true;
    }

    public int hashCode() {
      int result = 0;
      int fieldHash = 0;
      fieldHash = (fieldHash * 31) + errNo;
      fieldHash = (fieldHash * 31) + (errTips == null ? 0 : errTips.hashCode());
      // ts is folded to an int by XOR-ing its high and low halves. For example, ts = 1L << 32
      // gives 0x100000001, which casts to 1.
      fieldHash = (fieldHash * 31) + (int) (ts ^ (ts >>> 32));
      fieldHash = (fieldHash * 31) + (data == null ? 0 : data.hashCode());
      result = (result * 31) + fieldHash;
      return result;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
