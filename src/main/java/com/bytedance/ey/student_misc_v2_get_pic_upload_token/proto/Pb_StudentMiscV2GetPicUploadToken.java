/*
 * Holds the messages for fetching a picture-upload token: an empty request, and a response
 * carrying an error code, error text, a timestamp and a nested token holder. Each class is a value
 * object with public fields whose equals and hashCode read the same fields in the same order, so
 * objects that compare equal always hash alike. clone makes a shallow copy, so a cloned response
 * shares its nested token object with the original.
 */
package com.bytedance.ey.student_misc_v2_get_pic_upload_token.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentMiscV2GetPicUploadToken {
  /**
   * Wraps the single upload token string. A response whose data is null does not equal a response
   * whose data is set but has a null token.
   */
  @RpcKeep
  public static final class StudentMiscV2GetPicUploadToken implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;


    /**
     * 图片上传token
     */
    @RpcFieldTag(Wb = 1)
    public String token;


    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentMiscV2GetPicUploadToken)) {
        // Any other type, and null, reaches Object.equals, which compares identity; identity was
        // already checked above, so the result here is false.
        return super.equals(obj);
      }
      StudentMiscV2GetPicUploadToken other = (StudentMiscV2GetPicUploadToken) obj;

      if (this.token == null) {
        if (other.token != null) {
          return false;
        }
      } else if (!this.token.equals(other.token)) {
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

      // With one field the result is just the token's hash, and a null token gives 0.
      result = result * 31 + (this.token != null ? this.token.hashCode() : 0);
      return result;
    }
  }

  /**
   * Carries no fields, so any two instances are equal and every instance hashes to 0.
   */
  @RpcKeep
  public static final class StudentMiscV2GetPicUploadTokenRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;


    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentMiscV2GetPicUploadTokenRequest)) {
        return super.equals(obj);
      }
      StudentMiscV2GetPicUploadTokenRequest other = (StudentMiscV2GetPicUploadTokenRequest) obj;

      return true;
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }


    @Override
    public int hashCode() {
      int result = 0;

      return result;
    }
  }

  @RpcKeep
  public static final class StudentMiscV2GetPicUploadTokenResponse implements Serializable, Cloneable {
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
     * May be null; equals and hashCode handle a null here without calling into it.
     */
    @RpcFieldTag(Wb = 4)
    public StudentMiscV2GetPicUploadToken data;


    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof StudentMiscV2GetPicUploadTokenResponse)) {
        return super.equals(obj);
      }
      StudentMiscV2GetPicUploadTokenResponse other = (StudentMiscV2GetPicUploadTokenResponse) obj;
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


    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }


    @Override
    public int hashCode() {
      int result = 0;

      result = result * 31 + this.errNo;
      result = result * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
      // Folds the 64-bit ts into an int by XOR of its high and low halves. For example, ts =
      // 4294967297 (high half 1, low half 1) gives 0.
      result = result * 31 + ((int) (this.ts ^ (this.ts >>> 32)));
      result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
      return result;
    }
  }
}
