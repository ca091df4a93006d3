/*
 * Holds the data for a call that takes a class id and returns one lesson report. The request
 * carries only that id. The report carries profile text, weekly counts, a ranking, image and QR
 * code strings, a point count and a package type. The response wraps one report with an error
 * number, error tips and a ts value. Each class maps its fields to Gson JSON keys and RpcFieldTag
 * numbers, compares and hashes by value, and clones shallowly.
 */
package com.bytedance.ey.student_class_weekend_winner_v1_get_winner_lesson_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentClassWeekendWinnerV1GetWinnerLessonReport {
  @RpcKeep
  public static final class StudentClassWeekendWinnerV1GetLessonReportRequest implements Serializable, Cloneable {
    /**
     * Pinned to 0L, so adding or removing fields does not change the serialized class version, and
     * older streams still deserialize with any missing fields left at their defaults.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Gson uses class_id as the JSON key, so renaming the Java field does not change the wire
     * name.
     */
    @SerializedName("class_id")
    @RpcFieldTag(Wb = 1)
    public String classId;

    @Override
    public boolean equals(Object $that) {
      if ($that == this) return true;
      // Any other type, including null, falls through to Object.equals, which after the identity
      // check above can only return false.
      if (!($that instanceof StudentClassWeekendWinnerV1GetLessonReportRequest)) return super.equals($that);
      StudentClassWeekendWinnerV1GetLessonReportRequest $thatAs = (StudentClassWeekendWinnerV1GetLessonReportRequest) $that;

      // Null-safe, so two requests whose classId is null count as equal.
      return this.classId != null ? this.classId.equals($thatAs.classId) : $thatAs.classId == null;
    }

    @Override
    public int hashCode() {
      // Starts at 0 and folds each field in as $z*31 + hash. A classId of "a" gives 0*31 + 97 =
      // 97, and a null classId gives 0, which keeps equal requests hashing alike.
      int $z = 0;
      {
        $z *= 31;
        $z += this.classId != null ? this.classId.hashCode() : 0;
      }
      return $z;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Object.clone copies the single String reference, and since String is immutable the copy
      // behaves independently.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentClassWeekendWinnerV1GetLessonReport implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Without SerializedName, Gson uses the Java name avatar as the key, and the same holds for
     * ranking and cover below.
     */
    @RpcFieldTag(Wb = 1)
    public String avatar;

    @SerializedName("nick_name")
    @RpcFieldTag(Wb = 2)
    public String nickName;

    /**
     * The int counts default to 0, so after parsing, an absent JSON key cannot be told apart from
     * an explicit 0.
     */
    @SerializedName("finish_class_count")
    @RpcFieldTag(Wb = 3)
    public int finishClassCount;

    @SerializedName("week_speaking_count")
    @RpcFieldTag(Wb = 4)
    public int weekSpeakingCount;

    @SerializedName("week_work_count")
    @RpcFieldTag(Wb = 5)
    public int weekWorkCount;

    @RpcFieldTag(Wb = 6)
    public int ranking;

    @RpcFieldTag(Wb = 7)
    public String cover;

    @SerializedName("qrcode_url")
    @RpcFieldTag(Wb = 8)
    public String qrcodeUrl;

    @SerializedName("recommend_desc")
    @RpcFieldTag(Wb = 9)
    public String recommendDesc;

    @SerializedName("extra_desc")
    @RpcFieldTag(Wb = 10)
    public String extraDesc;

    @SerializedName("qrcode_pic")
    @RpcFieldTag(Wb = 11)
    public String qrcodePic;

    @SerializedName("point_count")
    @RpcFieldTag(Wb = 12)
    public int pointCount;

    @SerializedName("course_package_type")
    @RpcFieldTag(Wb = 13)
    public int coursePackageType;

    @Override
    public boolean equals(Object $that) {
      if ($that == this) return true;
      if (!($that instanceof StudentClassWeekendWinnerV1GetLessonReport)) return super.equals($that);
      StudentClassWeekendWinnerV1GetLessonReport $thatAs = (StudentClassWeekendWinnerV1GetLessonReport) $that;

      // String fields are compared null-safely, and the first mismatch returns false without
      // checking the fields after it.
      if (this.avatar != null ? !this.avatar.equals($thatAs.avatar) : $thatAs.avatar != null) return false;
      if (this.nickName != null ? !this.nickName.equals($thatAs.nickName) : $thatAs.nickName != null) return false;
      if (this.finishClassCount != $thatAs.finishClassCount) return false;
      if (this.weekSpeakingCount != $thatAs.weekSpeakingCount) return false;
      if (this.weekWorkCount != $thatAs.weekWorkCount) return false;
      if (this.ranking != $thatAs.ranking) return false;
      if (this.cover != null ? !this.cover.equals($thatAs.cover) : $thatAs.cover != null) return false;
      if (this.qrcodeUrl != null ? !this.qrcodeUrl.equals($thatAs.qrcodeUrl) : $thatAs.qrcodeUrl != null) return false;
      if (this.recommendDesc != null ? !this.recommendDesc.equals($thatAs.recommendDesc) : $thatAs.recommendDesc != null) return false;
      if (this.extraDesc != null ? !this.extraDesc.equals($thatAs.extraDesc) : $thatAs.extraDesc != null) return false;
      if (this.qrcodePic != null ? !this.qrcodePic.equals($thatAs.qrcodePic) : $thatAs.qrcodePic != null) return false;
      if (this.pointCount != $thatAs.pointCount) return false;
      if (this.coursePackageType != $thatAs.coursePackageType) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Hashes the same thirteen fields that equals compares, in declaration order. Order matters:
      // with all else zero, weekSpeakingCount 1 and weekWorkCount 0 give a different hash than 0
      // and 1, because the earlier field is multiplied by 31 once more.
      int $z = 0;
      {
        $z *= 31;
        $z += this.avatar != null ? this.avatar.hashCode() : 0;
      }
      {
        $z *= 31;
        $z += this.nickName != null ? this.nickName.hashCode() : 0;
      }
      {
        $z *= 31;
        $z += this.finishClassCount;
      }
      {
        $z *= 31;
        $z += this.weekSpeakingCount;
      }
      {
        $z *= 31;
        $z += this.weekWorkCount;
      }
      {
        $z *= 31;
        $z += this.ranking;
      }
      {
        $z *= 31;
        $z += this.cover != null ? this.cover.hashCode() : 0;
      }
      {
        $z *= 31;
        $z += this.qrcodeUrl != null ? this.qrcodeUrl.hashCode() : 0;
      }
      {
        $z *= 31;
        $z += this.recommendDesc != null ? this.recommendDesc.hashCode() : 0;
      }
      {
        $z *= 31;
        $z += this.extraDesc != null ? this.extraDesc.hashCode() : 0;
      }
      {
        $z *= 31;
        $z += this.qrcodePic != null ? this.qrcodePic.hashCode() : 0;
      }
      {
        $z *= 31;
        $z += this.pointCount;
      }
      {
        $z *= 31;
        $z += this.coursePackageType;
      }
      return $z;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentClassWeekendWinnerV1GetLessonReportResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Plain int compared with != and added directly into the hash, with Gson key err_no.
     */
    @SerializedName("err_no")
    @RpcFieldTag(Wb = 1)
    public int errNo;

    @SerializedName("err_tips")
    @RpcFieldTag(Wb = 2)
    public String errTips;

    /**
     * No SerializedName, so the JSON key is ts.
     */
    @RpcFieldTag(Wb = 3)
    public long ts;

    /**
     * Nested report: equals and hashCode delegate to the report's own methods, so responses match
     * only when their reports match field by field, and null data equals only null data.
     */
    @RpcFieldTag(Wb = 4)
    public StudentClassWeekendWinnerV1GetLessonReport data;

    @Override
    public boolean equals(Object $that) {
      if ($that == this) return true;
      if (!($that instanceof StudentClassWeekendWinnerV1GetLessonReportResponse)) return super.equals($that);
      StudentClassWeekendWinnerV1GetLessonReportResponse $thatAs = (StudentClassWeekendWinnerV1GetLessonReportResponse) $that;

      if (this.errNo != $thatAs.errNo) return false;
      if (this.errTips != null ? !this.errTips.equals($thatAs.errTips) : $thatAs.errTips != null) return false;
      if (this.ts != $thatAs.ts) return false;
      if (this.data != null ? !this.data.equals($thatAs.data) : $thatAs.data != null) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int $z = 0;
      {
        $z *= 31;
        $z += this.errNo;
      }
      {
        $z *= 31;
        $z += this.errTips != null ? this.errTips.hashCode() : 0;
      }
      {
        $z *= 31;
        // Folds the 64-bit ts into 32 bits by XORing its halves, as Long.hashCode does. For ts =
        // 1L<<32, that is 0x100000001, cast to int = 1.
        $z += (int) (this.ts ^ (this.ts >>> 32));
      }
      {
        $z *= 31;
        $z += this.data != null ? this.data.hashCode() : 0;
      }
      return $z;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Shallow copy: the clone shares the same data report object, so changing clone.data.ranking
      // also changes the original's report unless data is cloned separately.
      return super.clone();
    }
  }
}
