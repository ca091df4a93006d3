/*
 * Holds four string fields that Gson reads from and writes to the JSON keys named in their
 * annotations, and gives them value equality. A field counts as set when it is non-null, as
 * decided by the isSet methods. equals and hashCode visit the four fields in declaration order and
 * treat an unset field as a distinct state. Two instances are equal exactly when every field is
 * unset in both or set to equal strings in both, which keeps equal instances hashing alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class WxTeacherInfo implements Serializable {
  @SerializedName("teacher_name")
  public String teacherName;
  @SerializedName("teacher_wechat_no")
  public String teacherWechatNo;
  @SerializedName("teacher_qrcode")
  public String teacherQrcode;
  @SerializedName("teacher_avatar_uri")
  public String teacherAvatarUri;

  /**
   * Non-null instances of this class are handed to the typed overload; null and objects of other
   * types are unequal.
   */
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof WxTeacherInfo) {
      return this.equals((WxTeacherInfo)that);
    }
    return false;
  }

  /**
   * A field set on one side only makes the result false at once. For example, teacherName "a"
   * against null returns false without looking at the later fields. Fields null on both sides are
   * skipped, and fields set on both sides are compared with String.equals.
   */
  public boolean equals(WxTeacherInfo that) {
    if (that == null) {
      return false;
    }

    if (this == that) {
      return true;
    }

    boolean this_present_teacherName = true && this.isSetTeacherName();
    boolean that_present_teacherName = true && that.isSetTeacherName();
    if (this_present_teacherName || that_present_teacherName) {
      if (!(this_present_teacherName && that_present_teacherName)) {
        return false;
      }
      if (!this.teacherName.equals(that.teacherName)) {
        return false;
      }
    }

    boolean this_present_teacherWechatNo = true && this.isSetTeacherWechatNo();
    boolean that_present_teacherWechatNo = true && that.isSetTeacherWechatNo();
    if (this_present_teacherWechatNo || that_present_teacherWechatNo) {
      if (!(this_present_teacherWechatNo && that_present_teacherWechatNo)) {
        return false;
      }
      if (!this.teacherWechatNo.equals(that.teacherWechatNo)) {
        return false;
      }
    }

    boolean this_present_teacherQrcode = true && this.isSetTeacherQrcode();
    boolean that_present_teacherQrcode = true && that.isSetTeacherQrcode();
    if (this_present_teacherQrcode || that_present_teacherQrcode) {
      if (!(this_present_teacherQrcode && that_present_teacherQrcode)) {
        return false;
      }
      if (!this.teacherQrcode.equals(that.teacherQrcode)) {
        return false;
      }
    }

    boolean this_present_teacherAvatarUri = true && this.isSetTeacherAvatarUri();
    boolean that_present_teacherAvatarUri = true && that.isSetTeacherAvatarUri();
    if (this_present_teacherAvatarUri || that_present_teacherAvatarUri) {
      if (!(this_present_teacherAvatarUri && that_present_teacherAvatarUri)) {
        return false;
      }
      if (!this.teacherAvatarUri.equals(that.teacherAvatarUri)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Per field, the running value is multiplied by 8191 and a marker is added (131071 when set,
    // 524287 when null), then the string hash when set; int overflow simply wraps. With all four
    // fields null, the first step gives 1*8191+524287 = 532478. Adding or removing a field here
    // must match equals, or equal objects could hash differently.
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetTeacherName()) ? 131071 : 524287);
    if (isSetTeacherName())
      hashCode = hashCode * 8191 + teacherName.hashCode();

    hashCode = hashCode * 8191 + ((isSetTeacherWechatNo()) ? 131071 : 524287);
    if (isSetTeacherWechatNo())
      hashCode = hashCode * 8191 + teacherWechatNo.hashCode();

    hashCode = hashCode * 8191 + ((isSetTeacherQrcode()) ? 131071 : 524287);
    if (isSetTeacherQrcode())
      hashCode = hashCode * 8191 + teacherQrcode.hashCode();

    hashCode = hashCode * 8191 + ((isSetTeacherAvatarUri()) ? 131071 : 524287);
    if (isSetTeacherAvatarUri())
      hashCode = hashCode * 8191 + teacherAvatarUri.hashCode();

    return hashCode;
  }

  /**
   * Only null means unset, so an empty teacherName is set and compared like any other string.
   */
  public boolean isSetTeacherName() {
    return this.teacherName != null;
  }

  public boolean isSetTeacherWechatNo() {
    return this.teacherWechatNo != null;
  }

  public boolean isSetTeacherQrcode() {
    return this.teacherQrcode != null;
  }

  public boolean isSetTeacherAvatarUri() {
    return this.teacherAvatarUri != null;
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Fixed serial version used when instances pass through Java serialization.
   */
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
}
