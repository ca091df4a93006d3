/*
 * Message classes for a whitelist check. StudentMiscV1ReportWhitelistRequest sends an int
 * dataType. StudentMiscV1ReportWhitelistResponse returns errNo, errTips and ts, plus a
 * StudentMiscV1ReportWhitelistData holding an int whitelistResult. Each class has value-based
 * equals and hashCode over all of its fields, and a shallow clone.
 */
package com.bytedance.ey.student_misc_v1_report_whitelist.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentMiscV1ReportWhitelist {
  @RpcKeep
  public static final class StudentMiscV1ReportWhitelistData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * As a primitive, whitelistResult reads 0 when never set, so an unset value cannot be told
     * apart from an explicit 0.
     */
    @RpcFieldTag(Wb = 1)
    @SerializedName("whitelist_result")
    public int whitelistResult;

    public StudentMiscV1ReportWhitelistData() {
    }

    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentMiscV1ReportWhitelistData)) {
        // For null or another type, super.equals is Object identity, which is false here.
        return super.equals(obj);
      }
      StudentMiscV1ReportWhitelistData other = (StudentMiscV1ReportWhitelistData) obj;
      if (this.whitelistResult != other.whitelistResult) return false;
      return true;
    }

    public int hashCode() {
      int result = 0;
      int fieldHash = 0;
      // With a single int field the hash equals that field, so whitelistResult = 7 hashes to 7.
      fieldHash = (fieldHash * 31) + whitelistResult;
      result = (result * 31) + fieldHash;
      return result;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentMiscV1ReportWhitelistRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Like whitelistResult, dataType defaults to 0 when it is not set.
     */
    @RpcFieldTag(Wb = 1)
    @SerializedName("data_type")
    public int dataType;

    public StudentMiscV1ReportWhitelistRequest() {
    }

    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentMiscV1ReportWhitelistRequest)) {
        return super.equals(obj);
      }
      StudentMiscV1ReportWhitelistRequest other = (StudentMiscV1ReportWhitelistRequest) obj;
      if (this.dataType != other.dataType) return false;
      return true;
    }

    public int hashCode() {
      int result = 0;
      int fieldHash = 0;
      // The hash equals dataType itself, for example 3 gives 3.
      fieldHash = (fieldHash * 31) + dataType;
      result = (result * 31) + fieldHash;
      return result;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentMiscV1ReportWhitelistResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    public String errTips;

    @RpcFieldTag(Wb = 3)
    public long ts;

    /**
     * data is the only nested object in the response, and equals compares it through
     * StudentMiscV1ReportWhitelistData.equals.
     */
    @RpcFieldTag(Wb = 4)
    public StudentMiscV1ReportWhitelistData data;

    public StudentMiscV1ReportWhitelistResponse() {
    }

    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentMiscV1ReportWhitelistResponse)) {
        return super.equals(obj);
      }
      StudentMiscV1ReportWhitelistResponse other = (StudentMiscV1ReportWhitelistResponse) obj;
      if (this.errNo != other.errNo) return false;
      if (this.errTips == null ? other.errTips != null : !this.errTips.equals(other.errTips))
          return false;
      if (this.ts != other.ts) return false;
      if (this.data == null ? other.data != null : !this.data.equals(other.data)) return false;
      return true;
    }

    public int hashCode() {
      int result = 0;
      int fieldHash = 0;
      fieldHash = (fieldHash * 31) + errNo;
      fieldHash = (fieldHash * 31) + (errTips == null ? 0 : errTips.hashCode());
      fieldHash = (fieldHash * 31) + (int) (ts ^ (ts >>> 32));
      // Worked example with errNo = 1, errTips null, ts = 0 and data null: fieldHash goes 1, 31,
      // 961, 29791.
      fieldHash = (fieldHash * 31) + (data == null ? 0 : data.hashCode());
      result = (result * 31) + fieldHash;
      return result;
    }

    /**
     * The clone shares the original's data object, so changing whitelistResult through one is seen
     * through the other.
     */
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
