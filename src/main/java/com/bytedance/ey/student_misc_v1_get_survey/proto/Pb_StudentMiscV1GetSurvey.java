/*
 * Holds the value types for one request/response exchange: an empty request, a response envelope
 * with err_no, err_tips, ts and a nested payload, and the payload itself with a survey string, an
 * int teacher_qr_code and a purchase_url. Each type compares and hashes by all of its fields. The
 * envelope's equals and hashCode call into the payload's, so two responses match only when their
 * payloads match too. Fields are public and mutable, and Gson maps the annotated ones to
 * snake_case JSON keys.
 */
package com.bytedance.ey.student_misc_v1_get_survey.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentMiscV1GetSurvey {
  @RpcKeep
  public static final class StudentMiscV1GetSurvey implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    public String survey;

    @RpcFieldTag(Wb = 2)
    @SerializedName("teacher_qr_code")
    public int teacherQrCode;

    @RpcFieldTag(Wb = 3)
    @SerializedName("purchase_url")
    public String purchaseUrl;

    public StudentMiscV1GetSurvey() {
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentMiscV1GetSurvey)) {
        // Reached only for another type; identity was already ruled out above, so Object.equals
        // returns false here.
        return super.equals(obj);
      }
      StudentMiscV1GetSurvey o = (StudentMiscV1GetSurvey) obj;
      if (!(this.survey == null ? o.survey == null : this.survey.equals(o.survey)))
          return false;
      if (this.teacherQrCode != o.teacherQrCode)
          return false;
      if (!(this.purchaseUrl == null ? o.purchaseUrl == null : this.purchaseUrl.equals(o.purchaseUrl)))
          return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Folds fields in declaration order with multiplier 31; e.g. survey null, teacherQrCode 5,
      // purchaseUrl null gives ((0*31+0)*31+5)*31+0 = 155. Keep this in step with equals when
      // adding fields.
      int code = 0;
      code = code * 31 + (this.survey == null ? 0 : this.survey.hashCode());
      code = code * 31 + this.teacherQrCode;
      code = code * 31 + (this.purchaseUrl == null ? 0 : this.purchaseUrl.hashCode());
      return code;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Object.clone makes a shallow copy, so the copy shares the same String references.
      return super.clone();
    }

  }

  @RpcKeep
  public static final class StudentMiscV1GetSurveyRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    public StudentMiscV1GetSurveyRequest() {
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentMiscV1GetSurveyRequest)) {
        return super.equals(obj);
      }
      StudentMiscV1GetSurveyRequest o = (StudentMiscV1GetSurveyRequest) obj;
      return true;
    }

    @Override
    public int hashCode() {
      int code = 0;
      return code;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

  }

  @RpcKeep
  public static final class StudentMiscV1GetSurveyResponse implements Serializable, Cloneable {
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
     * May be null; equals and hashCode treat a null payload as its own state, distinct from any
     * payload object.
     */
    @RpcFieldTag(Wb = 4)
    public StudentMiscV1GetSurvey data;

    public StudentMiscV1GetSurveyResponse() {
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentMiscV1GetSurveyResponse)) {
        return super.equals(obj);
      }
      StudentMiscV1GetSurveyResponse o = (StudentMiscV1GetSurveyResponse) obj;
      if (this.errNo != o.errNo)
          return false;
      if (!(this.errTips == null ? o.errTips == null : this.errTips.equals(o.errTips)))
          return false;
      if (this.ts != o.ts)
          return false;
      if (!(this.data == null ? o.data == null : this.data.equals(o.data)))
          return false;
      return true;
    }

    @Override
    public int hashCode() {
      int code = 0;
      code = code * 31 + this.errNo;
      code = code * 31 + (this.errTips == null ? 0 : this.errTips.hashCode());
      // Folds the 64-bit ts into 32 bits by XORing its high and low halves, as Long.hashCode does;
      // e.g. ts = 2^32 gives 1.
      code = code * 31 + (int) (this.ts ^ (this.ts >>> 32));
      code = code * 31 + (this.data == null ? 0 : this.data.hashCode());
      return code;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Shallow copy: the clone shares the same data object, so changing data's fields through one
      // response shows through the other.
      return super.clone();
    }

  }

}
