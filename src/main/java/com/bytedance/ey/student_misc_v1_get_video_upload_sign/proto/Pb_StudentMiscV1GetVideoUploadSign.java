/*
 * Defines the value types for an exchange that returns a sign string: a request carrying an int
 * namespace, a response envelope with err_no, err_tips, ts and a payload holding sign, and an enum
 * of the namespace numbers 0 and 1. The request keeps namespace as a raw int. findByValue turns
 * such an int into an enum constant, and getValue goes the other way. As in the other envelopes,
 * the response's equals and hashCode reach into the payload.
 */
package com.bytedance.ey.student_misc_v1_get_video_upload_sign.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentMiscV1GetVideoUploadSign {
  @RpcKeep
  public static final class StudentMiscV1GetVideoUploadSign implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    public String sign;

    public StudentMiscV1GetVideoUploadSign() {
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentMiscV1GetVideoUploadSign)) {
        return super.equals(obj);
      }
      StudentMiscV1GetVideoUploadSign o = (StudentMiscV1GetVideoUploadSign) obj;
      if (!(this.sign == null ? o.sign == null : this.sign.equals(o.sign)))
          return false;
      return true;
    }

    @Override
    public int hashCode() {
      int code = 0;
      code = code * 31 + (this.sign == null ? 0 : this.sign.hashCode());
      return code;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

  }

  @RpcKeep
  public static final class StudentMiscV1GetVideoUploadSignRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * A plain int with no range check, carried as given; findByValue maps only 0 and 1 to
     * constants.
     */
    @RpcFieldTag(Wb = 1)
    public int namespace;

    public StudentMiscV1GetVideoUploadSignRequest() {
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentMiscV1GetVideoUploadSignRequest)) {
        return super.equals(obj);
      }
      StudentMiscV1GetVideoUploadSignRequest o = (StudentMiscV1GetVideoUploadSignRequest) obj;
      if (this.namespace != o.namespace)
          return false;
      return true;
    }

    @Override
    public int hashCode() {
      int code = 0;
      // With one field, the hash equals namespace itself, e.g. namespace 1 hashes to 1.
      code = code * 31 + this.namespace;
      return code;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

  }

  @RpcKeep
  public static final class StudentMiscV1GetVideoUploadSignResponse implements Serializable, Cloneable {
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
    public StudentMiscV1GetVideoUploadSign data;

    public StudentMiscV1GetVideoUploadSignResponse() {
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentMiscV1GetVideoUploadSignResponse)) {
        return super.equals(obj);
      }
      StudentMiscV1GetVideoUploadSignResponse o = (StudentMiscV1GetVideoUploadSignResponse) obj;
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
      // Int arithmetic wraps on overflow; e.g. errNo 1 with errTips null, ts 0 and data null gives
      // ((1*31+0)*31+0)*31+0 = 29791.
      code = code * 31 + this.errNo;
      code = code * 31 + (this.errTips == null ? 0 : this.errTips.hashCode());
      code = code * 31 + (int) (this.ts ^ (this.ts >>> 32));
      code = code * 31 + (this.data == null ? 0 : this.data.hashCode());
      return code;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

  }

  @RpcKeep
  public enum VideoUploadSignNamespace {
    @SerializedName("0")
    video_upload_sign_namespace_ggk(0),
    @SerializedName("1")
    video_upload_sign_namespace_eduy_data(1),
    UNRECOGNIZED(-1),;

    /**
     * Compile-time constants matching the enum numbers, usable as case labels when switching on a
     * raw int such as the request's namespace.
     */
    public static final int video_upload_sign_namespace_ggk_VALUE = 0;
    public static final int video_upload_sign_namespace_eduy_data_VALUE = 1;

    private final int value;

    private VideoUploadSignNamespace(int value) {
      this.value = value;
    }

    /**
     * @return The number of this enum value.
     * @throws IllegalArgumentException For {@link #UNRECOGNIZED}.
     */
    public final int getValue() {
      // -1 is not a number of this enum, and findByValue would not map it back to a constant.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The value of the enum.
     * @return The enum associated with the given value.
     */
    public static VideoUploadSignNamespace findByValue(int value) {
      switch (value) {
        case 0: return video_upload_sign_namespace_ggk;
        case 1: return video_upload_sign_namespace_eduy_data;
        // Unknown numbers, including -1, give null rather than UNRECOGNIZED, so callers must check
        // for null before use.
        default: return null;
      }
    }
  }

}
