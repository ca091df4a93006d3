/*
 * Describes the data report call. The request names a data type and may carry several share
 * payloads. The response wraps an error code, error text, a timestamp and a result holding a
 * motivation result and popup info. The payload types come from Pb_StudentCommon and are compared
 * and hashed through their own equals and hashCode, so these classes are only as exact as those
 * methods. Each class lists its fields in the same order in equals and in hashCode, so a new field
 * must go into both, or equal objects could hash differently.
 */
package com.bytedance.ey.student_misc_v2_report_data.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentMiscV2ReportData {
  /**
   * Both fields may be null independently. equals treats null against null as a match, and null
   * against a set value as a mismatch.
   */
  @RpcKeep
  public static final class StudentMiscV2ReportData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;


    @RpcFieldTag(Wb = 1)
    public Pb_StudentCommon.MotivationResultV2 mresult;


    @SerializedName("popup_info")
    @RpcFieldTag(Wb = 2)
    public Pb_StudentCommon.PopupInfo popupInfo;


    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentMiscV2ReportData)) {
        // Non-matching types and null reach Object.equals, which compares identity and so returns
        // false here.
        return super.equals(obj);
      }
      StudentMiscV2ReportData other = (StudentMiscV2ReportData) obj;
      if (this.mresult == null) {
        if (other.mresult != null) {
          return false;
        }
      } else if (!this.mresult.equals(other.mresult)) {
        return false;
      }
      if (this.popupInfo == null) {
        if (other.popupInfo != null) {
          return false;
        }
      } else if (!this.popupInfo.equals(other.popupInfo)) {
        return false;
      }
      return true;
    }


    /**
     * Object.clone copies field references only, so the clone shares the same mresult and
     * popupInfo objects; a change made through one copy shows in the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }


    @Override
    public int hashCode() {
      int result = 0;

      // Example: with mresult null and popupInfo hashing to 7, the result is (0*31+0)*31+7 = 7.
      result = result * 31 + (this.mresult != null ? this.mresult.hashCode() : 0);
      result = result * 31 + (this.popupInfo != null ? this.popupInfo.hashCode() : 0);
      return result;
    }
  }

  /**
   * equals and hashCode read dataType together with every share field, so two requests with the
   * same payload but a different dataType are unequal. Nothing here ties which share field is set
   * to the value of dataType.
   */
  @RpcKeep
  public static final class StudentMiscV2ReportDataRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;


    /**
     * 数据类型
     */
    @SerializedName("data_type")
    @RpcFieldTag(Wb = 1)
    public int dataType;


    @SerializedName("share_lesson_report")
    @RpcFieldTag(Wb = 2)
    public Pb_StudentCommon.ShareLessonReport shareLessonReport;


    @SerializedName("share_picbook")
    @RpcFieldTag(Wb = 3)
    public Pb_StudentCommon.SharePicbook sharePicbook;


    @SerializedName("share_weekend_winner")
    @RpcFieldTag(Wb = 4)
    public Pb_StudentCommon.ShareWeekendWinner shareWeekendWinner;


    @SerializedName("share_show_time")
    @RpcFieldTag(Wb = 8)
    public Pb_StudentCommon.ShareShowtime shareShowTime;


    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentMiscV2ReportDataRequest)) {
        return super.equals(obj);
      }
      StudentMiscV2ReportDataRequest other = (StudentMiscV2ReportDataRequest) obj;
      // dataType is compared first as a plain int, so a differing type returns before any nested
      // equals runs.
      if (this.dataType != other.dataType) {
        return false;
      }
      if (this.shareLessonReport == null) {
        if (other.shareLessonReport != null) {
          return false;
        }
      } else if (!this.shareLessonReport.equals(other.shareLessonReport)) {
        return false;
      }
      if (this.sharePicbook == null) {
        if (other.sharePicbook != null) {
          return false;
        }
      } else if (!this.sharePicbook.equals(other.sharePicbook)) {
        return false;
      }
      if (this.shareWeekendWinner == null) {
        if (other.shareWeekendWinner != null) {
          return false;
        }
      } else if (!this.shareWeekendWinner.equals(other.shareWeekendWinner)) {
        return false;
      }
      if (this.shareShowTime == null) {
        if (other.shareShowTime != null) {
          return false;
        }
      } else if (!this.shareShowTime.equals(other.shareShowTime)) {
        return false;
      }
      return true;
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }


    @Override
    public int hashCode() {
      int result = 0;

      // Example: with dataType 2 and all share fields null, the result is 2*31^4 = 1847042.
      result = result * 31 + this.dataType;
      result = result * 31 + (this.shareLessonReport != null ? this.shareLessonReport.hashCode() : 0);
      result = result * 31 + (this.sharePicbook != null ? this.sharePicbook.hashCode() : 0);
      result = result * 31 + (this.shareWeekendWinner != null ? this.shareWeekendWinner.hashCode() : 0);
      result = result * 31 + (this.shareShowTime != null ? this.shareShowTime.hashCode() : 0);
      return result;
    }
  }

  /**
   * Under Gson, errNo and errTips are read from the keys err_no and err_tips, while ts and data
   * use their field names as keys under the default naming.
   */
  @RpcKeep
  public static final class StudentMiscV2ReportDataResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;


    /**
     * 错误码
     */
    @SerializedName("err_no")
    @RpcFieldTag(Wb = 1)
    public int errNo;

    /**
     * 错误信息
     */
    @SerializedName("err_tips")
    @RpcFieldTag(Wb = 2)
    public String errTips;

    /**
     * 时间戳
     */
    @RpcFieldTag(Wb = 3)
    public long ts;


    /**
     * Holds the report result. It may be null, and it is compared through
     * StudentMiscV2ReportData.equals.
     */
    @RpcFieldTag(Wb = 4)
    public StudentMiscV2ReportData data;


    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentMiscV2ReportDataResponse)) {
        return super.equals(obj);
      }
      StudentMiscV2ReportDataResponse other = (StudentMiscV2ReportDataResponse) obj;
      if (this.errNo != other.errNo) {
        return false;
      }
      if (this.errTips == null) {
        if (other.errTips != null) {
          return false;
        }
      } else if (!this.errTips.equals(other.errTips)) {
        return false;
      }
      if (this.ts != other.ts) {
        return false;
      }
      if (this.data == null) {
        if (other.data != null) {
          return false;
        }
      } else if (!this.data.equals(other.data)) {
        return false;
      }
      return true;
    }


    /**
     * This is a shallow copy, so the clone and the original share one data object.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }


    @Override
    public int hashCode() {
      int result = 0;

      result = result * 31 + this.errNo;
      result = result * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
      // ts = 1 gives 1, and ts = -1 gives 0 because its two halves are equal.
      result = result * 31 + ((int) (this.ts ^ (this.ts >>> 32)));
      result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
      return result;
    }
  }
}
